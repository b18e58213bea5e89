/*
 * Broadcast receivers that restart the worker service through HiyaEnv; the outer one also handles
 * an action that cancels a job alarm.
 */
package com.solvevio.push.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 心跳定时唤醒广播接收器
 */
public class WakeUpReceiver extends BroadcastReceiver {
    protected static final String ACTION_CANCEL_JOB_ALARM_SUB =
            "cn.galbelor.tieba.CANCEL_JOB_ALARM_SUB";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cancel action is checked before initialization, so it is handled even when HiyaEnv
        // was never initialized.
        if (intent != null && ACTION_CANCEL_JOB_ALARM_SUB.equals(intent.getAction())) {
            WatchDogService.cancelJobAlarmSub();
            return;
        }

        if (!HiyaEnv.sInitialized) {
            return;
        }
        HiyaEnv.startServiceMayBind(HiyaEnv.sServiceClass);
    }

    /**
     * Same restart path but without the cancel action; as a static nested class it can be declared
     * as a separate receiver.
     */
    public static class WakeUpAutoStartReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!HiyaEnv.sInitialized) {
                return;
            }
            HiyaEnv.startServiceMayBind(HiyaEnv.sServiceClass);
        }

    }

}
