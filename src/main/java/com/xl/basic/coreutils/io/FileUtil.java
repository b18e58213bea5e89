/*
 * Gives static helpers for file names, extensions, path comparison, recursive delete, quiet close
 * and text reading and writing. Both file readers hand readStreamAsText a stream they opened, with
 * closeStream set to true, so that method closes it for them. Failures come back as null from the
 * readers and as false from writeTextToFile instead of as exceptions.
 */
package com.xl.basic.coreutils.io;

import com.solvevio.common.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** File helpers; the read helpers give null when the file can't be read. */
public final class FileUtil {
    private FileUtil() {
    }

    public static String getFileName(File file) {
        return file == null ? null : file.getName();
    }

    /** The extension of the path's last part, with the dot when asked; "" when there is none. */
    public static String getFileExt(String path, boolean addDot) {
        if (path == null) return "";
        String name = new File(path).getName();
        // Only the last dot counts: the name "photo.tar.gz" has its last dot at index 9, which
        // gives ".gz", or "gz" without the dot; a name like ".bashrc" is treated as all extension.
        int dot = name.lastIndexOf('.');
        if (dot < 0) return "";
        return addDot ? name.substring(dot) : name.substring(dot + 1);
    }

    /** True when both paths name the same file, once made absolute and normalized. */
    public static boolean isPathEqual(String path1, String path2) {
        if (path1 == null || path2 == null) return path1 == null && path2 == null;
        // toURI makes each path absolute against the working directory, and normalize drops "."
        // and ".." segments as text, so "/a/b/../c" equals "/a/c"; links are not resolved.
        return new File(path1).toURI().normalize().equals(new File(path2).toURI().normalize());
    }

    public static boolean isFileExist(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFile(String filePath) {
        return deleteRecursively(new File(filePath));
    }

    private static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete refuses a non-empty directory; listFiles
        // gives null on an I/O error, and then only the delete below is tried.
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        // True when the file is gone, even if it was already missing; a child that could not be
        // deleted keeps its folder in place, and the result is false.
        return file.delete() || !file.exists();
    }

    public static void closeSafely(Closeable stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    public static String readFileFromAssets(String path) {
        try {
            return readStreamAsText(BaseApplication.getAppContext().getAssets().open(path), "UTF-8", true);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileAsText(File file, String charsetName) {
        try {
            return readStreamAsText(new FileInputStream(file), charsetName, true);
        } catch (IOException e) {
            return null;
        }
    }

    public static String readStreamAsText(InputStream stream, String charsetName, boolean closeStream) {
        if (stream == null) return null;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) out.write(buffer, 0, read);
            // Decoding waits until every byte is read, so a multibyte character split across two
            // 8192-byte chunks stays intact; a null charset means UTF-8, and an unknown name gives
            // null.
            return charsetName == null ? out.toString(StandardCharsets.UTF_8.name()) : out.toString(charsetName);
        } catch (IOException e) {
            return null;
        } finally {
            if (closeStream) closeSafely(stream);
        }
    }

    /** Writes the text (UTF-8) to the path, appended when asked; false on failure. */
    public static boolean writeTextToFile(String path, String str, boolean addToExist) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the folders can't be made, opening the stream
        // below throws and false is returned.
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, addToExist), StandardCharsets.UTF_8)) {
            // A null str writes nothing but still creates the file, or empties it when addToExist
            // is false.
            writer.write(str == null ? "" : str);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
