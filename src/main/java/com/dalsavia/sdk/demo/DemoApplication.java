/*
 * MainActivity reaches the channel through getApplication(), so both share this one instance; each
 * forwarded hook runs after super except onTerminate.
 */
package com.dalsavia.sdk.demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import fusion.sdk.channel.huawei.QjHuaWei;

/**
 * The host's Application: creates the one channel and hands it the Application hooks.
 */
public class DemoApplication extends Application {

    /**
     * Created during construction, before attachBaseContext runs, so it already exists for the
     * first forwarded hook.
     */
    final QjHuaWei channel = new QjHuaWei();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        channel.onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        channel.onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onTerminate() {
        // Unlike the other three hooks, the channel runs before super here.
        channel.onTerminate(this);
        super.onTerminate();
    }
}
