/*
 * Robolectric tests of the Orders tab as customer C0001: the booking and finished lists, paging,
 * search, order detail, cancellation, refund, payment dialogs, reordering and the hotline.
 * openOrdersTab sets the main and orders fields that booking(), done() and tapRow() read, so those
 * tests call it first; the last tests build their own host activity instead. Orders are created or
 * read back directly on the backend over HTTP through post(). To force request errors, the stored
 * base-URL preference is pointed at a path that fails. Rows are compared as strings built by
 * shown(), which joins the texts of visible views depth first.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.SimpleViewHolder;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.order.OrderCancelActivity;
import com.solveria.fskclient.ui.order.OrderDetailActivity;
import com.solveria.fskclient.ui.order.OrderRefundActivity;
import com.solveria.fskclient.ui.order.adapter.OrderListAdapter;
import com.solveria.fskclient.ui.order.fragment.OrderListFragment;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.pay.PayDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Orders tab, order detail, cancel, refund and payment, as C0001 (orders in every state). */
@Config(qualifiers = "w400dp-h1400dp")
public class OrderJobsTest extends AppTestBase {
    /**
     * Backend path of the order-detail request, posted after an action to read the order's stored
     * state.
     */
    private static final String DETAIL = "fsk-mall-serviceTrade/order/getMsProductOrderDetail";
    /**
     * Both fields are set by openOrdersTab and stay null until it runs.
     */
    private MainActivity main;
    private OrderListFragment orders;

    @Test
    public void ordersTabListsBothTabsAndPullToRefreshReloads() throws Exception {
        openOrdersTab();
        // The booking tab's two rows, as product, status, total and buttons.
        assertEquals(Arrays.asList("助浴服务|待确认|取消订单|联系客服|", "居家照护|待付款|合计：¥|199.00|取消订单|付款|"), summaries(booking()));
        ((ViewGroup) find(orders.getView(), R.id.tabBar)).getChildAt(1).performClick();
        // Tapping the second tab bar child switches the pager to the finished list.
        assertEquals(1, ((ViewPager) find(orders.getView(), R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("康复护理|补差价|合计：¥|259.00|补差价|", "医院陪护|已付款|合计：¥|299.00|再来一单|",
                "居家照护|服务完成|合计：¥|199.00|再来一单|"), summaries(done()));

        // The new order exists only on the backend until the list is reloaded by the pull gesture
        // below.
        addOrder();
        long t = SystemClock.uptimeMillis();
        // One gesture at x = 100 from a single timestamp: y = 50 is the DOWN, 60, 300, 600 and 900
        // are MOVEs, and -1 marks the UP, sent at y = 900. That is an 850-pixel pull down.
        for (int y : new int[]{50, 60, 300, 600, 900, -1}) {
            int action = y == 50 ? MotionEvent.ACTION_DOWN : y < 0 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            booking().dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y < 0 ? 900 : y, 0));
        }
        // The refresh brings the third booking order in.
        waitUntil(() -> rows(booking()).size() == 3);
    }

    @Test
    public void loadMoreAppendsTheNextPageAndAReloadStartsAgainAtPageOne() throws Exception {
        // Ten more orders give 12 booking orders; a page holds 10, so the first load shows 10 + 2
        // adapter items.
        for (int i = 0; i < 10; i++) {
            addOrder();
        }
        openOrdersTab();
        RecyclerView booking = booking();
        waitUntil(() -> booking.getAdapter().getItemCount() == 12);
        // A failed load-more leaves its page to the next one.
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl() + "down/");
        int toasts = ShadowToast.shownToastCount();
        booking.scrollBy(0, 20000);
        // The failure is reported with a toast.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl());
        // Scrolling up and back to the end triggers load-more again. Reaching 14 proves the failed
        // page was asked for again and not skipped.
        booking.scrollBy(0, -500);
        booking.scrollBy(0, 20000);
        waitUntil(() -> booking.getAdapter().getItemCount() == 14);
        booking.scrollBy(0, 20000);
        // After the last page, the footer shows the no-more text.
        waitUntil(() -> shown(booking).contains("没有更多了"));
        // A reload (here a search for the 11 bath orders) asks for page 1 again, not page 3, and
        // its load-more keeps the filter.
        type(orders.getView(), R.id.etProductName, "助浴");
        click(orders.getView(), R.id.tvSearch);
        // 12 = the first 10 of the 11 matching orders plus 2.
        waitUntil(() -> booking.getAdapter().getItemCount() == 12);
        booking.scrollBy(0, 20000);
        waitUntil(() -> booking.getAdapter().getItemCount() > 12);
        // Exactly 13: the second filtered page holds only the one remaining matching order.
        assertEquals(13, booking.getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersTheBookingListAndEndBeforeStartIsRefused() throws Exception {
        openOrdersTab();
        View panel = orders.getView();
        // The search icon opens the filter panel, and a search closes it again.
        click(panel, R.id.searchImg);
        type(panel, R.id.etProductName, "助浴");
        click(panel, R.id.tvSearch);
        waitUntil(() -> summaries(booking()).equals(Arrays.asList("助浴服务|待确认|取消订单|联系客服|")));
        assertEquals(View.GONE, find(panel, R.id.searchLay).getVisibility());
        click(panel, R.id.searchImg);
        // Reset clears the product filter before filtering by receiver name.
        click(panel, R.id.tvReset);
        type(panel, R.id.etCareReceiverName, "王秀英");
        click(panel, R.id.tvSearch);
        waitUntil(() -> summaries(booking()).equals(Arrays.asList("居家照护|待付款|合计：¥|199.00|取消订单|付款|")));

        click(panel, R.id.tvReset);
        // The pickers show dates in this format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        day.add(Calendar.YEAR, -1);
        String yearAgo = format.format(day.getTime());
        // pickDate moves the year wheel by the given number of years from the current year; 0
        // keeps the date at today.
        pickDate(R.id.tvStartTime, 0);
        assertEquals(today, text(panel, R.id.tvStartTime));
        // An end a year before the start is refused with a toast and the end stays empty.
        pickDate(R.id.tvEndTime, -1);
        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(panel, R.id.tvEndTime));
        pickDate(R.id.tvEndTime, 0);
        assertEquals(today, text(panel, R.id.tvEndTime));
        click(panel, R.id.tvSearch);
        // A one-day range of today matches none of the booking orders, so the list shows its empty
        // placeholder.
        waitUntil(() -> rows(booking()).isEmpty() && shown(booking()).contains("暂无数据"));
        // After clearing, the old start no longer limits the end date.
        click(panel, R.id.tvReset);
        // After the reset, the same year-ago end date is accepted, and searching with only that
        // end date shows 2 rows.
        pickDate(R.id.tvEndTime, -1);
        assertEquals(yearAgo, text(panel, R.id.tvEndTime));
        click(panel, R.id.tvSearch);
        waitUntil(() -> rows(booking()).size() == 2);
    }

    @Test
    public void rowOpensTheDetailWhoseErrorRowRetryReloads() throws Exception {
        openOrdersTab();
        // Row 1 is the order awaiting payment.
        Intent intent = tapRow(booking(), 1);
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Switched before the detail screen is built, so its first load fails, it shows a reload
        // button and the bottom bar stays empty.
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl() + "down/");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycleView);
        waitUntil(() -> rows.findViewById(R.id.btnReloading) != null);
        assertEquals("", shown(find(detail, R.id.llBottom)));
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl());
        // The retry succeeds once the base URL is restored.
        click(rows, R.id.btnReloading);
        waitUntil(() -> shown(rows).contains("待付款"));
        assertTrue(shown(rows), shown(rows).contains("订单编号：|SO202505201003|"));
        assertTrue(shown(rows), shown(rows).contains("服务起止日期|2025-06-01  -  2025-06-30|预估金额|¥199.00|费用说明|以评估后的订单金额为准|"));
        assertEquals("取消订单|付款|", shown(find(detail, R.id.llBottom)));
    }

    @Test
    public void cancelNeedsAReasonThenCancelsOnTheBackendAndTheListAndDetailReload() throws Exception {
        openOrdersTab();
        // Row 0 is the unconfirmed order, whose detail offers cancel and contact-service buttons.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, tapRow(booking(), 0)).setup().get();
        waitUntil(() -> "取消订单|联系客服|".equals(shown(find(detail, R.id.llBottom))));
        click(detail, R.id.tvFirstOpt);
        OrderCancelActivity cancel = Robolectric.buildActivity(OrderCancelActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewGroup tags = cancel.findViewById(R.id.tagFlowLayout);
        assertEquals("不想预约了|信息填写错误|不想继续等待|仅咨询了解|", shown(tags));
        click(cancel, R.id.tvConfirm);
        assertEquals("请选择取消订单的原因哦", ShadowToast.getTextOfLatestToast());

        // Two reasons are chosen, and the backend stores them joined by a comma in tag order.
        tags.getChildAt(0).performClick();
        tags.getChildAt(3).performClick();
        type(cancel, R.id.etResons, "家属已安排");
        click(cancel, R.id.tvConfirm);
        waitUntil(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cancel.isFinishing());
        // The backend now holds the order as cancelled (status 40) with the reasons and the
        // description.
        String order = post(DETAIL, "{\"orderCode\":\"SO202505221002\"}");
        assertTrue(order, order.contains("\"orderStatus\":\"40\"") && order.contains("\"cancelReason\":\"不想预约了,仅咨询了解\",\"cancelDescription\":\"家属已安排\""));
        // The booking list has reloaded without the cancelled order.
        assertEquals(1, rows(booking()).size());
        waitUntil(() -> shown(find(detail, R.id.recycleView)).contains("服务关闭"));
        assertEquals("", shown(find(detail, R.id.llBottom)));
    }

    @Test
    public void refundScreenSubmitsTheChosenReasonAndTheServiceTabShowsRefunding() throws Exception {
        openOrdersTab();
        // Row 1 of the finished list is a paid order; the row's intent carries it as KEY_OBJ.
        Order paid = (Order) tapRow(done(), 1).getSerializableExtra(OrderDetailActivity.KEY_OBJ);
        // The refund screen is opened through its static helper, and the intent it starts is
        // replayed.
        OrderRefundActivity.open(main, paid);
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("申请退款", refund.getTitleTextView().getText().toString());
        RecyclerView reasons = openReasons(refund);
        assertEquals("服务内容不匹配|不需要服务了|其他原因|", shown(reasons));
        // Choosing a reason fills the reason field and closes the dialog.
        reasons.getChildAt(1).performClick();
        assertEquals("不需要服务了", text(refund, R.id.tvSelectReason));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Opened again, the list shows the chosen reason checked.
        reasons = openReasons(refund);
        // Reopened, the dialog shows the earlier choice checked.
        assertTrue(((CompoundButton) find(reasons.getChildAt(1), R.id.cb)).isChecked());
        // Closing it changes nothing.
        click(ShadowDialog.getLatestDialog(), R.id.tvClose);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        type(refund, R.id.etRemark, "行程变更");
        click(refund, R.id.tvSubmit);
        waitUntil(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(refund.isFinishing());
        // The finished list reloads with the order shown as refunding, and the backend records pay
        // status 40.
        assertTrue(summaries(done()).contains("医院陪护|退款中|合计：¥|299.00|"));
        String order = post(DETAIL, "{\"orderCode\":\"" + paid.getOrderCode() + "\"}");
        assertTrue(order, order.contains("\"payStatus\":\"40\"") && order.contains("\"refundReason\":\"不需要服务了\",\"refundRemark\":\"行程变更\""));
    }

    @Test
    public void payDialogAsksTheBackendAndAnUnpaidAnswerLeavesItOpen() throws Exception {
        openOrdersTab();
        // The third button of the awaiting-payment row opens the pay dialog with its amount.
        click(rows(booking()).get(1), R.id.tvThirdOpt);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥199.00", text(pay, R.id.tvPayAmount));
        // WeChat: the served SDK finds no WeChat app here.
        click(pay, R.id.llWechat);
        click(pay, R.id.tvPay);
        waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Alipay: the stand-in answers "6001" (not paid), which shows nothing.
        click(pay, R.id.llAli);
        click(pay, R.id.tvPay);
        // After 1.5 s of real time the dialog is still open and the not-installed toast is still
        // the only one shown.
        pause(1500);
        assertTrue(pay.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());

        // The first button of the price-difference row opens the pay dialog for the difference
        // only.
        click(rows(done()).get(0), R.id.tvFirstOpt);
        assertEquals("￥80.00", text(ShadowDialog.getLatestDialog(), R.id.tvPayAmount));
    }

    @Test
    public void payAnswersErrorShowsPayFailedAndSuccessClosesAndReloadsTheServiceTab() throws Exception {
        openOrdersTab();
        // The result status is static, so finally resets it for the other tests.
        try {
            // "4000" is answered as a failure: a toast shows and the dialog stays open.
            PayTask.setTestResultStatus("4000");
            click(rows(booking()).get(1), R.id.tvThirdOpt);
            Dialog pay = ShadowDialog.getLatestDialog();
            click(pay, R.id.tvPay);
            waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(pay.isShowing());
            // WeChat is not installed here, so this tap leaves its payment waiting as the dialog closes.
            click(pay, R.id.llWechat);
            click(pay, R.id.tvPay);
            waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
            pay.dismiss();
            int toasts = ShadowToast.shownToastCount();

            // "9000" is answered as a success. The order added first makes the reload visible as a
            // third booking row.
            PayTask.setTestResultStatus("9000");
            addOrder();
            click(rows(done()).get(0), R.id.tvFirstOpt);
            Dialog diff = ShadowDialog.getLatestDialog();
            click(diff, R.id.tvPay);
            waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(diff.isShowing());
            // The payment left waiting in the dismissed dialog adds no toast of its own.
            assertEquals("only the open dialog hears the payment", toasts + 1, ShadowToast.shownToastCount());
            // The pager is on its second page while the booking list reloads to 3 rows.
            assertEquals(1, ((ViewPager) find(orders.getView(), R.id.viewPager)).getCurrentItem());
            waitUntil(() -> rows(booking()).size() == 3);
        } finally {
            PayTask.setTestResultStatus(null);
        }
    }

    @Test
    public void oneMoreOpensTheBookingOfTheSameProductWithTheOldOrder() throws Exception {
        openOrdersTab();
        // "One more" on a finished order starts the booking screen with the old order's product
        // and order codes.
        click(rows(done()).get(1), R.id.tvFirstOpt);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeCare1Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("P1002", intent.getStringExtra("KEY_CODE"));
        assertEquals("SO202504101005", intent.getStringExtra("KEY_ORDER_CODE"));
    }

    @Test
    public void contactServiceShowsTheHotlineDialogThatDials() throws Exception {
        openOrdersTab();
        // The third button of the unconfirmed row is contact service; the dialog's right button
        // starts a dial intent and closes the dialog.
        click(rows(booking()).get(0), R.id.tvThirdOpt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打电话|确定拨打：55500000-0000|取消|确定|", shown(dialog.getWindow().getDecorView()));
        click(dialog, R.id.dialog_btn_right);
        assertEquals("tel:55500000-0000", shadowOf(main).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payDialogActivityStartsTheChosenPaymentForItsOrder() {
        // A bare activity is enough to host the pay screen's static open helper.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayDialogActivity.open(host, "SO202505201003");
        PayDialogActivity pay = Robolectric.buildActivity(PayDialogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Alipay is the default choice and shows its toast when paying starts.
        click(pay, R.id.tvPay);
        assertEquals("阿里支付", ShadowToast.getTextOfLatestToast());
        // A second later no further toast has appeared.
        pause(1000);
        assertEquals(1, ShadowToast.shownToastCount());
        click(pay, R.id.llWechat);
        click(pay, R.id.tvPay);
        // With WeChat chosen, its toast is followed by the not-installed toast, and the screen
        // stays open.
        assertTrue(ShadowToast.showedToast("微信支付"));
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void eachStatusShowsItsActionsAndARecycledRowLosesThePayStyling() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each case is order status, pay status, relation flag and the expected summary. A
        // relation flag of "1" keeps the status and total but drops the buttons, as the last two
        // cases show against their "0" twins.
        String[][] cases = {{"20", "30", "0", "补差价|合计：¥|补差价|"}, {"20", "20", "0", "已付款|合计：¥|再来一单|"},
                {"10", "", "0", "待确认|取消订单|联系客服|"}, {"10", "10", "0", "待付款|合计：¥|取消订单|付款|"},
                {"30", "20", "0", "服务完成|合计：¥|再来一单|"}, {"20", "40", "0", "退款中|合计：¥|"}, {"30", "50", "0", "已退款|合计：¥|"},
                {"40", "10", "0", "服务关闭|"}, {"10", "", "1", "待确认|"}, {"10", "10", "1", "待付款|合计：¥|"}};
        List<Order> list = new ArrayList<>();
        for (String[] c : cases) {
            Order order = new Order();
            order.setOrderStatus(c[0]);
            order.setPayStatus(c[1]);
            order.setIsRelation(c[2]);
            list.add(order);
        }
        OrderListAdapter adapter = new OrderListAdapter(host);
        adapter.setDataSource(list);
        // One holder bound to each order in turn, as a recycled row is.
        SimpleViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        TextView first = holder.itemView.findViewById(R.id.tvFirstOpt);
        for (int i = 0; i < cases.length; i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals(cases[i][3], summary(holder.itemView));
            // Only the first case, the price-difference row, colours its first button red; binding
            // the paid order next must reset that colour.
            if (i < 2) {
                assertEquals(i == 0, Color.parseColor("#EF1F1F") == first.getCurrentTextColor());
            }
        }
    }

    /** Logs C0001 in as the login screen stores a user, opens the orders tab and waits for both lists. */
    private void openOrdersTab() throws Exception {
        // Every call logs in again and builds a new main screen, so each test starts from fresh
        // lists.
        loginAs("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbOrder);
        // If more than one OrderListFragment were attached, the last one found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) {
                orders = (OrderListFragment) f;
            }
        }
        // At least 2 booking rows, because tests that add orders first may show more; exactly 3
        // finished rows.
        waitUntil(() -> rows(booking()).size() >= 2 && rows(done()).size() == 3);
    }

    private RecyclerView booking() {
        // The list inside the booking sub-fragment, which is reached through the fragment's field.
        return (RecyclerView) find(orders.orderBookingFragment.getView(), R.id.recycleView);
    }

    private RecyclerView done() {
        return (RecyclerView) find(orders.orderDoneFragment.getView(), R.id.recycleView);
    }

    /**
     * Clicks a row and returns the intent it started from the main screen. Only rows currently
     * laid out can be tapped.
     */
    private Intent tapRow(RecyclerView list, int index) {
        rows(list).get(index).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Taps a date field, sets the picker's first wheel (the year) to the current year plus years,
     * and confirms.
     */
    private void pickDate(int field, int years) {
        click(orders.getView(), field);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = (NumberPicker) ((ViewGroup) find(picker, R.id.pickerview_wheels)).getChildAt(0);
        int old = year.getValue();
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        // NumberPicker.setValue does not notify its listener, so the change is passed on by hand
        // and the picker's date follows.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, old, year.getValue());
        click(picker, R.id.pickerview_submit);
    }

    private static RecyclerView openReasons(Activity refund) {
        click(refund, R.id.tvSelectReason);
        RecyclerView reasons = (RecyclerView) find(ShadowDialog.getLatestDialog(), R.id.recycleView);
        // The reason dialog is filled asynchronously; three reasons must be laid out before the
        // caller taps one.
        waitUntil(() -> reasons.getChildCount() == 3);
        return reasons;
    }

    /**
     * Waits at least millis of wall-clock time by waiting until the clock passes end.
     */
    private static void pause(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A new unconfirmed order of C0001, booked on the backend. */
    private void addOrder() throws Exception {
        // A new unconfirmed order for product P1004 as C0001, created directly on the backend.
        post("fsk-mall-serviceTrade/order/insertOrder", "{\"customerCode\":\"C0001\",\"productCode\":\"P1004\",\"careReceiverName\":\"张建国\","
                + "\"detailAddress\":\"漕溪北路88号\",\"serviceStartDate\":\"2027-01-05\",\"serviceEndDate\":\"2027-01-05\",\"careProviderGender\":\"10\"}");
    }

    /**
     * Sends the JSON as a raw POST body and returns the response body as UTF-8 text.
     * HttpURLConnection throws from getInputStream on an error status, so a failed call fails the
     * test.
     */
    private String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * Keeps only the attached children that have a status view, so items that are not orders are
     * skipped.
     */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tvStatus) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Each row's product, status, total and buttons as shown. */
    private static List<String> summaries(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(summary(row));
        }
        return out;
    }

    /**
     * Product, status, total and buttons in that order. A hidden section adds nothing, so cases
     * without a total or without buttons are distinguishable.
     */
    private static String summary(View row) {
        return shown(find(row, R.id.tvFlag)) + shown(find(row, R.id.tvStatus)) + shown(find(row, R.id.llTotalMoney)) + shown(find(row, R.id.llBottom));
    }

    /**
     * Dispatches on the root's type; any root that is neither Activity nor Dialog must be a View,
     * or the cast throws.
     */
    static View find(Object root, int id) {
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    static void click(Object root, int id) {
        find(root, id).performClick();
    }

    static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Object root, int id, String text) {
        ((EditText) find(root, id)).setText(text);
    }

    /** Texts of the views that show. */
    static String shown(View view) {
        // A view that is invisible or gone adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView with text adds its text and a '|'; an empty one adds nothing. A status view
        // showing 待付款 adds "待付款|".
        StringBuilder sb = new StringBuilder(view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "|" : "");
        // Children are added depth first in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
