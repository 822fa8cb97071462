/*
 * Screen where the user asks for a refund on an order passed in through the launch intent. Tapping
 * the reason field opens a bottom dialog listing fixed refund reasons, and choosing one writes it
 * back into that field and closes the dialog. Submit sends the order code, the reason text
 * currently shown and the remark to the refund endpoint. On success it posts an OrderRefundEvent
 * with the order code, which OrderDetailActivity listens for, and closes the screen.
 */
package com.solveria.fskclient.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseTitleActivity;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.databinding.DialogCommonListBinding;
import com.solveria.fskclient.databinding.OrderRefundActBinding;
import com.solveria.fskclient.event.OrderRefundEvent;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.order.adapter.OrderRefundReasonAdapter;
import com.solveria.fskclient.ui.order.model.Order;
import com.solveria.fskclient.ui.order.model.OrderRefundReason;
import com.solveria.fskclient.widget.dialog.MyButtomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderRefundActivity extends BaseTitleActivity {
    /**
     * Extra key shared by open and initData for passing the order.
     */
    public static String KEY_OBJ = "keyObj";
    OrderRefundActBinding mBinding;
    Order order;

    public static void open(Activity activity, Order order) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra(KEY_OBJ, order);
        ActivityUtil.startActivity(activity, intent);
    }


    @Override
    protected int getContentResId() {
        return R.layout.order_refund_act;
    }

    @Override
    protected void initData() {
        order = (Order) getIntent().getSerializableExtra(KEY_OBJ);
    }

    @Override
    protected void initListener() {
        mBinding.tvSelectReason.setOnClickListener(this);
        mBinding.tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getTitleTextView().setText("申请退款");
        setBackImg();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvSelectReason:
                // The reason list is built fresh on each tap, so choices are not kept in this
                // object between dialogs. The only record of the current choice is the text in
                // tvSelectReason.
                List<OrderRefundReason> reasonList = new ArrayList<>();
                reasonList.add(new OrderRefundReason("服务内容不匹配"));
                reasonList.add(new OrderRefundReason("不需要服务了"));
                reasonList.add(new OrderRefundReason("其他原因"));
                String chosen = mBinding.tvSelectReason.getText().toString();
                // Marks as chosen the reason whose name matches the field's current text. When the
                // field still shows something that is not a reason name, no entry is marked.
                for (OrderRefundReason reason : reasonList) {
                    reason.isChoose = reason.reasonName.equals(chosen);
                }
                View view = View.inflate(this, R.layout.dialog_common_list, null);
                DialogCommonListBinding binding = DataBindingUtil.bind(view);
                // The dialog is a local variable, captured by the listeners below so that they can
                // dismiss this particular instance.
                MyButtomDialog dialog = new MyButtomDialog(this, view, false, false);
                dialog.show();
                OrderRefundReasonAdapter adapter = new OrderRefundReasonAdapter(this);
                adapter.setDataSource(reasonList);
                binding.recycleView.setAdapter(adapter);
                binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
                // Picking a reason both updates the field and closes the dialog, so the next tap
                // rebuilds the list with this reason marked.
                adapter.setOnCheckedListener(new OrderRefundReasonAdapter.OnCheckedListener() {
                    @Override
                    public void onChecked(String reason) {
                        mBinding.tvSelectReason.setText(reason);
                        dialog.dismiss();
                    }
                });
                // Closing the dialog leaves the earlier reason text unchanged.
                binding.tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    @Override
    public void setBindingView(View view) {
        mBinding = DataBindingUtil.bind(view);
    }

    /**
     * Sends the refund request. The reason sent is whatever text the selector shows at that
     * moment.
     */
    public void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderCode", order.getOrderCode());
        params.put("reason", mBinding.tvSelectReason.getText().toString());
        params.put("remark", mBinding.etRemark.getText().toString());
        addSubscription(HttpMethods.getInstance().createService(ApiService.class).applyRefund(params)
                .compose(DefaultTransformer.<BaseEntity<String>>create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseEntity<String> result) {
                        ToastUtil.toast(OrderRefundActivity.this, "申请退款成功");
                        // Notifies screens showing this order that it should be reloaded, and only
                        // after that closes this screen.
                        EventBusUtil.postEvent(new OrderRefundEvent(order.getOrderCode()));
                        onBackPressed();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                })
        );

    }
}
