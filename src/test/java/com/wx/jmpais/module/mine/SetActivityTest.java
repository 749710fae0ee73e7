/*
 * Covers the settings screen, both as reached from the mine tab and as launched directly. It
 * checks the account id and phone, the cache size and its clearing, the say-hello switch, log out
 * and account deletion. In both cases a StartActivity is created first, so the test can see that
 * leaving the account does not finish it. Both log out and deletion leave IS_LOGIN false. Log out
 * also empties the stored login info and uid, and marks the user offline in the Store.
 */
package com.wx.jmpais.module.mine;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.fragment;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;

import com.example.backend.Store;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.login.StartActivity;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /** From the mine tab: id, phone, cache size and its clearing, the say-hello switch, then log out to the start screen. */
    @Test
    public void settingsThenLogOut() throws Exception {
        Store.User me = TestBackend.loggedIn(true);
        Store st = TestBackend.start().store;
        // Created before the others so the test can check that it survives the log out.
        StartActivity start = TestBackend.startScreen().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Writes 300 × 1024 bytes into the cache dir, so the size shown must begin with 300.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "c.bin"))) {
            out.write(new byte[300 * 1024]);
        }
        main.findViewById(R.id.ll_my).performClick();
        View mine = fragment(main, MineFragment.class);
        waitFor(() -> text(mine, R.id.tv_nike_name).equals(me.name));
        mine.findViewById(R.id.tab_set).performClick();
        SetActivity set = Robolectric.buildActivity(SetActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View root = set.getWindow().getDecorView();
        assertEquals(me.uid, text(root, R.id.tv_id));
        assertEquals(me.tel, text(root, R.id.tv_phone));
        assertTrue(text(root, R.id.tv_cash).startsWith("300"));

        set.findViewById(R.id.tba_clean).performClick();
        waitFor(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the size must read exactly 0B.
        assertEquals("0B", text(root, R.id.tv_cash));

        Switch say = set.findViewById(R.id.sc_say);
        // The switch starts on for this user. One tap turns it off, and the Store's ishello
        // becomes 0 once the change lands.
        assertTrue(say.isChecked());
        say.performClick();
        waitFor(() -> "0".equals(st.user(me.uid).ishello));

        set.findViewById(R.id.btn_quit).performClick();
        waitFor(set::isFinishing);
        // Log out finishes both the settings screen and MainActivity.
        assertTrue(main.isFinishing());
        assertFalse(start.isFinishing());
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", true));
        // The login info is reset to an empty string rather than removed; if the key were missing,
        // the default x would be returned instead.
        assertEquals("", SharePreferenceUtil.getString("laLaPaiLoginInfo", "x"));
        assertEquals("", APP.getUid());
        assertEquals("0", st.user(me.uid).online);
    }

    /** Deleting the account asks first: cancel keeps it, confirm removes it and logs out. */
    @Test
    public void deleteAccountAfterConfirmation() {
        Store.User me = TestBackend.loggedIn(false);
        Store st = TestBackend.start().store;
        // SetActivity is launched directly here, so the cached user_info is seeded by hand with
        // this uid and ishello set to 1.
        SharePreferenceUtil.setString("user_info", "{\"uid\":\"" + me.uid + "\",\"ishello\":\"1\"}");
        StartActivity start = TestBackend.startScreen().get();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.del_user).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("注销账号须知", text(dialog.getWindow().getDecorView(), R.id.title));
        // Cancel only closes the dialog, and the user stays in the Store.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(st.user(me.uid));

        set.findViewById(R.id.del_user).performClick();
        // Confirming on a second dialog removes the user from the Store and finishes the settings
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_commit).performClick();
        waitFor(set::isFinishing);
        assertNull(st.user(me.uid));
        assertFalse(start.isFinishing());
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", true));
    }
}
