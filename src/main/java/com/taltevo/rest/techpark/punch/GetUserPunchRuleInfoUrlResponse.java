package com.taltevo.rest.techpark.punch;

/**
 * The URL of the user's punch rule page; empty when the user has no rule.
 */
public class GetUserPunchRuleInfoUrlResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
