/*
 * Robolectric tests of the care receiver screens reached from the Mine tab. They cover listing and
 * pull-to-refresh, picking a receiver for a booking, adding, editing and deleting one, following
 * one with an SMS code, the release chart page, and work orders with their evaluations. Screens
 * are built from the next intent started by a given activity, via start(). Text lookups skip views
 * that are not VISIBLE. Picker wheels are turned by dragged touch events, so the picker's own
 * scrolling and listeners run. login() sets the main field, and openList and openOrders build on
 * it, each starting from a fresh login.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.model.db.CityArea;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.caretaker.CaretakerAddActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerHealthDetailActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerListActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderDetailActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderEvaluateActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderEvaluateAgainActivity;
import com.solveria.fskclient.ui.caretaker.CaretakerOrderListActivity;
import com.solveria.fskclient.ui.caretaker.model.CaretakerParams;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

public class CaretakerJobsTest extends AppTestBase {

    /**
     * Set by login(); openList reads it to reach the Mine tab and the area table in the database.
     */
    private MainActivity main;

    /** Runs a request the way the app's screens do and returns the answer. */
    private static <T> BaseEntity<T> call(Observable<BaseEntity<T>> request) {
        // Collects answers from the subscriber; the first one is returned.
        List<BaseEntity<T>> answer = new ArrayList<>();
        request.compose(DefaultTransformer.<BaseEntity<T>>create())
                .subscribe(new ApiSubscriber<BaseEntity<T>>(Robolectric.buildActivity(Activity.class).setup().get()) {
                    @Override
                    public void onNext(BaseEntity<T> entity) {
                        answer.add(entity);
                    }
                });
        // Blocks through waitUntil until the first answer arrives.
        waitUntil(() -> !answer.isEmpty());
        return answer.get(0);
    }

    /** Logs C0001 in and stores the user as FSKLoginActivity.doLogin does, then opens the main screen. */
    private void login() {
        loginAs("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Mine tab, grid item "被照护人". */
    private View openList() {
        login();
        ((RadioButton) main.findViewById(R.id.rbMine)).setChecked(true);
        View mine = null;
        // Keeps the view of the MineFragment found last among the fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? f.getView() : mine;
        }
        View grid = mine.findViewById(R.id.recycleView);
        // Waits for the grid to show its items before clicking one.
        waitUntil(() -> shown(grid).contains("被照护人"));
        click(grid, "被照护人");
        View list = start(main, CaretakerListActivity.class);
        // The main screen fills the region table the region picker reads.
        waitUntil(() -> shown(list).contains("张建国")
                && !((FSKBaseApplication) main.getApplication()).getDaoSession().loadAll(CityArea.class).isEmpty());
        return list;
    }

    /** The list, row "查看长护险" of 王秀英 (the only followed receiver). */
    private View openOrders() {
        View list = openList();
        // Opens the insurance work orders of the one followed receiver.
        click(list, "查看长护险");
        View orders = start(list, CaretakerOrderListActivity.class);
        // Waits until the orders have loaded.
        waitUntil(() -> shown(orders).contains("陈静"));
        return orders;
    }

    /** Row "关注长护险" of 张建国, then "获取验证码" in its dialog; returns the dialog once counting down. */
    private static View askCode(View list) {
        // The follow action opens a dialog that shows the receiver's phone number.
        click(list, "关注长护险");
        waitUntil(() -> shown(dialog()).contains("13900000002|"));
        View codeDialog = dialog();
        TextView codeTv = codeDialog.findViewById(R.id.codeTv);
        codeTv.performClick();
        // Once the code is requested, the button counts down and shows only digits.
        waitUntil(() -> codeTv.getText().toString().matches("\\d+"));
        return codeDialog;
    }

    /** Builds the activity that from last started; returns its root view. */
    private static View start(Object from, Class<? extends Activity> cls) {
        // Accepts a view (its activity is taken) or an activity. The screen is taken from that
        // activity's next started intent; the method fails if none was started or its class
        // differs.
        Activity act = from instanceof View ? activity((View) from) : (Activity) from;
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return root(Robolectric.buildActivity(cls, next).setup().get());
    }

    private static View root(Activity activity) {
        // The root is the first child of the content frame, so texts outside it, such as the
        // window decor, are not read.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Activity activity(View root) {
        return (Activity) root.getContext();
    }

    private static View dialog() {
        // Idles first, so that a dialog just posted is the latest when read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the nearest clickable view holding the shown text. */
    private static void click(View root, String text) {
        // Climbs from the text view to its nearest clickable ancestor.
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        // The click's handlers then run while the main looper idles.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the displayed text without converting it to String first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The texts of the visible views, "|"-separated. */
    private static String shown(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Each visible text view adds its text and a bar, then its visible children follow in
        // depth-first order.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The list's texts once scrolled to its end. */
    private static String lastRows(View list) {
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Scrolls to the last item so the final rows are bound before reading.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        return shown(list);
    }

    /** Pulls the list down twice while the server is down: once the first pull has failed, a second one asks again. */
    private static void pullFailsTwice(RecyclerView rv) {
        for (int i = 0; i < 2; i++) {
            // Takes the toast count before each pull, so the wait detects this pull's failure.
            int toasts = ShadowToast.shownToastCount();
            drag(rv, 600, () -> false);
            waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            // Three seconds of looper time let the failed refresh end. Only then can the second
            // pull start a new request, which the second toast proves.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    /** Drops the intents started so far (the main screen's permission request among them). */
    private static void drain(View view) {
        // Drains until no intent is left, idling between reads in case more are posted.
        while (shadowOf(activity(view)).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A slow finger drag on v by up to dy px (5 px a move), stopping once done holds. */
    private static void drag(View v, int dy, BooleanSupplier done) {
        // All events share a timeline starting now: each move is 200 ms after the previous one,
        // and UP comes 2000 ms after the last move, so the release is slow and starts no fling.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Starts at mid-width, a quarter down the height.
        float y = v.getHeight() / 4f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves 5 px a step. For example, dy = 600 gives at most 120 moves, fewer if done turns
        // true first.
        for (int moved = 0; moved < Math.abs(dy) && !done.getAsBoolean(); moved += 5) {
            y += Integer.signum(dy) * 5;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t += 200, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker wheel(int i) {
        return (NumberPicker) ((ViewGroup) dialog().findViewById(R.id.pickerview_wheels)).getChildAt(i);
    }

    /** Turns wheel i of the open picker dialog to value (a finger moving up turns it forward). */
    private static void spin(int i, int value) {
        NumberPicker wheel = wheel(i);
        // A value below the target drags the finger up 100000 px and one above drags it down. The
        // drag stops as soon as the wheel shows the value, so the distance is only an upper limit.
        drag(wheel, wheel.getValue() < value ? -100000 : 100000, () -> wheel.getValue() == value);
        // Fails if the drag ended without reaching the value.
        assertEquals(value, wheel.getValue());
    }

    /** Turns wheel i to the shown text, after the pause a user makes between wheels. */
    private static void pick(int i, String text) throws InterruptedException {
        // Waits 600 ms of real time before turning. A text missing from the wheel gives index -1,
        // which spin can never reach, so its assertion fails.
        Thread.sleep(600);
        spin(i, Arrays.asList(wheel(i).getDisplayedValues()).indexOf(text));
    }

    private static int stars(View root, int id) {
        ViewGroup bar = root.findViewById(id);
        int n = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            ImageView star = (ImageView) bar.getChildAt(i);
            // A star counts as lit when its drawable was created from ratingbar_star_selected.
            n += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ratingbar_star_selected ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listFromMineShowsReceiversAndPullRefreshes() {
        View list = openList();
        String rows = shown(list);
        // A followed receiver shows a view action, and an unfollowed one shows the follow action.
        assertTrue(rows, rows.contains("王秀英|母亲|1945-03-12|13900000001|已关注长护险|查看长护险|"));
        assertTrue(rows, rows.contains("张建国|父亲|1948-07-06|13900000002|关注长护险|"));
        // Another device adds a receiver; pulling the list down shows it.
        CaretakerParams p = new CaretakerParams();
        p.setCustomerCode("C0001");
        p.setCareReceiverName("李桂兰");
        p.setCareReceiverIdCard("310112195209180046");
        p.setCareReceiverTel("13900000003");
        // Added through the API as another device would, so the open list does not know about it.
        call(HttpMethods.getInstance().createService(ApiService.class).addCaretaker(p));
        // Not shown before a refresh, even after scrolling to the end.
        assertFalse(lastRows(list).contains("李桂兰"));
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Scrolls back to the top, where a downward drag starts a pull-to-refresh.
        rv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        drag(rv, 600, () -> false);
        // After the pull the new receiver appears at the end of the list.
        waitUntil(() -> lastRows(list).contains("李桂兰|"));
    }

    @Test
    public void aFailedPullEndsTheRefreshOfTheListAndTheWorkOrders() {
        View list = openList();
        click(list, "查看长护险");
        View orders = start(list, CaretakerOrderListActivity.class);
        waitUntil(() -> shown(orders).contains("陈静"));
        // The base URL is broken only after both screens have loaded, so only the pulls fail.
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl() + "down/");
        // Each of the two lists has to recover from one failed pull before a second one can start.
        pullFailsTwice(list.findViewById(R.id.recycleView));
        pullFailsTwice(orders.findViewById(R.id.recyclerView));
    }

    @Test
    public void selectModeFromBookingFillsTheReceiver() {
        login();
        Intent intent = new Intent(main, HomeCare1Activity.class).putExtra(HomeCare1Activity.KEY_CODE, "P1001");
        View booking = root(Robolectric.buildActivity(HomeCare1Activity.class, intent).setup().get());
        // Waits for the price, so the product has loaded before the receiver is picked.
        waitUntil(() -> ((TextView) booking.findViewById(R.id.priceTv)).length() > 0);
        booking.findViewById(R.id.nameTv).performClick();
        View list = start(booking, CaretakerListActivity.class);
        waitUntil(() -> shown(list).contains("张建国"));
        // Drops the intents started so far, so that the null check below sees only what the row
        // click started.
        drain(list);
        click(list, "张建国");
        // In select mode, tapping a receiver closes the list and starts no editor.
        assertTrue(activity(list).isFinishing());
        assertNull(shadowOf(activity(list)).getNextStartedActivity());
        assertEquals("张建国", ((TextView) booking.findViewById(R.id.nameTv)).getText().toString());
        // Step 1 takes the receiver's name and region.
        assertEquals("上海市上海市徐汇区", ((TextView) booking.findViewById(R.id.cityAreaTv)).getText().toString());
    }

    @Test
    public void addReceiverWithThePickersAfterTheFormChecks() throws Exception {
        View list = openList();
        click(list, "新增被照护人");
        View add = start(list, CaretakerAddActivity.class);
        assertTrue(shown(add).startsWith("新增被照护人|"));
        click(add, "保存");
        // Save checks fields in order: name, ID card, ID card validity, then gender.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.nameTv, "李桂兰");
        click(add, "保存");
        assertEquals("请填写身份证号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.idCardTv, "310112195209180047");
        click(add, "保存");
        // An ID card number that differs from the accepted one only in its last digit is rejected.
        assertEquals("身份证号码填写不正确~", ShadowToast.getTextOfLatestToast());
        type(add, R.id.idCardTv, "310112195209180046");
        click(add, "保存");
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        type(add, R.id.phoneTv, "13900000003");
        type(add, R.id.addressEt, "江川路500弄8号202室");
        // Gender, birthday, relationship and region are set through picker dialogs, each confirmed
        // with 确定.
        add.findViewById(R.id.genderTv).performClick();
        pick(0, "女");
        click(dialog(), "确定");
        add.findViewById(R.id.birthdayTv).performClick();
        spin(0, 1952);
        // Month wheel value 8 comes out as the ninth month in the form, while day wheel value 18
        // comes out as day 18.
        spin(1, 8);
        spin(2, 18);
        click(dialog(), "确定");
        add.findViewById(R.id.relationshipTv).performClick();
        pick(0, "其他");
        click(dialog(), "确定");
        add.findViewById(R.id.cityAreaTv).performClick();
        // Only the province and district wheels are turned; the city wheel keeps the value it
        // shows after the province turn.
        pick(0, "上海市");
        pick(2, "闵行区");
        click(dialog(), "确定");
        String form = shown(add);
        // The form shows every picked value, in field order.
        assertTrue(form, form.contains("性别|女|手机号码|13900000003|出生年月|1952-09-18|关系|其他|所在地区|上海市上海市闵行区|"));
        click(add, "保存");
        // Saving closes the screen, and the list then ends with the new receiver, who is not yet
        // followed.
        waitUntil(() -> activity(add).isFinishing() && lastRows(list).contains("李桂兰|其他|1952-09-18|13900000003|关注长护险|"));
    }

    @Test
    public void regionWheelsFollowTheProvinceTurnedToLast() {
        View list = openList();
        click(list, "新增被照护人");
        View add = start(list, CaretakerAddActivity.class);
        add.findViewById(R.id.cityAreaTv).performClick();
        // The province labels in wheel order, used to find each target index.
        List<String> provinces = Arrays.asList(wheel(0).getDisplayedValues());
        // Two quick turns, to 浙江省 and on to 江苏省: the lower wheels follow the last.
        spin(0, provinces.indexOf("浙江省"));
        // The second turn comes straight after the first; after confirming, city and district
        // belong to the last province.
        spin(0, provinces.indexOf("江苏省"));
        click(dialog(), "确定");
        assertTrue(shown(add), shown(add).contains("所在地区|江苏省南京市玄武区|"));
    }

    @Test
    public void editAndDeleteReceiver() throws Exception {
        View list = openList();
        click(list, "张建国");
        View edit = start(list, CaretakerAddActivity.class);
        // Edit mode has its own title and a delete action.
        assertTrue(shown(edit).startsWith("修改被照护人|删除|"));
        // Name and ID card cannot be changed in edit mode.
        assertFalse(edit.findViewById(R.id.nameTv).isEnabled() || edit.findViewById(R.id.idCardTv).isEnabled());
        type(edit, R.id.phoneTv, "13900000022");
        edit.findViewById(R.id.cityAreaTv).performClick();
        pick(0, "浙江省");
        pick(1, "宁波市");
        pick(2, "鄞州区");
        click(dialog(), "确定");
        click(edit, "保存");
        // The list reloads with the new phone number once the screen closes.
        waitUntil(() -> activity(edit).isFinishing() && shown(list).contains("张建国|父亲|1948-07-06|13900000022|"));
        click(list, "张建国");
        View again = start(list, CaretakerAddActivity.class);
        // Reopening shows the saved region.
        assertTrue(shown(again), shown(again).contains("所在地区|浙江省宁波市鄞州区|"));

        click(again, "删除");
        assertTrue(shown(dialog()).contains("是否确认删除该被照护人？"));
        // Cancelling the confirmation keeps the editor open.
        click(dialog(), "取消");
        assertFalse(activity(again).isFinishing());
        click(again, "删除");
        click(dialog(), "确定");
        // Confirming deletes the receiver and closes the editor, and the list drops the row.
        waitUntil(() -> activity(again).isFinishing() && !shown(list).contains("张建国"));
    }

    @Test
    public void followReceiverWithSmsCode() {
        View list = openList();
        View codeDialog = askCode(list);
        // The backend's record of the code last sent to this phone is typed back in.
        type(codeDialog, R.id.verificationCode, backend.lastCode("13900000002", "50"));
        click(codeDialog, "确定");
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row switches to followed and gains the view action.
        waitUntil(() -> shown(list).contains("张建国|父亲|1948-07-06|13900000002|已关注长护险|查看长护险|"));
    }

    @Test
    public void followRejectsAWrongCodeAndResendsOnlyAfterTheCountdown() {
        View list = openList();
        View codeDialog = askCode(list);
        TextView codeTv = codeDialog.findViewById(R.id.codeTv);
        String code = backend.lastCode("13900000002", "50");
        // During the countdown "get code" sends nothing.
        Dialog current = ShadowDialog.getLatestDialog();
        // A click during the countdown must start no request.
        codeTv.performClick();
        // A request would have shown its loading dialog.
        assertSame(current, ShadowDialog.getLatestDialog());
        // Sixty seconds of looper time let the countdown end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", codeTv.getText().toString());
        codeTv.performClick();
        // The second request sends a new code, so the recorded code changes.
        waitUntil(() -> !code.equals(backend.lastCode("13900000002", "50")));

        // Picks a wrong code that cannot equal the code just sent.
        String wrong = backend.lastCode("13900000002", "50").equals("000000") ? "111111" : "000000";
        type(codeDialog, R.id.verificationCode, wrong);
        click(codeDialog, "确定");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code shows a single toast, and the receiver stays unfollowed.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(shown(list).contains("13900000002|关注长护险|"));
    }

    @Test
    public void releaseBuildLoadsTheChartWithTheReceiverAndToken() {
        loginAs("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // Sets the package meta-data IS_DEBUG to false, so the screen builds the release address.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putBoolean("IS_DEBUG", false);
        Intent intent = new Intent(app, CaretakerHealthDetailActivity.class)
                .putExtra(CaretakerHealthDetailActivity.KEY_ID_CARD, "310101194503120024")
                .putExtra(CaretakerHealthDetailActivity.KEY_NAME, "王秀英");
        Activity chart = Robolectric.buildActivity(CaretakerHealthDetailActivity.class, intent).setup().get();
        // Reads the URL the WebView was last asked to load.
        String url = shadowOf((WebView) chart.findViewById(R.id.webView)).getLastLoadedUrl();
        // The query carries the logged-in user's token and the receiver's ID card.
        assertTrue(url, url.startsWith("https://www.carehub.example/shopmall/#/care-chart?token="
                + UserHelper.getInstance().getUser().getToken() + "&"));
        assertTrue(url, url.contains("&careReceiverIdCard=310101194503120024&"));
    }

    @Test
    public void workOrderTabsAndAnUnevaluatedDetail() {
        View orders = openOrders();
        String done = shown(orders);
        // The completed tab comes first: an unevaluated order offers an evaluate action, and an
        // evaluated one offers an append action.
        assertTrue(done, done.startsWith("查看服务|已完成|未完成|照护师：|刘芳|护理地点：|居家|计划服务时间：|"
                + "2025-05-08 09:00:00| 至 |2025-05-08 11:00:00|上门日期：|2025-05-08|立即评价|照护师：|陈静|"));
        assertTrue(done, done.contains("|2025-05-01|追加评价|"));
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        // Clicks the tab's view to switch to the unfinished orders, which replace the completed
        // ones.
        tabs.getTabAt(1).view.performClick();
        waitUntil(() -> shown(orders).contains("2025-05-15 09:00:00"));
        assertFalse(shown(orders).contains("刘芳|护理地点：|居家|计划服务时间：|2025-05-08"));
        // Drops earlier intents so the null check reads only this click's intent.
        drain(orders);
        click(orders, "2025-05-15");
        // An unfinished order opens no detail.
        assertNull(shadowOf(activity(orders)).getNextStartedActivity());

        tabs.getTabAt(0).view.performClick();
        waitUntil(() -> shown(orders).contains("2025-05-08"));
        click(orders, "2025-05-08");
        View detail = start(orders, CaretakerOrderDetailActivity.class);
        // The detail loads after the screen starts.
        waitUntil(() -> shown(detail).contains("立即评价"));
        String d = shown(detail);
        assertTrue(d, d.contains("服务人员|刘芳|签入时间|2025-05-08 08:56:12|签出时间|2025-05-08 11:03:40|"));
        assertTrue(d, d.contains("健康状况|血压|132/85mmHg|心率|76次/分|"));
        assertTrue(d, d.contains("苯磺酸氨氯地平片|按时，5mg，每日一次|二甲双胍片|不按时，0.5g，每日两次|"));
        // An unevaluated order shows a score of 0 and ends with the evaluate action.
        assertTrue(d, d.endsWith("服务评价|0分|着装礼仪|服务态度|服务技能|立即评价|"));
    }

    @Test
    public void evaluateFromTheDetail() {
        View orders = openOrders();
        click(orders, "2025-05-08");
        View detail = start(orders, CaretakerOrderDetailActivity.class);
        waitUntil(() -> shown(detail).contains("立即评价"));
        click(detail, "立即评价");
        View evaluate = start(detail, CaretakerOrderEvaluateActivity.class);
        ((ViewGroup) evaluate.findViewById(R.id.serviceAttitudeRatingbar)).getChildAt(2).performClick();
        ((ViewGroup) evaluate.findViewById(R.id.serviceSkillRatingbar)).getChildAt(3).performClick();
        type(evaluate, R.id.evaluateEt, "刘阿姨很耐心");
        click(evaluate, "提交评价");
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()) && activity(evaluate).isFinishing());
        // The detail reloads after the evaluation screen closes.
        waitUntil(() -> shown(detail).contains("4.0分"));
        assertTrue(shown(detail).contains("4.0分|着装礼仪|服务态度|服务技能|刘阿姨很耐心|"));
        assertEquals(5, stars(detail, R.id.dressEtiquetteRatingbar));
        assertEquals(3, stars(detail, R.id.serviceAttitudeRatingbar));
        assertEquals(4, stars(detail, R.id.serviceSkillRatingbar));
        // The order row now offers the append action.
        waitUntil(() -> shown(orders).contains("|2025-05-08|追加评价|"));
    }

    @Test
    public void appendToTheFirstEvaluation() {
        View orders = openOrders();
        click(orders, "2025-05-01");
        View detail = start(orders, CaretakerOrderDetailActivity.class);
        waitUntil(() -> shown(detail).contains("追加评价"));
        String first = shown(detail);
        // The first evaluation shows its score, text and time, and the detail ends with the append
        // action.
        assertTrue(first, first.contains("4.7分|着装礼仪|服务态度|服务技能|陈阿姨很细心，老人很满意。|2025-05-02 10:20:00|"));
        assertTrue(first, first.endsWith("|追加评价|"));
        click(detail, "追加评价");
        View append = start(detail, CaretakerOrderEvaluateAgainActivity.class);
        // The append screen repeats the first score and text.
        waitUntil(() -> shown(append).contains("4.7分|陈阿姨很细心，老人很满意。|"));
        type(append, R.id.evaluateEt, "后来几次也很准时");
        // Back after typing asks whether to leave and drop the text; cancelling keeps the screen
        // open.
        activity(append).onBackPressed();
        assertTrue(shown(dialog()).startsWith("确认要退出评价？|退出后编辑过的内容将不保存|"));
        click(dialog(), "取消");
        assertFalse(activity(append).isFinishing());
        click(append, "提交");
        waitUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()) && activity(append).isFinishing());
        waitUntil(() -> shown(detail).contains("后来几次也很准时"));
        String appended = shown(detail);
        assertTrue(appended, appended.contains("陈阿姨很细心，老人很满意。|2025-05-02 10:20:00|追加评价|后来几次也很准时|"));
        // Once appended, the evaluation area no longer offers the append action.
        assertNull(find(detail.findViewById(R.id.evaluateLay), "追加评价"));
        // The order row no longer ends with any action.
        waitUntil(() -> shown(orders).endsWith("|2025-05-01|"));
    }
}
