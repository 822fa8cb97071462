/*
 * Robolectric tests that drive care booking through its three step screens, ordering again from a
 * finished order, and the address book, by tapping real views and then reading the started
 * intents, toasts and rendered texts. The test builds each screen the app opens from the next
 * started intent, so every tap that starts a screen must be followed by start() or next(), in the
 * order the app starts them. If not, intents pile up and the class check in next() fails on the
 * wrong one. Every tap idles the main looper, so click handlers and posted work have run before
 * the following assertion.
 */
package com.solveria.fskclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.LineRefreshHeader;
import com.solveria.fskbaselibrary.base.FSKBaseApplication;
import com.solveria.fskbaselibrary.enviroment.SharedPreferenceManager;
import com.solveria.fskbaselibrary.model.db.CityArea;
import com.solveria.fskclient.ui.address.MyAddressActivity;
import com.solveria.fskclient.ui.address.MyEditAddressActivity;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.care.HomeCare2Activity;
import com.solveria.fskclient.ui.care.HomeCare3Activity;
import com.solveria.fskclient.ui.care.SuggestActivity;
import com.solveria.fskclient.ui.care.model.CareDetail;
import com.solveria.fskclient.ui.care.model.CareDetailParams;
import com.solveria.fskclient.ui.caretaker.CaretakerListActivity;
import com.solveria.fskclient.ui.login.FSKLoginActivity;
import com.solveria.fskclient.ui.main.HomeFragment;
import com.solveria.fskclient.ui.main.MainActivity;
import com.solveria.fskclient.ui.mine.MyInputEditActivity;
import com.solveria.fskclient.ui.order.fragment.OrderListFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/** Booking a care service in three steps, ordering again, and the address book, against the stand-in backend. */
@Config(qualifiers = "w360dp-h1600dp")
public class CareJobsTest extends AppTestBase {

    /**
     * Read once when the class loads. The date pickers' year wheel takes the year itself as its
     * value (see pickDate), so YEAR and YEAR + 1 give today's date and the same day one year
     * later.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    @Test
    public void step1ShowsTheProductAndTakesReceiverRegionAddressAndEachRowType() {
        // openService runs after startApp, which logs in and waits until the area table is filled,
        // so the region picker below has rows to show.
        HomeCare1Activity care = openService(startApp());
        View root = decor(care);
        // Waits because the product arrives from a request after the screen is built; the original
        // price is shown beside the current one.
        waitUntil(() -> texts(root).contains("￥|199.00|原价：￥259.00|"));
        assertEquals(View.VISIBLE, care.findViewById(R.id.origPriceTv).getVisibility());
        // Expects two banner images, counted with the banner's real count.
        assertEquals(2, ((Banner) care.findViewById(R.id.banner)).getRealCount());

        // Picking a receiver fills region and detailed address from that receiver, and the next
        // lines check this before overwriting both.
        pickReceiver(care, "王秀英");
        shows(root, "王秀英|所在地区|上海市上海市黄浦区|详细地址|南京东路200弄3号501室|");
        tap(care, R.id.cityAreaTv);
        // The region picker has three wheels, province, city and district, turned in that order.
        pick("浙江省", "宁波市", "鄞州区");
        tap(care, R.id.addressTv);
        input("中山路1号");
        tapText(root, "身高(cm)");
        input("165");
        tapText(root, "自理能力");
        pick("部分自理");
        tapText(root, "照护建议");
        // Tapping the suggestion row starts SuggestActivity; the test builds it from that intent.
        Activity suggest = start(SuggestActivity.class);
        View found = suggest.findViewById(R.id.recycleView);
        // Waits because the suggestion list is filled only after the screen starts.
        waitUntil(() -> texts(found).contains("|定时协助翻身|定时测量血压|"));
        // A term that no suggestion matches must remove the timed items; waitUntil is used because
        // the list does not change at once.
        search(suggest, "理发");
        waitUntil(() -> !texts(found).contains("定时"));
        search(suggest, "测量");
        // startsWith also checks the order of the filtered rows, and the second condition checks
        // that rows without the term are gone.
        waitUntil(() -> texts(found).startsWith("|定时测量血压|定时测量血糖|") && !texts(found).contains("翻身"));
        tapText(found, "定时测量血压");
        // Tapping a suggestion closes the screen, and the picked text then shows in the step 1
        // row.
        assertTrue(suggest.isFinishing());
        shows(root, "所在地区|浙江省宁波市鄞州区|详细地址|中山路1号|身高(cm)|165|>|自理能力|部分自理|>|照护建议|定时测量血压|");

        tap(care, R.id.nextTv);
        // Step 1 hands the order to step 2 as the serializable extra "key_select".
        CareDetailParams order = (CareDetailParams) next(HomeCare2Activity.class).getSerializableExtra("key_select");
        // The receiver code, then the three region codes of the region picked in this test, then
        // the typed address; the receiver's own region and address must have been replaced.
        assertEquals("CR0001 330000 330200 330212 中山路1号", order.getCareReceiverCode() + " " + order.getProvinceCode() + " "
                + order.getCityCode() + " " + order.getDistrictCode() + " " + order.getDetailAddress());
        // One entry per property as name=value/valueId. The two step 2 rows are not answered yet,
        // so both value and id are null.
        assertEquals("身高(cm)=165/ 自理能力=部分自理/P1001-B-2 慢性病史=null/null 是否卧床=null/null 照护建议=定时测量血压/P1001-E-2 ",
                properties(order));
    }

    @Test
    public void suggestionsEndAFailedPullToRefresh() {
        // Builds SuggestActivity directly with a product code and property id, without passing
        // through step 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuggestActivity.class)
                .putExtra(SuggestActivity.KEY_PRODUCT_CODE, "P1001").putExtra(SuggestActivity.KEY_PROPERTY_ID, "P1001-E");
        View list = Robolectric.buildActivity(SuggestActivity.class, intent).setup().get().findViewById(R.id.recycleView);
        waitUntil(() -> texts(list).contains("|定时协助翻身|"));
        // Points the base URL at a path where requests fail, so the refresh started by the pull
        // gets an error.
        SharedPreferenceManager.getInstance().setString("KEY_API_BASE_URL", backend.baseUrl() + "down/");
        long t = SystemClock.uptimeMillis();
        // With y from 100 to 1100 in steps of 50, this sends one DOWN at 100 and twenty MOVEs, so
        // the finger travels 1000 px down before the UP.
        for (int y = 100; y <= 1100; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 5, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 1100, 0));
        // The pull header is looked up inside the list's view tree.
        LineRefreshHeader header = (LineRefreshHeader) find(list, v -> v instanceof LineRefreshHeader);
        assertEquals(2, header.getState());
        waitUntil(() -> toast() != null); // the failed request's message
        // Two seconds of looper time let delayed header work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(2, header.getState());
    }

    @Test
    public void step2TakesMultipleAndSingleChoices() {
        // fillStep1 answers the required step 1 rows and returns step 2.
        HomeCare2Activity step2 = fillStep1(openService(startApp()));
        View root = decor(step2);
        shows(root, "慢性病史|高血压|糖尿病|心脏病|脑卒中|无|是否卧床|是|否|");
        // Tapping 心脏病 twice selects it and then clears it. 是 followed by 否 leaves only 否 in the
        // single choice row.
        for (String value : new String[]{"糖尿病", "高血压", "心脏病", "心脏病", "是", "否"}) {
            tapText(root, value);
        }
        // A selected choice draws white text and an unselected one c_999, so the choice tapped
        // twice must be back to unselected.
        assertEquals(step2.getColor(R.color.white), ((TextView) findText(root, "糖尿病")).getCurrentTextColor());
        assertEquals(step2.getColor(R.color.c_999), ((TextView) findText(root, "心脏病")).getCurrentTextColor());
        // A rebind of the rows keeps one radio button per value, and the chosen one ticked.
        ((RecyclerView) step2.findViewById(R.id.recycleView)).getAdapter().notifyDataSetChanged();
        // A short idle lets the RecyclerView rebind the rows before the radio group is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Exactly two children after the rebind means the rebind did not add the buttons a second
        // time.
        assertEquals(2, ((RadioGroup) step2.findViewById(R.id.radioGroup)).getChildCount());
        assertTrue(((RadioButton) findText(root, "否")).isChecked());
        assertFalse(((RadioButton) findText(root, "是")).isChecked());

        tap(step2, R.id.nextTv);
        CareDetailParams order = (CareDetailParams) next(HomeCare3Activity.class).getSerializableExtra("key_select");
        // Multiple picks are sent in tap order, with names and ids comma-joined in that order. 糖尿病
        // was tapped first, so it leads even though its id is the second.
        assertTrue(properties(order).contains(" 慢性病史=糖尿病,高血压/P1001-C-2,P1001-C-1 是否卧床=否/P1001-D-2 "));
    }

    @Test
    public void step2UndoingAValueTwoRowsShareKeepsTheOtherRowsPick() {
        // A template row of type '30': %1$s is the property id and %2$s its name. Its two values
        // get ids id+1 and id+2, so row A offers A1 and A2.
        String row = "{'propertyId':'%1$s','propertyName':'%2$s','propertyType':'30','productPropertyValueList':"
                + "[{'propertyValue':'无','propertyValueId':'%1$s1'},{'propertyValue':'有','propertyValueId':'%1$s2'}]}";
        // Two rows that offer the same two value labels. Single quotes become double quotes to
        // form valid JSON.
        CareDetail detail = new Gson().fromJson(("{'productPropertyList':[" + String.format(row, "A", "过敏史") + ","
                + String.format(row, "B", "手术史") + "]}").replace('\'', '"'), CareDetail.class);
        // An order with both properties present but no value picked yet.
        CareDetailParams order = new Gson().fromJson(("{'productOrderPropertyList':[{'propertyId':'A','propertyName':'过敏史'},"
                + "{'propertyId':'B','propertyName':'手术史'}]}").replace('\'', '"'), CareDetailParams.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeCare2Activity.class)
                .putExtra(HomeCare2Activity.KEY_DETAIL, detail).putExtra(HomeCare2Activity.KEY_SELECT, order);
        // Step 2 is built directly with the detail and order extras, so no backend is needed.
        HomeCare2Activity step2 = Robolectric.buildActivity(HomeCare2Activity.class, intent).setup().get();
        View list = step2.findViewById(R.id.recycleView);
        // Each pick is "row name|value". Each row name here has three characters, so substring(0,
        // 4) keeps the name with its bar for rowOf, and substring(4) is the value. The second 无 on
        // the second row undoes the first.
        for (String pick : new String[]{"过敏史|无", "手术史|无", "手术史|无", "过敏史|有"}) {
            // rowOf keeps the tap inside one row, since both rows show the same labels.
            tapText(rowOf(list, pick.substring(0, 4)), pick.substring(4));
        }
        tap(step2, R.id.nextTv);
        String sent = properties((CareDetailParams) next(HomeCare3Activity.class).getSerializableExtra("key_select"));
        // Undoing a value in one row must not drop the same label from the other row. The first
        // row keeps both picks, in order, with ids A1,A2.
        assertTrue(sent, sent.startsWith("过敏史=无,有/A1,A2 "));
    }

    @Test
    public void step3SubmitsTheOrderWhichOpensInTheOrdersTab() {
        MainActivity main = startApp();
        tap(fillStep1(openService(main)), R.id.nextTv);
        HomeCare3Activity step3 = start(HomeCare3Activity.class);
        View root = decor(step3);
        // With nothing picked, submitting names the first missing field, the service duration.
        expect(step3, R.id.submitTv, "请选择服务时长");
        tapText(root, "服务时长");
        pick("4小时/次");
        tapText(root, "服务频次");
        pick("每周3次");
        tap(step3, R.id.startDateTv);
        // Only the year wheel is turned, so the start date is today.
        pickDate(YEAR);
        tap(step3, R.id.endDateTv);
        // The end date is the same day next year.
        pickDate(YEAR + 1);
        tap(step3, R.id.timeTv);
        // A visit time of day earlier than now can be picked too.
        turn(0, 0);
        // The second wheel to 0 as well, so the time reads 00:00.
        turn(1, 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit));
        tap(step3, R.id.genderTv);
        pick("女");
        // Today in the format the screen shows. The end date swaps only the year, because
        // substring(4) keeps "-MM-dd".
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String end = (YEAR + 1) + today.substring(4);
        shows(root, "开始日期|" + today + "|结束日期|" + end + "|服务时间|00:00|护理员性别|女|服务时长|4小时/次|>|服务频次|每周3次|");

        tap(step3, R.id.submitTv);
        // Submitting returns to MainActivity on its second page, the orders tab.
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem() == 1);
        // The app brings MainActivity back with CLEAR_TOP rather than stacking a new one.
        assertTrue((next(MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        View orders = fragment(main, OrderListFragment.class).getView();
        // The new order is listed as waiting for confirmation. Service time, address and total
        // come from the booking, with the address taken from the picked receiver.
        waitUntil(() -> texts(orders).contains("|居家照护|待确认|订单编号：|"));
        shows(orders, "服务时间：|" + today + "  -  " + end + "|服务地址：|上海市上海市黄浦区南京东路200弄3号501室|合计：¥|199.00|");
    }

    @Test
    public void oneMoreOrderPrefillsAllThreeSteps() {
        // oneMore orders again from a finished home care order.
        HomeCare1Activity care = oneMore(startApp(), "居家照护");
        View root = decor(care);
        // Waits for the prefill, which arrives after the screen starts.
        waitUntil(() -> texts(root).contains("身高(cm)|170|"));
        // Receiver, region, address, height and self-care come from the earlier order; the
        // suggestion row stays empty.
        shows(root, "被照护人|张建国|所在地区|上海市上海市徐汇区|详细地址|漕溪北路88号5号楼1202室|身高(cm)|170|>|自理能力|完全自理|>|照护建议||>|");
        tap(care, R.id.nextTv);
        HomeCare2Activity step2 = start(HomeCare2Activity.class);
        // The old order's step 2 answers are preselected: 无 white, 高血压 grey, 否 checked.
        assertEquals(step2.getColor(R.color.white), ((TextView) findText(decor(step2), "无")).getCurrentTextColor());
        assertEquals(step2.getColor(R.color.c_999), ((TextView) findText(decor(step2), "高血压")).getCurrentTextColor());
        assertTrue(((RadioButton) findText(decor(step2), "否")).isChecked());
        tap(step2, R.id.nextTv);
        HomeCare3Activity step3 = start(HomeCare3Activity.class);
        // Step 3 keeps duration and frequency from the earlier order, but dates, time and gender
        // start empty.
        shows(decor(step3), "开始日期||结束日期||服务时间||护理员性别||服务时长|2小时/次|>|服务频次|每周1次|>|");
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() {
        MainActivity main = startApp();
        MyAddressActivity book = Robolectric.buildActivity(MyAddressActivity.class, new Intent(main, MyAddressActivity.class)).setup().get();
        View list = book.findViewById(R.id.recycleView);
        // The list loads after the screen starts. The first row carries the default tag.
        waitUntil(() -> texts(list).contains("张伟|13800000001|默认|上海市上海市徐汇区漕溪北路88号5号楼1202室|编辑|"));
        // The text of this row also includes the default tag text, even though the next line finds
        // its tag view GONE. The default mark is therefore checked by visibility, not by text.
        shows(list, "张丽|13700000003|默认|浙江省杭州市西湖区文三路100号2单元301室|");
        assertEquals(View.GONE, rowOf(list, "张丽").findViewById(R.id.tagTv).getVisibility());

        tap(book, R.id.addTv);
        MyEditAddressActivity add = start(MyEditAddressActivity.class);
        // An empty form fails one field at a time, in order: name, phone, region, detailed
        // address.
        expect(add, R.id.saveTv, "请输入姓名");
        ((EditText) add.findViewById(R.id.nameEt)).setText("李雷");
        expect(add, R.id.saveTv, "请输入联系方式");
        ((EditText) add.findViewById(R.id.phoneEt)).setText("13600000006");
        expect(add, R.id.saveTv, "请选择所在地区");
        tap(add, R.id.addressLay);
        pick("江苏省", "苏州市", "姑苏区");
        expect(add, R.id.saveTv, "请输入详细地址");
        ((EditText) add.findViewById(R.id.addressEt)).setText("人民路8号");
        tap(add, R.id.saveTv);
        // Saving finishes the screen only after the request returns, so the toast is read after
        // this wait.
        waitUntil(add::isFinishing);
        assertEquals("添加成功", toast());
        // The list reloads on return and shows the new address.
        waitUntil(() -> texts(list).contains("李雷|13600000006|默认|江苏省苏州市姑苏区人民路8号|"));

        // Each row's edit area opens the editor prefilled with that address.
        tap(rowOf(list, "张伟").findViewById(R.id.editLay));
        MyEditAddressActivity edit = start(MyEditAddressActivity.class);
        EditText name = edit.findViewById(R.id.nameEt);
        assertEquals("张伟", name.getText().toString());
        name.setText("张伟伟");
        tap(edit, R.id.saveTv);
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        // The unchanged default switch keeps the address the default one.
        waitUntil(() -> texts(list).contains("张伟伟|13800000001|默认|上海市上海市徐汇区"));
        // Besides the text, the tag view itself must stay visible for the edited default address.
        assertEquals(View.VISIBLE, rowOf(list, "张伟伟").findViewById(R.id.tagTv).getVisibility());

        tap(rowOf(list, "李雷").findViewById(R.id.editLay));
        MyEditAddressActivity delete = start(MyEditAddressActivity.class);
        tap(delete, R.id.deleteLay);
        // Deleting asks for confirmation in a dialog first.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(delete::isFinishing);
        assertEquals("删除成功", toast());
        // After the deletion the list no longer has the row.
        waitUntil(() -> !texts(list).contains("李雷|"));
    }

    @Test
    public void addressRegionWheelsFollowTheProvinceTurnedToLast() {
        MainActivity main = startApp();
        MyEditAddressActivity add = Robolectric.buildActivity(MyEditAddressActivity.class, new Intent(main, MyEditAddressActivity.class)).setup().get();
        tap(add, R.id.addressLay);
        // The province labels in wheel order, used to turn the wheel by name.
        List<String> provinces = Arrays.asList(wheel(0).getDisplayedValues());
        // Two quick turns, to 浙江省 and on to 江苏省: the lower wheels follow the last.
        turn(0, provinces.indexOf("浙江省"));
        // The second turn comes straight after the first. After confirming, city and district must
        // be the first ones of the last province, with nothing left over from the first turn.
        turn(0, provinces.indexOf("江苏省"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit));
        assertEquals("江苏省南京市玄武区", ((TextView) add.findViewById(R.id.cityAreaTv)).getText().toString());
    }

    @Test
    public void step1ChecksReceiverRegionAddressAndRequiredRowsInOrder() throws IOException {
        // A receiver kept with no region and no address.
        post("fsk-system-cust/careReceiver/insertCustCareReceiver", "{'customerCode':'C0001','careReceiverName':'赵兰','careReceiverIdCard':"
                + "'310101195001010020','careReceiverTel':'13900000009','provinceCode':'','detailAddress':''}");
        // The receiver is added before the app starts, so the picker list loads with it.
        HomeCare1Activity care = openService(startApp());
        View root = decor(care);
        // Waits until the property rows exist before tapping next.
        waitUntil(() -> texts(root).contains("身高(cm)|"));
        // Next checks the fields in a fixed order (receiver, region, address, height, self-care),
        // and each fix moves on to the next message.
        expect(care, R.id.nextTv, "请填写被照护人姓名");
        // This receiver has no region or address, so those stay empty after the pick.
        pickReceiver(care, "赵兰");
        expect(care, R.id.nextTv, "请选择地区");
        tap(care, R.id.cityAreaTv);
        pick("北京市", "北京市", "西城区");
        expect(care, R.id.nextTv, "请填写详细地址");
        tap(care, R.id.addressTv);
        input("西单北大街1号");
        expect(care, R.id.nextTv, "请填写身高(cm)");
        tapText(root, "身高(cm)");
        input("160");
        expect(care, R.id.nextTv, "请填写自理能力");
        // All these checks failed, so no screen was started.
        assertNull(nextIntent());
    }

    @Test
    public void loggedOutEveryActionOpensLoginButBackOnlyCloses() {
        // No loginAs here, so the app starts logged out and opens the login screen first; next()
        // takes that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        next(FSKLoginActivity.class);
        HomeCare1Activity care = openService(main);
        waitUntil(() -> texts(decor(care)).contains("身高(cm)|"));
        // Tapping the receiver or a property row opens login instead of the picker.
        tap(care, R.id.nameTv);
        next(FSKLoginActivity.class);
        tapText(decor(care), "身高(cm)");
        next(FSKLoginActivity.class);
        // Back is the one tap that only closes the screen, and nothing is started.
        tap(care, R.id.tvBack);
        assertTrue(care.isFinishing());
        assertNull(nextIntent());
    }

    @Test
    public void productWithoutChoicePropertiesSkipsStep2() {
        loginAs("13800000001");
        // Opens step 1 directly for product P1005, which has no choice properties.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeCare1Activity.class).putExtra(HomeCare1Activity.KEY_CODE, "P1005");
        HomeCare1Activity care = Robolectric.buildActivity(HomeCare1Activity.class, intent).setup().get();
        waitUntil(() -> texts(decor(care)).contains("50.00|"));
        // This product has no original price, so that view is hidden.
        assertEquals(View.GONE, care.findViewById(R.id.origPriceTv).getVisibility());
        pickReceiver(care, "张建国");
        tap(care, R.id.nextTv);
        // Step 2 finishes itself straight away and forwards to step 3, setting KEY_NO_DATA.
        assertTrue(start(HomeCare2Activity.class).isFinishing());
        Intent step3 = next(HomeCare3Activity.class);
        assertTrue(step3.getBooleanExtra(HomeCare2Activity.KEY_NO_DATA, false));
        // Step 3 built from that intent shows an empty count row.
        shows(decor(Robolectric.buildActivity(HomeCare3Activity.class, step3).setup().get()), "|次数||>|");
    }

    @Test
    public void step3RejectsAnEndBeforeTheStartWhicheverIsPickedLast() {
        HomeCare1Activity care = oneMore(startApp(), "医院陪护");
        // Waits for the prefilled hospital and department before moving on.
        waitUntil(() -> texts(decor(care)).contains("|瑞金医院 心内科|"));
        tap(care, R.id.nextTv);
        tap(start(HomeCare2Activity.class), R.id.nextTv);
        HomeCare3Activity step3 = start(HomeCare3Activity.class);
        TextView start = step3.findViewById(R.id.startDateTv);
        TextView end = step3.findViewById(R.id.endDateTv);
        // Submit checks the start date, then the end date.
        expect(step3, R.id.submitTv, "请选择服务开始时间");
        tap(start);
        pickDate(YEAR + 1);
        expect(step3, R.id.submitTv, "请选择服务结束时间");
        tap(end);
        // An end before the start is rejected with a toast, and the end field is cleared.
        pickDate(YEAR);
        assertEquals("结束时间不能小于开始时间", toast());
        assertEquals("", end.getText().toString());
        tap(end);
        pickDate(YEAR + 2);
        // A later end is accepted.
        assertTrue(end.getText().toString().startsWith(YEAR + 2 + "-"));
        // The toast is reset so that the next assertion sees a new toast, not the earlier one with
        // the same text.
        ShadowToast.reset();
        tap(start);
        // A start after the chosen end is rejected too, and the earlier start is kept.
        pickDate(YEAR + 3);
        assertEquals("结束时间不能小于开始时间", toast());
        assertTrue(start.getText().toString().startsWith(YEAR + 1 + "-"));
        // With valid dates and the other fields taken from the earlier order, submitting goes back
        // to MainActivity.
        tap(step3, R.id.submitTv);
        next(MainActivity.class);
    }

    // ---- the user's steps ----

    /** Logs in and starts the main screen, which fills the local area table from the backend. */
    private static MainActivity startApp() {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the area table has rows, since the region pickers read it.
        waitUntil(() -> ((FSKBaseApplication) main.getApplication()).getDaoSession().loadAll(CityArea.class).size() > 0);
        return main;
    }

    /** Taps the first care service of the home feed. */
    private static HomeCare1Activity openService(MainActivity main) {
        // The home feed is the RecyclerView inside HomeFragment's view.
        View feed = fragment(main, HomeFragment.class).getView().findViewById(R.id.recycleView);
        waitUntil(() -> texts(feed).contains("居家照护|"));
        // One second of looper time before tapping the service entry lets the feed's delayed work
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // homeCareLay is the entry found in the feed; the method returns the step 1 screen that
        // the tap starts.
        tap(feed.findViewById(R.id.homeCareLay));
        return start(HomeCare1Activity.class);
    }

    /** Orders again from a finished order of this product in the Orders tab's service orders. */
    private static HomeCare1Activity oneMore(MainActivity main, String product) {
        // rbOrder switches MainActivity to the orders tab.
        tap(main, R.id.rbOrder);
        View orders = fragment(main, OrderListFragment.class).getView();
        tapText(orders, "服务订单");
        // Waits for a row that shows the product name and the order-again button, since the list
        // loads after the tab opens.
        waitUntil(() -> rowOf(orders, product + "|", "再来一单") != null);
        tapText(rowOf(orders, product + "|", "再来一单"), "再来一单");
        return start(HomeCare1Activity.class);
    }

    /**
     * Fills only receiver, height and self-care; region and address come from the receiver. Then
     * taps next and returns step 2.
     */
    private static HomeCare2Activity fillStep1(HomeCare1Activity care) {
        waitUntil(() -> texts(decor(care)).contains("身高(cm)|"));
        pickReceiver(care, "王秀英");
        tapText(decor(care), "身高(cm)");
        input("165");
        tapText(decor(care), "自理能力");
        pick("部分自理");
        tap(care, R.id.nextTv);
        return start(HomeCare2Activity.class);
    }

    /**
     * Opens the receiver list, taps the named row and checks that step 1 shows the name.
     */
    private static void pickReceiver(HomeCare1Activity care, String name) {
        tap(care, R.id.nameTv);
        View list = start(CaretakerListActivity.class).findViewById(R.id.recycleView);
        waitUntil(() -> texts(list).contains(name + "|"));
        tapText(list, name);
        shows(decor(care), "被照护人|" + name + "|");
    }

    /** Types into the MyInputEditActivity just opened and saves. */
    private static void input(String text) {
        Activity edit = start(MyInputEditActivity.class);
        ((EditText) edit.findViewById(R.id.input)).setText(text);
        tap(edit, R.id.tvEnsure);
        assertTrue(edit.isFinishing());
    }

    /**
     * Sets the text and fires the keyboard search action, which runs the search.
     */
    private static void search(Activity suggest, String text) {
        EditText field = suggest.findViewById(R.id.inputEt);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Turns each wheel of the open options picker to the label, one right after another, and confirms. */
    private static void pick(String... labels) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < labels.length; i++) {
            // Finds the label's index among the wheel's displayed values. The assertion names the
            // label when it is missing.
            int to = Arrays.asList(wheel(i).getDisplayedValues()).indexOf(labels[i]);
            assertTrue(labels[i], to >= 0);
            turn(i, to);
        }
        // Confirms only after every wheel has been turned.
        tap(dialog.findViewById(R.id.pickerview_submit));
    }

    /** Turns the year wheel of the open date picker and confirms (month and day stay at today's). */
    private static void pickDate(int year) {
        // The year wheel's values are years themselves, so the year is the value.
        turn(0, year);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_submit));
    }

    /**
     * The wheels are the children of pickerview_wheels, left to right.
     */
    private static NumberPicker wheel(int i) {
        return (NumberPicker) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.pickerview_wheels)).getChildAt(i);
    }

    private static void turn(int i, int to) {
        NumberPicker wheel = wheel(i);
        int from = wheel.getValue();
        // setValue does not call the change listener.
        wheel.setValue(to);
        // The listener is called by hand with the old and new values, so the picker's linked
        // wheels update as they would for a user.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, from, to);
    }

    /** Taps the button and reads the toast it shows. */
    private static void expect(Activity activity, int id, String toast) {
        // The message is read after the tap has been idled, so the toast the tap shows is the
        // latest.
        tap(activity, id);
        assertEquals(toast, toast());
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void tap(View view) {
        // Asserts the view is clickable, so a tap on a view that would ignore it fails at once.
        assertTrue(view.isClickable());
        view.performClick();
        // Idles the main looper so the click's handlers and posted work run before the caller goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the clickable view that shows this text. */
    private static void tapText(View root, String text) {
        // The text view is often not clickable itself, so the tap goes to its nearest clickable
        // ancestor.
        View v = findText(root, text);
        assertTrue(text, v != null);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    // ---- reading the screens ----

    private static <T extends Activity> T start(Class<T> type) {
        // Builds and sets up the screen from the next started intent, after next() has checked its
        // class.
        return Robolectric.buildActivity(type, next(type)).setup().get();
    }

    private static Intent next(Class<?> type) {
        // One-element array so the lambda can store the intent it polls for.
        Intent[] intent = {null};
        waitUntil(() -> (intent[0] = nextIntent()) != null);
        // Fails when the app started a different screen than the one expected.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** The next started screen of the app (the system's permission requests left out). */
    private static Intent nextIntent() {
        Intent intent;
        do {
            // Intents without a component are skipped, which drops the system's permission
            // requests.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // The first fragment of the type; get() throws if there is none.
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void shows(View view, String text) {
        // On failure the message is the whole text of the view.
        assertTrue(texts(view), texts(view).contains(text));
    }

    private static View findText(View root, String text) {
        // Exact match on the whole text, not a substring.
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The list row (a direct child of a RecyclerView) whose texts contain all these texts. */
    private static View rowOf(View root, String... parts) {
        // A row is a direct child of a RecyclerView whose texts contain every part. Returns the
        // first such row in depth-first order, or null.
        return find(root, v -> v.getParent() instanceof RecyclerView && Arrays.stream(parts).allMatch(texts(v)::contains));
    }

    /**
     * Depth-first pre-order search that visits hidden views too. Returns the first match or null.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String properties(CareDetailParams order) {
        StringBuilder sb = new StringBuilder();
        // One entry per order property as name=value/valueId followed by a space, with null
        // written for unset fields.
        for (CareDetailParams.ProductOrderPropertyListBean p : order.getProductOrderPropertyList()) {
            sb.append(p.getPropertyName()).append('=').append(p.getPropertyValue()).append('/').append(p.getPropertyValueId()).append(' ');
        }
        return sb.toString();
    }

    private void post(String path, String json) throws IOException {
        // Sends straight to the backend, outside the app.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        // The JSON is written with single quotes and converted to double quotes here, then sent as
        // UTF-8.
        c.getOutputStream().write(json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        // The call counts as done only when the response body has status code 200 as a string.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"statusCode\":\"200\""));
    }
}
