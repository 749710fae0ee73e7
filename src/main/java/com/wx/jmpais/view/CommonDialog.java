/*
 * Builds a full-width confirmation dialog from a layout containing a title, a message and commit
 * and cancel text views. The constructor inflates and wires everything, so the setters only change
 * text or colours afterwards. Commit calls the optional listener and then dismisses; cancel only
 * dismisses. The back key and outside touches are disabled, so the two buttons are the only way to
 * close it.
 */
package com.wx.jmpais.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.jmpais.R;

public class CommonDialog extends Dialog {
    /**
     * Optional; when null, commit just dismisses the dialog.
     */
    private ICommitListener listener;
    TextView messageView;
    TextView titleView;
    TextView btCommit;
    TextView btCancel;
    View window;
    Context context;

    public interface ICommitListener {
        void onCommit();
    }

    public CommonDialog(Context context, String title, String message) {
        super(context);
        this.context = context;
        init(title, message);
    }

    private void init(String title, String message) {
        // requestFeature must come before setContentView, otherwise Android throws because content
        // was already added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.dialog_common, null);
        setContentView(window);
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        btCommit = window.findViewById(R.id.bt_commit);
        btCancel = window.findViewById(R.id.bt_cancel);
        titleView.setText(title);
        messageView.setText(message);
        btCommit.setOnClickListener(v -> {
            if (listener != null) listener.onCommit();
            dismiss();
        });
        btCancel.setOnClickListener(v -> dismiss());
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public void setCancelTxt(String text) {
        // Null or empty text hides the cancel button. A later non-empty call sets the text but
        // does not make the button visible again.
        if (TextUtils.isEmpty(text)) {
            btCancel.setVisibility(View.GONE);
        }
        btCancel.setText(text);
    }

    /**
     * color is a colour resource id resolved through the context, not an ARGB value; the same
     * applies to the other colour setters.
     */
    public void setCancelTxtColor(int color) {
        btCancel.setTextColor(context.getResources().getColor(color));
    }

    public void setCommitTxtColor(int color) {
        btCommit.setTextColor(context.getResources().getColor(color));
    }

    public void setCommitTxt(String text) {
        btCommit.setText(text);
    }

    /**
     * Writes into the layout's title view, because the window's own title feature was removed in
     * init.
     */
    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int bgColor, int textColor) {
        titleView.setBackgroundColor(context.getResources().getColor(bgColor));
        titleView.setTextColor(context.getResources().getColor(textColor));
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnCommitListener(ICommitListener listener) {
        this.listener = listener;
    }
}
