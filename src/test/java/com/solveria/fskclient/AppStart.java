/*
 * Runs the app from launch to main screen under Robolectric against the local backend server
 * started by AppTestBase, then records what that screen shows. The launcher is set up and the main
 * looper clock is advanced until it issues its next activity intent, and MainActivity is built
 * from that intent. waitUntil then runs the looper until the home texts and the banner and row
 * images are present. After that the screen's texts are printed and its decor view is drawn into a
 * PNG file.
 */
package com.solveria.fskclient;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solveria.fskclient.ui.lunch.FSKLunchActivity;
import com.solveria.fskclient.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric, its Android host (README: mvn -B test -Dtest=AppStart):
 * the stand-in backend, then the launcher, then the main screen, whose texts are printed and whose
 * picture is written to target/screenshots/main.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + backend.baseUrl());
        FSKLunchActivity lunch = Robolectric.buildActivity(FSKLunchActivity.class).setup().get();
        // Advancing the main looper clock two seconds runs whatever the launcher queued up to
        // then; the next line expects a started activity among those effects.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(lunch).getNextStartedActivity();
        // Passing the launcher's own intent gives MainActivity whatever extras the launcher put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View decor = main.getWindow().getDecorView();
        waitUntil(() -> texts(decor).contains("精品推荐") && texts(decor).contains("春季老人养生要点"));
        // The home feed: its pull-to-refresh header, then the banner, service, recommended and health class rows.
        RecyclerView feed = decor.findViewById(R.id.recycleView);
        // imagesDrawn stays false until the images exist and each has a drawable, so this wait
        // covers downloads that finish through the main looper.
        waitUntil(() -> imagesDrawn(decor.findViewById(R.id.banner))
                && imagesDrawn(feed.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycleView))
                && imagesDrawn(feed.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.recycleView)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Main screen shows: " + texts(decor));
        // The bitmap takes the decor view's laid-out size, so the earlier setup and waits must
        // have given the window a layout.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /** Whether the view holds images and each of them shows what it downloaded. */
    private static boolean imagesDrawn(View view) {
        List<ImageView> images = new ArrayList<>();
        addImages(view, images);
        // An empty list returns false, so a view that has not yet created its image views keeps
        // the wait going.
        return !images.isEmpty() && images.stream().allMatch(image -> image.getDrawable() != null);
    }

    private static void addImages(View view, List<ImageView> images) {
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                addImages(((ViewGroup) view).getChildAt(i), images);
            }
        }
    }
}
