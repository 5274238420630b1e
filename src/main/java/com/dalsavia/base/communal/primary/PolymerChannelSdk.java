/*
 * Each public game call forwards its arguments unchanged to the matching protected hook, and init,
 * login and pay report back only through the listener the game passes in. exit is the one call
 * that returns a value. The host Activity passes every lifecycle and result callback one to one
 * into the remaining abstract methods, with itself as the first argument.
 */
package com.dalsavia.base.communal.primary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dalsavia.base.communal.primary.listenercallbacks.dialogListener;
import com.dalsavia.base.communal.primary.listenercallbacks.initListener;
import com.dalsavia.base.communal.primary.listenercallbacks.loginStateListener;
import com.dalsavia.base.communal.primary.listenercallbacks.payListener;
import com.dalsavia.base.communal.utils.various.Logger;
import com.dalsavia.base.means.proxy.QjUnionPayParams;
import com.dalsavia.base.means.proxy.QjUnionWithdrawalParams;
import com.dalsavia.base.means.proxy.QjUserExtraData;

/**
 * The base of every channel: the game makes the public calls, each channel fills the hooks.
 */
public abstract class PolymerChannelSdk {

    /**
     * DemoTest reads the onDestroy line under this tag, so renaming it breaks that test.
     */
    protected static final String TAG = "PolymerChannelSdk";

    public void init(Activity activity, initListener listener) {
        initChannel(activity, listener);
    }

    public void login(Activity activity, loginStateListener listener) {
        loginChannel(activity, listener);
    }

    public void logout(Activity activity, boolean isChangeAccount) {
        logoutChannel(activity, isChangeAccount);
    }

    public void submitData(Activity activity, QjUserExtraData userExtraData) {
        submitChannelData(activity, userExtraData);
    }

    public void pay(Activity activity, QjUnionPayParams orderInfo, payListener listener) {
        payChannel(activity, orderInfo, listener);
    }

    /**
     * MainActivity finishes itself only when this returns false, as the Huawei channel does in
     * QjHuaWeiTest; when it returns true, closing is left to the channel.
     */
    public boolean exit(Activity activity, dialogListener listener) {
        return exitChannel(activity, listener);
    }

    protected abstract void initChannel(Activity activity, initListener listener);

    protected abstract void loginChannel(Activity activity, loginStateListener listener);

    protected abstract void logoutChannel(Activity activity, boolean isChangeAccount);

    protected abstract void submitChannelData(Activity activity, QjUserExtraData userExtraData);

    protected abstract void payChannel(Activity activity, QjUnionPayParams orderInfo, payListener listener);

    protected abstract boolean exitChannel(Activity activity, dialogListener listener);

    protected abstract void withdrawalChannel(Activity activity, QjUnionWithdrawalParams orderInfo, payListener listener);

    protected abstract void changeLogo(String logoUrl);

    public abstract int getChannelId();

    public abstract String getChannelName();

    public abstract String getChannelVersion();

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    /**
     * MainActivity passes back presses here without calling its own super, so whatever the channel
     * does is the whole response.
     */
    public abstract void onBackPressed(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent newIntent);

    public abstract void onStop(Activity activity);

    /**
     * The only concrete lifecycle hook: it logs the channel's name, for example "onDestroy
     * huawei", which DemoTest expects, so an overriding channel should still call super.
     */
    public void onDestroy(Activity activity) {
        Logger.d(TAG, "onDestroy " + getChannelName());
    }

    public abstract void onRestart(Activity activity);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onConfigurationChanged(Activity activity, Configuration newConfig);

    public abstract void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
