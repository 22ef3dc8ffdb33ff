/*
 * Holds a user's display name and avatar URL as two plain strings, each null until its setter
 * runs.
 */
package com.taltevo.rest.user;

public class UserInfo {
    private String nickName;
    private String avatarUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
