/*
 * Starts screens and widgets of the base library one at a time under Robolectric and checks what
 * each shows and does. It uses AppTestBase's local backend server for the photo downloads and its
 * waitUntil for work finished off the main thread. Screens opened through a helper are launched
 * from a blank Activity whose shadow returns the intent the helper started, so each check also
 * covers the intent the helper builds. Event delivery is observed through DeletedPictures on the
 * default EventBus, which AppTestBase replaces before every test.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.solveria.fskbaselibrary.base.BaseRecyclerAdapter;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.base.FskBaseWebViewActivity;
import com.solveria.fskbaselibrary.event.DeletePicEvent;
import com.solveria.fskbaselibrary.photo.LookPhotoDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The base library's screens, each started by its intent (the WebViews fetch nothing here). */
public class BaseJobsTest extends AppTestBase {

    public static class DeletedPictures {
        final List<String> paths = new ArrayList<>();

        @Subscribe
        public void onEvent(DeletePicEvent event) {
            paths.add(event.path);
        }
    }

    @Test
    public void webPageScreenShowsItsTitleAndAsksForItsPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebViewActivity.open(from, "http://test.app-host.example/html/buyssl.html", "服务指引");
        BaseWebViewActivity screen = Robolectric.buildActivity(BaseWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals("服务指引", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        // The shadow WebView records the last URL passed to loadUrl, so this checks the requested
        // page without any network access.
        assertEquals("http://test.app-host.example/html/buyssl.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        View back = screen.findViewById(R.id.tvBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoScreenShowsThePhotoAndDeletingItPostsItsPath() throws Exception {
        DeletedPictures deleted = new DeletedPictures();
        EventBus.getDefault().register(deleted);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String path = backend.baseUrl() + "img/avatar-c0001.png";
        // The third argument true shows the delete button; the second screen below omits it and
        // expects tvDelete to be GONE.
        ActivityController<LookPhotoDetailActivity> screen = Robolectric.buildActivity(LookPhotoDetailActivity.class,
                LookPhotoDetailActivity.getIntent(from, path, true)).setup();
        LookPhotoDetailActivity photo = screen.get();
        waitUntil(() -> photo.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertTrue(((ImageView) photo.findViewById(R.id.photoView)).getDrawable() != null);
        photo.findViewById(R.id.tvDelete).performClick();
        assertEquals(path, deleted.paths.get(0));
        assertTrue(photo.isFinishing());
        // After destroy the screen must no longer be in the application's private activities list,
        // which is read here by reflection.
        screen.destroy();
        Field open = FSKBaseApplication.class.getDeclaredField("activities");
        open.setAccessible(true);
        assertFalse(((List<?>) open.get(FSKBaseApplication.getInstance())).contains(photo));

        // A path the backend does not serve ends the loading with the failure toast.
        LookPhotoDetailActivity missing = Robolectric.buildActivity(LookPhotoDetailActivity.class,
                LookPhotoDetailActivity.getIntent(from, backend.baseUrl() + "files/none.png")).setup().get();
        waitUntil(() -> missing.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertEquals("图片加载失败了~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, missing.findViewById(R.id.tvDelete).getVisibility());
    }

    @Test
    public void listAdapterShowsItsHeaderAndTheRowsAddedToAnEmptyList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A row's view type is its string's length, and with typeOutOfHeader set the header holds
        // position 0, so "a" at position 1 gives type 1 and "bb" at position 2 gives type 2.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity) {
            { typeOutOfHeader = true; }
            protected int getChildItemCount() { return _list.size(); }
            protected int getChildItemViewType(int position) { return _list.get(position).length(); }
            protected void onChildBindViewHolder(SimpleViewHolder holder, int position) { ((TextView) holder.getView()).setText(_list.get(position)); }
            protected SimpleViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) { return new SimpleViewHolder(new TextView(activity)); }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The list is never attached to a window, so after each change it is measured and laid out
        // by hand at 480 by 2000 pixels to make it bind its rows.
        Runnable layout = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
        };
        layout.run();
        TextView header = new TextView(activity);
        header.setText("标题");
        adapter.setHeaderView(header);
        layout.run();
        adapter.setDataSource(new ArrayList<String>());
        adapter.addData(Arrays.asList("a", "bb"));
        layout.run();
        assertEquals("标题|a|bb|", texts(list));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));
    }

    @Test
    public void homeBannerShowsItsPagesFromTheFirstDottedOne() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // createView with the full class name and no attributes builds the banner without an XML
        // layout.
        View banner = LayoutInflater.from(activity).createView("com.solveria.fskbaselibrary.widget.homeBanner.HomeBanner", null, null);
        activity.setContentView(banner);
        // Idling the looper runs anything the banner posted on attach before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = banner.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void devWebScreenAsksForItsPageAndCallsDataToJs() {
        FskBaseWebViewActivity screen = Robolectric.buildActivity(FskBaseWebViewActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.mWebView);
        // Only recorded by Robolectric's WebView: the LAN address written in the code is never called.
        assertEquals("http://192.168.8.101:9528/", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView never finishes a page by itself, so onPageFinished is called
        // directly, and the idle then runs any loadUrl the client posted to the main looper.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://192.168.8.101:9528/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:dataToJs('soloname')", shadowOf(page).getLastLoadedUrl());
        // Tapping btn1 passes its own value, so the last loaded URL changes from "soloname" to
        // "111".
        screen.findViewById(R.id.btn1).performClick();
        assertEquals("javascript:dataToJs('111')", shadowOf(page).getLastLoadedUrl());
    }
}
