/*
 * Base fragment that inflates its layout from getLayoutResource and hands it to initView right
 * away. It owns an optional loading dialog, which is dismissed when the view is destroyed. The
 * toast helpers do nothing once the fragment has no activity.
 */
package com.wx.jmpais.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment基类：加载布局后立即 initView（页面用 show/hide 切换，不依赖可见性回调）
 */
public abstract class BaseLazyFragment extends Fragment {

    protected View rootView;
    protected ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        // initView runs inside onCreateView, before onViewCreated, with rootView already set.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            // Clearing the reference means a recreated view starts without the old dialog.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void initView(View view);

    public void showShort(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastShowLong(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
        }
    }
}
