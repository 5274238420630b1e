/*
 * Init outcome callbacks; a failure message carries the channel's reason.
 */
package com.dalsavia.base.communal.primary.listenercallbacks;

public interface initListener {

    void initSuc(String msg);

    void initFailed(String msg);
}
