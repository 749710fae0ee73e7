/*
 * Builds a full-width consent dialog that cannot be cancelled, with a custom title, a fixed
 * message and commit and cancel buttons. Two highlighted spans in the message each open
 * ServiceProtocolActivity, passing a "title" and a "url" extra. Either button first notifies the
 * optional ICommitListener and then dismisses the dialog. The setters change labels, title,
 * message and colours on views that init has already found, so they work on any constructed
 * instance.
 */
package com.wx.jmpais.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.wx.jmpais.R;
import com.wx.jmpais.module.login.ServiceProtocolActivity;
import com.wx.jmpais.utils.RxTextTool;

public class FirstDialog extends Dialog {
    /**
     * Stays null until setOnCommitListener is called; a button click then only dismisses the
     * dialog.
     */
    private ICommitListener listener;
    View window;
    Context context;
    TextView titleView;
    TextView messageView;
    Button btCommit;
    Button btCancel;

    public FirstDialog(Context context, String title, String msg) {
        super(context);
        this.context = context;
        init(title, msg);
    }

    private void init(String title, String msg) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        window = View.inflate(context, R.layout.first_common, null);
        setContentView(window);
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        titleView = window.findViewById(R.id.title);
        messageView = window.findViewById(R.id.message);
        btCommit = window.findViewById(R.id.bt_commit);
        btCancel = window.findViewById(R.id.bt_cancel);
        titleView.setText(title);
        // The listener is read when the click happens, so one set after construction is still
        // used; dismiss runs whether or not a listener is set.
        btCommit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommit();
            }
            dismiss();
        });
        btCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        // Neither an outside touch nor the back key closes the dialog, so only the two buttons can
        // end it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // These attributes are applied after the content is set, which stretches the dialog to the
        // screen width while its height follows the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers below.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        CustomClickableSpan msgSpan = new CustomClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(FirstDialog.this.context, ServiceProtocolActivity.class);
                i.putExtra("title", "用户协议");
                i.putExtra("url", "http://app-host.example/la/Html/agreement");
                FirstDialog.this.context.startActivity(i);
            }
        };
        CustomClickableSpan msgSpan2 = new CustomClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(FirstDialog.this.context, ServiceProtocolActivity.class);
                i.putExtra("title", "隐私政策");
                i.putExtra("url", "http://app-host.example/la/Html/privacy");
                FirstDialog.this.context.startActivity(i);
            }
        };

        // In the chain, each colour or click span follows the text it styles: the two bracketed
        // titles are blue and clickable, and the other text is black. into() then writes the
        // styled text into messageView.
        RxTextTool.getBuilder("我们希望通过")
                  .setForegroundColor(Color.parseColor("#000000"))
                  .append("《用户协议》")
                  .setForegroundColor(Color.parseColor("#1DB1FF"))
                  .setClickSpan(msgSpan)
                  .append("(下称\"协议\")和")
                  .setForegroundColor(Color.parseColor("#000000"))
                  .append("《隐私政策》")
                  .setForegroundColor(Color.parseColor("#1DB1FF"))
                  .setClickSpan(msgSpan2)
                  .append("(统称\"政策\")来帮助您了解我们为您提供的服务，及收集、处理您个人信息的相应规则。\n" +
                          "为向您提供特定服务或功能，我们会以弹窗形式、在征得您同意后获取特定权限和信息。拒绝授权仅会使得您无法使用其对应的特定服务或功能，但不影响您使用我们的其他服务。\n" +
                          "相机相册：经您授权后，使用拍照、上传照片、音视频聊天等对应服务时\n" +
                          "录音：经您授权后，使用录制语音信息、音视频聊天等对应服务时\n" +
                          "存储：经您授权后，下载或保存等对应服务时\n" +
                          "网络：经您授权后，访问网络、获取网络状态、改变 wifi 开关状态时\n" +
                          "地理位置：经您授权后，使用基于地理位置的服务、在特定场景申请或展示地理位置时。\n" +
                          "未经您同意，我们不会出售或共享您的任何信息。您可以查询，更正、删除您的个人信息，我们也提供账户注销、举报方式。\n" +
                          "如您已阅读并同意协议及政策，请点击\"同意\"。")
                  .setForegroundColor(Color.parseColor("#000000"))
                  .into(messageView);
    }


    /**
     * Null or empty text hides the cancel button and leaves commit as the only way out.
     */
    public void setCancelTxt(String txt) {
        if (TextUtils.isEmpty(txt)) {
            btCancel.setVisibility(View.GONE);
        }
        btCancel.setText(txt);
    }

    public void setCommitTxt(String txt) {
        btCommit.setText(txt);
    }

    @Override
    public void setTitle(int msgRes) {
        titleView.setText(msgRes);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Both arguments are colour resource ids, not colour values; each is resolved through the
     * context's resources.
     */
    public void setTitleColor(int bgColor, int colorRes) {
        titleView.setBackgroundColor(context.getResources().getColor(bgColor));
        titleView.setTextColor(context.getResources().getColor(colorRes));
    }

    public void setMessage(int msgRes) {
        messageView.setText(msgRes);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void setOnCommitListener(ICommitListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run before dismiss, while the dialog is still showing.
     */
    public interface ICommitListener {
        void onCommit();
        void onCancel();
    }

}
