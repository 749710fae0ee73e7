// Stand-in for EasyPermission's EasyPermissionResult (no registry here serves the library),
// written from this app's callers: the answer to a permission request.
package com.zyq.easypermission;

import java.util.List;

public abstract class EasyPermissionResult {
    /** Every asked permission is granted. */
    public void onPermissionsAccess(int requestCode) {
    }

    /** Some were refused; permissions lists them. */
    public void onPermissionsDismiss(int requestCode, List<String> permissions) {
    }
}
