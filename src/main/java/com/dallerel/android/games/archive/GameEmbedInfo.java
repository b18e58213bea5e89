/*
 * Holds two JSON documents read from app assets: version info keyed by archive name, and a
 * manifest. It answers version and timestamp lookups, falling back to defaults the caller
 * supplies. Subclasses implement load, and loadFrom fills both fields.
 */
package com.dallerel.android.games.archive;

import android.text.TextUtils;

import com.dallerel.android.games.archive.utils.InternalUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GameEmbedInfo {
    private JSONObject mVersionInfo;
    private JSONObject mManifestInfo;

    public abstract void load();

    public void loadFrom(String versionFile, String manifestFile) {
        String info = InternalUtils.IO.readFileFromAssets(versionFile);
        // An empty or unparsable file leaves the field as it was. On a first load it stays null,
        // so lookups return their defaults; on a reload it keeps the earlier JSON.
        if (!TextUtils.isEmpty(info)) {
            try {
                mVersionInfo = new JSONObject(info);
            } catch (JSONException ignore) {
            }
        }
        info = InternalUtils.IO.readFileFromAssets(manifestFile);
        if (!TextUtils.isEmpty(info)) {
            try {
                mManifestInfo = new JSONObject(info);
            } catch (JSONException ignore) {
            }
        }
    }

    /**
     * Example: with version JSON {"core":{"version":3}}, optArchiveVersion("core", 1) returns 3.
     * An unknown name such as "other", or a missing version key, returns 1.
     */
    public int optArchiveVersion(String archiveName, int defaultVersion) {
        if (mVersionInfo == null) {
            return defaultVersion;
        }
        JSONObject archiveInfo = mVersionInfo.optJSONObject(archiveName);
        if (archiveInfo == null) {
            return defaultVersion;
        }
        return archiveInfo.optInt("version", defaultVersion);
    }

    public long optArchiveTimestamp(long defaultTimestamp) {
        if (mManifestInfo == null) {
            return defaultTimestamp;
        }
        return mManifestInfo.optLong("archiveTimestamp", defaultTimestamp);
    }
}
