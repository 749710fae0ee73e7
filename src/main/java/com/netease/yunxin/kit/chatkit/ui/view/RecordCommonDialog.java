/*
 * Builds a modal confirm dialog from the shared common dialog layout, with a title, a message, and
 * commit and cancel buttons. The constructor runs init, which finds all views, so the setters work
 * on any constructed instance. Commit calls the optional listener and then dismisses. Cancel posts
 * an ActionRecord with show set to false on the default EventBus and then dismisses. Only these
 * two buttons can close the dialog.
 */
package com.netease.yunxin.kit.chatkit.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ActionRecord;

import org.greenrobot.eventbus.EventBus;

public class RecordCommonDialog extends Dialog {
    Context context;

    TextView titleView;

    TextView btCommit;

    TextView messageView;

    TextView btCancel;

    View window;

    private ICommitListener listener;

    public interface ICommitListener {
        void onCommit();
    }

    public void setCancelTxt(String cancelTxt) {
        // A null or empty text hides the button, and no later call here makes it visible again.
        if (TextUtils.isEmpty(cancelTxt)) {
            btCancel.setVisibility(View.GONE);
        }
        btCancel.setText(cancelTxt);
    }

    public void setCancelTxtColor(int color) {
        // The argument is a color resource id, resolved through the context's resources, not an
        // ARGB value.
        btCancel.setTextColor(context.getResources().getColor(color));
    }

    public void setCommitTxtColor(int color) {
        btCommit.setTextColor(context.getResources().getColor(color));
    }

    public void setCommitTxt(String commitTxt) {
        btCommit.setText(commitTxt);
    }

    @Override
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int backgroundColor, int textColor) {
        titleView.setBackgroundColor(context.getResources().getColor(backgroundColor));
        titleView.setTextColor(context.getResources().getColor(textColor));
    }

    public void setMessage(int message) {
        messageView.setText(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnCommitListener(ICommitListener iCommitListener) {
        this.listener = iCommitListener;
    }

    public RecordCommonDialog(final Context context, String title, String message) {
        super(context);
        this.context = context;
        init(title, message);
    }

    private void init(String title, String message) {
        // Android requires requestFeature to run before setContentView, or it throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.dialog_common, null);
        setContentView(window);
        getWindow().setBackgroundDrawableResource(R.color.title_transfer);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        btCommit = window.findViewById(R.id.bt_commit);
        btCancel = window.findViewById(R.id.bt_cancel);
        titleView.setText(title);
        messageView.setText(message);
        btCommit.setOnClickListener(
                (View view) -> {
                    // With no listener registered, commit only dismisses.
                    if (listener != null) {
                        listener.onCommit();
                    }
                    dismiss();
                });
        btCancel.setOnClickListener(
                (View v) -> {
                    // Cancel never calls the commit listener; EventBus subscribers to ActionRecord
                    // get the notice instead.
                    ActionRecord actionRecord = new ActionRecord();
                    actionRecord.setShow(false);
                    EventBus.getDefault().post(actionRecord);
                    dismiss();
                });
        // Together with setCancelable(false), this blocks outside taps and the back key from
        // closing the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // 调整dialog背景大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width fills the screen and the height fits the content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
