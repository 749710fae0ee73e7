/*
 * Keeps a stack of live activities in creation order by listening to lifecycle callbacks, and on
 * request finishes either all of them or all but the first. init must register the single instance
 * with the Application; until then the stack stays empty and both finishing methods do nothing.
 */
package com.wx.jmpais.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    private static ActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    /**
     * 只保留最底部的 Activity（启动页）
     */
    public void leaveFirstActivity() {
        // Works from the top down and stops above index 0; for example, [A, B, C] finishes C, then
        // B. finish() does not remove entries, since onActivityDestroyed does that later, so the
        // indices stay valid during the loop.
        for (int i = activityStack.size() - 1; i > 0; i--) {
            activityStack.get(i).finish();
        }
    }

    /**
     * 退出应用
     */
    public void exitApp() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            activityStack.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
