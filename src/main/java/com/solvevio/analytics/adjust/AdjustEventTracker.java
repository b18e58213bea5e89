/*
 * Sends named analytics events to the Adjust SDK, with one public static method per event, each
 * passing a fixed token to sendEvent. sendEvent wraps the token in an AdjustEvent and calls
 * Adjust.trackEvent, so the event reaches Adjust only when that call is made. The class keeps no
 * state, and callers only choose which method to call.
 */
package com.solvevio.analytics.adjust;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

/**
 * 数据埋点-事件跟踪
 */
public class AdjustEventTracker {

    private static void sendEvent(String code) {
        // TextUtils.isEmpty also treats null as empty, so a null code returns here before any
        // AdjustEvent is built.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        Adjust.trackEvent(new AdjustEvent(code));
    }


    /**
     * Each value is passed unchanged as the AdjustEvent token: renaming a constant is harmless,
     * but changing its value sends a different event.
     */
    private static final String EventCode_RegComplete = "z6bjhj";//注册完成
    /**
     * The male and female events are separate from sendRegComplete, and nothing here links them,
     * so a caller must fire each one it wants.
     */
    private static final String EventCode_RegMale = "ew0hh2";//注册男性
    private static final String EventCode_RegFemale = "jtfbsm";//注册女性
    /**
     * The three age-band events are not checked against an age here; the caller picks one, and
     * calling two records both.
     */
    private static final String EventCode_Reg18Down = "i3yexf";//18岁以下注册
    private static final String EventCode_Reg18_35 = "zfuusx";//18 - 35散注册
    private static final String EventCode_Reg35Up = "w66nzp";//35岁以上注册
    private static final String EventCode_LiveEnter = "sqbpm4";//进入语音直播间
    private static final String EventCode_LiveChat = "tbr8ik";//在直播间内的聊天消息
    private static final String EventCode_LiveShare = "fzdp5k";//在直播间分享
    private static final String EventCode_GiftSend = "tdcef8";//赠送礼物
    private static final String EventCode_InvitationSend = "y1gmsl";//邀请用户连麦
    private static final String EventCode_MessageSend = "oiyk2q";//主动发私信
    private static final String EventCode_Follow = "sketq3";//用户关注其他用户
    private static final String EventCode_Activate = "dfoj2d";//激活事件

    //注册完成
    public static void sendRegComplete() {
        sendEvent(EventCode_RegComplete);
    }

    //注册男性
    public static void sendRegMale() {
        sendEvent(EventCode_RegMale);
    }

    //注册女性
    public static void sendRegFemale() {
        sendEvent(EventCode_RegFemale);
    }

    //18岁以下注册
    public static void sendReg18Down() {
        sendEvent(EventCode_Reg18Down);
    }

    //18 - 35散注册
    public static void sendReg18_35() {
        sendEvent(EventCode_Reg18_35);
    }

    //35岁以上注册
    public static void sendReg35Up() {
        sendEvent(EventCode_Reg35Up);
    }

    //进入直播间
    public static void sendLiveEnter() {
        sendEvent(EventCode_LiveEnter);
    }

    //在直播间内的聊天消息
    public static void sendLiveChat() {
        sendEvent(EventCode_LiveChat);
    }

    //在直播间分享
    public static void sendLiveShare() {
        sendEvent(EventCode_LiveShare);
    }

    //赠送礼物
    public static void sendGiftSend() {
        sendEvent(EventCode_GiftSend);
    }

    //邀请用户连麦
    public static void sendInvitationSend() {
        sendEvent(EventCode_InvitationSend);
    }

    //主动发私信
    public static void sendMessageSend() {
        sendEvent(EventCode_MessageSend);
    }

    //用户关注其他用户
    public static void sendFollow() {
        sendEvent(EventCode_Follow);
    }


    //激活事件
    public static void sendActivate() {
        sendEvent(EventCode_Activate);
    }

    /**
     * Events whose Adjust tokens the app does not hold: their codes are blank, so sendEvent drops
     * them. sendGift counts as the gift event that sendGiftSend sends.
     */
    private static final String EventCode_LiveShow = "";
    private static final String EventCode_JoinLiveUser = "";
    private static final String EventCode_LiveSuccess = "";
    private static final String EventCode_RecordCardGo = "";
    private static final String EventCode_RightCard = "";
    private static final String EventCode_CardSuccess = "";

    /**
     * Giving the matching constant above a non-empty token is all it takes for this method, and
     * the others below, to start sending.
     */
    public static void liveShow() {
        sendEvent(EventCode_LiveShow);
    }

    public static void joinLiveUser() {
        sendEvent(EventCode_JoinLiveUser);
    }

    public static void liveSuccess() {
        sendEvent(EventCode_LiveSuccess);
    }

    public static void sendRecordCardGo() {
        sendEvent(EventCode_RecordCardGo);
    }

    public static void sendRightCard() {
        sendEvent(EventCode_RightCard);
    }

    public static void sendCardSuccess() {
        sendEvent(EventCode_CardSuccess);
    }

    /**
     * Sends the same token as sendGiftSend, so calling both for one gift records two gift events.
     */
    public static void sendGift() {
        sendEvent(EventCode_GiftSend);
    }


}
