/*
 * Robolectric tests that drive the home tab of the main screen against the backend server held by
 * the test base. openHome must run first in each test: it saves the city the location client will
 * report, starts MainActivity, picks out the HomeFragment's view and feed list, and waits for the
 * city label. row, recommended and cards turn a row number into a bound view by scrolling the feed
 * and idling the main looper. The tests check the results through texts, adapter counts, saved
 * preferences and the intents the screen queues for new activities.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.jcodecraeer.xrecyclerview.LineRefreshHeader;
import com.solveria.fskbaselibrary.enviroment.DebugActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.main.HomeDetailActivity;
import com.solveria.fskclient.ui.main.HomeFragment;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.main.VideoPlayerActivity;
import com.solveria.fskclient.widget.FSKVideoPlayer;
import com.solveria.stub.backend.BackendServer;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Jobs of the home tab: feed, paging, tags, city, detail screens, service entries, debug screen. */
public class HomeJobsTest extends AppTestBase {
    /**
     * Kept so a test can drive the lifecycle, as in pause().resume(); it is set only by openHome.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Root view of the HomeFragment; if no such fragment exists it stays null and the findViewById
     * after the loop throws.
     */
    private View home;
    private RecyclerView feed;

    /** Starts the app's main screen with the location stand-in finding this city ("" for none) and waits for its label. */
    private void openHome(String city) {
        // Committed before the activity is built, so the city is already saved when the screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LocationClient.KEY_STUB_LOCATION_CITY, city).commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Looks through every attached fragment; if several were HomeFragments, the last one would
        // win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        feed = home.findViewById(R.id.recycleView);
        // An empty city means the label shows "--", so openHome("") waits for "--" and
        // openHome("上海市") waits for 上海市.
        waitUntil(() -> (city.isEmpty() ? "--" : city).contentEquals(((TextView) home.findViewById(R.id.cityTv)).getText()));
    }

    /** Home row i (-1 pull-to-refresh header, 0 banner, 1 service icons, 2 recommended, 3 health class, 4 footer), scrolled into view. */
    private View row(int i) {
        // The pull-to-refresh header takes adapter position 0, so every row sits one further on:
        // row(2) is position 3 and row(-1) is position 0.
        feed.scrollToPosition(i + 1);
        // Idling runs the layout the scroll asked for; without it the holder is not bound yet and
        // the lookup below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return feed.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    private RecyclerView recommended() {
        // The recommended list and the cards list share the id recycleView, so each is looked up
        // inside its own row.
        return row(2).findViewById(R.id.recycleView);
    }

    private RecyclerView cards() {
        return row(3).findViewById(R.id.recycleView);
    }

    private void waitForCards(int n) {
        // The count must match exactly, so waitForCards(0) waits for an empty list.
        waitUntil(() -> cards().getAdapter().getItemCount() == n);
    }

    /** Scrolls the feed from its top down to its end, which asks for the next page once the cards show. */
    private void scrollDown() {
        // Scrolling to the header first starts every call from the top; 20000 pixels then reaches
        // past the end of any feed these tests load.
        row(-1);
        feed.scrollBy(0, 20000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drops the screens started so far (the login screen and the permission request at start). */
    private void dropStartedActivities() {
        // Each call removes one queued intent, so the loop empties the queue; later checks then
        // see only the activities started after this.
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Pulls the feed down with a finger and lets go. */
    private void drag(int fromY, int toY) {
        // All events reuse one time as both down time and event time, so they form a single
        // gesture.
        long t = SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        // The finger moves in 50-pixel steps: drag(100, 1000) sends 19 moves, at 100, 150 and so
        // on up to 1000.
        for (int y = fromY; y <= toY; y += 50) {
            feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5, y, 0));
        }
        feed.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeFeedShowsBannerServicesRecommendedAndHealthClassesFromTheBackend() {
        openHome("");
        waitForCards(10);
        // The card titles come out as one string with a "|" after each; this checks the first
        // title.
        assertTrue(texts(cards()).startsWith("春季老人养生要点|"));
        assertEquals(2, ((Banner) row(0).findViewById(R.id.banner)).getRealCount());
        row(1).findViewById(R.id.homeCareLay).performClick();
        // The home-care entry passes its product code to the screen it opens.
        assertEquals("P1001", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_CODE"));
        assertEquals(2, recommended().getAdapter().getItemCount());
        // The cards row has four tags, with 全部 first.
        assertEquals("全部|养生保健|疾病预防|康复护理|", texts(row(3).findViewById(R.id.radioGroup)));
    }

    @Test
    public void feedLoadsTenMoreAtATimeUntilNoMoreAlsoAfterLeavingAndComingBackAndRefreshRestarts() {
        openHome("");
        waitForCards(10);
        scrollDown();
        waitForCards(20);
        // Leaving the screen and coming back must not restart the page count (duplicate cards).
        controller.pause().resume();
        scrollDown();
        // Pages hold 10 cards, and the third page brings only the last 5 of the 25.
        waitForCards(25);
        scrollDown();
        // All 25 are shown: the end says so and asks for nothing more.
        assertEquals("没有更多了|", texts(row(4)));
        assertEquals(25, cards().getAdapter().getItemCount());

        // Pulling down at the top refreshes: page 1 again, and more can be loaded.
        row(-1);
        drag(100, 1000);
        waitForCards(10);
        // After a refresh the footer is hidden again, so more pages can be asked for.
        assertEquals(View.GONE, row(4).getVisibility());
    }

    @Test
    public void comingBackFromAnotherTabShowsTheFeedFromItsFirstPage() {
        loginAs("13800000001");
        openHome("");
        waitForCards(10);
        scrollDown();
        waitForCards(20);
        ((RadioButton) main.findViewById(R.id.rbMine)).performClick();
        ((RadioButton) main.findViewById(R.id.rbIndex)).performClick();
        waitUntil(() -> texts(cards()).startsWith("春季老人养生要点|"));
    }

    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void aFailedLoadOrRefreshEndsItsSpinnerAndTheNextLoadAsksForTheSamePage() throws Exception {
        openHome("");
        waitForCards(10);
        // A load-more that fails lets the next one ask for the same page: 20 cards, not 15.
        int port = backend.port();
        backend.stop();
        scrollDown();
        waitUntil(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The next scroll must ask for page 2 again, giving 20 cards rather than 15.
        backend = BackendServer.start(port);
        scrollDown();
        waitForCards(20);

        // A refresh empties the cards, and one that fails still closes its header.
        backend.stop();
        row(-1);
        drag(100, 1000);
        // At adapter position 0 the item view is the refresh header itself.
        LineRefreshHeader header = (LineRefreshHeader) row(-1);
        waitUntil(() -> {
            // Moves the clock on by one second before each check, so the header's timed steps can
            // run; state 0 counts as closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return header.getState() == 0;
        });
        assertEquals(0, cards().getChildCount());
    }

    @Test
    public void stickyHeaderHeightIsTheRowsAboveTheCardsAlsoWhenTheCardsRowAloneIsBoundAgain() {
        openHome("");
        waitForCards(10);
        // The expected height adds up the banner, service and recommended rows and the title bar
        // of the cards row.
        long above = row(0).getHeight() + row(1).getHeight() + row(2).getHeight() + row(3).findViewById(R.id.titleLay).getHeight();
        // Gives the delayed height measurement time to run and save its value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A tag tapped with the banner scrolled away binds the cards' row again, but not the banner.
        ((RadioGroup) row(3).findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        waitForCards(6);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Falls back to 0 if the value was never saved, which also fails the check.
        assertEquals(above, RuntimeEnvironment.getApplication().getSharedPreferences("fsk_prefs", 0).getLong("KEY_STICKY_VIEW_HIGHT", 0));
    }

    @Test
    public void homeRowsShowEvenWithoutHealthClasses() {
        // Removes every health class, so the cards list loads empty.
        backend.clearContents();
        openHome("上海市");
        // The Shanghai home page has three banners instead of two.
        waitUntil(() -> ((Banner) row(0).findViewById(R.id.banner)).getRealCount() == 3);
        row(1).findViewById(R.id.hospitalEscortLay).performClick();
        assertEquals("P1002", shadowOf(main).getNextStartedActivity().getStringExtra("KEY_CODE"));
        assertEquals(4, recommended().getAdapter().getItemCount());
        assertEquals("全部|养生保健|疾病预防|康复护理|", texts(row(3).findViewById(R.id.radioGroup)));
        assertEquals(0, cards().getAdapter().getItemCount());
    }

    @Test
    public void aTagReloadsTheCardsForThatTagAndATagWithoutClassesShowsNone() {
        openHome("");
        waitForCards(10);
        RadioGroup tags = row(3).findViewById(R.id.radioGroup);
        // Child 3 is the 康复护理 tag, which has six classes.
        tags.getChildAt(3).performClick();
        waitForCards(6);
        assertEquals("卧床老人翻身技巧|中风后的肢体训练|膝关节术后康复|髋部骨折后的居家护理|吞咽困难的进食训练|助行器的正确使用|",
                texts(cards()));
        // Child 0 is 全部, which loads the first page of ten again.
        tags.getChildAt(0).performClick();
        waitForCards(10);
        // A tag with no classes shows none, not the previous tag's cards.
        backend.clearContents();
        // Child 1 is 养生保健; with the classes cleared it must show none.
        tags.getChildAt(1).performClick();
        waitForCards(0);
    }

    @Test
    public void locatedCityIsShownSavedAndReloadsTheFeedForThatCity() {
        openHome("上海市");
        assertEquals("上海市", SharedPreferenceManager.getInstance().getString("KEY_CITY_LOCATION"));
        // The city-less home page has two banners and two services; Shanghai's has three and four.
        waitUntil(() -> ((Banner) row(0).findViewById(R.id.banner)).getRealCount() == 3);
        assertEquals(4, recommended().getAdapter().getItemCount());
    }

    @Test
    public void bannerOpensItsImageDetailAndACardOpensItsVideo() {
        openHome("");
        waitForCards(10);
        Banner banner = row(0).findViewById(R.id.banner);
        // A ViewPager2 holds its pages in an inner RecyclerView, which is its first child; the
        // click goes to the page being shown.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList(backend.baseUrl() + "img/banner-1-detail.png"), detail.getStringArrayListExtra("KEY_IMG_LIST"));
        // Starts the detail screen from the intent the banner queued, so it sees the same image
        // list.
        HomeDetailActivity images = Robolectric.buildActivity(HomeDetailActivity.class, detail).setup().get();
        assertTrue(texts(images.getWindow().getDecorView()).contains("详情"));
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.recycleView)).getAdapter().getItemCount());

        // Clicking the first card queues the intent for the video screen.
        cards().getChildAt(0).findViewById(R.id.itemLay).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
        assertEquals("春季老人养生要点", ((TextView) player.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("春季气温多变，注意保暖与作息规律。", ((TextView) player.findViewById(R.id.contentTv)).getText().toString());
        // The player's source is built from the backend's base address and the class's media file.
        assertEquals(backend.baseUrl() + "media/hc001.mp4",
                ((FSKVideoPlayer) player.findViewById(R.id.videoView)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void serviceEntriesOpenCareDetailAndLongTermCareAsksWeChat() {
        openHome("");
        // The city-less page offers two services; the second one has code P1002.
        waitUntil(() -> recommended().getAdapter().getItemCount() == 2);
        recommended().getChildAt(1).findViewById(R.id.recommendImg).performClick();
        Intent care = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeCare1Activity.class.getName(), care.getComponent().getClassName());
        assertEquals("P1002", care.getStringExtra("KEY_CODE"));

        dropStartedActivities();
        // Clears the log so the check below sees only messages from the long-term-care tap.
        ShadowLog.clear();
        row(1).findViewById(R.id.longInsuranceLay).performClick();
        // No WeChat here: the served SDK refuses the request and nothing opens.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The WeChat request fails and logs a message starting with "sendReq failed".
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void elevenTapsOnTheTitleOpenTheServerAddressScreen() {
        openHome("");
        dropStartedActivities();
        View title = home.findViewById(R.id.tvTitle);
        // Ten taps are not enough to open anything, which the next line checks; the eleventh opens
        // the server address screen.
        for (int i = 0; i < 10; i++) {
            title.performClick();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        title.performClick();
        assertEquals(DebugActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
