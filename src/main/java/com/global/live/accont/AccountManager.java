/*
 * Lazily created singleton that wraps one AccountImpl and answers login state, id, token, age and
 * country flag, falling back to temporary id and token values set before login. Local logout takes
 * these steps in order: it releases the live and group connections and the current room, clears
 * the in-memory account and its cache file, then clears WebView cookies and two preference keys.
 * After that it signs out of Facebook and, unless Firebase is closed, Google and Firebase, then
 * restarts config loading and unbinds IPC. A separate server logout reports back through
 * AccountCallback. The login checks open a delegate-supplied login screen when one is set,
 * otherwise LoginActivity.
 */
package com.global.live.accont;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.global.live.json.EmptyJson;
import com.global.live.json.account.MemberJson;
import com.global.live.ui.live.net.json.FlagJson;
import com.global.live.analytics.LiveStatKt;
import com.global.live.api.ServerHelper;
import com.global.live.api.account.AccountApi;
import com.global.live.background.AppInstances;
import com.global.live.base.NBDelegate;
import com.global.live.common.AppController;
import com.global.live.common.LiveConfigHelper;
import com.global.live.net.LiveConnection;
import com.global.live.network.ProgressSubscriber;
import com.global.live.process.IPCInstance;
import com.global.live.push.MsgSyncManager;
import com.global.live.ui.auth.LoginActivity;
import com.global.live.ui.auth.event.LogoutEvent;
import com.global.live.ui.live.RoomInstance;
import com.global.live.ui.live.net.GroupConnection;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.solvevio.auth.Social;
import com.solvevio.auth.SocialApi;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManager {
    AccountImpl mAccout = new AccountImpl();

    AccountApi accountApi = new AccountApi();

    private static AccountManager instance;

    public long tempId; // 为了起登陆前的 id
    public String tempToken;
    public FlagJson flag;

    private AccountManager() {
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public AccountImpl getAccount() {
        return mAccout;
    }

    public MemberJson getUserInfo() {
        return mAccout.getUserInfo();
    }

    /**
     * Returns true only for gender code 1. A null gender gives false; a null profile is not
     * checked here.
     */
    public Boolean isWoman() {
        boolean hasgen = getUserInfo().getGender() != null;
        if (hasgen) {
            return getUserInfo().getGender() == 1;
        } else {
            return false;
        }
    }

    /**
     * Returns true only for gender code 2, and false when gender is null.
     */
    public Boolean isMan() {
        boolean hasgen = getUserInfo().getGender() != null;
        if (hasgen) {
            return getUserInfo().getGender() == 2;
        } else {
            return false;
        }
    }

    public void logout() {
        logout(false);
    }

    /**
     * The room is left while the account still holds the old id and token, because mAccout.logout
     * runs only after the room and connection teardown.
     */
    public void logout(boolean fromBlock) {
        LiveConnection.Companion.getInstance().release();
        GroupConnection.Companion.getInstance().release();
        RoomInstance.getInstance().liveQuit(RoomInstance.getInstance().getRoomId(), true, fromBlock, false, null);
        RoomInstance.getInstance().exit();

        mAccout.logout();
        // If a save is still writing, saveAccountCacheComplete deletes the file again because the
        // token is now null.
        mAccout.clearAccountPreference();

        // Failures in cookie or preference cleanup are swallowed, so the third-party sign-out and
        // config restart still run.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            // Stores a JSON object with showStayTimeSustain set to false, and sets
            // key_show_guide_tab_game to null.
            JSONObject object = new JSONObject();
            object.put("showStayTimeSustain", false);
            AppInstances.getCommonPreference().edit()
                    .putString("key_show_stay_sustain", object.toString()).apply();

            AppInstances.getCommonPreference().edit()
                    .putString("key_show_guide_tab_game", null).apply();
        } catch (Exception ignored) {}

        logoutThird();

        LiveConfigHelper.startConfig(AppController.instance);
        IPCInstance.getInstance().unbind();
    }

    public void logoutThird() {
        try {
            Social facebookSocial = SocialApi.getInstance().getSocial("facebook");
            if (facebookSocial != null) {
                facebookSocial.logout();
            }
            // Google and Firebase sign-out are skipped entirely when ServerHelper.isCloseFirebase
            // is set. Any exception in this method is swallowed.
            if (!ServerHelper.isCloseFirebase) {
                // Configure Google Sign In
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(NBDelegate.getGoogleId().invoke())
                        .requestId()
                        .requestProfile()
                        .requestEmail()
                        .build();
                GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(AppController.instance, gso);
                mGoogleSignInClient.signOut();

                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signOut();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only calls the server logout endpoint; local account state is not touched here. The callback
     * may be null, and on error it receives the exception message.
     */
    public void logout(Context context, final AccountCallback callback) {
        accountApi.logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<EmptyJson>(context, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (callback != null) {
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(EmptyJson json) {
                        if (callback != null) {
                            callback.onSuccess("");
                        }
                    }
                });
    }

    /**
     * Only a profile with a positive id is stored. Otherwise an analytics event records the
     * caller's source and whether the profile was null.
     */
    public void saveToPreference(MemberJson userInfo, String from) {
        if (userInfo != null && userInfo.getId() > 0) {
            mAccout.setUserInfo(userInfo);
            mAccout.saveToPreference();
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("from", from);
                json.put("userInfo is null", userInfo == null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LiveStatKt.liveAnalyzeUserBehaviorEvent("accountManager", json);
        }
    }

    public void loginSuccess() {
        try {
            MsgSyncManager.getInstance().bindClient();
        } catch (Exception e) {
        }
    }

    public long getId() {
        return mAccout.getUserId();
    }

    public String getToken() {
        return mAccout.getToken();
    }

    public int getAge() {
        return mAccout.age;
    }

    /**
     * A null or empty token falls back to tempToken.
     */
    public String getTokenOrTemp() {
        if (TextUtils.isEmpty(mAccout.getToken())) {
            return tempToken;
        }
        return mAccout.getToken();
    }

    /**
     * An explicitly set flag wins. Otherwise the profile's flag is returned only while logged in.
     */
    public FlagJson getFlag() {
        if (flag != null) {
            return flag;
        }
        if (isLogin() && mAccout.getUserInfo() != null) {
            return mAccout.getUserInfo().getFlag();
        }
        return null;
    }

    /**
     * Uses tempId when the stored id is 0 or the user is not logged in, e.g. id 42 with no token
     * gives tempId.
     */
    public long getIdOrTemp() {
        return (mAccout.getUserId() > 0 && isLogin()) ? mAccout.getUserId() : tempId;
    }

    public void setToken(String token) {
        mAccout.setToken(token);
    }

    /**
     * Needs both a profile and a non-empty token, so a token with no profile counts as not logged
     * in.
     */
    public boolean isLogin() {
        return mAccout.getUserInfo() != null && !TextUtils.isEmpty(getToken());
    }

    /**
     * A null id gives false.
     */
    public boolean isSelf(Long userid) {
        return userid != null && isLogin() && userid == getId();
    }

    /**
     * When not logged in, posts a LogoutEvent and opens a login screen before returning false.
     */
    public boolean isLogin(Context context) {
        if (!isLogin()) {

            EventBus.getDefault().post(new LogoutEvent());

            if (NBDelegate.INSTANCE.getOpenLogin() != null) {
                NBDelegate.INSTANCE.openLogin(context, null);
            } else {
                LoginActivity.open(context, null);
            }
            return false;
        }

        return true;
    }

    public void login(Context context) {
        login(context, null);
    }

    /**
     * The delegate's login screen is preferred whenever one is set; `from` is passed through
     * unchanged.
     */
    public void login(Context context, String from) {
        if (NBDelegate.INSTANCE.getOpenLogin() != null) {
            NBDelegate.INSTANCE.openLogin(context, from);
        } else {
            LoginActivity.open(context, from);
        }
    }

    public interface AccountCallback {
        void onError(String content);

        void onSuccess(String content);
    }
}
