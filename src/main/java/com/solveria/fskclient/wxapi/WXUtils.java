package com.solveria.fskclient.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the service and shop mini programs in WeChat. The ids are placeholders; when WeChat is
 * missing, sendReq does nothing and returns false.
 */
public class WXUtils {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    private static final String SHOP_MALL_MINI_PROGRAM_ID = "YOUR_SHOP_MALL_MINI_PROGRAM_ID";

    public static void launchMiniProgram(Context context) {
        launch(context, MINI_PROGRAM_ID);
    }

    public static void launchShopMallMiniProgram(Context context) {
        launch(context, SHOP_MALL_MINI_PROGRAM_ID);
    }

    private static void launch(Context context, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
