/*
 * Walks ChoiceNessSearchActivity, opened from the picks tab's search icon, through typing, paging,
 * history, opening a user and clearing history. tv_cancel finishes the screen while the input is
 * empty and becomes the search button once text is typed. Twelve users share a key unique to this
 * run, so a search returns exactly them: ten rows, then twelve, then the end footer.
 */
package com.wx.jmpais.module.choiceness;

import static com.wx.jmpais.TestBackend.waitFor;
import static com.wx.jmpais.Ui.pull;
import static com.wx.jmpais.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.backend.Store;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;
import com.wx.jmpais.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoiceNessSearchActivityTest {

    private ChoiceNessSearchActivity search;

    /**
     * Counts the rows currently in the result adapter.
     */
    private int rows() {
        RecyclerView rv = search.findViewById(R.id.rv_choice_ness);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private ViewGroup history() {
        return search.findViewById(R.id.rv_search_history);
    }

    @Test
    public void searchesByTypingAndByHistoryPagesClearsAndOpensAUser() {
        TestBackend.loggedIn(false);
        String key = "寻" + TestBackend.newTel();
        Store.User first = null;
        // first ends as the last user added; the check near the end finds it in the first result
        // row.
        for (int i = 0; i < 12; i++) first = TestBackend.start().store.addUser(TestBackend.newTel(), "123456", key + "号" + i);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.fragment(main, ChoiceNessFragment.class).findViewById(R.id.img_search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(ChoiceNessSearchActivity.class, intent).setup().get();
        // The history block is expected to be hidden once the screen has loaded.
        waitFor(() -> search.findViewById(R.id.ll_search_history).getVisibility() == View.GONE);
        assertEquals("取消", text(search, R.id.tv_cancel));

        ((EditText) search.findViewById(R.id.et_search)).setText(" " + key + " ");
        assertEquals("搜索", text(search, R.id.tv_cancel));
        assertEquals(View.VISIBLE, search.findViewById(R.id.img_del).getVisibility());
        search.findViewById(R.id.tv_cancel).performClick();
        // Ten rows is one page; a pull adds the last two, and one more brings the end footer.
        waitFor(() -> rows() == 10);
        assertEquals(View.VISIBLE, search.findViewById(R.id.refresh).getVisibility());
        pull(search.findViewById(R.id.refresh), false);
        waitFor(() -> rows() == 12);
        pull(search.findViewById(R.id.refresh), false);
        waitFor(() -> "-- 到底线啦 --".equals(text(search, R.id.foot)));

        search.findViewById(R.id.img_del).performClick(); // reloads the keys
        assertEquals("", text(search, R.id.et_search));
        // Clearing the input hides the results and brings the history back.
        assertEquals(View.GONE, search.findViewById(R.id.refresh).getVisibility());
        waitFor(() -> history().getChildCount() == 1);
        assertEquals(key, ((TextView) history().getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_hot_tag).getVisibility());
        history().getChildAt(0).performClick(); // a new search from page 1
        waitFor(() -> rows() == 10);
        assertEquals(key, text(search, R.id.et_search));

        Ui.row(search.findViewById(R.id.rv_choice_ness), 0).performClick();
        assertEquals(first.uid, shadowOf(search).getNextStartedActivity().getStringExtra("vuid"));

        // Clearing history is checked again in a rebuilt activity, which loads history anew and
        // still finds none.
        search.findViewById(R.id.img_clean_history).performClick();
        waitFor(() -> search.findViewById(R.id.ll_search_history).getVisibility() == View.GONE);
        search.finish();
        search = Robolectric.buildActivity(ChoiceNessSearchActivity.class, intent).setup().get();
        waitFor(() -> search.findViewById(R.id.ll_search_hot_tag).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
        search.findViewById(R.id.tv_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
