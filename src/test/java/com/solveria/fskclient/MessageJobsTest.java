/*
 * Robolectric tests that drive the health-message screens end to end: the home screen's message
 * icon and push badge for each logged-in user, the message list with its paging and read marks,
 * the report page's WebView and what it passes to the page's script, push delivery, and the
 * category screen. Each test logs a customer in, builds activities through Robolectric controllers
 * and chains screens by replaying the intent the previous screen started. Asynchronous loads are
 * awaited with waitUntil on conditions read from the views. A pause and resume of a controller
 * plays the user coming back to a screen, so the reload that follows can be checked.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.solveria.fskclient.push.FskPushService;
import com.solveria.fskclient.ui.main.HomeFragment;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.message.HealthDailyActivity;
import com.solveria.fskclient.ui.message.HealthMsgListActivity;
import com.solveria.fskclient.ui.message.JsJavaBridge;
import com.solveria.fskclient.ui.message.MsgSortListActivity;
import com.solveria.fskclient.ui.message.model.HealthReport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** Jobs of the health messages: unread icon, list and report, push, message categories. */
public class MessageJobsTest extends AppTestBase {

    /**
     * Returns the root view of the HomeFragment attached to the main screen, or null when none is
     * attached. Callers use the result directly, so a missing home page shows up as a
     * NullPointerException.
     */
    private static View homeOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Reads the resource id Robolectric recorded for the drawable behind the message icon, so the
     * tests compare mipmap ids rather than pixels.
     */
    private static int iconOf(View home) {
        return shadowOf(home.findViewById(R.id.msgImg).getBackground()).getCreatedFromResId();
    }

    /**
     * Message i sits at adapter position i + 1, because position 0 holds something other than the
     * first message; the item-count checks likewise add 2 to the message count. The row must
     * already be laid out, or findViewHolderForAdapterPosition returns null and itemView fails.
     */
    private static View messageRow(HealthMsgListActivity list, int i) {
        RecyclerView rows = list.findViewById(R.id.recycleView);
        return rows.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    @Test
    public void messageIconShowsWhetherMessagesAreUnread() {
        // This customer has unread messages: the icon uses the selected mipmap and the push badge
        // reads 2.
        loginAs("13800000001");
        View home = homeOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The icon's background is set only after the unread check completes, so reading it
        // earlier would fail.
        waitUntil(() -> home.findViewById(R.id.msgImg).getBackground() != null);
        assertEquals(R.mipmap.fsk_message_select, iconOf(home));
        assertEquals(2, PushManager.getInstance().getHwBadgeNum());

        // A second customer in the same test has none unread, so the icon falls back to the normal
        // mipmap and the badge is reset to 0.
        loginAs("13800000002");
        View other = homeOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitUntil(() -> other.findViewById(R.id.msgImg).getBackground() != null);
        assertEquals(R.mipmap.fsk_message_normal, iconOf(other));
        assertEquals(0, PushManager.getInstance().getHwBadgeNum());
    }

    @Test
    public void aTappedMessageIsMarkedReadAndItsReportIsHandedToThePage() {
        loginAs("13800000001");
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        View home = homeOf(mainController.get());
        // Tapping the icon starts the message list; the started intent is replayed into a fresh
        // list activity.
        home.findViewById(R.id.msgImg).performClick();
        Intent open = shadowOf(mainController.get()).getNextStartedActivity();
        ActivityController<HealthMsgListActivity> listController = Robolectric.buildActivity(HealthMsgListActivity.class, open).setup();
        HealthMsgListActivity list = listController.get();
        // Four messages plus the two extra adapter items.
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 4 + 2);
        assertTrue(texts(messageRow(list, 0)).startsWith("健康日报|2025-05-08 18:30|今日血压132/85mmHg"));
        // Row 1 is unread and shows its red dot; row 2 is already read and hides it.
        assertEquals(View.VISIBLE, messageRow(list, 1).findViewById(R.id.redDot).getVisibility());
        assertEquals(View.GONE, messageRow(list, 2).findViewById(R.id.redDot).getVisibility());

        // Tapping row 0 starts the report screen, with the row's HealthReport (id M0004) carried
        // as a serializable extra.
        messageRow(list, 0).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals("M0004", ((HealthReport) report.getSerializableExtra(HealthMsgListActivity.KEY_HEALTH_REPORT)).getCustMessageId());
        // The user comes back once the mark-read request's loading dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Pausing and resuming the list reloads it, and row 0 now comes back read.
        listController.pause().resume();
        waitUntil(() -> messageRow(list, 0).findViewById(R.id.redDot).getVisibility() == View.GONE);
        // Resuming the main screen recounts the unread messages: one read out of two takes the
        // badge from 2 to 1.
        mainController.pause().resume();
        waitUntil(() -> PushManager.getInstance().getHwBadgeNum() == 1);

        // The same report intent opens the daily report screen, which loads the report page and
        // registers the bridge object under the name FSKClient.
        HealthDailyActivity daily = Robolectric.buildActivity(HealthDailyActivity.class, report).setup().get();
        WebView page = daily.findViewById(R.id.webView);
        assertEquals("http://test.health-report.example/shopmall/#/health-report", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("FSKClient") instanceof JsJavaBridge);
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand;
        // only then does the screen call the page's paint function with the report fields as a
        // JSON string in single quotes.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("nativePaintPageFunction('{\"messageTitle\":\"健康日报\",\"messageContent\":\"今日血压132/85mmHg，心率76次/分，体温36.5℃，各项指标平稳。\","
                + "\"customerName\":\"王秀英\",\"createDate\":\"2025-05-08 18:30:00\"}')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void moreThanOnePageOfReportsLoadsOnScrollingAndComingBackShowsNoneTwice() {
        // With 20 added reports this customer has 24; the first page shows 20 and scrolling to the
        // end loads the other 4.
        backend.addReports("C0001", 20);
        loginAs("13800000001");
        ActivityController<HealthMsgListActivity> controller = Robolectric.buildActivity(HealthMsgListActivity.class).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycleView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 20 + 2);
        // A scroll far past the end reaches the bottom of the list and triggers load-more.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 24 + 2);
        // Coming back reloads from the first page and replaces the rows, so the count returns to
        // 20 + 2 instead of growing to 44 + 2.
        controller.pause().resume();
        waitUntil(() -> rows.getAdapter().getItemCount() == 20 + 2);

        // A load-more that fails lets the next scroll ask again.
        backend.stop();
        // Each failed load-more shows one toast. The second round only adds a toast if the first
        // failure left load-more free to run again.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 1; i <= 2; i++) {
            rows.scrollBy(0, -100);
            rows.scrollBy(0, 100000);
            // Copied into a local so the lambda below captures a value that does not change.
            int failed = toasts + i;
            waitUntil(() -> ShadowToast.shownToastCount() == failed);
        }
    }

    @Test
    public void theReportReachesThePageIntactAndOnlyTheReportHostLoadsBesideTheBridge() {
        // Only the content is set, and it holds a double quote, a newline and a backslash, to test
        // the escaping on the way into the page.
        HealthReport report = new HealthReport();
        report.setMessageContent("他说\"好\"\n1\\2");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HealthDailyActivity.class).putExtra(HealthMsgListActivity.KEY_HEALTH_REPORT, report);
        WebView page = Robolectric.buildActivity(HealthDailyActivity.class, open).setup().get().findViewById(R.id.webView);
        String reportUrl = shadowOf(page).getLastLoadedUrl();
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A foreign link neither loads here nor gets the report; a link of the report's host loads.
        assertTrue(client.shouldOverrideUrlLoading(page, "http://other.example/"));
        client.onPageFinished(page, "http://other.example/");
        assertNull(shadowOf(page).getLastEvaluatedJavascript());
        // Returning false lets links on the report's own host load in the same WebView.
        assertFalse(client.shouldOverrideUrlLoading(page, "http://test.health-report.example/shopmall/#/other"));
        client.onPageFinished(page, reportUrl);
        // The content is JSON-escaped and then escaped again for the single-quoted JavaScript
        // literal, so after both parses the page gets the quote, newline and backslash back as
        // typed. Unset fields are left out of the JSON.
        assertEquals("nativePaintPageFunction('{\"messageContent\":\"他说\\\\\"好\\\\\"\\\\n1\\\\\\\\2\"}')", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void pushStartsWithTheAppAndAHealthMessagePushOpensTheMessageList() throws Exception {
        loginAs("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Starting the app starts the push service.
        assertEquals(FskPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A transmit message of type 10 is accepted but opens no screen.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "{\"messageType\":\"10\",\"type\":\"self_scheme\"}".getBytes(StandardCharsets.UTF_8)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Type 20 opens the message list from the application context, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK set, as checked below.
        assertTrue(PushManager.getInstance().deliverTransmitMessage(app, "{\"messageType\":\"20\",\"type\":\"self_scheme\"}".getBytes(StandardCharsets.UTF_8)));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(HealthMsgListActivity.class.getName(), open.getComponent().getClassName());
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        HealthMsgListActivity list = Robolectric.buildActivity(HealthMsgListActivity.class, open).setup().get();
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 4 + 2);
    }

    @Test
    public void messageCategoriesShowOneRowThatOpensTheMessageList() {
        // The activity is only created and started here, so Glide can be paused before resume
        // binds the row and its icon.
        ActivityController<MsgSortListActivity> controller = Robolectric.buildActivity(MsgSortListActivity.class).create().start();
        // The row's icon names an outside host: keep Glide from fetching it.
        Glide.with(controller.get()).pauseRequests();
        // The remaining lifecycle steps run once Glide is paused.
        MsgSortListActivity sort = controller.postCreate(null).resume().visible().get();
        RecyclerView rows = sort.findViewById(R.id.recycleView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The single category row's texts, joined by the texts helper.
        assertEquals("健康报告|11:33|王芳芳老人摔倒了|25|", texts(rows.getChildAt(0)));
        rows.getChildAt(0).performClick();
        assertEquals(HealthMsgListActivity.class.getName(), shadowOf(sort).getNextStartedActivity().getComponent().getClassName());
        // Opening the list leaves the category screen running underneath.
        assertFalse(sort.isFinishing());
    }
}
