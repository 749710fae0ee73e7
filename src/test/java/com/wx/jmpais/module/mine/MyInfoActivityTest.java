/*
 * Exercises the profile editor. A first save is refused until an avatar is set. The avatar is then
 * fed in through the picture selector's result callback. The wheel pickers, the label screen and
 * the signature screen set each field, and one save writes everything to the backend Store. Child
 * screens are built from the intents the editor starts, and their results are handed back with
 * receiveResult, since Robolectric does not run that round trip by itself. Two more cases cover a
 * denied storage permission, which leads to a settings dialog, and the nickname screen, which
 * saves on its own and makes the editor reload.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.backend.Store;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    /** Avatar from the gallery, the pickers, labels and signature, then one save. */
    @Test
    public void rowsEditAndSave() throws Exception {
        Store.User me = TestBackend.loggedIn(false);
        Store st = TestBackend.start().store;
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View root = info.getWindow().getDecorView();
        // Reading the id only after the nickname appears makes sure the profile load has filled
        // the rows.
        waitFor(() -> text(root, R.id.tv_nick_name).equals(me.name));
        assertEquals(me.uid, text(root, R.id.tv_id));
        // No avatar is set yet, so the save stops at this toast.
        info.findViewById(R.id.tv_save).performClick();
        assertEquals("请设置头像", ShadowToast.getTextOfLatestToast());

        // With storage granted in advance, the tap keeps the explanation strip ll_qxsm hidden and
        // goes straight to the photo popup; the refused case below takes the other path.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.item_avatar).performClick();
        PopupWindow pop = shadowOf(info.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, info.findViewById(R.id.ll_qxsm).getVisibility());
        // Runs main-looper work posted within one second of the tap before the album entry is
        // touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pop.getContentView().findViewById(R.id.tv_album).performClick();
        // A real 40 by 40 PNG is written to the cache dir, so the chosen media points at a
        // readable file.
        File photo = new File(info.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // Instead of driving the selector UI, the test calls the result listener left in the
        // selector config directly, passing the single chosen file.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);

        pick(info, R.id.tab_birthday, 1995, 6, 15);
        assertEquals("1995-06-15", text(root, R.id.tv_birthday));
        // The address pick (1, 0) must show province and city joined with no separator, and the
        // save below stores them as codes 310000 and 310100.
        pick(info, R.id.tab_address, 1, 0);
        assertEquals("上海市上海市", text(root, R.id.tv_address));
        pick(info, R.id.tab_role, 1);
        // Role pick 1 is saved as P. Height pick 45 must show 165cm and is saved as 165.
        pick(info, R.id.tab_height, 45);
        assertEquals("165cm", text(root, R.id.tv_height));
        // The same pick of 2 is made on six rows. Weight is saved as 32 and each other row as 3,
        // and the shape row shows its text.
        for (int row : new int[]{R.id.tab_weight, R.id.tab_shape, R.id.tab_qgzk, R.id.tab_md, R.id.tab_seek, R.id.tab_out}) {
            pick(info, row, 2);
        }
        assertEquals("匀称", text(root, R.id.tv_shape));

        info.findViewById(R.id.tab_tag).performClick();
        Intent labelIntent = shadowOf(info).getNextStartedActivity();
        LableSetActivity labels = Robolectric.buildActivity(LableSetActivity.class, labelIntent).setup().get();
        ViewGroup tags = labels.findViewById(R.id.rv_tag);
        // The label screen lays out 26 tag views. Taps on 3 and 20 select both, and a selected
        // tag's text turns white.
        assertEquals(26, tags.getChildCount());
        tags.getChildAt(3).performClick();
        tags.getChildAt(20).performClick();
        assertEquals(0xFFFFFFFF, ((TextView) tags.getChildAt(3)).getCurrentTextColor());
        labels.findViewById(R.id.img_back).performClick();
        // Back returns the selection as the activity result, which is passed to the editor by
        // hand; the two labels arrive joined by a comma.
        shadowOf(info).receiveResult(labelIntent, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        assertEquals("宅,吃货", text(root, R.id.tv_tag));
        // Built with no launch intent, the label screen still returns its single selection under
        // the label extra.
        LableSetActivity noTags = Robolectric.buildActivity(LableSetActivity.class).setup().get();
        ((ViewGroup) noTags.findViewById(R.id.rv_tag)).getChildAt(3).performClick();
        noTags.findViewById(R.id.img_back).performClick();
        assertEquals("宅", shadowOf(noTags).getResultIntent().getStringExtra("label"));

        info.findViewById(R.id.tab_gxqm).performClick();
        Intent signIntent = shadowOf(info).getNextStartedActivity();
        InfoSetActivity sign = Robolectric.buildActivity(InfoSetActivity.class, signIntent).setup().get();
        ((EditText) sign.findViewById(R.id.et_content)).setText("喜欢旅行");
        // The counter shows the typed length over a limit of 300; the four-character text gives
        // 4/300.
        assertEquals("4/300", text(sign, R.id.tv_count));
        sign.findViewById(R.id.img_back).performClick();
        shadowOf(info).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("喜欢旅行", text(root, R.id.tv_gxqm));

        // Save is pressed only after the avatar upload has logged success under the jmpais tag, so
        // the stored photo is the uploaded file's url.
        waitFor(() -> ShadowLog.getLogsForTag("jmpais").stream().anyMatch(l -> l.msg.startsWith("图片上传成功")));
        info.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.User u = st.user(me.uid);
        // The photo is stored as a url under the test backend's file route.
        assertTrue(u.photo.startsWith(TestBackend.start().baseUrl() + "/la/file/"));
        // Joined order: birthday, province, city, role, height, weight, shape, emotion, purpose,
        // seek, come_out, label and info. Each value here traces to one pick or child screen
        // above.
        assertEquals("1995-06-15|310000|310100|P|165|32|3|3|3|3|3|宅,吃货|喜欢旅行", String.join("|", u.birthday, u.provinceid,
                u.cityid, u.role, u.height, u.weight, u.shape, u.emotion, u.purpose, u.seek, u.come_out, u.label, u.info));
    }

    /** A refused storage permission shows the dialog that leads to the app's settings page. */
    @Test
    public void refusedStorageShowsTheSettingsDialog() {
        TestBackend.loggedIn(false);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // Without a granted permission, the tap requests it and shows ll_qxsm while the request is
        // pending.
        info.findViewById(R.id.item_avatar).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_qxsm).getVisibility());
        String[] perms = shadowOf(info).getLastRequestedPermission().requestedPermissions;
        // The denial is delivered by calling onRequestPermissionsResult directly, with the request
        // code and permissions that Robolectric recorded.
        info.onRequestPermissionsResult(shadowOf(info).getLastRequestedPermission().requestCode, perms,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, info.findViewById(R.id.ll_qxsm).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("系统提示", text(dialog.getWindow().getDecorView(), R.id.title));
        dialog.findViewById(R.id.bt_commit).performClick();
        // Confirming the dialog starts the system's app details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(info).getNextStartedActivity().getAction());
    }

    /** The nickname screen saves on its own; the profile then reloads it. */
    @Test
    public void nicknameScreen() {
        Store.User me = TestBackend.loggedIn(false);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        waitFor(() -> text(info, R.id.tv_nick_name).equals(me.name));
        info.findViewById(R.id.tab_nick_name).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        UserInfoSetActivity nick = Robolectric.buildActivity(UserInfoSetActivity.class, intent).setup().get();
        EditText name = nick.findViewById(R.id.et_content);
        assertEquals(me.name, name.getText().toString());
        // img_del empties the field, so the first save must be refused with a toast.
        nick.findViewById(R.id.img_del).performClick();
        nick.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("新昵称");
        nick.findViewById(R.id.tv_save).performClick();
        // The save completes asynchronously; the test waits for the screen to finish, then checks
        // its toast and RESULT_OK.
        waitFor(nick::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        // Handing RESULT_OK back to the editor is what must make the new name appear there.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> text(info, R.id.tv_nick_name).equals("新昵称"));
    }

    /** Opens the row's picker, turns its wheels to the values and confirms. */
    private static void pick(Activity activity, int row, int... values) {
        // The row is tapped first, so its picker is showing when Ui.pick turns it.
        activity.findViewById(row).performClick();
        Ui.pick(values);
    }
}
