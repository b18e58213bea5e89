/*
 * Groups thin static wrappers that forward network, hashing, file and thread-pool calls to the
 * coreutils helpers, so this package reaches them through one class. The nested classes share no
 * state; only the network check depends on ContextInternal, so calling ContextInternal.init first
 * lets it use the stored context instead of the BaseApplication fallback.
 */
package com.dallerel.android.games.archive.utils;

import android.text.TextUtils;

import com.xl.basic.coreutils.concurrent.XLThreadPool;
import com.xl.basic.coreutils.crypto.HashUtils;
import com.xl.basic.coreutils.io.FileUtil;
import com.xl.basic.coreutils.net.NetworkHelper;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public class InternalUtils {

    public static class Network {
        public static boolean isNetworkAvailable() {
            // The context comes from ContextInternal.getApplicationContext, which falls back to
            // BaseApplication.getAppContext when nothing was stored.
            return NetworkHelper.isNetworkAvailable(ContextInternal.getApplicationContext());
        }
    }

    public static class Hash {
        public static String md5(File filePath) {
            return HashUtils.md5(filePath);
        }

        public static String md5(String content) {
            return HashUtils.md5(content);
        }
    }

    /**
     * Every method here forwards its arguments unchanged to FileUtil; only deleteFile adds a check
     * of its own.
     */
    public static class IO {
        public static String getFileName(File file) {
            return FileUtil.getFileName(file);
        }

        public static String getFileExt(String path, boolean addDot) {
            return FileUtil.getFileExt(path, addDot);
        }

        public static boolean isPathEqual(String path1, String path2) {
            return FileUtil.isPathEqual(path1, path2);
        }

        public static boolean isFileExist(String filePath) {
            return FileUtil.isFileExist(filePath);
        }

        public static boolean deleteFile(String filePath) {
            // A null or empty path counts as already deleted: it returns true without calling
            // FileUtil.
            if (TextUtils.isEmpty(filePath)) {
                return true;
            }
            return FileUtil.deleteFile(filePath);
        }

        public static void closeSafely(Closeable stream) {
            FileUtil.closeSafely(stream);
        }

        public static String readFileFromAssets(String path) {
            return FileUtil.readFileFromAssets(path);
        }

        public static String readFileAsText(File file, String charsetName) {
            return FileUtil.readFileAsText(file, charsetName);
        }

        public static String readStreamAsText(InputStream steam, String charsetName, boolean closeStream) {
            return FileUtil.readStreamAsText(steam, charsetName, closeStream);
        }

        public static boolean writeTextToFile(String path, String str, boolean addToExist) {
            return FileUtil.writeTextToFile(path, str, addToExist);
        }
    }

    public static class ThreadPool {
        public static void execute(Runnable runnable) {
            // The method is void, so callers get no handle to wait on or cancel the submitted
            // task.
            XLThreadPool.execute(runnable);
        }
    }
}
