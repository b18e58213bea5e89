/*
 * Exposes static String-to-String entry points to a Cocos2d-x JavaScript game, plus
 * excuteGameAction, which calls back into the game's window.NativeReflex object. Most entry points
 * parse their argument as JSON into a small data class. Queries return a JSON string. Commands
 * return an empty string at once and, when they touch views, do their work later through
 * runOnUiThread on the static LiveGameActivity.activity. Dialog answers flow back through the game
 * sheet's callHandler, and other actions go out as EventBus events or RoomInstance calls.
 */
package com.quavidex.android.games.jsb;

import android.text.TextUtils;
import android.view.View;

import cn.galbelor.tieba.ServerConstants;

import com.global.base.json.live.RoomJson;
import com.global.live.utils.ToastUtil;
import com.global.base.wallet.HiyaWalletRequestManager;
import com.global.live.api.ServerHelper;
import com.global.live.background.AppInstances;
import com.global.live.common.AppController;
import com.global.live.process.GameHandler;
import com.global.live.ui.game.event.OpenLudoTabAndMatchEvent;
import com.global.live.ui.live.RoomInstance;
import com.global.live.ui.live.RoomViewInstance;
import com.global.live.ui.live.activity.LiveGameActivity;
import com.global.live.ui.live.event.AlertMaskEvent;
import com.global.live.ui.live.event.ClickUserEvent;
import com.global.live.ui.live.event.GameBannerEvent;
import com.global.live.ui.live.mic.GameMicrophoneParentView;
import com.global.live.ui.live.sheet.LiveBottomLudoInviteSheet;
import com.global.live.ui.live.sheet.LudoSendGiftSheet;
import com.global.live.ui.webview.MlWebView;
import com.global.live.ui.webview.SchemeUtils;
import com.global.live.ui.webview.data.JSDialog;
import com.global.live.ui.webview.data.JSLudochip;
import com.global.live.ui.webview.data.JSMusic;
import com.global.live.ui.webview.data.JSRoomInfo;
import com.global.live.ui.webview.data.JSScheme;
import com.global.live.ui.webview.data.JSToast;
import com.global.live.ui.webview.data.JSUserInfo;
import com.global.live.ui.webview.data.JSgameInfo;
import com.global.live.ui.webview.data.JSgameStatusInfo;
import com.global.live.ui.webview.data.JSgameTagInfo;
import com.global.live.ui.webview.data.JSgameUserArrayInfo;
import com.global.live.ui.live.utils.LiveConfig;
import com.global.live.utils.OpenRoomUtils;
import com.global.live.widget.GLAlertDialog;
import com.global.resource.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solvevio.json.JSON;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

public class HYCCGamesJSB {


    public static String initSuccess(String msg) {

        // The null checks run on the UI thread; the game sheet is fetched again when the 100 ms
        // delay fires.
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LiveGameActivity.activity.getLiveContent() != null && LiveGameActivity.activity.getLiveContent().getGameSheet() != null) {

                    LiveGameActivity.activity.getLiveContent().postDelayed(() -> LiveGameActivity.activity.getLiveContent().getGameSheet().initSuccess(), 100);
                }
            }
        });

        return "";
    }

    /**
     * 请求上报登录信息
     */
    public static String requestLoginInfo(String msg) {
        // The web header JSON gets room_from added; a failed put is only logged, so the header is
        // still returned.
        JSONObject loginInfo = ServerHelper.getWebHeaderJson(LiveGameActivity.activity);
        try {
            loginInfo.put("room_from", LiveGameActivity.activity.getMFrom());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginInfo.toString();
    }

    //请求上报domain
    public static String requestDomain(String msg) {
        JSONObject domainJSON = new JSONObject();
        try {
            domainJSON.put("domain", ServerConstants.successServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return domainJSON.toString();
    }

    public static String recharge(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int from;
                // An empty param is dropped on the UI thread, and nothing is reported back to the
                // game.
                if (TextUtils.isEmpty(param)) {
                    return;
                }
                JSgameTagInfo jSgameTagInfo = JSON.parseObject(param, JSgameTagInfo.class);
                if (RoomInstance.getInstance().getRoomId() != null) {
                    // A type of 1 maps to from 0, and any other or missing type maps to 1; the
                    // wallet request is sent only while a room id is set.
                    if (jSgameTagInfo.type != null && jSgameTagInfo.type.intValue() == 1) {
                        from = 0;
                    } else {
                        from = 1;
                    }
                    HiyaWalletRequestManager.INSTANCE.getRCOpt(from, null, HiyaWalletRequestManager.MY, null);
                }
            }
        });
        return "";
    }

    public static String showDialog(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSDialog jsDialog = JSON.parseObject(param, JSDialog.class);
                if (jsDialog == null || TextUtils.isEmpty(jsDialog.getMsg())) {
                    return;
                }
                // The dialog cannot be dismissed without a choice: Yes reports status 1 and No
                // reports status 2, each with the dialog_id, to the game sheet's showDialog
                // handler, and nothing is sent if the sheet is gone.
                new GLAlertDialog.Builder(LiveGameActivity.activity, com.global.base.R.layout.dialog_content_view, R.color.CM).setMessage(jsDialog.getMsg(), LiveGameActivity.activity.getResources().getString(R.string.Alert)).setConfirm(R.string.Yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("status", 1);
                            object.put("dialog_id", jsDialog.getDialog_id());
                        } catch (JSONException e) {

                        }
                        if (LiveGameActivity.activity.getLiveContent().getGameSheet() != null)
                            LiveGameActivity.activity.getLiveContent().getGameSheet().callHandler("showDialog", object.toString());

                    }
                }).setCancel(R.string.No, v -> {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("status", 2);
                        object.put("dialog_id", jsDialog.getDialog_id());
                    } catch (JSONException e) {
                    }
                    if (LiveGameActivity.activity.getLiveContent().getGameSheet() != null)
                        LiveGameActivity.activity.getLiveContent().getGameSheet().callHandler("showDialog", object.toString());
                }).setCancelable(false).show();

            }
        });
        return "";
    }

    //邀请好友
    public static String inviteFriend(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSgameInfo jSgameInfo = JSON.parseObject(param, JSgameInfo.class);
                if (jSgameInfo != null) {
                    // Game info is stored on RoomViewInstance before the invite sheet opens.
                    RoomViewInstance.getInstance().setGameInfo(jSgameInfo);

                    LiveBottomLudoInviteSheet liveBottomLudoInviteSheet = new LiveBottomLudoInviteSheet(LiveGameActivity.activity, jSgameInfo.getInvite_online());
                    liveBottomLudoInviteSheet.showOption(null, false, true);
                }
            }
        });

        return "";
    }

    public static String gameUserChange(String msg) {
        // Runs on the calling thread, and the parsed list is stored even when parsing yields null.
        JSgameUserArrayInfo jSgameUserArrayInfo = JSON.parseObject(msg, JSgameUserArrayInfo.class);
        RoomViewInstance.getInstance().setGameUserList(jSgameUserArrayInfo);
        return "";
    }

    public static String gameScene(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSgameStatusInfo jSgameStatusInfo = JSON.parseObject(param, JSgameStatusInfo.class);
                // The scene is recorded before the microphone view's image is hidden.
                RoomInstance.getInstance().setLudoGameStatus(jSgameStatusInfo.getScene());
                GameMicrophoneParentView gameMicrophoneParentView = (GameMicrophoneParentView) LiveGameActivity.activity.getLiveContent().getMicrophone();
                if (gameMicrophoneParentView != null) {
                    gameMicrophoneParentView.hideImageView();
                }
            }
        });
        return "";
    }

    public static String getRoomId(String msg) {
        JSONObject object = new JSONObject();
        try {
            // org.json removes a key whose put value is null, so without a room this returns {}.
            object.put("room_id", RoomInstance.getInstance().getRoomId());
        } catch (JSONException e) {

        }

        return object.toString();
    }

    public static String getUserDetail(String msg) {

        JSUserInfo jsUserInfo = JSON.parseObject(msg, JSUserInfo.class);
        if (jsUserInfo != null) {
            // Posts a user-click event tagged online_users for the parsed mid; a null parse result
            // posts nothing.
            EventBus.getDefault().post(new ClickUserEvent(jsUserInfo.mid, "online_users"));
        }
        return "";
    }

    public static String reportException(String msg) {
        JSToast jsToast = JSON.parseObject(msg, JSToast.class);
        if (jsToast != null && !TextUtils.isEmpty(jsToast.text)) {
            // Only a non-empty text field is forwarded to Crashlytics, through
            // reportWebViewException.
            reportWebViewException(jsToast.text);
        }
        return "";
    }

    public static String office_game_close(String msg) {

        LiveGameActivity.activity.runOnUiThread(() -> {
            // Calls liveQuit for the current room and then exit, in that order;
            // openLudoTabAndMatch repeats the same pair.
            RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().getRoomId(), true, false, false, null);
            RoomInstance.getInstance().exit();
        });


        return "";
    }

    public static String showToast(final String msg) {
        JSToast jsToast = JSON.parseObject(msg, JSToast.class);

        // Parsing happens on the calling thread, and only the toast itself runs on the UI thread.
        if (jsToast != null && !TextUtils.isEmpty(jsToast.text)) {
            LiveGameActivity.activity.runOnUiThread(() -> {
                ToastUtil.showLENGTH_SHORT(jsToast.text);
            });
        }
        return "";
    }

    public static String playMusic(final String msg) {
        JSMusic jsMusic = JSON.parseObject(msg, JSMusic.class);

        if (jsMusic != null && !TextUtils.isEmpty(jsMusic.filepath)) {
            String path = resolveGameFile(jsMusic.mainpath, jsMusic.filepath);
            // A path rejected by resolveGameFile ends the call silently with an empty string.
            if (path == null) {
                return "";
            }
            // The effect id is bumped before each play so every sound gets a new id; playMusic and
            // playEffect differ only in the third playEffect argument, 1000 versus 0.
            RoomInstance.Companion.setEFFECT_ID(RoomInstance.Companion.getEFFECT_ID() + 1);
            RoomInstance.getInstance().playEffect(path, RoomInstance.Companion.getEFFECT_ID(), 1000, 100);
        }
        return "";
    }

    //播放音效
    public static String playEffect(final String msg) {
        JSMusic jsMusic = JSON.parseObject(msg, JSMusic.class);

        if (jsMusic != null && !TextUtils.isEmpty(jsMusic.filepath)) {
            String path = resolveGameFile(jsMusic.mainpath, jsMusic.filepath);
            if (path == null) {
                return "";
            }
            RoomInstance.Companion.setEFFECT_ID(RoomInstance.Companion.getEFFECT_ID() + 1);
            RoomInstance.getInstance().playEffect(path, RoomInstance.Companion.getEFFECT_ID(), 0, 100);

        }
        return "";
    }

    /**
     * Joins the app files directory, mainpath and filepath, then compares canonical forms.
     * Example: mainpath ludo with filepath ../../x resolves outside the files directory and yields
     * null, and an IOException also yields null. The appended separator stops a sibling such as
     * files2 from passing the prefix test. The joined, non-canonical path is what is returned.
     */
    private static String resolveGameFile(String mainpath, String filepath) {
        File base = AppController.getAppContext().getFilesDir();
        String path = base + "/" + mainpath + "/" + filepath;
        try {
            String basePath = base.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            if (!target.startsWith(basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    //停止播放音乐和音效
    public static String stopMusicAndEffect(String msg) {
        // msg is ignored; the call goes straight to stopEffect.
        RoomInstance.getInstance().stopEffect();
        return "";
    }

    //显示收到礼物的提示
    public static String showRewardTip(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSLudochip ludochip = JSON.parseObject(param, JSLudochip.class);
                if (ludochip != null) {
                    // The gift sheet shows the parsed chip amount as text.
                    LudoSendGiftSheet jsgiftSheet = new LudoSendGiftSheet(LiveGameActivity.activity, ludochip.chipAmount.toString());
                    jsgiftSheet.showOption(null, false, true);
                }
            }
        });
        return "";
    }


    public static String getConfigInfo(String msg) {
        // Uses the stored game config if present, otherwise defaults musicStatus and effectStatus
        // to 1. hideGameTask is always set from the live config's queue-mute flag. Any exception
        // returns an empty string instead of JSON.
        String json = AppInstances.getCommonPreference().getString("key_game_config", null);
        JSONObject object;
        try {
            if (!TextUtils.isEmpty(json)) {
                object = JSON.parseObject(json);
            } else {
                object = new JSONObject();
                object.put("musicStatus", 1);
                object.put("effectStatus", 1);
            }
            object.put("hideGameTask", LiveConfig.INSTANCE.getLiveConfig().getFun_queue_mute() ? 1 : 0);
            return object.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String reportEvent(final String param) {
        JSBUtils.INSTANCE.reportEvent(param, LiveGameActivity.activity);
        return "";
    }

    public static String alertMask(String msg) {
        JSONObject object = JSON.parseObject(msg);
        // action falls back to 0 when absent; gameBanner below uses the same fallback.
        EventBus.getDefault().post(new AlertMaskEvent(object.optInt("action", 0)));
        return "";
    }

    public static String gameBanner(String msg) {
        JSONObject object = JSON.parseObject(msg);
        EventBus.getDefault().post(new GameBannerEvent(object.optInt("action", 0)));
        return "";
    }

    /**
     * 打开native里面的页面
     */
    public static String openScheme(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSScheme scheme = JSON.parseObject(param, JSScheme.class);
                // A failed parse or an empty URL does nothing; otherwise the URL is opened with
                // the internal source tag.
                if (scheme == null || TextUtils.isEmpty(scheme.url)) {
                    return;
                }

                SchemeUtils.INSTANCE.openActivityByUrl(LiveGameActivity.activity, scheme.url, "internal", "", null, false);
            }

        });
        return "";
    }

    //获取gameTag
    public static String getGameTag(String msg) {
        JSONObject gameTagJSON = new JSONObject();
        try {
            RoomJson roomJson = RoomInstance.getInstance().getRoomJson();
            // A null room or tag leaves game_tag out of the result, because put with null removes
            // the key.
            gameTagJSON.put("game_tag", roomJson != null ? roomJson.getGame_tag() : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gameTagJSON.toString();
    }

    //进房
    public static String enterRoom(final String param) {

        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSRoomInfo roomInfo = JSON.parseObject(param, JSRoomInfo.class);
                // A missing or zero room id is ignored.
                if (roomInfo == null || roomInfo.getRoomId() == null || roomInfo.getRoomId() == 0)
                    return;
                OpenRoomUtils.INSTANCE.openRoom(LiveGameActivity.activity,
                        roomInfo.getRoomId(),
                        roomInfo.getFrom(),
                        null,
                        null,
                        null, null);
            }
        });

        return "";
    }

    public static String openGiftPanel(final String param) {
        LiveGameActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from opening the gift sheet is swallowed.
                    JSBUtils.INSTANCE.openGiftSheet(LiveGameActivity.activity, param);
                } catch (Exception e) {
                }

            }
        });
        return "";
    }

    public static String getShowChips(String msg) {
        JSONObject object = new JSONObject();
        try {
            // If the put fails, the error is logged and the object is returned without chips.
            object.put("chips", LiveGameActivity.activity.getObtainChips());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public static String openLudoTabAndMatch(String msg) {
        // Unlike office_game_close, this quits and exits on the calling thread, after asking
        // GameHandler to open the Ludo tab with the event's from value.
        OpenLudoTabAndMatchEvent event = JSON.parseObject(msg, OpenLudoTabAndMatchEvent.class);
        if (event != null) {
            GameHandler.INSTANCE.openLudoTab(event.getFrom());
            RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().getRoomId(), true, false, false, null);
            RoomInstance.getInstance().exit();
        }
        return "";
    }

    public static String checkPermission(String msg) {
        return "";
    }


    //调用js的方法
    public static void excuteGameAction(String msg, String param) {
        // Nothing is evaluated once the activity is destroyed.
        if (LiveGameActivity.activity.isDestroyed())
            return;
        // param is inserted verbatim, so it must already be a JavaScript expression; for example,
        // msg onPause with param {"a":1} evaluates window.NativeReflex.onPause({"a":1}).
        String script = "window.NativeReflex." + msg + "(" + param + ")";
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }


    static void reportWebViewException(String str) {
        // Skipped when Firebase reporting is turned off through ServerHelper.isCloseFirebase.
        if (!ServerHelper.isCloseFirebase) {
            FirebaseCrashlytics.getInstance().recordException(new MlWebView.WebViewException(str));
        }
    }
}
