/*
 * Sniffs the first bytes of the file, then falls back to the extension lookup of MimeTypeMap;
 * either step may give null.
 */
package com.solvevio.util.mimetype;

import android.webkit.MimeTypeMap;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/** A file's MIME type, from its first bytes, else from its name's extension; null when unknown. */
public final class MimeTypeDetector {
    private MimeTypeDetector() {
    }

    public static String detect(File file) {
        String mime = null;
        // guessContentTypeFromStream needs a stream that supports mark and reset, which
        // BufferedInputStream provides; a file that cannot be opened drops to the extension check.
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            mime = URLConnection.guessContentTypeFromStream(in);
        } catch (IOException ignored) {
        }
        if (mime == null) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The text after the last dot is lower-cased. Example: "Photo.JPG" is looked up as
            // "jpg", "a.tar.gz" as "gz", and a name with no dot gives null.
            if (dot >= 0) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        }
        return mime;
    }
}
