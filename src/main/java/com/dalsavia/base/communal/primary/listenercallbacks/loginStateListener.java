/*
 * Login and logout outcomes; a login success hands the player's fields as a map.
 */
package com.dalsavia.base.communal.primary.listenercallbacks;

import java.util.Map;

public interface loginStateListener {

    void onLoginSuc(Map<String, Object> params, String msg);

    void onLoginFailed(String msg);

    void onLogout(boolean success);
}
