/*
 * Robolectric tests of the consent dialog on a first launch. Agreeing closes it, saves FIRST_AGREE
 * and keeps the screen open, so a second launch shows no dialog. Declining finishes the screen and
 * saves nothing.
 */
package com.wx.jmpais.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wx.jmpais.R;
import com.wx.jmpais.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstLaunchAsksConsentOnceAndShowsTheEntries() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("欢迎使用拉拉派", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The entry tabs are visible behind the dialog.
        for (int id : new int[]{R.id.tab_bottom, R.id.tab_preview, R.id.tab_sign_in, R.id.tab_login}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        dialog.findViewById(R.id.bt_commit).performClick();
        // Idles the main looper so the dismiss is processed before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(SharePreferenceUtil.getBoolean("FIRST_AGREE", false));
        assertFalse(activity.isFinishing());

        // Clears the recorded dialogs, so the null check below concerns only the second launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningClosesTheScreen() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertTrue(controller.get().isFinishing());
        // Declining leaves FIRST_AGREE unset, so the dialog would show again on the next launch.
        assertFalse(SharePreferenceUtil.getBoolean("FIRST_AGREE", false));
    }
}
