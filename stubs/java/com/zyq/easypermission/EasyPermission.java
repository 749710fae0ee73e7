// Stand-in for EasyPermission's request builder (no registry here serves the library), written
// from this app's callers: asks Android, through the activity on top, for the permissions not yet
// granted and tells the EasyPermissionResult the answer (at once when all are granted already).
// The app opens the app-details settings page itself from onPermissionsDismiss, so the
// auto-open flag is only kept.
package com.zyq.easypermission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    private static final int REQUEST_CODE = 0x3E8;
    private String[] mPerms = new String[0];
    private boolean mAutoOpenAppDetails;
    private EasyPermissionResult mResult;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mPerms(String... perms) {
        mPerms = perms;
        return this;
    }

    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        mAutoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        mResult = result;
        return this;
    }

    EasyPermissionResult getResult() {
        return mResult;
    }

    public void requestPermission() {
        Activity activity = EasyPermissionHelper.getInstance().getTopActivity();
        List<String> missing = new ArrayList<>();
        for (String perm : mPerms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        if (missing.isEmpty()) {
            mResult.onPermissionsAccess(REQUEST_CODE);
            return;
        }
        EasyPermissionHelper.getInstance().addPending(REQUEST_CODE, this);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }
}
