/*
 * Bottom-sheet dialog for paying a VIP order by Alipay or WeChat. It uses the same pick-then-pay
 * flow and listener handling as PayDialog, but with different endpoints and request fields.
 * feeType is fixed to FEETYPE_ORDER at creation, the Alipay request adds payStyle, and the WeChat
 * request adds wxType. A successful payment shows a toast and dismisses the dialog but posts no
 * PaySuccessEvent, so it does not make the order list fragments reload. onStop unregisters the
 * held listener, which also happens on dismiss.
 */
package com.solveria.fskclient.ui.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.databinding.PayDialogActBinding;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.pay.PayListenerUtils;
import com.solveria.fskclient.ui.pay.PayResultListener;
import com.solveria.fskclient.ui.pay.PayUtils;
import com.solveria.fskclient.ui.pay.WeChatPayReq;
import com.solveria.fskclient.widget.dialog.MyButtomDialog;

import java.util.HashMap;

public class VipPayDialog extends MyButtomDialog{
    PayDialogActBinding mBinding;
    /**
     * Only FEETYPE_ORDER is used, as the default of feeType; no constructor takes a fee type.
     */
    public static String FEETYPE_ORDER = "10";
    public static String FEETYPE_DIFF_PRICE = "30";
    /**
     * 0 selects Alipay and 1 selects WeChat. The default of 0 makes Alipay the method for a pay
     * tap with no row chosen.
     */
    int payType;
    String orderNo;
    String feeType = FEETYPE_ORDER;
    /**
     * Sent only with the WeChat request.
     */
    String wxType = "1100";
    /**
     * Sent only with the Alipay request.
     */
    String payStyle = "20";
    /**
     * Only displayed in the amount text; neither request carries it.
     */
    String payAmount;
    /**
     * The one listener waiting for this dialog's payment. A new pay tap replaces it, and it is
     * removed when the dialog closes.
     */
    PayResultListener payResultListener;

    /**
     * Passes the view to the base dialog without binding it or calling initListener, so mBinding
     * stays null in this form.
     */
    public VipPayDialog(Context context, View view, boolean isbottom, boolean iscancelable) {
        super(context, view, isbottom, iscancelable);
    }

    /**
     * Binding comes first because the amount text and the click handlers both need mBinding.
     */
    public VipPayDialog(Context context, String orderNo, String payAmount) {
        super(context,R.layout.pay_dialog_act);
        view = View.inflate(context, R.layout.pay_dialog_act, null);
        mBinding = DataBindingUtil.bind(view);
        this.orderNo = orderNo;
        this.payAmount = payAmount;
        this.iscancelable = true;
        this.isBackCancelable = true;
        mBinding.tvPayAmount.setText("\uffe5" + payAmount);
        initListener();
    }

    private void reqALiPay(){
        // Alipay body: orderCode, the fixed feeType and payStyle. The server answers with the
        // order string that is passed to PayUtils.pay.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderNo);
        map.put("feeType", feeType);
        map.put("payStyle", payStyle);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .aliAppPayVip(map)
                .compose(DefaultTransformer.<BaseEntity<String>>create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A null entity starts no payment and leaves the previous listener in
                        // place.
                        if (stringBaseEntity != null) {
                            // Called for its effect on PayUtils before the static pay call; the
                            // result is discarded.
                            PayUtils.getInstance(context);
                            PayUtils.pay(PayUtils.PAY_TYPE_ALI, stringBaseEntity.getResponseData());
                            // The listener is registered after pay has been started, in place of
                            // the last tap's. A cancel shows nothing and keeps the dialog open.
                            PayListenerUtils.getInstance(context).removeListener(payResultListener);
                            PayListenerUtils.getInstance(context).addListener(payResultListener = new PayResultListener() {
                                @Override
                                public void onPayError() {
                                    // A failure shows a toast and leaves the dialog open for
                                    // another attempt.
                                    ToastUtil.toast(context, "支付失败");
                                }

                                @Override
                                public void onPayCancel() {}

                                @Override
                                public void onPaySuccess() {
                                    // Unlike PayDialog, no PaySuccessEvent is posted here. The
                                    // dismiss runs onStop, which unregisters this listener.
                                    ToastUtil.toast(context, "支付成功");
                                    dismiss();
                                }
                            });
                        }
                    }
                })
        );
    }

    /**
     * The WeChat request carries orderCode, feeType and wxType, but not payStyle. The returned
     * WeChatPayReq is turned back into JSON and handed over as PAY_TYPE_WECHAT.
     */
    private void reqWeChatPay(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderNo);
        map.put("feeType", feeType);
        map.put("wxType", wxType);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .wxAppPayVip(map)
                .compose(DefaultTransformer.<BaseEntity<WeChatPayReq>>create())
                .subscribe(new ApiSubscriber<BaseEntity<WeChatPayReq>>(context) {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onNext(BaseEntity<WeChatPayReq> weChatPayReqEntity) {
                        // Same null handling as the Alipay path: no payment is started and no
                        // listener is replaced.
                        if (weChatPayReqEntity != null) {
                            PayUtils.getInstance(context);
                            // Serialized so the WeChat payload reaches PayUtils.pay as a string,
                            // like the Alipay order string.
                            PayUtils.pay(PayUtils.PAY_TYPE_WECHAT, JsonUtil.obj2Json(weChatPayReqEntity.getResponseData()));
                            // Replaces the listener of an earlier tap, so only one handler of this
                            // dialog is registered at a time.
                            PayListenerUtils.getInstance(context).removeListener(payResultListener);
                            PayListenerUtils.getInstance(context).addListener(payResultListener = new PayResultListener() {
                                @Override
                                public void onPayError() {
                                    ToastUtil.toast(context, "支付失败");
                                }

                                @Override
                                public void onPayCancel() {}

                                @Override
                                public void onPaySuccess() {
                                    ToastUtil.toast(context, "支付成功");
                                    dismiss();
                                }
                            });
                        }
                    }
                })
        );
    }

    @Override
    protected void onStop() {
        // Also reached through dismiss, so no pay result that arrives after closing reaches this
        // dialog's listener.
        PayListenerUtils.getInstance(context).removeListener(payResultListener);
        super.onStop();
    }

    /**
     * Row taps only record payType and swap the tick images. The pay tap chooses which request to
     * send from payType at that moment.
     */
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

        // Each tap sends a new request, and each answered request replaces the registered
        // listener.
        mBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 0){//支付宝
                    reqALiPay();
                } else {//微信
                    reqWeChatPay();

                }
            }
        });
    }
}
