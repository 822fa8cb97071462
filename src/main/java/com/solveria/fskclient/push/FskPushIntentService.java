/*
 * Handles the callbacks that the push SDK's GTIntentService delivers. A pass-through data message
 * is turned into text with the platform's default charset, logged, and parsed into an
 * FSKCustomPushMessage. When its messageType is "20" and its type is "self_scheme", the health
 * message list screen opens in a new task. Any exception from parsing or from the launch is caught
 * and logged, so a bad payload is dropped without stopping the service. The client id, online
 * state, command result and notification callbacks only write log lines, and the service pid
 * callback does nothing.
 */
package com.solveria.fskclient.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.solveria.fskbaselibrary.Utils.JsonUtil;
import com.solveria.fskclient.ui.message.HealthMsgListActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class FskPushIntentService extends GTIntentService {
    public FskPushIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        String data = new String(payload);
        Log.i("GTIntentService", "onReceiveMessageData: " + data);

        try {
            FSKCustomPushMessage fskCustomPushMessage = JsonUtil.json2Obj(data, FSKCustomPushMessage.class);
            // If parsing yields null, this call throws, and the catch below logs the exception
            // instead of opening a screen.
            Log.i("GTIntentService", "FSKCustomMessage: " + fskCustomPushMessage.getMessageType());
            // 健康消息推送时打开健康消息列表
            if ("20".equals(fskCustomPushMessage.getMessageType()) && "self_scheme".equals(fskCustomPushMessage.getType())) {
                Intent intent = new Intent(getApplicationContext(), HealthMsgListActivity.class);
                // The start is made from a Service, not an Activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK in that case; without the flag startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }


        } catch (Exception e) {
            Log.e("GTIntentService", e.toString());
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // These fields are read only to build the debug log line below.
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.e("GTIntentService", "onNotificationMessageArrived");
        Log.d("GTIntentService", "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid + "\ncontent = " + msg.getContent() + "\ntitle = " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageClicked");
    }

}
