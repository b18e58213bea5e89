/*
 * Keeps the signed-in user's id, token, new-user flag and profile in memory and persists them as
 * one JSON document in a text file under the interface cache directory. The constructor reads that
 * file. If the file is missing or empty, it reads the same JSON from the common SharedPreferences
 * instead and copies it into the file on an IO thread. Saves are posted to the UI handler, which
 * snapshots the fields there and writes them on an IO thread. Two flags make sure at most one
 * write runs at a time, with one more queued after it. Every token change is passed to the
 * registered listeners.
 */
package com.global.live.accont;

import android.content.SharedPreferences;

import com.global.base.HiyaBase;
import com.global.base.account.OnTokenChangedListener;
import com.global.live.json.account.MemberJson;
import com.global.live.ui.live.net.json.FlagJson;
import com.global.base.utils.DateUtils;
import com.global.live.ui.live.utils.UiHandler;
import com.global.live.utils.moshi.MoshiUtils;
import com.global.live.background.AppInstances;
import com.solvevio.common.PathManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountImpl {
    private long _userID;
    private String _token;
    private boolean _iSNewUser;
    private MemberJson _userInfo;

    private static final String kSaveKey = "AccountData";
    private static final String kKeyUserID = "mid";
    private static final String kKeyToken = "tk";
    private static final String kKeyUserInfo = "userInfo";
    private static final String kISNewUser = "ISNewUser";

    private final HashSet<OnTokenChangedListener> _tokenChangedListeners = new HashSet<>();

    /**
     * True from the moment a write is started until saveAccountCacheComplete runs on the main
     * thread. `_pendingSaveAccount` records that another save was requested meanwhile, so exactly
     * one more save follows with the latest fields.
     */
    private boolean _isCacheAccountRunning;
    private boolean _pendingSaveAccount;

    /**
     * Age in years, computed from the profile's birth time. It stays 0 until a profile with a
     * birth value is set, and logout resets it to 0.
     */
    public int age;

    public AccountImpl() {
        loadFromPreference();
    }

    /**
     * Clears only the in-memory state; the cache file is removed separately by
     * clearAccountPreference. Token listeners are notified before the id and profile are cleared.
     */
    public void logout() {
        setToken(null);
        _userID = 0;
        _iSNewUser = false;
        _userInfo = null;
        age = 0;
    }

    public void setUserInfo(MemberJson userInfo) {
        _userInfo = userInfo;
        _userID = userInfo.getId();
        if (_userInfo != null && _userInfo.getBirth() != null) {
            // Birth is held in seconds and multiplied by 1000 to get the milliseconds DateUtils
            // expects, e.g. 946684800 becomes 946684800000.
            age = DateUtils.getAgeFromBirthTime(_userInfo.getBirth() * 1000);
        }
    }

    /**
     * The preference entry is removed only when doSaveToPreference reports success, so a failed
     * file write leaves the old copy to be migrated again on the next start. Errors are swallowed.
     */
    private void migrateAccountCacheFromSp(String accountDataJson) {
        Observable.just(accountDataJson)
                .subscribeOn(Schedulers.io())
                .doOnNext(json -> {
                    if (doSaveToPreference(json)) {
                        clearOldAccountSpCache();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                }, throwable -> {
                });
    }

    private void loadFromPreference() {
        try {

            String saveData = null;
            File file = getAccountCacheFile();
            // A zero-length file counts as absent, so the preference fallback is used.
            if (file.exists() && file.length() > 0) {
                saveData = readString(file);
            } else {
                SharedPreferences preferences = AppInstances.getCommonPreference();
                // The key comes from kSaveKey(), so debug and release builds read different
                // entries.
                saveData = preferences.getString(kSaveKey(), null);
                if (saveData != null) {
                    migrateAccountCacheFromSp(saveData);
                }
            }

            if (saveData != null) {
                JSONObject account = new JSONObject(saveData);
                _userID = account.optLong(kKeyUserID);
                _token = account.optString(kKeyToken, null);
                _iSNewUser = account.optBoolean(kISNewUser);

                String userInfoJsonString = account.optString(kKeyUserInfo, null);
                // Builds a minimal profile synchronously from id, birth, flag and gender, so the
                // profile is non-null as soon as the constructor returns.
                JSONObject userInfo = new JSONObject(userInfoJsonString);
                _userInfo = new MemberJson(userInfo.optLong("id"));
                _userInfo.setBirth(userInfo.optLong("birth"));
                _userInfo.setFlag(parseFlag(userInfo.optJSONObject("flag")));
                _userInfo.setGender(userInfo.optInt("gender"));

                // Replace the minimal user info with the fully parsed one once async parsing finishes
                MoshiUtils.INSTANCE.parseAsync(userInfoJsonString, MemberJson.class, new Function1<MemberJson, Unit>() {
                    @Override
                    public Unit invoke(MemberJson memberJson) {
                        _userInfo = memberJson;
                        return null;
                    }
                });

                if (_userInfo != null) {
                    age = DateUtils.getAgeFromBirthTime(_userInfo.getBirth() * 1000);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * area_code is set only when the key is present, so a missing code stays null rather than 0.
     * region_code defaults to 0 through optInt.
     */
    private FlagJson parseFlag(JSONObject flag) {
        if (flag == null) {
            return null;
        }

        Long areaCode = null;
        if (flag.has("area_code")) {
            areaCode = flag.optLong("area_code");
        }

        FlagJson flagJson = new FlagJson(
                flag.optString("country", null),
                flag.optInt("region_code"),
                flag.optString("url", null),
                areaCode,
                flag.optString("phone", null)
        );
        flagJson.setPinyin(flag.optString("pinyin", null));
        return flagJson;
    }

    /**
     * Posting to the UI handler keeps the running/pending flag checks and the field snapshot on
     * one thread.
     */
    public void saveToPreference() {
        UiHandler.INSTANCE.postAction(new Runnable() {
            @Override
            public void run() {
                saveToPreferenceImp();
            }
        });
    }

    private void saveToPreferenceImp() {
        if (_isCacheAccountRunning) {
            _pendingSaveAccount = true;
            return;
        } else {
            _isCacheAccountRunning = true;
        }

        // The values are copied before the thread switch, so the IO write sees one consistent set
        // even if the fields change while it runs. The profile is copied through
        // copyForAccountCache.
        long currentUserId = _userID;
        String currentToken = _token;
        boolean currentIsNewUser = _iSNewUser;
        MemberJson currentUserInfo = _userInfo == null ? null : _userInfo.copyForAccountCache();

        Observable.just(true)
                .subscribeOn(Schedulers.io())
                .doOnNext(v -> {
                    JSONObject account = new JSONObject();
                    try {
                        account.put(kKeyUserID, currentUserId);
                        account.put(kKeyToken, currentToken);
                        account.put(kISNewUser, currentIsNewUser);
                        // The profile is stored as a Moshi-generated JSON string nested inside the
                        // account object. loadFromPreference parses it back with new JSONObject.
                        account.put(kKeyUserInfo, MoshiUtils.INSTANCE.toJSONString(currentUserInfo));
                    } catch (JSONException ignored) {
                        // json put 不会出现任何异常
                    }
                    doSaveToPreference(account.toString());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> saveAccountCacheComplete(), throwable -> saveAccountCacheComplete());
    }

    public void saveAccountCacheComplete() {
        _isCacheAccountRunning = false;
        // A logout while the write ran deleted the file before the write ended: drop what it wrote.
        if (_token == null) {
            clearAccountPreference();
        }
        // Any number of saves requested during a write collapse into this one re-post.
        if (_pendingSaveAccount) {
            _pendingSaveAccount = false;
            saveToPreference();
        }
    }

    public void clearAccountPreference() {
        try {
            File file = getAccountCacheFile();
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes to a sibling ".tmp" file and renames it over the target, so the target is replaced in
     * one step. If the rename fails, it writes the target directly and deletes the temp file.
     * Returns false on any exception.
     */
    private boolean doSaveToPreference(String saveData) {
        try {
            File target = getAccountCacheFile();
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File tempFile = new File(parent, target.getName() + ".tmp");
            writeString(tempFile, saveData);
            if (!tempFile.renameTo(target)) {
                writeString(target, saveData);
                tempFile.delete();
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public String getToken() {
        return _token;
    }

    public long getUserId() {
        return _userID;
    }

    public MemberJson getUserInfo() {
        return _userInfo;
    }

    /**
     * In debug the key gains the suffix "Test", giving "AccountDataTest" and the file name
     * "AccountDataTest.txt".
     */
    public static String kSaveKey() {
        if (HiyaBase.debug) {
            return kSaveKey + "Test";
        }
        return kSaveKey;
    }

    /**
     * Listeners are notified on every call, including null or an unchanged token.
     */
    public void setToken(String token) {
        _token = token;
        for (OnTokenChangedListener listener : _tokenChangedListeners) {
            listener.onTokenChanged();
        }
    }

    /**
     * The listeners are kept in a HashSet, so registering the same listener twice keeps a single
     * entry.
     */
    public void registerOnTokenChangedListener(OnTokenChangedListener listener) {
        _tokenChangedListeners.add(listener);
    }

    public void unregisterOnTokenChangedListener(OnTokenChangedListener listener) {
        _tokenChangedListeners.remove(listener);
    }

    private void clearOldAccountSpCache() {
        SharedPreferences preferences = AppInstances.getCommonPreference();
        if (preferences.contains(kSaveKey())) {
            preferences.edit().remove(kSaveKey()).apply();
        }
    }

    private File getAccountCacheFile() {
        return new File(PathManager.getInstance().getInterfaceCacheDir(), kSaveKey() + ".txt");
    }

    /**
     * Reads the whole file in 4096-byte chunks and decodes it as UTF-8.
     */
    private String readString(File file) throws Exception {
        FileInputStream inputStream = new FileInputStream(file);
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return outputStream.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }

    /**
     * Overwrites the file's contents with the UTF-8 bytes of the value.
     */
    private void writeString(File file, String value) throws Exception {
        FileOutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(value.getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
    }
}
