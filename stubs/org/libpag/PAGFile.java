// Stand-in for the PAG animation library (not served; its renderer is native): a loaded .pag file with its text and image slots, nothing is decoded.
package org.libpag;

import android.content.res.AssetManager;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;
    private final java.util.Map<Integer, PAGText> texts = new java.util.HashMap<>();
    private final java.util.Map<Integer, PAGImage> images = new java.util.HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    /** Returns the file at this path, or null when there is none. */
    public static PAGFile Load(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new PAGFile(path);
    }

    /** Returns the asset of this name, or null when the assets hold none. */
    public static PAGFile Load(AssetManager assets, String name) {
        if (assets == null || name == null) {
            return null;
        }
        try (InputStream ignored = assets.open(name)) {
            return new PAGFile("assets://" + name);
        } catch (IOException e) {
            return null;
        }
    }

    /** Loads a local path off the calling thread and hands the result (null when missing) to the listener. */
    public static void LoadAsync(String path, LoadListener listener) {
        new Thread(() -> listener.onLoad(Load(path)), "PAGFile.LoadAsync").start();
    }

    public String path() {
        return path;
    }

    public int numTexts() {
        return texts.size();
    }

    public PAGText getTextData(int index) {
        PAGText text = texts.get(index);
        return text == null ? new PAGText() : text;
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    public void replaceImage(int index, PAGImage image) {
        images.put(index, image);
    }
}
