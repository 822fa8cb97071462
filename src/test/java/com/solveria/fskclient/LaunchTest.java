/*
 * Drives the app from launch to a filled home feed. After two seconds of main-looper time, the
 * launch screen must have started MainActivity and be finishing. That intent then builds
 * MainActivity, whose HomeFragment feed must show its sections, banner and last rows.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskclient.ui.lunch.FSKLunchActivity;
import com.solveria.fskclient.ui.main.HomeFragment;
import com.solveria.fskclient.ui.main.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

    @Test
    public void splashOpensMainShowingTheHomeFeedFromTheBackend() {
        ActivityController<FSKLunchActivity> lunch = Robolectric.buildActivity(FSKLunchActivity.class).setup();
        // Advances the main looper's clock by two seconds so that work the launch screen posted
        // with a delay runs. Without it, no next activity would have been started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(lunch.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lunch.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View home = null;
        // The last HomeFragment found is kept; if none is attached, home stays null and the
        // findViewById below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f.getView();
            }
        }
        RecyclerView feed = home.findViewById(R.id.recycleView);
        waitUntil(() -> texts(feed).contains("居家照护|医院陪护"));
        Banner banner = feed.findViewById(R.id.banner);
        waitUntil(() -> banner.getRealCount() > 0);
        // RecyclerView binds only rows near the screen, so the list is scrolled to the last
        // adapter position before the lower sections' texts can be found.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        waitUntil(() -> texts(feed).contains("养生保健") && texts(feed).contains("春季老人养生要点"));
    }
}
