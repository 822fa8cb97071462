/*
 * Bottom-sheet dialog that lets the user pick Alipay or WeChat for one order and start the
 * payment. Tapping a method row only records payType and swaps the two tick images. Tapping pay
 * sends orderCode and feeType to the matching server endpoint, hands the returned payload to
 * PayUtils.pay, and then registers a PayResultListener with PayListenerUtils. On success the
 * listener shows a toast, posts a PaySuccessEvent and dismisses the dialog. onStop unregisters
 * whatever listener is held, so a result that arrives after the dialog closes reaches no listener
 * of this dialog.
 */
package com.solveria.fskclient.ui.order.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskbaselibrary.Utils.ToastUtil;
import com.solveria.fskbaselibrary.databinding.PayDialogActBinding;
import com.solveria.fskbaselibrary.http.ApiSubscriber;
import com.solveria.fskbaselibrary.http.DefaultTransformer;
import com.solveria.fskbaselibrary.http.HttpMethods;
import com.solveria.fskbaselibrary.model.BaseEntity;
import com.solveria.fskclient.R;
import com.solveria.fskclient.event.PaySuccessEvent;
import com.solveria.fskclient.ui.api.ApiService;
import com.solveria.fskclient.ui.pay.PayListenerUtils;
import com.solveria.fskclient.ui.pay.PayResultListener;
import com.solveria.fskclient.ui.pay.PayUtils;
import com.solveria.fskclient.ui.pay.WeChatPayReq;
import com.solveria.fskclient.widget.dialog.MyButtomDialog;

import java.util.HashMap;

public class PayDialog extends MyButtomDialog{
    PayDialogActBinding mBinding;
    /**
     * Values a caller may pass as feeType; the dialog forwards feeType to the server unchanged.
     */
    public static String FEETYPE_ORDER = "10";
    public static String FEETYPE_DIFF_PRICE = "30";
    /**
     * 0 selects Alipay and 1 selects WeChat. It starts at 0, so a pay tap with no row chosen takes
     * the Alipay path.
     */
    int payType;
    /**
     * Sent to the server under the key orderCode.
     */
    String orderNo;
    String feeType;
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
     * Hands the view straight to the base dialog. No binding is made and initListener is not
     * called, so mBinding stays null in this form.
     */
    public PayDialog(Context context, View view, boolean isbottom, boolean iscancelable) {
        super(context, view, isbottom, iscancelable);
    }

    /**
     * The layout is inflated and bound before anything else, because the amount text and
     * initListener both read mBinding. For example, a payAmount of "88.00" is shown as the
     * currency sign followed by 88.00.
     */
    public PayDialog(Context context, String orderNo, String feeType, String payAmount) {
        super(context,R.layout.pay_dialog_act);
        view = View.inflate(context, R.layout.pay_dialog_act, null);
        mBinding = DataBindingUtil.bind(view);
        this.orderNo = orderNo;
        this.feeType = feeType;
        this.payAmount = payAmount;
        this.iscancelable = true;
        this.isBackCancelable = true;
        mBinding.tvPayAmount.setText("\uffe5" + payAmount);
        initListener();
    }

    /**
     * Alipay path: the server returns an order string, which is handed to PayUtils.pay as
     * PAY_TYPE_ALI.
     */
    private void reqALiPay(){
        // Request body: orderCode from orderNo, and feeType as the caller gave it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderNo);
        map.put("feeType", feeType);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .aliPayOrder(map)
                .compose(DefaultTransformer.<BaseEntity<String>>create())
                .subscribe(new ApiSubscriber<BaseEntity<String>>(context) {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onNext(BaseEntity<String> stringBaseEntity) {
                        // A null entity starts no payment and registers no listener, so the dialog
                        // stays open for another tap.
                        if (stringBaseEntity != null) {
                            // Called only for its effect on PayUtils before the static pay call;
                            // the returned instance is not kept.
                            PayUtils.getInstance(context);
                            PayUtils.pay(PayUtils.PAY_TYPE_ALI, stringBaseEntity.getResponseData());
                            // The result listener is registered only after pay has been started, in
                            // place of the last tap's. A cancel shows nothing and leaves the dialog open.
                            PayListenerUtils.getInstance(context).removeListener(payResultListener);
                            PayListenerUtils.getInstance(context).addListener(payResultListener = new PayResultListener() {
                                @Override
                                public void onPayError() {
                                    // A failure shows a toast and keeps the dialog open, so
                                    // another pay tap is still possible.
                                    ToastUtil.toast(context, "支付失败");
                                }

                                @Override
                                public void onPayCancel() {}

                                @Override
                                public void onPaySuccess() {
                                    ToastUtil.toast(context, "支付成功");
                                    // OrderBookingFragment and OrderDoneFragment reload from page
                                    // 1 on this event. The dismiss that follows runs onStop, which
                                    // unregisters this listener.
                                    EventBusUtil.postEvent(new PaySuccessEvent());
                                    dismiss();
                                }
                            });
                        }
                    }
                })
        );
    }

    /**
     * WeChat path: the server returns a WeChatPayReq, which is turned back into JSON and handed to
     * PayUtils.pay as PAY_TYPE_WECHAT.
     */
    private void reqWeChatPay(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderCode", orderNo);
        map.put("feeType", feeType);
        addSubscription(HttpMethods.getInstance().createService(ApiService.class)
                .wxPayOrder(map)
                .compose(DefaultTransformer.<BaseEntity<WeChatPayReq>>create())
                .subscribe(new ApiSubscriber<BaseEntity<WeChatPayReq>>(context) {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onNext(BaseEntity<WeChatPayReq> weChatPayReqEntity) {
                        // Same null rule as the Alipay path: nothing is started and the held
                        // listener is not replaced.
                        if (weChatPayReqEntity != null) {
                            PayUtils.getInstance(context);
                            // The WeChatPayReq is serialized so that both methods hand
                            // PayUtils.pay the same kind of argument, a string.
                            PayUtils.pay(PayUtils.PAY_TYPE_WECHAT, JsonUtil.obj2Json(weChatPayReqEntity.getResponseData()));
                            // Drops the listener of any earlier tap before adding the new one, so
                            // at most one result handler of this dialog is registered at a time.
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
                                    EventBusUtil.postEvent(new PaySuccessEvent());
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
        // Dialog.dismiss also runs onStop, so after closing, a late pay result can no longer show
        // a toast or dismiss through this dialog.
        PayListenerUtils.getInstance(context).removeListener(payResultListener);
        super.onStop();
    }

    /**
     * Selection and payment are kept apart: the two row taps only set payType and swap the tick
     * images, and the pay tap reads payType at the moment it is tapped.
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

        // Each tap sends a new request, and each answered request replaces the previously
        // registered listener.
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
