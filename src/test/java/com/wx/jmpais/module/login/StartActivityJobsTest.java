/*
 * Robolectric tests of the start screen's routing and entry points. A saved paid login opens
 * MainActivity and logs in to NIMClient, while a saved unpaid one is cleared and opens
 * PayActivity. Each of the three entry tabs opens its screen with no extras. Each of the consent
 * dialog's two links opens ServiceProtocolActivity on its own page.
 */
package com.wx.jmpais.module.login;

import static com.wx.jmpais.TestBackend.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.backend.Store;
import com.netease.nimlib.sdk.NIMClient;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the start screen: a saved login, the entries, the consent dialog's links. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityJobsTest {

    @Test
    public void savedPaidLoginLogsInToImAndOpensMain() {
        Store.User user = TestBackend.loggedIn(true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The IM account is the user's im id from the store.
        assertEquals(user.im, NIMClient.getAccount());
        assertEquals(true, SharePreferenceUtil.getBoolean("IS_LOGIN", false));
    }

    @Test
    public void savedUnpaidLoginIsClearedAndOpensPay() {
        TestBackend.loggedIn(false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(PayActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The default of true means this check passes only if false was actually stored.
        assertFalse(SharePreferenceUtil.getBoolean("IS_LOGIN", true));
        // No IM account remains logged in.
        assertNull(NIMClient.getAccount());
    }

    @Test
    public void entriesOpenPreviewSignInAndLogin() {
        TestBackend.start();
        StartActivity activity = TestBackend.startScreen().get();
        int[] tabs = {R.id.tab_preview, R.id.tab_sign_in, R.id.tab_login};
        Class<?>[] screens = {MainActivity.class, SingInActivity.class, LoginActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each entry starts its screen with no extras at all.
            assertNull(intent.getExtras());
        }
    }

    @Test
    public void consentLinksOpenTheAgreementPages() {
        TestBackend.start();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        // The dialog message is a Spanned that carries the link spans.
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans, in text order, each matched with its row of the pages
        // table.
        assertEquals(2, links.length);
        String[][] pages = {{"用户协议", "http://app-host.example/la/Html/agreement"}, {"隐私政策", "http://app-host.example/la/Html/privacy"}};
        for (int i = 0; i < 2; i++) {
            ClickableSpan link = links[i];
            // Each span covers the page title wrapped in 《》.
            assertEquals("《" + pages[i][0] + "》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(message);
            Intent intent = nextStarted(activity);
            assertEquals(ServiceProtocolActivity.class.getName(), intent.getComponent().getClassName());
            // The page built from the started intent must show the title and load its URL in the
            // WebView.
            ServiceProtocolActivity page = Robolectric.buildActivity(ServiceProtocolActivity.class, intent).setup().get();
            assertEquals(pages[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(pages[i][1], org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }
}
