/*
 * Robolectric tests of the account flows that begin on the start screen, run against the
 * TestBackend store. Registration passes through the code screen, the nickname screen and the
 * profile screen, each built from the intent the previous one started, and ends routed to payment.
 * Login refuses a wrong password, accepts the right one and routes to MainActivity. Results are
 * read from the store's user record, toasts and the IS_LOGIN preference.
 */
package com.wx.jmpais.module.login;

import static com.wx.jmpais.TestBackend.nextStarted;
import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

/** Register (code, nickname, first profile) and log in, each from the start screen and back to its routing. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Waits until the latest toast has exactly this text, since replies arrive asynchronously.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void text(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithCodeThenNicknameAndProfileThenPay() {
        Store store = TestBackend.start().store;
        String tel = TestBackend.newTel();
        ActivityController<StartActivity> start = TestBackend.startScreen();
        start.get().findViewById(R.id.tab_sign_in).performClick();
        SingInActivity signIn = Robolectric.buildActivity(SingInActivity.class, nextStarted(start.get())).setup().get();
        text(signIn, R.id.et_phone, tel);
        signIn.findViewById(R.id.tv_get_code).performClick();
        toast("验证码已发送");
        // Reads the code the backend issued for this number, so the test can send a wrong code
        // first and then the right one.
        String code = store.lastCode(tel);
        text(signIn, R.id.et_password, "abc123");
        // Picks a code that always differs from the real one: "1111" if the issued code is "0000",
        // otherwise "0000".
        text(signIn, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        toast("验证码错误");
        // A refused code creates no user.
        assertEquals(null, store.userByTel(tel));
        text(signIn, R.id.et_code, code);
        signIn.findViewById(R.id.btn_sign_in).performClick();
        Intent next = nextStarted(signIn);
        assertEquals(SingInSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The accepted code creates the user with the chosen password.
        Store.User user = store.userByTel(tel);
        assertEquals("abc123", user.password);

        SingInSuccessActivity nick = Robolectric.buildActivity(SingInSuccessActivity.class, next).setup().get();
        nick.findViewById(R.id.btn_sign_in).performClick();
        // This toast is read without waiting, so it is raised on the click itself.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        text(nick, R.id.et_phone, "小鹿");
        nick.findViewById(R.id.btn_sign_in).performClick();
        next = nextStarted(nick);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小鹿", user.name);

        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        profile.findViewById(R.id.btn_next).performClick();
        // Submitting before a birthday is picked is refused.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.tab_birthday).performClick();
        // Each tab opens a picker and pick chooses an entry; the chosen entries are checked below
        // as the stored birthday year, role, height and weight.
        pick(1998);
        profile.findViewById(R.id.tab_role).performClick();
        pick(1);
        profile.findViewById(R.id.tab_height).performClick();
        pick(45);
        profile.findViewById(R.id.tab_weight).performClick();
        pick(20);
        profile.findViewById(R.id.btn_next).performClick();
        toast("资料已保存");
        assertEquals("4", user.step);
        assertTrue(user.birthday.startsWith("1998-"));
        assertEquals("P", user.role);
        assertEquals("165", user.height);
        assertEquals("50", user.weight);
        // Saving finishes the profile and nickname screens but keeps the start screen alive for
        // the routing check.
        assertTrue(profile.isFinishing() && nick.isFinishing());
        assertFalse(start.get().isFinishing());

        start.pause().resume();    // back on the start screen: not paid yet
        assertEquals(PayActivity.class.getName(), nextStarted(start.get()).getComponent().getClassName());
    }

    /** A release build writes no request or reply to the log, so the password is not there either. */
    @Test
    public void loginRefusesAWrongPasswordThenGoesOn() {
        // Collects every message sent to the OkHttpClient logger; the list must still be empty
        // after both logins.
        List<String> logged = new ArrayList<>();
        Logger.getLogger(OkHttpClient.class.getName()).addHandler(new Handler() {
            @Override public void publish(LogRecord r) { logged.add(r.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
        Store store = TestBackend.start().store;
        Store.User user = store.addUser(TestBackend.newTel(), "secret1", "老朋友");
        // Marking the user paid lets the final routing reach MainActivity.
        store.markPaid(user.uid, 0);
        ActivityController<StartActivity> start = TestBackend.startScreen();
        Intent intent = new Intent(start.get(), LoginActivity.class).putExtra("tel", user.tel);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The tel extra prefills the phone field.
        assertEquals(user.tel, ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        text(login, R.id.et_password, "secret2");
        login.findViewById(R.id.btn_login).performClick();
        toast("密码错误");
        assertFalse(login.isFinishing());
        // After the refusal the screen stays open and no login is saved.
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", false));

        text(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(SharePreferenceUtil.getBoolean("IS_LOGIN", false));
        assertEquals(new ArrayList<>(), logged);
        start.pause().resume();
        assertEquals(MainActivity.class.getName(), nextStarted(start.get()).getComponent().getClassName());
    }
}
