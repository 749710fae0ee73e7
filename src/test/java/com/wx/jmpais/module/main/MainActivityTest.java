/*
 * Robolectric tests for the main screen: logged-out tab clicks, the phone check that opens login
 * or sign-in, switching tabs when logged in, exiting with the back key, recreation, the daily
 * say-hello popup and kick-out. Each test first sets up state through TestBackend, by starting it
 * or logging a user in, and then builds MainActivity and clicks its views. Fragment visibility is
 * read from the support FragmentManager, and tab icons through the shadow of their background
 * drawable. Toasts, started intents and saved preferences are the outputs the tests check.
 */
package com.wx.jmpais.module.main;

import static com.wx.jmpais.TestBackend.nextStarted;
import static com.wx.jmpais.TestBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.netease.nimlib.sdk.NIMClient;
import com.wx.jmpais.APP;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.choiceness.ChoiceNessFragment;
import com.wx.jmpais.module.explore.MainExploreFragment;
import com.wx.jmpais.module.login.LoginActivity;
import com.wx.jmpais.module.login.SingInActivity;
import com.wx.jmpais.module.login.StartActivity;
import com.wx.jmpais.module.message.MessageFragment;
import com.wx.jmpais.module.mine.MineFragment;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reports whether the first fragment of the given type is not hidden, and throws an
     * AssertionError naming the type if there is none, so a missing tab fails instead of passing
     * as hidden.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return !f.isHidden();
        }
        throw new AssertionError(type);
    }

    /**
     * Returns the resource id that the icon view's background drawable was created from, as
     * Robolectric records it, which tells the gray icon apart from the checked one.
     */
    private static int createdFrom(MainActivity main, int iconId) {
        return shadowOf(main.findViewById(iconId).getBackground()).getCreatedFromResId();
    }

    @Test
    public void loggedOutShowsPicksAndTheLoginPanelForOtherTabs() {
        // The backend is started with no login step, so picks stays the shown tab and every other
        // tab brings up the login panel instead of switching.
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, ChoiceNessFragment.class));
        // For each of the other three tabs, a click shows the overlay and the login panel over
        // picks, and tv_back hides both again, so every pass starts from the same state.
        for (int tab : new int[]{R.id.ll_explore, R.id.ll_message, R.id.ll_my}) {
            main.findViewById(tab).performClick();
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_view).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.fl_login).getVisibility());
            assertTrue(shown(main, ChoiceNessFragment.class));
            main.findViewById(R.id.tv_back).performClick();
            assertEquals(View.GONE, main.findViewById(R.id.ll_view).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.fl_login).getVisibility());
        }
    }

    @Test
    public void phoneCheckOpensLoginForKnownAndSignInForNewNumbers() {
        // One number is registered in the store and one is not; index 0 expects LoginActivity and
        // index 1 expects SingInActivity, and each gets its number as the "tel" extra.
        Store.User known = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", "老朋友");
        String fresh = TestBackend.newTel();
        String[] tels = {known.tel, fresh};
        Class<?>[] screens = {LoginActivity.class, SingInActivity.class};
        for (int i = 0; i < 2; i++) {
            // A new main screen is built on each pass because a successful check finishes it, as
            // the last assertion of the loop shows.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.ll_explore).performClick();
            EditText phone = main.findViewById(R.id.et_phone);
            // Dropping the first character leaves a number one digit short, which must only raise
            // the wrong-number toast and start nothing.
            phone.setText(tels[i].substring(1));
            main.findViewById(R.id.btn_go).performClick();
            assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
            phone.setText(tels[i]);
            main.findViewById(R.id.btn_go).performClick();
            Intent intent = nextStarted(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(tels[i], intent.getStringExtra("tel"));
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void loggedInTabsSwitchAndBackTwiceLeaves() {
        // Today's date is stored under the key that the say-hello popup writes when it opens (see
        // the say-hello test), so this screen starts as if today's greeting were already handled.
        TestBackend.loggedIn(true);
        SharePreferenceUtil.setString("hello_date", com.wx.jmpais.utils.DateUtils.dateFormat(new java.util.Date()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are parallel arrays indexed by tab: 0 explore, 1 picks, 2 message, 3 mine; each
        // holds the tab view, label, icon view, gray icon, checked icon and fragment class for
        // that index.
        int[] tabs = {R.id.ll_explore, R.id.ll_choice_ness, R.id.ll_message, R.id.ll_my};
        int[] texts = {R.id.tv_explore, R.id.tv_choice_ness, R.id.tv_message, R.id.tv_my};
        int[] icons = {R.id.view_explore, R.id.view_choice_ness, R.id.view_message, R.id.view_my};
        int[] gray = {R.mipmap.explore_gray, R.mipmap.choiceness_gray, R.mipmap.message_gray, R.mipmap.my_gray};
        int[] active = {R.mipmap.explore_checked, R.mipmap.choiceness_checked, R.mipmap.message_checked, R.mipmap.my_checked_message};
        Class<?>[] fragments = {MainExploreFragment.class, ChoiceNessFragment.class, MessageFragment.class, MineFragment.class};
        int theme = main.getResources().getColor(R.color.theme_color);
        // The order 0, 2, 3, 1 selects each tab once, each time coming from a different tab, and
        // ends back on picks.
        for (int t : new int[]{0, 2, 3, 1}) {
            main.findViewById(tabs[t]).performClick();
            // Idling runs the posted fragment transactions before any visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, main.findViewById(R.id.fl_login).getVisibility());
            // For every tab, only the selected index has its fragment shown, a theme-colored
            // label, the checked icon and a color filter on the icon; the other three show gray
            // with no filter.
            for (int i = 0; i < 4; i++) {
                assertEquals(i == t, shown(main, (Class<? extends Fragment>) fragments[i]));
                assertEquals(i == t, ((TextView) main.findViewById(texts[i])).getCurrentTextColor() == theme);
                assertEquals(i == t ? active[i] : gray[i], createdFrom(main, icons[i]));
                assertEquals(i == t, main.findViewById(icons[i]).getBackground().getColorFilter() != null);
            }
        }

        // The first back press only shows the press-again toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出app", ShadowToast.getTextOfLatestToast());
        // Waiting just over two seconds lets the first press lapse, so the second press counts as
        // a first one again and the screen stays open; the third press comes right after it and
        // finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Recreated (turned, or restored after the process was stopped), the screen has each tab once, the picks shown. */
    @Test
    public void recreatedScreenHasEachTabOnce() {
        TestBackend.loggedIn(true);
        // The message tab is selected before recreate, yet the expected string below shows picks
        // as the shown tab afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ll_message).performClick();
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder tabs = new StringBuilder();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only app fragments (class names under com.wx) are listed, in manager order, with an
            // asterisk after the shown one; a tab added twice on recreation would appear twice in
            // the string.
            if (f.getClass().getName().startsWith("com.wx")) tabs.append(f.getClass().getSimpleName()).append(f.isHidden() ? " " : "* ");
        }
        assertEquals("MainExploreFragment ChoiceNessFragment* MessageFragment MineFragment ", tabs.toString());
    }

    @Test
    public void dailySayHelloListsSavesTheSwitchAndSends() {
        // Users a and b are added before logging in; the popup lists b, the later one, in the
        // first row and a in the second.
        Store store = TestBackend.start().store;
        Store.User a = store.addUser(TestBackend.newTel(), "123456", "小A");
        Store.User b = store.addUser(TestBackend.newTel(), "123456", "小B");
        Store.User me = TestBackend.loggedIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The popup comes up after an asynchronous load, so the test polls until Robolectric has
        // seen a popup window.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = pop.getContentView();
        assertEquals(com.wx.jmpais.utils.DateUtils.dateFormat(new java.util.Date()), SharePreferenceUtil.getString("hello_date", ""));
        RecyclerView users = view.findViewById(R.id.rv_user);
        // Measuring and laying out give the list a size so that it binds holders; without this,
        // findViewHolderForAdapterPosition finds none.
        users.measure(0, 0);
        users.layout(0, 0, 1080, 1200);
        RecyclerView.ViewHolder first = users.findViewHolderForAdapterPosition(0);
        assertEquals(b.name, ((TextView) first.itemView.findViewById(R.id.tv_nike_name)).getText().toString());
        assertEquals(a.name, ((TextView) users.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_nike_name)).getText().toString());

        ImageView agree = view.findViewById(R.id.img_agree);
        // The agree switch starts checked, and one click must both store "0" in the user's ishello
        // field and turn the image to un_checked.
        assertEquals(R.mipmap.checked, shadowOf(agree.getDrawable()).getCreatedFromResId());
        view.findViewById(R.id.tab_agree).performClick();
        waitFor(() -> "0".equals(store.user(me.uid).ishello));
        waitFor(() -> shadowOf(agree.getDrawable()).getCreatedFromResId() == R.drawable.un_checked);

        // Sending with nobody selected only raises the choose-someone toast and leaves the popup
        // open.
        view.findViewById(R.id.btn_say_hello).performClick();
        assertEquals("请至少选择一位打招呼的人", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());

        // Selecting the first row (b) and sending closes the popup and records exactly one hello
        // from me, addressed to b.
        first.itemView.performClick();
        view.findViewById(R.id.btn_say_hello).performClick();
        waitFor(() -> !pop.isShowing());
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, store.hellos.stream().filter(h -> h[0].equals(me.uid)).count());
        assertArrayEquals(new String[]{me.uid, b.uid}, store.hellos.stream().filter(h -> h[0].equals(me.uid)).findFirst().get());
        // After the popup has closed, the window's alpha is back to fully opaque.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void kickoutLogsOutAndReturnsToStart() {
        TestBackend.loggedIn(true);
        Robolectric.buildActivity(MainActivity.class).setup().destroy();   // a closed main screen hears no more
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        // When logged in, the start screen starts the main screen, and that intent builds the main
        // screen that receives the kick-out.
        Intent intent = nextStarted(start);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNotNull(NIMClient.getAccount());
        // The simulated kick-out must toast once, finish only the main screen, clear the login
        // flag, saved login info, uid and IM account, and leave the start screen alive.
        NIMClient.kickout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("其他设备已登录", ShadowToast.getTextOfLatestToast());
        // A count of exactly one also shows that the destroyed main screen added no second toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(main.isFinishing());
        assertFalse(start.isFinishing());
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", true));
        assertEquals("", SharePreferenceUtil.getString("laLaPaiLoginInfo", null));
        assertEquals("", APP.getUid());
        assertNull(NIMClient.getAccount());
        controller.pause().resume();    // the start screen offers its entries again
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, start.findViewById(R.id.tab_bottom).getVisibility());
        // Resuming the start screen after the logout starts no activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
