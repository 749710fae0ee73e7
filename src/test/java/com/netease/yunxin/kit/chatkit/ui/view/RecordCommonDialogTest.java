/*
 * Shows the recording confirm dialog in a Robolectric activity and checks both buttons. Commit
 * runs the listener; cancel posts an ActionRecord on the default EventBus. Both dismiss the
 * dialog.
 */
package com.netease.yunxin.kit.chatkit.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.normal.view.ActionRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordCommonDialogTest {
    /**
     * JUnit creates a new instance for each test, so these start empty and false every time.
     */
    private final List<ActionRecord> records = new ArrayList<>();
    private boolean committed;

    /**
     * Collects records posted while this instance is registered, which is only during the cancel
     * click.
     */
    @Subscribe
    public void onActionRecord(ActionRecord record) {
        records.add(record);
    }

    private RecordCommonDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordCommonDialog dialog = new RecordCommonDialog(activity, "提示", "确定取消录音吗？");
        dialog.setOnCommitListener(() -> committed = true);
        dialog.show();
        return dialog;
    }

    @Test
    public void commitCallsListenerAndCloses() {
        RecordCommonDialog dialog = showDialog();
        dialog.findViewById(R.id.bt_commit).performClick();
        assertTrue(committed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelPostsHiddenRecordAndCloses() {
        RecordCommonDialog dialog = showDialog();
        // Registering after show catches only events from the click; finally unregisters so the
        // shared default bus does not hold this instance into later tests.
        EventBus.getDefault().register(this);
        try {
            dialog.findViewById(R.id.bt_cancel).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, records.size());
        assertFalse(records.get(0).isShow());
        // Cancel must not trigger the commit listener.
        assertFalse(committed);
        assertFalse(dialog.isShowing());
    }
}
