package com.dalsavia.base.means.callback;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The Application hooks a channel takes from the host's Application.
 */
public interface Appication {

    void onCreate(Application application);

    void onAttachBaseContext(Application application, Context base);

    void onConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);
}
