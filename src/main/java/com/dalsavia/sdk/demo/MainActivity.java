/*
 * The activity is itself every listener, so all channel outcomes land in its callback methods,
 * which write to the status line through show. Each button is built in code and wired to one
 * public channel call. Every lifecycle and result callback goes on to the channel owned by
 * DemoApplication, after the activity's own super call where there is one.
 */
package com.dalsavia.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavia.base.communal.primary.listenercallbacks.dialogListener;
import com.dalsavia.base.communal.primary.listenercallbacks.initListener;
import com.dalsavia.base.communal.primary.listenercallbacks.loginStateListener;
import com.dalsavia.base.communal.primary.listenercallbacks.payListener;
import com.dalsavia.base.means.proxy.QjUnionPayParams;
import com.dalsavia.base.means.proxy.QjUserExtraData;

import java.util.Map;
import java.util.UUID;

import fusion.sdk.channel.huawei.QjHuaWei;

/**
 * The demo game: one button for each call a game makes, and a line with what the channel reported.
 */
public class MainActivity extends Activity implements initListener, loginStateListener, payListener, dialogListener {

    private QjHuaWei channel;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the manifest to name DemoApplication as the Application class; otherwise
        // this throws ClassCastException.
        channel = ((DemoApplication) getApplication()).channel;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        addButton(column, "Init", v -> channel.init(this, this));
        addButton(column, "Login", v -> channel.login(this, this));
        addButton(column, "Logout", v -> channel.logout(this, false));
        // submitData takes no listener, so the button writes its own line right after the call.
        addButton(column, "Submit role", v -> {
            channel.submitData(this, new QjUserExtraData("1001", "Hero", "1", "Server 1"));
            show("role submitted: Hero (1001) on Server 1");
        });
        // Each press makes a new random order id, so repeated purchases do not share one.
        addButton(column, "Pay", v -> channel.pay(this, new QjUnionPayParams("coin_60", UUID.randomUUID().toString()), this));
        addButton(column, "Exit", v -> {
            // When exit returns true, the activity stays open for the channel to handle closing.
            if (!channel.exit(this, this)) {
                show("exit: the channel has no exit dialog, the game closes itself");
                finish();
            }
        });
        // Added after all buttons, so it is the column's last child, which DemoLauncher.statusLine
        // reads.
        status = new TextView(this);
        column.addView(status);
        setContentView(column);
    }

    private void addButton(LinearLayout column, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        column.addView(button);
    }

    /**
     * Posts to the UI thread because listener callbacks may arrive off the main thread; a call
     * already on the main thread runs at once.
     */
    private void show(String text) {
        runOnUiThread(() -> status.setText(text));
    }

    @Override
    public void initSuc(String msg) {
        show("init success");
    }

    @Override
    public void initFailed(String msg) {
        show("init failed: " + msg);
    }

    @Override
    public void onLoginSuc(Map<String, Object> params, String msg) {
        // params is printed with Map.toString, so the line shows every field the channel returned.
        show("login success: " + params);
    }

    @Override
    public void onLoginFailed(String msg) {
        show("login failed: " + msg);
    }

    @Override
    public void onLogout(boolean success) {
        show("logout: " + success);
    }

    @Override
    public void onPaySuc(String msg) {
        show("pay success: " + msg);
    }

    @Override
    public void onPayFail(String msg) {
        show("pay failed: " + msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results here lets the channel finish the sign-in and purchase screens it
        // started for result.
        channel.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        channel.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        channel.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        channel.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channel.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channel.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the channel, whose base onDestroy logs the channel name.
        super.onDestroy();
        channel.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channel.onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the platform's default back handling does not run; the channel
        // alone decides what a back press does.
        channel.onBackPressed(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channel.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channel.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        channel.onWindowFocusChanged(this, hasFocus);
    }
}
