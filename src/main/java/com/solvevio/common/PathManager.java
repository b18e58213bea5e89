package com.solvevio.common;

import android.content.Context;
import android.os.Environment;

import com.solvevio.common.base.BaseApplication;

import java.io.File;

/**
 * The app's folders, all under its own external files folder (its internal files folder when
 * there is no external storage). Each folder is made when asked for, and its path ends with a
 * separator.
 */
public class PathManager {
    private static volatile PathManager sInstance;

    public static PathManager getInstance() {
        if (sInstance == null) {
            synchronized (PathManager.class) {
                if (sInstance == null) sInstance = new PathManager();
            }
        }
        return sInstance;
    }

    private File root() {
        Context context = BaseApplication.getAppContext();
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        return external != null ? external : context.getFilesDir();
    }

    private String dir(String name) {
        File dir = new File(root(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** True when the root folder is there or can be made. */
    public boolean checkStorageDir() {
        File root = root();
        return root != null && (root.isDirectory() || root.mkdirs());
    }

    public String dataDir() {
        return dir("data");
    }

    public String chatDir() {
        return dir("chat");
    }

    public String voiceDir() {
        return dir("voice");
    }

    public String picUrlDir() {
        return dir("picurl");
    }

    public String soundEffectDir() {
        return dir("soundeffect");
    }

    public String getImageCacheDir() {
        return dir("imagecache");
    }

    public String getInterfaceCacheDir() {
        return dir("interfacecache");
    }

    public String getLiveAnimationDir() {
        return dir("liveanimation");
    }

    public String getLogPath() {
        return dir("log");
    }

    public String getProtoStringDir() {
        return dir("protostring");
    }

    public String getH5ResourceCacheDir() {
        return dir("h5resource");
    }

    public String getTmpFilePath() {
        return dir("tmp");
    }

    public File getScreenshotParentFile() {
        return new File(dir("screenshot"));
    }

    /** The one screenshot file kept under this name. */
    public File getScreenshotFile(String name) {
        return new File(getScreenshotParentFile(), name + ".jpg");
    }
}
