/*
 * Static dispatcher that starts a payment through either the Alipay SDK or the WeChat open SDK,
 * and turns the Alipay outcome into callbacks and an event. getInstance(context) must be called
 * first: it stores the context, and the same context cast to an Activity, in static fields that
 * both payment paths and the result handler read. A later call replaces both. pay() picks a path
 * by channel constant. The Alipay path blocks on a background thread and posts its result map to
 * mHandler, which maps the result status onto PayListenerUtils and EventBus. The WeChat path
 * parses a JSON request and sends it to the WeChat app without waiting for a result here.
 */
package com.solveria.fskclient.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solveria.fskbaselibrary.Utils.EventBusUtil;
import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskclient.event.PaySuccessEvent;

import java.util.Map;

public class PayUtils {
    //支付类型
    public static final int PAY_TYPE_WECHAT = 1;//微信支付
    public static final int PAY_TYPE_ALI = 2; //阿里支付
    /**
     * Message.what tag that marks Alipay results on mHandler; handleMessage ignores every other
     * value.
     */
    static final int SDK_PAY_FLAG = 1001;
    private static Activity mActivity;
    private static Context mContext;
    //微信：======================================================================================
    private static IWXAPI iwxapi;
    private static String TAG = PayUtils.class.getSimpleName();
    private static PayUtils instance;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that initialises this
     * class, and handleMessage runs there rather than on the pay thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2, so this unchecked cast matches
                    // what toAliPay sends.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayListenerUtils.getInstance(mContext).addSuccess();
                        EventBusUtil.postEvent(new PaySuccessEvent());


                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败

                        if (TextUtils.equals(resultStatus, "6001")) {
                            PayListenerUtils.getInstance(mContext).addCancel();


                        } else {
                            PayListenerUtils.getInstance(mContext).addError();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private PayUtils() {
    }

    public static PayUtils getInstance(Context context) {

        // Only one instance is ever created, but the context fields are overwritten on every call,
        // so payments use the context of the most recent caller. That context must be an Activity,
        // or the cast throws ClassCastException.
        if (instance == null) {
            instance = new PayUtils();
        }
        mContext = context;
        mActivity = (Activity) mContext;
        return instance;
    }

    /**
     * Creates and registers a new IWXAPI on each call. When WeChat is not installed it only shows
     * a toast, and it still returns the API, so sendReq is attempted anyway.
     */
    private static IWXAPI getIwxapi() {
        //初始化支付api
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if (!iwxapi.isWXAppInstalled()) {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
        return iwxapi;
    }

    //支付的方法
    public static void pay(final int payType, final String orderInfo) {
        // Unknown channel values reach default and start nothing.
        switch (payType) {
            case PAY_TYPE_WECHAT:
                toWXPay(orderInfo);
                break;
            case PAY_TYPE_ALI:
                toAliPay(orderInfo);
                break;
            default:
                break;
        }
    }

    private static void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 支付宝支付
     */
    private static void toAliPay(final String orderInfo) {

        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread and hands its
        // result back through mHandler. The true argument asks the SDK to show its loading view
        // while it waits.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
                Log.i(TAG, "aliresult--->" + result);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 微信支付
     */
    private static void toWXPay(String orderInfo) {
        // orderInfo is parsed as JSON into WeChatPayReq, and its fields are copied one by one into
        // the SDK request. The package value is fixed to Sign=WXPay.
        WeChatPayReq data = JsonUtil.json2Obj(orderInfo, WeChatPayReq.class);

        PayReq request = new PayReq();
        request.appId = data.getAppId();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNonceStr();
        request.timeStamp = data.getTimeStamp();
        request.sign = data.getPaySign();
        IWXAPI iwxapi = getIwxapi();
        iwxapi.sendReq(request);
    }


}
