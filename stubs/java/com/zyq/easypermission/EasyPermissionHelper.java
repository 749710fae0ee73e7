// Stand-in for EasyPermission's EasyPermissionHelper (no registry here serves the library), written
// from this app's callers: init(Application) follows the activity on top so a request needs no
// activity argument, and the activity hands Android's answer back through onRequestPermissionsResult.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class EasyPermissionHelper {
    private static final EasyPermissionHelper INSTANCE = new EasyPermissionHelper();
    private WeakReference<Activity> mTopActivity = new WeakReference<>(null);
    private final SparseArray<EasyPermission> mPending = new SparseArray<>();

    public static EasyPermissionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mTopActivity = new WeakReference<>(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    Activity getTopActivity() {
        return mTopActivity.get();
    }

    void addPending(int requestCode, EasyPermission request) {
        mPending.put(requestCode, request);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        EasyPermission request = mPending.get(requestCode);
        if (request == null) {
            return;
        }
        mPending.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            request.getResult().onPermissionsAccess(requestCode);
        } else {
            request.getResult().onPermissionsDismiss(requestCode, denied);
        }
    }
}
