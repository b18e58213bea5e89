/*
 * Process-wide registry that maps URL path prefixes, called mount roots, to asset sources and
 * answers WebView resource requests from them. addAssetsMount, and the addGameArchive and
 * addEmbedPathMap wrappers, register a zip or a directory under one or more roots, optionally
 * extended by rules read from the archive itself. shouldInterceptRequest resolves a file, http or
 * https URI through findAssets to a source and a relative path, opens it and wraps the stream in a
 * WebResourceResponse. URIs that failed to open are remembered in a not-found set, which is
 * cleared whenever a mount is added.
 */
package com.dallerel.android.games.archive.assets;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.dallerel.android.games.archive.utils.GameArchiveUtils;
import com.dallerel.android.games.archive.utils.HttpCodes;
import com.dallerel.android.games.archive.utils.InternalUtils;
import com.xl.basic.coreutils.log.XLLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameAssetsManager {
    public static final String TAG = "GameDownloader";

    static class InstanceHolder {
        final static GameAssetsManager sInstance = new GameAssetsManager();
    }

    public static GameAssetsManager getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Keyed by mount root ending in '/'; a later mount under the same root replaces the earlier
     * source.
     */
    private final ConcurrentHashMap<Object, IOpenableAssets> mAssets;
    /**
     * Mount roots in registration order. findAssets takes the first root that prefixes a path, so
     * an earlier /a/ shadows a later /a/b/.
     */
    private final List<String> mPaths;
    /**
     * Maps a URI prefix to the file URI of an embedded directory; transformAndroidAssetUri uses it
     * to rewrite matching URIs.
     */
    private final ConcurrentHashMap<String, String> mPathMap;
    /**
     * Guarded by synchronizing on the set itself.
     */
    private final HashSet<String> mNotFoundCache = new HashSet<>();
    private final TreeSet<String> mAndroidAssetPrefix = new TreeSet<>();

    public GameAssetsManager() {
        mAssets = new ConcurrentHashMap<>();
        mPaths = new CopyOnWriteArrayList<>();
        mPathMap = new ConcurrentHashMap<>();
    }

    public void addAndroidAssetPrefix(String prefix) {
        if (TextUtils.isEmpty(prefix))
            return;
        // Stored with a trailing slash, so a prefix web/ does not match a URI starting with webx.
        String android_asset_prefix = ensurePathEnd(prefix);
        mAndroidAssetPrefix.add(android_asset_prefix);
    }

    public void addGameArchive(File zipFile, File mountRootDir) {
        this.addGameArchive(zipFile, mountRootDir.getAbsoluteFile().getPath());
    }

    public void addGameArchive(File zipFile, String mountRoot) {
        if(TextUtils.isEmpty(mountRoot))
            return;
        if(zipFile == null)
            return;
        IOpenableAssets asset = GameAssets.loadFromFile(zipFile);
        addAssetsMount(asset, zipFile, Collections.singletonList(mountRoot), true);
    }
    
    /**
     * Null and empty pass through unchanged; games/a becomes games/a/, and games/a/ stays as it
     * is.
     */
    static String ensurePathEnd(String path){
        if(TextUtils.isEmpty(path))
            return path;
        return !path.endsWith("/")? path + "/":path;
    }
    
    public void addAssetsMount(IOpenableAssets assets, File mountedFiles, List<String> mountRoots, boolean useArchiveConfig){
        // With no assets given, a directory is served as plain files and a regular file as a zip
        // archive. A path that is neither leaves nothing to mount. mountedFiles is also read in
        // the log line below, so it must not be null.
        if(assets == null){
            if(mountedFiles.isDirectory()){
                assets = PathAssets.loadFromFile(mountedFiles);
            }else if(mountedFiles.isFile()){
                assets = GameAssets.loadFromFile(mountedFiles);
            }
        }
        if(assets == null)
            return;
        ArrayList<String> rules = new ArrayList<>();
        if(useArchiveConfig){
            List<String> roots = GameArchiveUtils.loadArchiveAssetsRules(assets);
            if(!roots.isEmpty())
                rules.addAll(roots);
        }
        if(mountRoots != null)
            rules.addAll(mountRoots);
        
        // Earlier misses may now resolve under the new mount, so the negative cache is dropped
        // before registering.
        synchronized(mNotFoundCache){
            mNotFoundCache.clear();
        }
        for(String f : rules){
            String mountRoot = GameAssetsManager.ensurePathEnd(f);
            XLLog.d(TAG, "GameAssetsManager - AddGameArchive: " + mountedFiles.getName() + " @" + mountRoot);
            mAssets.put(mountRoot, assets);
            if(!mPaths.contains(mountRoot))
                mPaths.add(mountRoot);
        }
    }
    
    public void addEmbedPathMap(File dir, String pathMap){
        XLLog.d(TAG, "GameAssetsManager - addEmbedPathMap: " + pathMap + " @" + dir.getPath());
        String root = ensurePathEnd(android.net.Uri.fromFile(dir).toString());
        addAssetsMount(null, dir, null, true);
        mPathMap.put(pathMap, root);
    }
    
    public Uri transformAndroidAssetUri(Uri uri){
        String uriStr = uri.toString();
        if(mAndroidAssetPrefix.isEmpty())
            return uri;
        NavigableSet<String> reversedPrefix = mAndroidAssetPrefix.descendingSet();
        for(String prefix : reversedPrefix){
            if(uriStr.startsWith(prefix)){
                String mountRoot = mPathMap.get(prefix);
                if(!TextUtils.isEmpty(mountRoot))
                    uriStr = mountRoot + uriStr.substring(prefix.length());
                uri = Uri.parse(uriStr);
                break;
            }
        }
        return uri;
    }
    
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request){
        android.net.Uri url = request.getUrl();
        return shouldInterceptRequest(url);
    }

    public WebResourceResponse shouldInterceptRequest(Uri uri){
        synchronized(mNotFoundCache){
            if(mNotFoundCache.contains(uri.toString()))
                return null;
        }

        // Requests with no matching mount, or whose path equals a mount root, return null, so the
        // WebView loads them normally.
        AssetsFindResult result = findAssets(uri);
        if(result == null || result.assets == null || TextUtils.isEmpty(result.path))
            return null;

        InputStream inputS = null;
        try{
            inputS = result.assets.open(result.path);
        }catch(IOException e){
            // Only an IOException from open is cached. The full URI string, query included, is the
            // cache key.
            synchronized(mNotFoundCache){
                mNotFoundCache.add(uri.toString());
            }
        }
        if(inputS == null)
            return null;
        String mimeType = HttpCodes
                .getMimeTypeForFileExt(InternalUtils.IO.getFileExt(result.path, false));
        if(TextUtils.isEmpty(mimeType)){
            mimeType = "application/octet-stream";
        }
        
        // Returning null lets the WebView load media file URIs itself. The stream opened above
        // must be closed, since no response will own it.
        if(HttpCodes.isMimeTypeMediaResource(mimeType) && "file".equals(uri.getScheme())){
            try{
                inputS.close();
            }catch(IOException ignored){
            }
            return null;
        }
        
        XLLog.d(TAG, "GameAssetsManager - InterceptRequest: " + mimeType + " " + result.path);

        // Status, reason and headers are accepted only from API 21 on. The wildcard CORS header
        // lets pages from any origin fetch these assets.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            HashMap<String, String> responseHeaders = new HashMap<>();
            responseHeaders.put("Access-Control-Allow-Origin", "*");
            return new WebResourceResponse(
                    mimeType, encodingOfMimeType(mimeType), 200, "OK", responseHeaders,
                    inputS);
        }

        return new WebResourceResponse(
                mimeType, encodingOfMimeType(mimeType),
                inputS);
    }

    /**
     * Text, JSON and JavaScript types get utf-8. Image and video types get null even when a text
     * test also matched, because that check runs last.
     */
    private String encodingOfMimeType(String mimeType){
        if(mimeType == null)
            return null;
        String encoding = null;
        if(mimeType.contains("text/") || mimeType.contains("/json") || mimeType.contains("javascript"))
            encoding = "utf-8";
        if(mimeType.contains("image/") || mimeType.contains("video/"))
            encoding = null;
        return encoding;
    }

    private AssetsFindResult findAssets(Uri uri){
        String urlS = uri.toString();
        if(urlS.startsWith("file://")){
            XLLog.d(TAG, "GameAssets url = " + urlS);
            String path = uri.getPath();
            if(path == null)
                return null;
            for(String mountPoint : mPaths){
                if(path.startsWith(mountPoint)){
                    IOpenableAssets assets = mAssets.get(mountPoint);
                    if(assets == null){
                        continue;
                    }

                    AssetsFindResult result = new AssetsFindResult();
                    result.assets = assets;
                    result.path = path.substring(mountPoint.length());

                    XLLog.d(TAG, "GameAssets == " + result.path + " url = " + urlS);

                    return result;
                }
            }
        }else{
            if(uri.getScheme() == null || !Arrays.asList("http", "https").contains(uri.getScheme()))
                return null;
            String ssPart = uri.getSchemeSpecificPart();
            if(ssPart != null && ssPart.indexOf('?') != -1){
                ssPart = ssPart.substring(0, ssPart.indexOf('?'));
            }
            if(TextUtils.isEmpty(ssPart) || ssPart == null)
                return null;
            for(String mountPoint : mPaths){
                if(ssPart.startsWith(mountPoint)){
                    IOpenableAssets assets = mAssets.get(mountPoint);
                    if(assets == null)
                        continue;

                    AssetsFindResult result = new AssetsFindResult();
                    result.assets = assets;
                    result.path = ssPart.substring(mountPoint.length());
                    
                    // the bundled index page is only served when offline
                    if("web-mobile/index.html".equals(result.path)){
                        if(InternalUtils.Network.isNetworkAvailable())
                            return null;
                        return result;
                    }

                    XLLog.d(TAG, "GameAssets == " + result.path + " url = " + urlS);

                    return result;
                }
            }
        }
        return null;
    }

    static class AssetsFindResult {
        IOpenableAssets assets;
        String path;
    }

}
