/*
 * Pay outcome callbacks, each given the channel's message text.
 */
package com.dalsavia.base.communal.primary.listenercallbacks;

public interface payListener {

    void onPaySuc(String msg);

    void onPayFail(String msg);
}
