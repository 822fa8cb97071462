/*
 * Hosts two order tabs in a ViewPager, a booking list and a done list, with a tab bar kept in step
 * with the pager, and a search panel whose fields feed a query into the booking page. The starting
 * tab comes from the position argument written by getInstance and read in initView; event-bus
 * messages later switch tabs after an order is placed or paid. Both date fields share one
 * bottom-sheet date picker, whose callback reads the isStartTime flag set just before show() to
 * decide which field to fill and, for end dates, to compare against the stored start.
 */
package com.solveria.fskclient.ui.order.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.FSKDateUtils;
import com.solveria.fskbaselibrary.Utils.FSKToastUtils;
import com.solveria.fskbaselibrary.base.BaseFragment;
import com.solveria.fskbaselibrary.widget.TabBar;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderListActBinding;
import com.solveria.fskclient.event.OrderAddSuccessEvent;
import com.solveria.fskclient.event.OrderListVisibleEvent;
import com.solveria.fskclient.event.PaySuccessEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;

public class OrderListFragment extends BaseFragment {
    public static String KEY = "orderType";
    public static String KEY_POSITION = "position";
    /**
     * Pager page indexes; they match the order the pages are added in initView, booking page at 0
     * and done page at 1, and the tab order of the tab bar titles.
     */
    public static int POSITION_BOOKING = 0;
    public static int POSITION_DONE = 1;
    OrderListActBinding mBinding;
    private MyFragmentPagerAdapter adapter;
    /**
     * Set by onClick right before the picker opens and read in the picker callback; true sends the
     * chosen date to the start field, false to the end field.
     */
    private boolean isStartTime;
    private ArrayList<Fragment> list;
    public OrderBookingFragment orderBookingFragment;
    public OrderDoneFragment orderDoneFragment;
    private String orderType;
    private TimePickerView pvDate;
    /**
     * Epoch milliseconds of the picked dates; the start value stays 0 until a start date is picked
     * and is reset to 0 by clearSearch, and a start of 0 lets any end date pass the order check.
     */
    private long newWorkorderEndTime, newWorkorderStartTime;
    private int tabPosition;

    /**
     * The position goes into the argument bundle, which the fragment keeps across recreation, and
     * initView reads it back; for example position 1 opens on the done tab.
     */
    public static OrderListFragment getInstance(Activity activity, int position) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the single picker reused for both date fields; it is built once, so the callback
     * reads isStartTime at select time rather than capturing it. Only year, month and day are
     * shown, and the range runs from a date ten years back up to the current moment.
     */
    private void initDatePicker() {
        Calendar startDate = Calendar.getInstance();//起始日期
        Calendar endDate = Calendar.getInstance();//终止日期
        Calendar minDate = Calendar.getInstance();//设置最小日期
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//实例化对象
        Date date = new Date();
        String today = dateFormat.format(date);//获取当前日期
        String[] dateParts = today.split("-");//分割当前日期
        // The year comes from today's yyyy-MM-dd text split on dashes and reduced by ten, so for a
        // current year Y the lower bound lies in year Y-10.
        minDate.set(Integer.parseInt(dateParts[0]) - 10, 1, 1);//设置最小日期（开始日期）
        pvDate = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeString = "";
                if (isStartTime) {
                    newWorkorderStartTime = date.getTime();
                    timeString = FSKDateUtils.getDateByTimeStamp(newWorkorderStartTime, "yyyy-MM-dd");
                    mBinding.tvStartTime.setText(timeString);
                } else {
                    newWorkorderEndTime = date.getTime();
                    // The check compares full millisecond values; with a start of 0, from no pick
                    // or after clearSearch, every end date passes. A rejected end date only shows
                    // the toast and leaves the end text field as it was.
                    if (newWorkorderEndTime < newWorkorderStartTime) {
                        FSKToastUtils.showShort("结束日期不能小于开始日期");
                    } else {
                        timeString = FSKDateUtils.getDateByTimeStamp(newWorkorderEndTime, "yyyy-MM-dd");
                        mBinding.tvEndTime.setText(timeString);
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {//监听选中时间的变换
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(startDate)
                .setTitleText("选择日期")
                .setRangDate(minDate, endDate)
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#E51919"))//取消按钮文字颜色
                .setType(new boolean[]{true, true, true, false, false, false})//显示的“年”、“月”、“日”、“时”、“分”、“秒”
                .isDialog(true) //默认设置false 内部实现将DecorView 作为它的父控件
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvDate", "onCancelClickListener");
                    }
                })
                .build();
        // The container is made full width and bottom-aligned, and the window slides in at the
        // bottom with a light 0.1 dim, so the picker reads as a bottom sheet; if either the dialog
        // or its window is null the styling is simply skipped.
        Dialog mDialog = pvDate.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvDate.getDialogContainerLayout().setLayoutParams(params);
            //设置为底部弹窗
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //添加动画
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Clears the fields and the stored start, so a later end date is not checked against it.
     */
    public void clearSearch() {
        newWorkorderStartTime = 0;
        mBinding.etCareReceiverName.setText("");
        mBinding.etProductName.setText("");
        mBinding.tvStartTime.setText("");
        mBinding.tvEndTime.setText("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.order_list_act;
    }

    @Override
    protected void initData() {
        // onClick calls pvDate.show() with no null check, so the picker has to exist before a date
        // field can be tapped.
        initDatePicker();
    }

    @Override
    protected void initListener() {
        mBinding.searchImg.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvGoBack.setOnClickListener(this);
        mBinding.tvReset.setOnClickListener(this);
        mBinding.tvSearch.setOnClickListener(this);
        mBinding.emptyLay.setOnClickListener(this);
        mBinding.tvStartTime.setOnClickListener(this);
        mBinding.tvEndTime.setOnClickListener(this);
        // Tab taps only move the pager, and positions other than 0 and 1 are ignored. Nothing here
        // moves the tab bar when the page changes, so code that switches pages also calls
        // selectItemAt itself, as the event handlers do.
        mBinding.tabBar.setOnTabSelectListener(new TabBar.OnTabSelectedListener() {
            @Override
            public void onSelect(int position) {
                switch (position) {
                    case 0:
                        mBinding.viewPager.setCurrentItem(POSITION_BOOKING);
                        break;
                    case 1:
                        mBinding.viewPager.setCurrentItem(POSITION_DONE);
                        break;
                }
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        // getArguments() is dereferenced directly, so the fragment is expected to come from
        // getInstance; a missing position key gives 0, the booking tab.
        tabPosition = getArguments().getInt(KEY_POSITION, 0);
        mBinding.tabBar.setTitleDatas(new String[]{"预约订单", "服务订单"}, R.color.text_sel_top_tab);
        mBinding.tabBar.setLineColor(getResources().getColor(R.color.mainGreen));
        // The list order fixes the page indexes, booking first and done second, and it must be
        // filled before the adapter is set because the adapter reads it for its count and pages.
        list = new ArrayList<>();
        orderBookingFragment = OrderBookingFragment.getInstance(orderType);
        orderDoneFragment = OrderDoneFragment.getInstance(orderType);
        list.add(orderBookingFragment);
        list.add(orderDoneFragment);
        // The child fragment manager makes the two pages children of this fragment rather than of
        // the activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        // Pager and tab bar are both set to the same position, since neither follows the other on
        // its own here.
        mBinding.viewPager.setCurrentItem(tabPosition);
        mBinding.tabBar.selectItemAt(tabPosition);
    }

    @Override
    public boolean needSetStatusBarHeight() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The empty area, cancel and back all close the search panel and hide the keyboard;
            // the typed search values stay in the fields.
            case R.id.emptyLay:
            case R.id.tvCancel:
            case R.id.tvGoBack:
                mBinding.searchLay.setVisibility(View.GONE);
                ActivityUtil.hindSoftInput(getActivity());
                break;
            case R.id.searchImg:
                mBinding.searchLay.setVisibility(View.VISIBLE);
                break;
            case R.id.tvReset:
                clearSearch();
                break;
            case R.id.tvSearch:
                searchOrder();
                break;
            case R.id.tvStartTime:
                // isStartTime must be set before show(), because the picker callback reads it to
                // choose the target field.
                isStartTime = true;
                pvDate.show();
                break;
            case R.id.tvEndTime:
                isStartTime = false;
                pvDate.show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(OrderAddSuccessEvent event) {//下单成功通知
        // Tab bar and pager are set separately, as selecting a tab and switching the page are not
        // linked in this direction; after a new order the booking page is shown.
        mBinding.tabBar.selectItemAt(POSITION_BOOKING);
        mBinding.viewPager.setCurrentItem(POSITION_BOOKING);
    }

    @Subscribe
    public void onEventMainThread(PaySuccessEvent event) {//支付成功通知
        // After a payment the done page is shown, again setting tab bar and pager together.
        mBinding.tabBar.selectItemAt(POSITION_DONE);
        mBinding.viewPager.setCurrentItem(POSITION_DONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the trimmed field texts to the booking page only; the done page is not queried. Date
     * texts are yyyy-MM-dd strings from the picker, or empty after clearSearch or before any pick,
     * and empty fields go through as empty strings.
     */
    public void searchOrder() {
        String productName = mBinding.etProductName.getText().toString().trim();
        String careReceiverName = mBinding.etCareReceiverName.getText().toString().trim();
        String startTime = mBinding.tvStartTime.getText().toString().trim();
        String endTime = mBinding.tvEndTime.getText().toString().trim();
        orderBookingFragment.queryData(true, productName, careReceiverName, startTime, endTime);
        mBinding.searchLay.setVisibility(View.GONE);
    }

    @Override
    protected void setDataBindingView(View rootView) {
        // mBinding is read by initView, initListener, the picker callback and every handler, so
        // this binding has to be in place before any of them run.
        mBinding = DataBindingUtil.bind(rootView);
    }

    @Override
    public void visibleToUser() {
        // Posts a new OrderListVisibleEvent on each call, for subscribers elsewhere to react to
        // the list becoming visible.
        EventBusUtil.postEvent(new OrderListVisibleEvent());
    }

    /**
     * Pages come straight from the shared list, so count and order follow what initView put in it;
     * getItem hands back the same instances held in orderBookingFragment and orderDoneFragment.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }
}
