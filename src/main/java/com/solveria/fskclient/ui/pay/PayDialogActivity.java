/*
 * Lets the user pick one of two payment channels for an order and then start the payment. open()
 * passes the order number as the "orderNo" extra, and onCreate reads it back. onCreate then
 * inflates the layout through data binding before wiring the click listeners, because initListener
 * reads mBinding. Tapping either channel row stores the choice in payType and swaps the selected
 * and normal check icons. Tapping the pay button shows a toast naming the channel and hands a
 * string built from the order number to PayUtils, along with the matching channel constant.
 */
package com.solveria.fskclient.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.ActivityUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.base.BaseActivity;
import com.solveria.fskbaselibrary.databinding.PayDialogActBinding;
import com.solveria.fskclient.R;

public class PayDialogActivity extends BaseActivity {

    String orderNo;
    PayDialogActBinding mBinding;
    /**
     * As an int field this starts at 0, so tapping pay without choosing a row takes the first
     * branch.
     */
    int payType;//0-阿里支付，1-微信支付

    public static void open(Activity ac, String orderNo) {
        Intent intent = new Intent(ac, PayDialogActivity.class);
        intent.putExtra("orderNo", orderNo);
        ActivityUtil.startActivity(ac, intent);
    }

    /**
     * PayUtils keeps its context in static fields that both payment paths read, so this activity
     * registers itself before every pay call. The sign is plain text wrapping the order number,
     * for example {orderNo:123} for order 123.
     */
    private void reqALiPay() {
        PayUtils.getInstance(this);//去初始化

        String sign = "{orderNo:" + orderNo + "}";
        PayUtils.pay(PayUtils.PAY_TYPE_ALI, sign);

    }

    private void reqWeChatPay() {
        PayUtils.getInstance(this);//去初始化
        String sign = "{orderNo:" + orderNo + "}";
        PayUtils.pay(PayUtils.PAY_TYPE_WECHAT, sign);
    }


    protected void initListener() {
        mBinding.llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                mBinding.ivAliSelect.setBackgroundResource(R.mipmap.pay_ic_green_selected);
                mBinding.ivWechatSelect.setBackgroundResource(R.mipmap.pay_ic_green_normal);
            }
        });
        mBinding.llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                mBinding.ivAliSelect.setBackgroundResource(R.mipmap.pay_ic_green_normal);
                mBinding.ivWechatSelect.setBackgroundResource(R.mipmap.pay_ic_green_selected);
            }
        });

        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 0 goes to the second channel.
                if (payType == 0) {
                    ToastUtil.toast(PayDialogActivity.this, "阿里支付");
                    reqALiPay();
                } else {
                    ToastUtil.toast(PayDialogActivity.this, "微信支付");
                    reqWeChatPay();
                }
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSlideable(false);
        super.onCreate(savedInstanceState);
        // This is null if the activity was started without the extra. String concatenation would
        // then put the text null into the sign.
        orderNo = getIntent().getStringExtra("orderNo");
        mBinding = DataBindingUtil.setContentView(this, R.layout.pay_dialog_act);
        initListener();
    }

}
