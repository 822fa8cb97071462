// Stand-in for Getui push: once initialised, keeps the bound alias and badge number and hands a pushed payload to the registered GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String alias;
    private int hwBadgeNum;
    private Context context;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service, as the SDK does to hold its connection. */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext();
        this.context.startService(new Intent(this.context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
    }

    public void bindAlias(Context context, String alias) {
        this.alias = alias;
    }

    public void unBindAlias(Context context, String alias, boolean isSeft, String sn) {
        if (TextUtils.equals(this.alias, alias)) {
            this.alias = null;
        }
    }

    public void setHwBadgeNum(Context context, int num) {
        hwBadgeNum = num;
    }

    public String getAlias() {
        return alias;
    }

    public int getHwBadgeNum() {
        return hwBadgeNum;
    }

    /** Test hook, as the push server would: gives the payload to the registered intent service on this thread; false while push is not started. */
    public boolean deliverTransmitMessage(Context context, byte[] payload) throws Exception {
        if (this.context == null || intentService == null) {
            return false;
        }
        GTIntentService service = intentService.getDeclaredConstructor().newInstance();
        service.attach(this.context);
        service.onReceiveMessageData(this.context, new GTTransmitMessage(payload));
        return true;
    }
}
