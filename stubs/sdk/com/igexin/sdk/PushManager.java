// Stand-in for Getui push: keeps the bound alias and badge number, and hands a pushed payload to the manifest's GTIntentService.
package com.igexin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String alias;
    private int hwBadgeNum;

    public static PushManager getInstance() {
        return INSTANCE;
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

    /** Test hook, as the push server would: gives the payload to the GTIntentService the manifest declares, on this thread. */
    public boolean deliverTransmitMessage(Context context, byte[] payload) throws Exception {
        Context app = context.getApplicationContext();
        ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        if (services == null) {
            return false;
        }
        for (ServiceInfo info : services) {
            Class<?> type;
            try {
                type = Class.forName(info.name, true, app.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (GTIntentService.class.isAssignableFrom(type)) {
                GTIntentService service = (GTIntentService) type.getDeclaredConstructor().newInstance();
                service.attach(app);
                service.onReceiveMessageData(app, new GTTransmitMessage(payload));
                return true;
            }
        }
        return false;
    }
}
