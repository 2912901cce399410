// Stands in for Baidu face SDK's com.baidu.aip.fp.model.AccessToken.
package com.baidu.aip.fp.model;

/**
 * Holds a token string and its expiry value, both fixed when built.
 */
public class AccessToken {
    private final String accessToken;
    private final int expiresIn;

    public AccessToken(String accessToken, int expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
