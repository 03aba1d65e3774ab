package com.quaterio.ynyn.utils;

/**
 * Builds the Authorization header value from the stored login token.
 */
public class JwtUtil {

    /**
     * @param jwt the token the login call returned, or "" / null when logged out
     * @return "Bearer " + jwt, or "" when there is no token (the server then answers 401). Never
     * null, because Retrofit's @HeaderMap rejects null values.
     */
    public static String getRequest(String jwt) {
        if (jwt == null || jwt.isEmpty()) {
            return "";
        }
        return "Bearer " + jwt;
    }
}
