package com.solveria.fskclient;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskclient.databinding.ActivityLunchBinding;
import com.solveria.fskclient.databinding.CaretakerListItemBinding;
import com.solveria.fskclient.databinding.MainActLayoutBinding;
import com.solveria.fskclient.ui.caretaker.model.Caretaker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void launcherAndMainLayoutsInflateToTheirBindings() {
        LayoutInflater inflater = activity.getLayoutInflater();
        ActivityLunchBinding lunch = DataBindingUtil.inflate(inflater, R.layout.activity_lunch, null, false);
        assertNotNull(lunch.getRoot());
        MainActLayoutBinding main = DataBindingUtil.inflate(inflater, R.layout.main_act_layout, null, false);
        assertTrue(main.getRoot() == main.drawerLayout);
        assertTrue(main.rbIndex.getParent() == main.rgMain);
        assertNotNull(main.viewPager);
    }

    @Test
    public void caretakerItemShowsTheBoundReceiver() {
        View item = activity.getLayoutInflater().inflate(R.layout.caretaker_list_item, null);
        CaretakerListItemBinding binding = DataBindingUtil.bind(item);
        Caretaker caretaker = new Caretaker();
        caretaker.setCareReceiverName("王秀英");
        caretaker.setCareReceiverTel("13900000001");
        binding.setItem(caretaker);
        activity.setContentView(item);
        shadowOf(Looper.getMainLooper()).idle();
        String texts = AppTestBase.texts(item);
        assertTrue(texts, texts.contains("王秀英") && texts.contains("13900000001"));
    }
}
