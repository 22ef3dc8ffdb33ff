/*
 * Sign-in stand-in: this code holds no login screen, so this writes the signed-in state that the
 * app reads (LocalPreferences uid and account, UserCacheSupport's user, EntityHelper's community
 * and organization) from a stand-in user of the server stand-in's seed.
 */
package com.taltevo.stub;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.UserInfo;

public class SignIn {

    /** Signs in the seed's first user. */
    public static void signIn(Context context, StubServer server) {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        long uid = user.get("id").getAsLong();
        LocalPreferences.saveLogin(context, uid, user.get("account").getAsString());
        UserInfo info = new UserInfo();
        info.setNickName(user.get("nickName").getAsString());
        info.setAvatarUrl(user.has("avatarUrl") ? user.get("avatarUrl").getAsString() : null);
        UserCacheSupport.update(context, info);
        long organizationId = user.get("organizationId").getAsLong();
        EntityHelper.setContext(user.get("communityId").getAsLong(), organizationId,
                find(server.data(), "organizations", organizationId).get("name").getAsString());
    }

    public static void signOut(Context context) {
        LocalPreferences.saveLogin(context, null, null);
        UserCacheSupport.update(context, null);
    }

    private static JsonObject find(JsonObject data, String table, long id) {
        for (JsonElement element : data.getAsJsonArray(table)) {
            if (element.getAsJsonObject().get("id").getAsLong() == id) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + table + " " + id);
    }
}
