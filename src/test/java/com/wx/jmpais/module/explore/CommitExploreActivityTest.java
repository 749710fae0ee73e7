/*
 * Tests CommitExploreActivity in its three uses: publishing a post from the explore tab, sending
 * feedback from HelpActivity, and reporting a user from UserDetailActivity. The intent that opens
 * the screen sets its title and the toast shown on success, and an empty submit is refused with a
 * toast. submit is a static helper that builds the screen, types the text, saves and waits for it
 * to finish before checking the toast.
 */
package com.wx.jmpais.module.explore;

import static com.wx.jmpais.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.backend.Store;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.wx.jmpais.R;
import com.wx.jmpais.TestBackend;
import com.wx.jmpais.Ui;
import com.wx.jmpais.entity.UserExplore;
import com.wx.jmpais.module.choiceness.UserDetailActivity;
import com.wx.jmpais.module.choiceness.UserExploreAdapter;
import com.wx.jmpais.module.main.MainActivity;
import com.wx.jmpais.module.mine.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommitExploreActivityTest {

    /** Opens the screen from its intent, types the text and submits; it answers with the toast and closes. */
    static CommitExploreActivity submit(Intent intent, String text, String toast) {
        CommitExploreActivity a = Robolectric.buildActivity(CommitExploreActivity.class, intent).setup().get();
        ((TextView) a.findViewById(R.id.et_content)).setText(text);
        a.findViewById(R.id.tv_save).performClick();
        // Saving finishes the screen, so the wait ends once it closes.
        waitFor(a::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        return a;
    }

    @Test
    public void publishTextAndPictureShowsInTheFeeds() throws Exception {
        Store st = TestBackend.start().store;
        // Clearing posts leaves the new post as the only row in each feed checked below.
        st.clearPosts();
        TestBackend.loggedIn(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the explore tab.
        main.findViewById(R.id.ll_explore).performClick();
        Ui.fragment(main, MainExploreFragment.class).findViewById(R.id.img_issue).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CommitExploreActivity a = Robolectric.buildActivity(CommitExploreActivity.class, intent).setup().get();
        assertEquals("发布动态", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入内容或选择图片", ShadowToast.getTextOfLatestToast());

        // 相册是设备的部分：把测试生成的图片交给选择器的回调
        File png = File.createTempFile("pic", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // 选择器不理 0.6 秒内的连点
        a.findViewById(R.id.img_add).performClick();
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getPath());
        // Calls the picker's result listener directly with one LocalMedia pointing at the file;
        // the listener is set up by the img_add tap above.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        LinearLayout imgs = a.findViewById(R.id.ll_img);
        // ll_img reaches two children once the picture is added.
        waitFor(() -> imgs.getChildCount() == 2);
        ((TextView) a.findViewById(R.id.et_content)).setText("新动态");
        a.findViewById(R.id.tv_save).performClick();
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Each child feed whose type is 1 or 4 must show exactly the new post, with its text and
        // an image URL whose bytes match the file.
        for (Fragment f : FragmentManager.findFragment(Ui.fragment(main, MainExploreFragment.class)).getChildFragmentManager().getFragments())
            if (f instanceof ExploreFragment && ("1".equals(((ExploreFragment) f).type) || "4".equals(((ExploreFragment) f).type))) {
                RecyclerView rv = f.getView().findViewById(R.id.rv_choice_ness);
                waitFor(() -> ((UserExploreAdapter) rv.getAdapter()).getData().size() == 1);
                UserExplore row = ((UserExploreAdapter) rv.getAdapter()).getData().get(0);
                assertEquals("新动态", row.getContent());
                // The image URL is fetched and read back in full.
                try (InputStream in = new URL(row.getImg().get(0)).openStream()) {
                    assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), in.readAllBytes()));
                }
            }
    }

    @Test
    public void feedbackFromHelpAndReportFromUserDetail() {
        Store st = TestBackend.start().store;
        Store.User other = st.addUser(TestBackend.newTel(), "123456", "小红");
        TestBackend.loggedIn(false);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView rv = help.findViewById(R.id.rv);
        // Help row 1 opens the feedback form.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(help).getNextStartedActivity();
        CommitExploreActivity a = Robolectric.buildActivity(CommitExploreActivity.class, intent).setup().get();
        assertEquals("意见反馈", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // submit builds a new screen from the same intent.
        submit(intent, "希望加夜间模式", "提交成功，感谢您的反馈");
        // Element 1 of the newest feedback record holds the text.
        assertEquals("希望加夜间模式", st.feedback.get(st.feedback.size() - 1)[1]);

        intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("vuid", other.uid);
        UserDetailActivity user = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        waitFor(() -> "小红".equals(((TextView) user.findViewById(R.id.tv_nick_name)).getText().toString()));
        user.findViewById(R.id.img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        intent = shadowOf(user).getNextStartedActivity();
        // This screen is built only to read the title; submit builds its own.
        assertEquals("举报", ((TextView) Robolectric.buildActivity(CommitExploreActivity.class, intent).setup().get()
                .findViewById(R.id.tv_title)).getText().toString());
        submit(intent, "骚扰", "举报成功");
        // The newest report names the reported user under buid.
        assertEquals(other.uid, st.reports.get(st.reports.size() - 1).get("buid"));
    }
}
