/*
 * zip opens the output file and walks the source, and add writes each file as an entry and
 * recurses into folders, building entry names with "/".
 */
package com.solvevio.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Packs a file or a folder, with everything under it, into a zip file. */
public final class ZipUtility {
    private ZipUtility() {
    }

    public static void zip(File zipFile, File source) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // A folder's children are placed at the zip root without the folder's own name.
            // Example: logs holding a.txt and sub/b.txt gives "a.txt", "sub/" and "sub/b.txt"; a
            // single file gives one entry named after it.
            if (source.isDirectory()) {
                File[] children = source.listFiles();
                // listFiles returns null for an unreadable folder, which is then skipped.
                if (children != null) {
                    for (File child : children) add(out, child, child.getName(), zipFile);
                }
            } else {
                add(out, source, source.getName(), zipFile);
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String name, File zipFile) throws IOException {
        // The output file already exists once the stream is opened, so when it lies inside the
        // source it is skipped rather than read while being written.
        if (file.equals(zipFile)) return;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A folder gets its own entry ending in "/", so empty folders are kept in the archive.
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            if (children != null) {
                for (File child : children) add(out, child, name + "/" + child.getName(), zipFile);
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        }
        out.closeEntry();
    }
}
