/*
 * Serves as the base for screens. After every setContentView it binds the container fields, and in
 * onPostCreate it wraps the chosen container in a LayoutHolder that handles the empty, loading and
 * content states. From onCreate to onDestroy it listens for the local exit broadcast, so
 * sendExitBroadcast can close all live screens at once. Requests tagged with requestTag are
 * cancelled in onDestroy, and onResume and onPause report to the analytics agent.
 */
package tv.acfun.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;

import tv.acfun.animation.R;
import tv.acfun.app.base.internal.ExitIntent;
import tv.acfun.app.base.internal.ExitIntentFilter;
import tv.acfun.app.base.internal.LayoutHolder;
import tv.acfun.app.model.api.ApiHelper;

public abstract class BaseActivity extends Activity {

    /**
     * 容器绑定
     */
    @InjectView(android.R.id.content)
    public FrameLayout defaultContainer;

    /**
     * Set only when the layout has a view with R.id.content. When set, it takes priority over
     * defaultContainer.
     */
    @InjectView(R.id.content)
    @Optional
    public FrameLayout customContainer;

    /**
     * 布局控制器
     */
    public LayoutHolder layoutHolder;

    /**
     * 请求标识
     */
    public Object requestTag = new Object();

    /**
     * 本地广播
     */
    private IntentFilter exitFilter;
    /**
     * The receiver is registered from onCreate to onDestroy, so activities stopped in the back
     * stack are finished by the exit broadcast too.
     */
    private BroadcastReceiver exitReceiver;

    /**
     * 广播管理器
     */
    private LocalBroadcastManager broadcastManager;

    /**
     * The receiver and filter are built and registered here, and unregistered in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 退出广播
        exitFilter = new ExitIntentFilter();
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };

        // 获取广播管理器
        broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        broadcastManager.registerReceiver(exitReceiver, exitFilter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload injects again, so the fields match the latest content whichever form the
        // subclass uses.
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.inject(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.inject(this);
    }

    /**
     * 初始化布局控制器
     * @param savedInstanceState 缓存数据
     */
    protected void initLayoutHolder(Bundle savedInstanceState) {
        // Prefers the layout's own R.id.content frame; otherwise it wraps the whole window content
        // frame. LayoutHolder only adds its state views when the wrapped frame has exactly one
        // child.
        layoutHolder = LayoutHolder.wrap(customContainer != null ? customContainer : defaultContainer);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so a subclass that calls setContentView in onCreate has its
        // containers bound before wrapping. If setContentView was never called, both containers
        // are null and the holder changes nothing.
        initLayoutHolder(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate. cancelAll then drops every pending request
        // tagged with this activity's requestTag.
        broadcastManager.unregisterReceiver(exitReceiver);
        ApiHelper.getInstance(getApplicationContext()).cancelAll(requestTag);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts like back and consumes the event. Every other item goes to the
        // default handling.
        return switch (item.getItemId()) {
            case android.R.id.home -> {
                onBackPressed();
                yield true;
            }
            default -> super.onOptionsItemSelected(item);
        };
    }

    /**
     * 发送退出广播
     */
    public final void sendExitBroadcast() {
        // The broadcast is local, so every BaseActivity instance in this process that has not been
        // destroyed receives it and calls finish.
        broadcastManager.sendBroadcast(new ExitIntent());
    }

    /**
     * 返回上一级界面并设置结果
     */
    public final void finishWithResult() {
        // The result is set before onBackPressed, which finishes the activity by default, so the
        // caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }
}
