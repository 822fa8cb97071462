/*
 * Drives the membership screens under Robolectric against the test backend. Each test logs in and
 * reaches the member centre or the open-VIP screen, mostly through the mine tab via fromMine and
 * openVip. It waits for the grade and privilege lists, which load asynchronously, then clicks
 * views and checks the texts, visibility and intents that result. Views are compared as the
 * "|"-joined text that shown() produces, and grade() joins four member-centre regions that way.
 * Payment tests steer the Alipay result through PayTask's static test status and always reset it
 * in a finally block, so later tests start without it.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.solveria.fskbaselibrary.base.BaseWebViewActivity;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.user.UserHelper;
import com.solveria.fskbaselibrary.user.bean.User;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.mine.fragment.MineFragment;
import com.solveria.fskclient.ui.order.dialog.VipPayDialog;
import com.solveria.fskclient.ui.vip.VipDetailActivity;
import com.solveria.fskclient.ui.vip.VipMemberActivity;
import com.solveria.fskclient.ui.vip.VipOpenActivity;
import com.solveria.fskclient.ui.vip.VipServiceItemDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Member centre, open VIP, VIP detail and VIP payment, as C0001 (grade 初级会员). */
@Config(qualifiers = "w400dp-h1400dp")
public class VipJobsTest extends AppTestBase {
    /**
     * The MainActivity that fromMine built most recently, held for the rest of the test.
     */
    private MainActivity main;

    @Test
    public void memberCentreOpensOnTheCurrentGradeAndPagesThroughTheGrades() {
        // Built from the intent that the mine tab's vipLay entry starts, so the screen gets the
        // extras that real navigation passes.
        VipMemberActivity centre = Robolectric.buildActivity(VipMemberActivity.class, fromMine(R.id.vipLay)).setup().get();
        Banner banner = centre.findViewById(R.id.banner);
        RecyclerView grid = centre.findViewById(R.id.recyclerView);
        // Four banner pages mean all grades have arrived, and two grid cells mean the base grade's
        // privileges have arrived; the asserts below need both.
        waitUntil(() -> banner.getRealCount() == 4 && grid.getChildCount() == 2);
        assertEquals("VIP会员", centre.getTitleTextView().getText().toString());
        assertEquals(0, banner.getCurrentItem());
        assertEquals("V1|您已享有如下特权|健康档案|健康课堂|", grade(centre));
        // The banner text is also the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(shown(banner), shown(banner).startsWith("初级会员|一键开通|一星会员|您还未升级到该等级|"));

        // Page order is base, one-star, two-star, three-star, so page 2 is a grade above the
        // user's: the title switches to the upgrade wording and the grid grows to four privileges.
        banner.setCurrentItem(2);
        waitUntil(() -> grid.getChildCount() == 4);
        assertEquals("V1|V3|升级享有如下特权|健康档案|服务选择|生日优惠|专属客服|", grade(centre));
        // The second cell is the second privilege, so the detail below opens on tab index 1 and
        // reads "2/4", which is index plus one over the tab count.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        VipServiceItemDetailActivity item = Robolectric.buildActivity(VipServiceItemDetailActivity.class, intent).setup().get();
        TabLayout tabs = item.findViewById(R.id.tabLayout);
        // The tab count matches the four privileges of the grade whose cell was tapped.
        assertEquals(4, tabs.getTabCount());
        assertEquals("服务选择", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("2/4", ((TextView) item.findViewById(R.id.pageTv)).getText().toString());
        assertTrue(shown(item.findViewById(R.id.banner)).contains("服务选择|以下服务任选其一\n上门健康评估2次\n助浴服务2次\n|"));
        // Selecting the last tab (index 3) moves the page indicator to 4/4.
        tabs.getTabAt(3).select();
        assertEquals("4/4", ((TextView) item.findViewById(R.id.pageTv)).getText().toString());

        // The mall is a WeChat mini program: with no WeChat here the served SDK sends nothing.
        while (shadowOf(centre).getNextStartedActivity() != null) {
            // drops the main screen's permission request, still queued
        }
        // Because the queue was emptied just above, a null here means the mall tap itself started
        // no activity.
        centre.findViewById(R.id.shopMallImg).performClick();
        assertNull(shadowOf(centre).getNextStartedActivity());
        banner.setCurrentItem(0);
        waitUntil(() -> grid.getChildCount() == 2);
        // The upgrade control sits on the base grade's banner card, so the test returns to page 0
        // before tapping it.
        banner.findViewById(R.id.upgradeVipLay).performClick();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void currentGradeComesFromTheUsersProductAndNoMembershipStartsAtTheBase() {
        // Logs in directly, because the stored user has to be edited before the centre is built.
        loginAs("13800000001");
        User user = UserHelper.getInstance().getUser();
        // Only the locally stored user changes; the page the centre opens on follows this stored
        // product name.
        user.setProductName("二星会员");
        user.setProductEndDate("2027-06-30 23:59:59");
        UserHelper.getInstance().setUser(user);
        VipMemberActivity centre = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        Banner banner = centre.findViewById(R.id.banner);
        RecyclerView grid = centre.findViewById(R.id.recyclerView);
        waitUntil(() -> banner.getRealCount() == 4 && grid.getChildCount() == 4);
        // The two-star grade is the third grade, so the banner starts at index 2.
        assertEquals(2, banner.getCurrentItem());
        assertEquals("V1|V3|您已享有如下特权|健康档案|服务选择|生日优惠|专属客服|", grade(centre));
        String pages = shown(banner);
        // Lower grades say a higher level is already held, the current grade shows its end date,
        // and higher grades say they are not reached yet.
        assertTrue(pages, pages.contains("一星会员|您已享有更高级别|二星会员|有效期至2027-06-30|三星会员|您还未升级到该等级|"));
        // The three-star page lists five privileges and uses the upgrade title.
        banner.setCurrentItem(3);
        waitUntil(() -> grid.getChildCount() == 5);
        assertTrue(grade(centre).startsWith("V2|升级享有如下特权|"));
        // The one-star page lies below the current grade, so it reads as already held.
        banner.setCurrentItem(1);
        waitUntil(() -> grid.getChildCount() == 3);
        assertTrue(grade(centre).startsWith("初级|V2|您已享有如下特权|"));

        // With no product name, the centre falls back to page 0 and the base grade's two
        // privileges.
        user.setProductName(null);
        UserHelper.getInstance().setUser(user);
        VipMemberActivity none = Robolectric.buildActivity(VipMemberActivity.class).setup().get();
        RecyclerView baseGrid = none.findViewById(R.id.recyclerView);
        waitUntil(() -> baseGrid.getChildCount() == 2);
        assertEquals(0, ((Banner) none.findViewById(R.id.banner)).getCurrentItem());
        assertEquals("V1|您已享有如下特权|健康档案|健康课堂|", grade(none));
    }

    @Test
    public void openVipShowsThePricesSwitchesGradeAndPaysANewMemberOrder() {
        VipOpenActivity open = openVip();
        // Monthly figures are the yearly price over twelve, shown to one decimal: 299/12 = 24.92
        // gives 24.9, 599/12 = 49.92 gives 49.9, and 999/12 = 83.25 gives 83.3.
        assertEquals("张伟|一星会员|¥299/年|折合¥24.9/月|二星会员|¥599/年|折合¥49.9/月|三星会员|¥999/年|折合¥83.3/月|",
                shown(open.findViewById(R.id.titleLay)) + shown(open.findViewById(R.id.vip1Lay)) + shown(open.findViewById(R.id.vip2Lay))
                        + shown(open.findViewById(R.id.vip3Lay)));
        // The first paid grade is preselected, so the button carries its 299 before any tap.
        assertEquals("立即支付299元", ((TextView) open.findViewById(R.id.payBtn)).getText().toString());
        // Choosing the second grade loads its four privileges and moves the price, the detail
        // header and the check mark together.
        open.findViewById(R.id.vip2Lay).performClick();
        RecyclerView grid = open.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getChildCount() == 4);
        assertEquals("二星会员特权|查看详情 >|", shown(open.findViewById(R.id.vipDetailLay)));
        assertEquals("立即支付599元", ((TextView) open.findViewById(R.id.payBtn)).getText().toString());
        assertEquals(View.VISIBLE, open.findViewById(R.id.vip2SelectImg).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.vip1SelectImg).getVisibility());

        open.findViewById(R.id.vipProtocolTv).performClick();
        Intent page = shadowOf(open).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The agreement is a page bundled in the app's assets, opened in the shared web view.
        assertEquals("file:///android_asset/appVIPxieyi.html", page.getStringExtra("url"));
        assertEquals("会员协议", page.getStringExtra("title"));
        // Ticking the agreement first is what lets the pay tap below open the dialog; the last
        // test shows the refusal without it.
        open.findViewById(R.id.vipProtocolIcon).performClick();
        open.findViewById(R.id.payBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipPayDialog);
        // The dialog writes the amount with the full-width ￥, unlike the ¥ on the price cards, and
        // takes it from the grade selected at the time of the tap.
        assertEquals("￥599", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvPayAmount)).getText().toString());
    }

    @Test
    public void aGradeTappedBeforeTheListsHaveLoadedDoesNotCrash() {
        loginAs("13800000001");
        // The member centre refuses an unknown customer, so only the product list loads.
        User user = UserHelper.getInstance().getUser();
        // An unknown customer code makes the member-centre request fail with the 用户不存在 toast,
        // while the product list, which needs no customer, still fills the pay button.
        user.setCustomerCode("C9999");
        UserHelper.getInstance().setUser(user);
        VipOpenActivity open = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        TextView pay = open.findViewById(R.id.payBtn);
        waitUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()) && "立即支付299元".equals(pay.getText().toString()));
        // Grade switching works from the product list alone, so the price moves to 599 even though
        // the centre data never came.
        open.findViewById(R.id.vip2Lay).performClick();
        assertEquals("立即支付599元", pay.getText().toString());

        // With no product list either, a tap changes nothing.
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl() + "down/");
        VipOpenActivity none = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        // The first toast came from the previous screen, so a count of two means this screen's
        // failure has been reported.
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        none.findViewById(R.id.vip3Lay).performClick();
        // With no list loaded, the tap neither shows the check mark nor adds a price to the
        // button.
        assertEquals(View.GONE, none.findViewById(R.id.vip3SelectImg).getVisibility());
        assertEquals("立即支付", ((TextView) none.findViewById(R.id.payBtn)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void vipDetailShowsTheChosenGradesImage() {
        VipOpenActivity open = openVip();
        open.findViewById(R.id.vip3Lay).performClick();
        open.findViewById(R.id.vipDetailLay).performClick();
        Intent intent = shadowOf(open).getNextStartedActivity();
        // The index is the grade number, counted from 1, so the third card sends 3.
        assertEquals(3, intent.getIntExtra(VipDetailActivity.KEY_INDEX, 0));
        VipDetailActivity detail = Robolectric.buildActivity(VipDetailActivity.class, intent).setup().get();
        assertEquals("VIP特权", detail.getTitleTextView().getText().toString());
        ImageView image = detail.findViewById(R.id.hotImg);
        waitUntil(() -> image.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        Bitmap art = BitmapFactory.decodeResource(detail.getResources(), R.mipmap.fsk_vip3_detail);
        // Comparing one pixel with the three-star detail art shows that the image loaded belongs
        // to the chosen grade, not just that some image is there.
        assertEquals(art.getPixel(0, 0), shown.getPixel(0, 0));
    }

    @Test
    public void vipPayUnpaidAnswerLeavesTheDialogOpenAndATestSetSuccessClosesIt() {
        VipOpenActivity open = openVip();
        open.findViewById(R.id.vipProtocolIcon).performClick();
        open.findViewById(R.id.payBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipPayDialog);
        Dialog pay = ShadowDialog.getLatestDialog();
        // Without a grade tap the dialog shows the preselected 299.
        assertEquals("￥299", ((TextView) pay.findViewById(R.id.tvPayAmount)).getText().toString());
        pay.findViewById(R.id.llWechat).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        // No WeChat app exists under Robolectric, so the WeChat path ends in this toast.
        waitUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        pay.findViewById(R.id.llAli).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        // Waits a fixed 1.5 seconds so that an Alipay answer would have time to arrive; afterwards
        // the dialog is still open and no newer toast has replaced the WeChat one.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(pay.isShowing());
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        try {
            // With the test status set, the next Alipay call ends in the success toast and closes
            // the dialog; the finally block clears it so later tests see the unset state.
            PayTask.setTestResultStatus("9000");
            pay.findViewById(R.id.tvPay).performClick();
            waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pay.isShowing());
        } finally {
            PayTask.setTestResultStatus(null);
        }
    }

    @Test
    public void aClosedVipPayDialogHearsNoLaterPaymentAndRepeatedTapsWaitOnce() {
        VipOpenActivity open = openVip();
        open.findViewById(R.id.vipProtocolIcon).performClick();
        open.findViewById(R.id.payBtn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipPayDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        // WeChat never answers here, so each tap leaves the dialog waiting.
        int toasts = ShadowToast.shownToastCount();
        first.findViewById(R.id.llWechat).performClick();
        first.findViewById(R.id.tvPay).performClick();
        // Each WeChat tap adds exactly one toast, and the second tap shows the dialog will try
        // again while it is still waiting.
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 1);
        first.findViewById(R.id.tvPay).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        first.dismiss();
        try {
            PayTask.setTestResultStatus("9000");
            open.findViewById(R.id.payBtn).performClick();
            // Waits for a dialog that is a different object from the dismissed one.
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VipPayDialog && ShadowDialog.getLatestDialog() != first);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvPay).performClick();
            waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
            long end = System.currentTimeMillis() + 1000;
            waitUntil(() -> System.currentTimeMillis() > end);
            // After another second the count is baseline + 3: two WeChat toasts and one success
            // toast. The dismissed first dialog therefore reported nothing for the later payment.
            assertEquals(toasts + 3, ShadowToast.shownToastCount());
        } finally {
            PayTask.setTestResultStatus(null);
        }
    }

    @Test
    public void payNeedsShanghaiFirstAndThenTheTickedAgreement() {
        loginAs("13800000001");
        // A city other than Shanghai is stored before the screen is built.
        SharedPreferenceManager.getInstance().setString("KEY_CITY_LOCATION", "杭州市");
        VipOpenActivity open = Robolectric.buildActivity(VipOpenActivity.class).setup().get();
        // Three cells are the privileges of the preselected first paid grade, so the screen has
        // finished loading.
        waitUntil(() -> ((RecyclerView) open.findViewById(R.id.recyclerView)).getChildCount() == 3);
        open.findViewById(R.id.payBtn).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        // The location check comes before the agreement check: this refusal dialog appears even
        // though the agreement is unticked.
        assertTrue(shown(refused.getWindow().getDecorView()).contains("目前仅支持上海地区购买"));
        refused.dismiss();

        SharedPreferenceManager.getInstance().setString("KEY_CITY_LOCATION", "上海市");
        open.findViewById(R.id.payBtn).performClick();
        // Once the city is Shanghai, the unticked agreement is the next thing to stop payment,
        // shown as a toast.
        assertEquals("请先阅读并同意会员协议", ShadowToast.getTextOfLatestToast());
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        // A second later the newest dialog is still the refusal, so no pay dialog was opened.
        assertSame(refused, ShadowDialog.getLatestDialog());
    }

    /** Logs C0001 in, opens the mine tab and taps the given entry; returns the intent it starts. */
    private Intent fromMine(int entry) {
        loginAs("13800000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbMine).performClick();
        // Picks the view of the MineFragment among the fragments the main screen holds once the
        // mine tab is shown.
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        TextView grade = mine.findViewById(R.id.vipGradeTv);
        // The grade label shows the base grade only after the user has loaded, so the entry tapped
        // next sees loaded data.
        waitUntil(() -> "初级会员".equals(grade.getText().toString()));
        mine.findViewById(entry).performClick();
        // The intent is taken from the main activity, because the mine fragment starts the screen
        // through it.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The open-VIP screen from the mine tab, once both member lists have loaded. */
    private VipOpenActivity openVip() {
        VipOpenActivity open = Robolectric.buildActivity(VipOpenActivity.class, fromMine(R.id.upgradeVipLay)).setup().get();
        // Three cells mean the preselected grade's privileges have loaded.
        waitUntil(() -> ((RecyclerView) open.findViewById(R.id.recyclerView)).getChildCount() == 3);
        // Payment is refused outside Shanghai, so the payment tests depend on the city being set
        // to Shanghai at this point.
        assertEquals("上海市", SharedPreferenceManager.getInstance().getString("KEY_CITY_LOCATION"));
        return open;
    }

    /** The grade badge labels, the privilege title and the privilege names as shown. */
    private static String grade(Activity centre) {
        // Order is the left badge, the right badge, the privilege title, then the privilege names
        // in the grid.
        return shown(centre.findViewById(R.id.gradeLeftLay)) + shown(centre.findViewById(R.id.gradeRightLay))
                + shown(centre.findViewById(R.id.itemTitleTv)) + shown(centre.findViewById(R.id.recyclerView));
    }

    private static String shown(View view) {
        // Uses OrderJobsTest's flattening, so both test classes compare screens in the same text
        // form.
        return OrderJobsTest.shown(view);
    }
}
