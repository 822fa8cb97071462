/*
 * Robolectric tests for the main screen's start-up and tabs: tabs gated by login, double-back
 * exit, update dialogs, and permission and notification prompts. startMain builds MainActivity and
 * waits until no LoadingDialog is showing, so start-up replies are handled before assertions.
 * started() drains the main screen's started intents into a list, and the dialog helpers find a
 * showing dialog by its content. Tests steer the backend's app version and the notification
 * setting before a start, and the later starts in a test see the state the earlier ones left.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.igexin.sdk.PushManager;
import com.solveria.fskbaselibrary.http.LoadingDialog;
import com.solveria.fskclient.ui.login.FSKLoginActivity;
import com.solveria.fskclient.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Start-up jobs of the main screen: login gate on the tabs, exit, app update, permissions. */
public class MainJobsTest extends AppTestBase {

    /** Starts the main screen and waits until its start-up requests (areas, app version) are answered. */
    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LoadingDialogs from the start-up requests are still tracked after they close, so the
        // wait checks that none of them is still showing.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
        return main;
    }

    private static List<Intent> started(MainActivity main) {
        List<Intent> list = new ArrayList<>();
        // Pops every started intent; add(0, ...) reverses the popping order, so index 0 holds the
        // intent popped last.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            list.add(0, i);
        }
        return list;
    }

    private static Dialog updateDialog() {
        // The update dialog is found by its title view rather than by class; the first showing
        // match is returned, or null if none.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tvUpdateTitle) != null)
                .findFirst().orElse(null);
    }

    private static MaterialDialog shownDialog(String title) {
        // contentEquals compares the title's CharSequence, which need not be a String, with the
        // given text.
        return (MaterialDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MaterialDialog && d.isShowing()
                && title.contentEquals(((MaterialDialog) d).getTitleView().getText())).findFirst().orElse(null);
    }

    @Test
    public void ordersAndMineNeedALoginAfterWhichTheTappedTabOpens() {
        // The alias is unbound and no loginAs is made, so the first start opens the login screen
        // and the final alias comes from this test's login.
        PushManager.getInstance().unBindAlias(RuntimeEnvironment.getApplication(), "C0001", false, "1");
        MainActivity main = startMain();
        assertEquals(FSKLoginActivity.class.getName(), started(main).get(0).getComponent().getClassName());
        RadioButton index = main.findViewById(R.id.rbIndex);
        ViewPager pager = main.findViewById(R.id.viewPager);

        ((RadioButton) main.findViewById(R.id.rbOrder)).performClick();
        // The orders tap is refused: the home tab stays checked, the pager stays on page 0, and a
        // login screen is started instead.
        assertTrue(index.isChecked());
        assertEquals(0, pager.getCurrentItem());
        Intent login = shadowOf(main).getNextStartedActivity();
        FSKLoginActivity cancelled = Robolectric.buildActivity(FSKLoginActivity.class, login).setup().get();
        // Backing out of that login keeps the home tab selected.
        cancelled.onBackPressed();
        assertTrue(index.isChecked());
        assertTrue(cancelled.isFinishing());

        RadioButton mine = main.findViewById(R.id.rbMine);
        mine.performClick();
        assertTrue(index.isChecked());
        // The mine tap also only starts login. A password login there then switches to the mine
        // tab, shown as checked with pager page 2.
        FSKLoginActivity screen = Robolectric.buildActivity(FSKLoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.switchType).performClick();
        ((EditText) screen.findViewById(R.id.phoneEt)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.passwordEt)).setText("fsk12345");
        screen.findViewById(R.id.loginBtn).performClick();
        waitUntil(screen::isFinishing);
        assertTrue(mine.isChecked());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("C0001", PushManager.getInstance().getAlias());
    }

    @Test
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        loginAs("13800000001");
        MainActivity main = startMain();
        // The same key-down event is dispatched twice in a row with no time advanced, so the
        // second falls inside the two-second window and finishes the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionOffersAnUpdateForcedBelowTheForceVersionAndTheSameVersionNothing() {
        loginAs("13800000001");
        startMain();
        // With the backend's version left as it is, start-up shows no update dialog.
        assertNull(updateDialog());

        // With these values, the dialog title ends with the first argument and the dialog can be
        // cancelled; the next set makes it non-cancelable with its cancel button gone.
        backend.setAppVersion("0.0.2", "0", "0.0.1");
        startMain();
        Dialog optional = updateDialog();
        assertTrue(((TextView) optional.findViewById(R.id.tvUpdateTitle)).getText().toString().endsWith("V0.0.2"));
        assertTrue(shadowOf(optional).isCancelable());
        optional.findViewById(R.id.btnCancel).performClick();
        assertFalse(optional.isShowing());

        backend.setAppVersion("0.0.3", "0", "0.0.2");
        startMain();
        Dialog forced = updateDialog();
        assertTrue(((TextView) forced.findViewById(R.id.tvUpdateTitle)).getText().toString().endsWith("V0.0.3"));
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.findViewById(R.id.btnCancel).getVisibility());
    }

    @Test
    public void startUpAsksForPermissionsAndOnlyOnceForNotificationSettings() {
        loginAs("13800000001");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are reported as disabled so that start-up shows the notification-settings
        // prompt.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = startMain();
        // The first intent started is the runtime permission request; its extra lists six
        // permissions in this exact order.
        Intent ask = started(main).get(0);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        MaterialDialog prompt = shownDialog("通知栏权限");
        assertEquals("当前应用未开启消息通知，去开启", prompt.getContentView().getText().toString());
        // Confirming the prompt opens the app's notification settings, with its own package name
        // in the extra.
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // Reset forgets earlier dialogs, so the search below sees only dialogs from the second
        // start.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        main = startMain();
        // Notifications are still disabled, yet the prompt does not return. With every permission
        // granted, the second start also starts nothing.
        assertNull(shownDialog("通知栏权限"));
        assertTrue(started(main).isEmpty());
    }
}
