/*
 * Base for screens. onCreate inflates the layout from getLayoutId, binds ButterKnife views, clears
 * the light-status-bar flag and tints the status bar, and only then calls initView, so subclasses
 * can use bound views there. One progress dialog is created on demand, reused while it is alive
 * and dropped on dismissal. onDestroy dismisses the dialog and releases the view binding. Static
 * helpers switch the status-bar icon colour on Android 6.0 and later.
 */
package com.wx.jmpais.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wx.jmpais.R;
import com.wx.jmpais.utils.StatusBarUtil;

public abstract class BaseActivity extends FragmentActivity {

    private Unbinder unbinder;
    protected ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Kept so onDestroy can unbind. Binding must follow setContentView, since it looks up
        // views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        statusBarLightFont(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.state_bar));
        initView();
    }

    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                // 设置当前 activity 的布局在状态栏（显示了状态栏）以下，并影响系统屏幕（不会把屏幕内容强行拉上去）
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Turns status-bar icons dark by setting the light-status-bar flag, only when it is not
     * already set. Older versions and activities without a window are left untouched.
     */
    public static void statusBarDarkFont(Activity activity) {
        if (activity.getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int option = activity.getWindow().getDecorView().getSystemUiVisibility();
            if ((option & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Translucent status is cleared and bar backgrounds are drawn so the icon-colour
                // flag takes visible effect.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(option);
            }
        }
    }

    public static void statusBarLightFont(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flag = activity.getWindow().getDecorView().getSystemUiVisibility();
            // Nothing changes unless the flag is currently set, and the mask keeps every other
            // visibility bit as it was.
            if ((flag & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) > 0) {
                //设置状态栏字体为白色
                View decorView = activity.getWindow().getDecorView();
                decorView.setSystemUiVisibility(flag & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) );
            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * A null or empty message falls back to a default text. Showing is skipped when the dialog is
     * already visible or the activity is finishing, so repeated calls only update the text.
     */
    public void showLoading(String message) {
        if (TextUtils.isEmpty(message)) {
            message = "加载中..";
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);

        if (!(loadingDialog.isShowing() || isFinishing())) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }

        loadingDialog.dismiss();
        // Dropping the reference means the next showLoading builds a new dialog.
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps a dialog from staying attached to a destroyed window.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void showShort(String msg) {
        // Any exception from building or showing the toast is swallowed, so callers never see a
        // failure.
        try {
            Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

        }
    }

    /**
     * Callback that reports only whether an asynchronous operation succeeded.
     */
    public interface AsyncResponse {
        void onDataReceived(boolean isSuccess);
    }
}
