/*
 * Robolectric tests of the Mine tab: the header with grade, avatar and followed care receivers;
 * the service grid and the screen, dialog or intent each entry leads to; and the feedback screen's
 * photo, checks and upload. openMine, mine and tapService reach the tab, its fragment view and
 * grid entries by label, and the click, type, next, answerWithPhoto, mountStorage and get helpers
 * come from LoginJobsTest. Every test logs a customer in first. What the app sent is checked by
 * reading back the backend's recorded feedback and the stored photo.
 */
package com.solveria.fskclient;

import static com.solveria.fskclient.LoginJobsTest.answerWithPhoto;
import static com.solveria.fskclient.LoginJobsTest.click;
import static com.solveria.fskclient.LoginJobsTest.get;
import static com.solveria.fskclient.LoginJobsTest.mountStorage;
import static com.solveria.fskclient.LoginJobsTest.next;
import static com.solveria.fskclient.LoginJobsTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.solveria.fskbaselibrary.Utils.PictureUtil;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskclient.ui.caretaker.CaretakerHealthDetailActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerListActivity;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.mine.fragment.MineFragment;
import com.solveria.fskclient.ui.mine.FeedBackActivity;
import com.solveria.fskclient.ui.mine.MyBasicInfoActivity;
import com.solveria.fskclient.ui.mine.MySettingActivity;
import com.solveria.fskclient.ui.vip.VipMemberActivity;
import com.solveria.fskclient.ui.vip.VipOpenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

public class MineJobsTest extends AppTestBase {

    /** Starts the main screen and taps the Mine tab (a user must be logged in). */
    static MainActivity openMine() {
        // A fully set-up main screen; the Mine tab is chosen by clicking its radio button.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbMine);
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty. Later checks then see only what the test's own taps start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop the start-up permission request
        }
        return main;
    }

    /**
     * Fails the test outright rather than returning null when the Mine fragment is not attached.
     */
    static View mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine page");
    }

    /** Scrolls the service grid to the named item and taps it. */
    static void tapService(MainActivity main, String name) {
        RecyclerView grid = mine(main).findViewById(R.id.recycleView);
        // The list must match the grid's order, so the index is the entry's adapter position.
        grid.scrollToPosition(Arrays.asList("被照护人", "会员商城", "客服", "服务指引", "意见反馈", "设置").indexOf(name));
        // Lets the scroll lay out the target entry as an attached child before the search below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Only attached children are searched; an entry scrolled out of view is not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.name)).getText().toString())) {
                item.findViewById(R.id.serviceItemLay).performClick();
                // Runs the work the click posted, so the caller can read the started activity or
                // dialog at once.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no service " + name);
    }

    @Test
    public void mineTabShowsTheUserGradeAndFollowedReceiversAndOpensTheirScreens() {
        loginAs("13800000001");
        MainActivity main = openMine();
        View mine = mine(main);
        ViewGroup tags = mine.findViewById(R.id.caretakerLay);
        // The grade and the receiver tags are awaited together, so the assertions below never read
        // a view that is still being filled.
        waitUntil(() -> "初级会员".equals(((TextView) mine.findViewById(R.id.vipGradeTv)).getText().toString()) && tags.getChildCount() > 0);
        assertEquals("张伟", ((TextView) mine.findViewById(R.id.nameTv)).getText().toString());
        ImageView avatar = mine.findViewById(R.id.avatarImg);
        waitUntil(() -> avatar.getDrawable() != null);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.upgradeVipLay).getVisibility());
        assertEquals(1, tags.getChildCount());
        assertEquals("王秀英", ((TextView) tags.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());

        tags.getChildAt(0).performClick();
        CaretakerHealthDetailActivity chart = next(main, CaretakerHealthDetailActivity.class);
        String url = shadowOf((WebView) chart.findViewById(R.id.webView)).getLastLoadedUrl();
        // The token must be followed by '&', so the check matches the whole value and not just a
        // prefix of a longer token.
        assertTrue(url, url.contains("token=" + UserHelper.getInstance().getUser().getToken() + "&"));
        // The receiver's id card and name go in as query parameters, with the name
        // percent-encoded.
        assertTrue(url, url.contains("careReceiverIdCard=310101194503120024&careReceiverName=%E7%8E%8B%E7%A7%80%E8%8B%B1&"));

        click(main, R.id.info_lay);
        next(main, MyBasicInfoActivity.class);
        // A customer below the top grade sees the upgrade row, and it opens the membership
        // purchase screen.
        click(main, R.id.upgradeVipLay);
        assertEquals(VipOpenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.vipLay);
        assertEquals(VipMemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceGridOpensEachService() {
        loginAs("13800000001");
        MainActivity main = openMine();
        tapService(main, "被照护人");
        assertEquals(CaretakerListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tapService(main, "会员商城");
        // The mall entry starts no activity here; its only trace is the SDK's failed-request log
        // checked below.
        assertNull(shadowOf(main).getNextStartedActivity());
        // the WeChat SDK refuses: WeChat (com.tencent.mm) is not installed, so its signature check fails
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));

        tapService(main, "客服");
        // The hotline entry opens a MaterialDialog showing the number with a dial button.
        MaterialDialog hotline = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("55501234-8010", hotline.getContentView().getText().toString());
        assertEquals("拨打电话", hotline.getActionButton(DialogAction.POSITIVE).getText().toString());
        hotline.getActionButton(DialogAction.POSITIVE).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The dial intent carries the number with the part after the dash dropped. ACTION_DIAL
        // only opens the dialer, so no call permission is needed.
        assertEquals(Intent.ACTION_DIAL + " tel:55501234", dial.getAction() + " " + dial.getData());

        tapService(main, "服务指引");
        Intent guide = shadowOf(main).getNextStartedActivity();
        // The guide opens the shared web screen, passing its page and title through the url and
        // title extras.
        assertEquals(BaseWebViewActivity.class.getName() + "|http://test.app-host.example/html/buyssl.html|服务指引",
                guide.getComponent().getClassName() + "|" + guide.getStringExtra("url") + "|" + guide.getStringExtra("title"));
        tapService(main, "意见反馈");
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tapService(main, "设置");
        assertEquals(MySettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackTakesOnePhotoUploadsItAndSubmitsItsUrl() throws Exception {
        loginAs("13800000001");
        MainActivity main = openMine();
        tapService(main, "意见反馈");
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        assertEquals("意见反馈", feedback.getTitleTextView().getText().toString());
        // Storage is mounted and the camera and storage permissions granted before the tap, so the
        // capture runs without a permission prompt.
        mountStorage();
        shadowOf(feedback.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View preview = feedback.findViewById(R.id.imgLay);

        click(feedback, R.id.uploadImg);
        answerWithPhoto(feedback, MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.EXTRA_OUTPUT);
        waitUntil(preview::isShown);
        click(feedback, R.id.uploadImg);
        // While a photo is shown, a second one is refused with a toast; deleting it hides the
        // preview again.
        assertEquals("只能上传一张图片！", ShadowToast.getTextOfLatestToast());
        click(feedback, R.id.delImg);
        assertFalse(preview.isShown());

        click(feedback, R.id.uploadImg);
        answerWithPhoto(feedback, MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.EXTRA_OUTPUT);
        waitUntil(preview::isShown);
        click(feedback, R.id.submitTv);
        // Both empty and blank content are refused with the same toast, and nothing reaches the
        // backend.
        assertEquals("请填写意见反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.contentEt, "   ");
        click(feedback, R.id.submitTv);
        assertEquals("请填写意见反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.feedbacks().isEmpty());

        type(feedback, R.id.contentEt, "预约时间希望能更灵活");
        click(feedback, R.id.submitTv);
        // A successful submit finishes the screen.
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.feedbacks().get(0);
        // The backend receives the logged-in phone number and the typed content.
        assertEquals("13800000001|预约时间希望能更灵活", sent.get("tel").getAsString() + "|" + sent.get("content").getAsString());
        String url = sent.get("url").getAsString();
        // The uploaded photo's address lies under the backend's object-store feedback path and
        // ends in .jpg.
        assertTrue(url, url.startsWith(backend.baseUrl() + "oss/fsk-client/feedback/") && url.endsWith(".jpg"));
        // the compressed photo is what the object store holds
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get(PictureUtil.getMyHeadRootDirectory(), "feedback_icon.jpg")), get(url)));
    }
}
