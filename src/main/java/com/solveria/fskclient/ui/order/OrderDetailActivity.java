/*
 * Shows one order's details and the action buttons that fit its status. The order passed in the
 * intent supplies the order code, and queryData fetches the full order, flattens it into a mixed
 * list of rows for OrderDetailAdapter, and then calls setViews to set up the bottom buttons.
 * Cancel, refund and payment-success events trigger a reload, so changes made on
 * OrderCancelActivity, the refund screen or the pay dialog show up here. The order field is
 * replaced on each successful load, so the buttons always act on the latest copy.
 */
package com.solveria.fskclient.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.base.BaseRecyclerAdapter;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskbaselibrary.widget.dialog.FSKDialog;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.OrderDetailActBinding;
import com.solveria.fskclient.event.OrderCancelEvent;
import com.solveria.fskclient.event.OrderRefundEvent;
import com.solveria.fskclient.event.PaySuccessEvent;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.care.HomeCare1Activity;
import com.solveria.fskclient.ui.order.adapter.OrderDetailAdapter;
import com.solveria.fskclient.ui.order.dialog.PayDialog;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.order.model.OrderDetailLittleTitle;
import com.solveria.fskclient.ui.order.model.OrderServiceDetail;
import com.solveria.fskclient.ui.order.model.OrderServiceItem;
import com.solveria.fskclient.ui.order.model.ServiceOrderParams;
import com.solveria.fskbaselibrary.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseTitleActivity {
    OrderDetailActBinding mBinding;
    OrderDetailAdapter adapter;
    /**
     * Raw list holding rows of different types: the order itself, its property entries, a section
     * marker, specification entries, a service-item wrapper, a date-range detail and fee entries,
     * in that order.
     */
    List dataList;
    /**
     * Starts as the intent's copy, and each successful queryData replaces it with the server's
     * version.
     */
    Order order;
    public static final String KEY_OBJ="key_obj";

    public static void open(Activity activity, Order order)
    {
        Intent intent=new Intent(activity,OrderDetailActivity.class);
        intent.putExtra(KEY_OBJ,order);
        ActivityUtil.startActivity(activity,intent);
    }

    @Override
    protected int getContentResId() {
        return R.layout.order_detail_act;
    }

    @Override
    protected void initData() {
        dataList=new ArrayList();
        order= (Order) getIntent().getSerializableExtra(KEY_OBJ);
    }

    @Override
    protected void initListener() {
        // The adapter's retry action simply re-runs the same query.
        adapter.setOnErrorRetryListener(new BaseRecyclerAdapter.OnErrorRetryListener() {
            @Override
            public void onRetry() {
                queryData();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTitleTextView().setText("订单详情");
        setBackImg();
        adapter=new OrderDetailAdapter(this);
        adapter.setDataSource(dataList);
        mBinding.recycleView.setAdapter(adapter);
        mBinding.recycleView.setLayoutManager(new MyLinearLayoutManager(this));
        // Pull-to-refresh and load-more are turned off because the whole order comes back in one
        // response. Refreshes come only from the events and the retry action.
        mBinding.recycleView.setPullRefreshEnabled(false);
        mBinding.recycleView.setLoadingMoreEnabled(false);
        // The adapter is put into its loading state before the first request, so the list is not
        // blank while it waits.
        adapter.setLoadingState();
        queryData();
    }

    /**
     * Reloads only when the cancelled order's code matches this screen's order. The null check
     * keeps an event that arrives before initData has run from using the order.
     */
    @Subscribe
    public void onEventMainThread(OrderCancelEvent event)
    {
        if(order==null)return;
        if(event.orderCode.equals(order.getOrderCode()))queryData();
    }

    @Subscribe
    public void onEventMainThread(OrderRefundEvent event)
    {
        if(order==null)return;
        if(event.orderCode.equals(order.getOrderCode()))queryData();
    }

    @Subscribe
    public void onEventMainThread(PaySuccessEvent event)
    {
      // Unlike the other two handlers, this one does not compare order codes, so any payment
      // success reloads this screen.
      if(order!=null)queryData();
    }

    /**
     * Requests the order detail by code and rebuilds dataList from the response. It needs order to
     * be set, because the code is read from it.
     */
    public void queryData()
    {
        ServiceOrderParams params=new ServiceOrderParams();
        params.orderCode=order.getOrderCode();
        // Fixed first page of size 10. The endpoint takes paging fields, but only one page is ever
        // asked for.
        params.setPageSize(10);
        params.setPageNum(1);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).getMsProductOrderDetail(params)
                .compose(DefaultTransformer.<BaseEntity<Order>>create())
                .subscribe(new ApiSubscriber<BaseEntity<Order>>(this){
                    @Override
                    public void onError() {
                        // On failure the adapter gets null instead of a list. The retry listener
                        // set in initListener is wired to run queryData again.
                        adapter.setDataSource(null);
                    }

                    @Override
                    public void onNext(BaseEntity<Order> result) {
                        // Clearing first keeps a reload from stacking new rows on top of old ones.
                        dataList.clear();
                        order=result.getResponseData();
                        dataList.add(order);
                        if(order.getProductOrderPropertyList()!=null&&order.getProductOrderPropertyList().size()>0)dataList.addAll(order.getProductOrderPropertyList());
                        // Section marker row, placed between the property rows and the
                        // specification rows.
                        dataList.add(new OrderDetailLittleTitle());
                        if(order.getProductOrderSpecificationList()!=null&&order.getProductOrderSpecificationList().size()>0)dataList.addAll(order.getProductOrderSpecificationList());
                        OrderServiceItem orderServiceItem=new OrderServiceItem();
                        orderServiceItem.setServiceItem(order.getServiceItem());
                        dataList.add(orderServiceItem);

                        // Keeps the first ten characters of the start and end values. A null or
                        // empty value becomes "", so missing dates show as an empty side of the
                        // range; with both missing, the text is just the separator "  -  ".
                        String startDate=!TextUtils.isEmpty(order.getServiceStartDate())?order.getServiceStartDate().substring(0,10):"";
                        String endDate=!TextUtils.isEmpty(order.getServiceEndDate())?order.getServiceEndDate().substring(0,10):"";
                        OrderServiceDetail serviceDetail=new OrderServiceDetail("服务起止日期",startDate+"  -  "+endDate);
                        dataList.add(serviceDetail);
                        if(order.getProductOrderFeeList()!=null&&order.getProductOrderFeeList().size()>0)dataList.addAll(order.getProductOrderFeeList());
                        adapter.setDataSource(dataList);
                        // The buttons are rebuilt after the list because setViews reads the order
                        // that was just replaced.
                        setViews();
                    }
                })
        );
    }

    @Override
    public void setBindingView(View view) {
        mBinding= DataBindingUtil.bind(view);
    }

    /**
     * Sets the bottom bar for the current status. Every button is first hidden and the bar shown,
     * so a reload after a status change starts from a clean state. Each case then shows and wires
     * only the buttons it needs. A status that matches no case leaves the bar visible with no
     * buttons.
     */
    public void setViews()
    {
        mBinding.tvHint.setVisibility(View.GONE);
        mBinding.tvFirstOpt.setVisibility(View.GONE);
        mBinding.tvSecondOpt.setVisibility(View.GONE);
        mBinding.tvThirdOpt.setVisibility(View.GONE);
        mBinding.llBottom.setVisibility(View.VISIBLE);
        // Default text color for the third button. The confirmation case overrides it with white
        // to suit its green background.
        mBinding.tvThirdOpt.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
        switch (order.getStatusName())
        {
            case "待确认":
                // Linked orders get no cancel button here. The check at the end also hides the
                // whole bar for them.
                mBinding.tvFirstOpt.setVisibility(order.isRelationOrder()?View.GONE:View.VISIBLE);
                mBinding.tvFirstOpt.setText("取消订单");
                mBinding.tvThirdOpt.setVisibility(View.VISIBLE);
                mBinding.tvThirdOpt.setText("联系客服");
                mBinding.tvThirdOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_main_green);
                mBinding.tvThirdOpt.setTextColor(Color.parseColor("#ffffff"));
                mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderCancelActivity.open(OrderDetailActivity.this,order);
                    }
                });
                mBinding.tvThirdOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FSKDialog.dial(OrderDetailActivity.this,null);
                    }
                });
                break;
            // Awaiting payment: offers cancel, plus a pay button that opens PayDialog for the full
            // order fee.
            case "待付款":
                mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                mBinding.tvFirstOpt.setText("取消订单");
                mBinding.tvThirdOpt.setVisibility(View.VISIBLE);
                mBinding.tvThirdOpt.setText("付款");
                mBinding.tvThirdOpt.setTextColor(Color.parseColor(order.getStatusColorOrName(true)));
                mBinding.tvThirdOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_money_color);
                mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderCancelActivity.open(OrderDetailActivity.this,order);
                    }
                });
                mBinding.tvThirdOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PayDialog(OrderDetailActivity.this,order.getOrderCode(),PayDialog.FEETYPE_ORDER,order.getOrderFee()).show();
                    }
                });
                break;
            // Both of these statuses offer only a repeat-order button, which goes through oneMore.
            case "已付款":
            case "服务完成":
                mBinding.tvFirstOpt.setVisibility(View.VISIBLE);
                mBinding.tvFirstOpt.setText("再来一单");
                mBinding.tvFirstOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneMore(order);
                    }
                });
                break;
            // For these statuses no action is offered, so the whole bottom bar is hidden.
            case "已退款":
            case "服务关闭":
            case "退款中":
            case "服务中":
                mBinding.llBottom.setVisibility(View.GONE);
                break;
            // Offers only a pay button for the price difference. It uses the difference fee and
            // the difference fee type, not the order fee.
            case "补差价":
                mBinding.tvThirdOpt.setVisibility(View.VISIBLE);
                mBinding.tvThirdOpt.setText("补差价");
                mBinding.tvThirdOpt.setBackgroundResource(R.drawable.shape_btn_round_corner_money_color);
                mBinding.tvThirdOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PayDialog(OrderDetailActivity.this,order.getOrderCode(),PayDialog.FEETYPE_DIFF_PRICE,order.getDifferenceFee()).show();
                    }
                });
                break;
        }
        // Applied after the switch so it wins over any case: linked orders never show the bottom
        // bar.
        if(order.isRelationOrder())
        {
            mBinding.llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the booking screen again, passing the product code and the earlier order code.
     */
    private void oneMore(Order order) {
        Intent intent=new Intent(this, HomeCare1Activity.class);
        intent.putExtra(HomeCare1Activity.KEY_CODE,order.getProductCode());
        intent.putExtra(HomeCare1Activity.KEY_ORDER_CODE,order.getOrderCode());
        ActivityUtil.startActivity(this,intent);
    }

}
