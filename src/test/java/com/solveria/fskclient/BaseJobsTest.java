package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.base.FskBaseWebViewActivity;
import com.solveria.fskbaselibrary.event.DeletePicEvent;
import com.solveria.fskbaselibrary.photo.LookPhotoDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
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
        assertEquals("http://test.app-host.example/html/buyssl.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        View back = screen.findViewById(R.id.tvBack);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void photoScreenShowsThePhotoAndDeletingItPostsItsPath() {
        DeletedPictures deleted = new DeletedPictures();
        EventBus.getDefault().register(deleted);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String path = backend.baseUrl() + "img/avatar-c0001.png";
        LookPhotoDetailActivity photo = Robolectric.buildActivity(LookPhotoDetailActivity.class,
                LookPhotoDetailActivity.getIntent(from, path, true)).setup().get();
        waitUntil(() -> photo.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertTrue(((ImageView) photo.findViewById(R.id.photoView)).getDrawable() != null);
        photo.findViewById(R.id.tvDelete).performClick();
        assertEquals(path, deleted.paths.get(0));
        assertTrue(photo.isFinishing());

        LookPhotoDetailActivity missing = Robolectric.buildActivity(LookPhotoDetailActivity.class,
                LookPhotoDetailActivity.getIntent(from, backend.baseUrl() + "files/none.png")).setup().get();
        waitUntil(() -> missing.findViewById(R.id.pbLoading).getVisibility() == View.GONE);
        assertEquals("图片加载失败了~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, missing.findViewById(R.id.tvDelete).getVisibility());
    }

    @Test
    public void devWebScreenAsksForItsPageAndCallsDataToJs() {
        FskBaseWebViewActivity screen = Robolectric.buildActivity(FskBaseWebViewActivity.class).setup().get();
        WebView page = screen.findViewById(R.id.mWebView);
        // Only recorded by Robolectric's WebView: the LAN address written in the code is never called.
        assertEquals("http://192.168.8.101:9528/", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://192.168.8.101:9528/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:dataToJs('soloname')", shadowOf(page).getLastLoadedUrl());
        screen.findViewById(R.id.btn1).performClick();
        assertEquals("javascript:dataToJs('111')", shadowOf(page).getLastLoadedUrl());
    }
}
