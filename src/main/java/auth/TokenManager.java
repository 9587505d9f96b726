/*
 * clear ends the session by removing the stored loginCookie preference from PreferenceHelper.
 */
package auth;

import util.PreferenceHelper;

/**
 * The session token: the login cookie that CookieInterceptor keeps and later requests send.
 */
public class TokenManager {

    public static void clear() {
        PreferenceHelper.getInstance().remove("loginCookie");
    }
}
