/*
 * Extracts zip archives into a destination directory, reading them either from the app's assets or
 * from a file on disk, through one ZipInputStream walked entry by entry. Before anything is
 * written for an entry, its name is resolved against the destination, and an IOException is thrown
 * when the name is absolute or its canonical path falls outside the destination, so a name such as
 * ../x stops the extraction. Directory entries become directories. For file entries the parent is
 * created and extractFile copies the bytes, which must happen while the stream is still positioned
 * on that entry.
 */
package com.solvevio.util;

import android.content.Context;

import com.solvevio.components.log.ZLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A utility that unzips a file.
 *
 */
public class UnzipUtility {

    /**
     * Copy buffer size for extractFile; each read moves at most 4096 bytes of the current entry.
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Wraps the path in a File and delegates to the File overload.
     */
    public static void unZipAssets(Context context, String zipAssetsPath, String destDirectory) throws IOException {
        unZipAssets(context, zipAssetsPath, new File(destDirectory));
    }

    public static void unZipAssets(Context context, String zipAssetsPath, File destDirectory) throws IOException {
        ensureDirectory(destDirectory);
        // The trailing separator keeps the prefix test exact: with destination /data/out,
        // /data/outside/a does not start with /data/out/ and is rejected. An entry resolving to
        // the destination itself, such as "./", is rejected too.
        String destPrefix = destDirectory.getCanonicalPath() + File.separator;
        // try-with-resources closes the asset and zip streams even when a check throws partway
        // through; entries written before that stay on disk.
        try (ZipInputStream zipIn = new ZipInputStream(context.getAssets().open(zipAssetsPath))) {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {
                File file = new File(destDirectory, entry.getName());
                // getCanonicalPath resolves ".." segments and symbolic links, so the prefix test
                // compares the real target location.
                if (new File(entry.getName()).isAbsolute() || !file.getCanonicalPath().startsWith(destPrefix)) {
                    throw new IOException("压缩包条目超出目标目录：" + entry.getName());
                }
                if (entry.isDirectory()) {
                    ensureDirectory(file);
                } else {
                    // A file entry can come before, or without, an entry for its directory, so its
                    // parent is created here.
                    ensureDirectory(file.getParentFile());
                    extractFile(zipIn, file.getAbsolutePath());
                }
                // closeEntry skips any unread remainder, so that getNextEntry starts at the next
                // entry header.
                zipIn.closeEntry();
            }
        }
    }

    /**
     * Accepts the base itself or anything below it. Appending the separator rejects sibling
     * prefixes: base /a/b accepts /a/b/c but rejects /a/bc.
     */
    private static boolean isInsideDirectory(String canonicalBase, File file) throws IOException {
        String target = file.getCanonicalPath();
        return target.equals(canonicalBase) || target.startsWith(canonicalBase + File.separator);
    }

    private static void ensureDirectory(File directory) throws IOException {
        // mkdirs returns false when the directory already exists, so isDirectory is checked again
        // to tolerate one created between the first check and mkdirs. A regular file at this path
        // always ends in the exception.
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("无法创建解压目录：" + directory);
        }
    }

    /**
     * A non-directory at the destination is deleted and the directory is created, without checking
     * either result. The per-entry ensureDirectory calls throw if a needed directory still cannot
     * be made.
     */
    public static void unzip(File zipFilePath, File destDirectory) throws IOException {
        if (destDirectory.exists() && !destDirectory.isDirectory()) {
            destDirectory.delete();
        }
        if (!destDirectory.exists()) {
            destDirectory.mkdirs();
        }
        final String destPath = destDirectory.getAbsolutePath();
        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath))) {
        ZipEntry entry = zipIn.getNextEntry();
        // iterates over entries in the zip file
        while (entry != null) {
            String entryPath = entry.getName();
            ZLog.v(entryPath);
            if (entryPath == null) {
                continue;
            }

            File file = new File(destPath, entryPath);
            // The destination's canonical path is recomputed for every entry before the
            // containment check.
            if (new File(entryPath).isAbsolute() || !isInsideDirectory(destDirectory.getCanonicalPath(), file)) {
                throw new IOException("Security Exception:" + entryPath);
            }
            if (!entry.isDirectory()) {
                // if the entry is a file, extracts it
                ensureDirectory(file.getParentFile());
                extractFile(zipIn, file.getAbsolutePath());
            } else {
                // if the entry is a directory, make the directory
                ensureDirectory(file);
            }
            zipIn.closeEntry();
            // The next entry is read at the end of the loop body, after the current one is closed.
            entry = zipIn.getNextEntry();
        }
        }
    }

    // 只提取拓展名筛选的文件
    public static void unzip(File zipFilePath, File destDirectory,
                             String... suffixFilterExtract) throws IOException {
        // Works like the two-argument unzip, but only entries whose full name ends with one of the
        // given suffixes are written. The match is a case-sensitive endsWith, so "png" matches
        // a.png and also xpng. A null or empty array extracts every entry.
        if (destDirectory.exists() && !destDirectory.isDirectory()) {
            destDirectory.delete();
        }
        if (!destDirectory.exists()) {
            destDirectory.mkdirs();
        }
        final String destPath = destDirectory.getAbsolutePath();
        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath))) {
        ZipEntry entry = zipIn.getNextEntry();
        // iterates over entries in the zip file
        while (entry != null) {
            String entryPath = entry.getName();
            ZLog.v(entryPath);
            if (entryPath == null) {
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
                continue;
            }

            // This check runs before the suffix filter, so an escaping entry aborts the whole
            // extraction even if the filter would have skipped it.
            if (new File(entryPath).isAbsolute()
                    || !isInsideDirectory(destDirectory.getCanonicalPath(), new File(destPath + File.separator + entryPath))) {
                throw new IOException("Security Exception:" + entryPath);
            }

            // 如果发现文件名不以期望文件格式为结尾直接跳过
            if (suffixFilterExtract != null && suffixFilterExtract.length > 0) {
                boolean lookup = false;
                for (String ext : suffixFilterExtract) {
                    if (entryPath.endsWith(ext)) {
                        lookup = true;
                        break;
                    }
                }
                if (!lookup) {
                    zipIn.closeEntry();
                    entry = zipIn.getNextEntry();
                    continue;
                }
            }

            String path = destPath + File.separator + entryPath;
            if (entry.getName().contains("/")) {//如果指定文件有上级目录
                if (!entry.isDirectory()) {
                    // The parent directory is cut at the last '/' of the joined path: destination
                    // /x with entry dir/a.txt gives /x/dir/a.txt, and /x/dir is created.
                    File file = new File(path.substring(0, path.lastIndexOf("/")));
                    file.mkdirs();
                    extractFile(zipIn, path);
                } else {
                    // The result of mkdirs is not checked for directory entries in this variant.
                    File file = new File(path);
                    file.mkdirs();
                }
            } else {
                if (!entry.isDirectory()) {
                    extractFile(zipIn, path);
                } else {
                    File file = new File(path);
                    file.mkdirs();
                }
            }
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }
        }
    }

    /**
     * Extracts a zip entry (file entry)
     */
    private static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        // Opening FileOutputStream truncates any existing file at this path. Only the output
        // stream is closed here; zipIn stays open for the next entry.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath))) {
            byte[] bytesIn = new byte[BUFFER_SIZE];
            int read;
            // On a ZipInputStream, -1 marks the end of the current entry, not of the whole
            // archive.
            while ((read = zipIn.read(bytesIn)) != -1) {
                bos.write(bytesIn, 0, read);
            }
        }
    }
}
