package com.solvevio.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 as 32 lower-case hex digits, of a string (UTF-8) or a file's bytes. */
public final class MD5Utils {
    private MD5Utils() {
    }

    /** The MD5 of the text; "" for null. */
    public static String encode(String text) {
        if (text == null) return "";
        return hex(digest().digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Cache key of a url or name: its MD5. */
    public static String getMd5Key(String text) {
        return encode(text);
    }

    /** The MD5 of the file's content; null when it can't be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) return null;
        MessageDigest digest = digest();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return hex(digest.digest());
    }

    public static String getFileMD5V2(File file) {
        return getFileMD5(file);
    }

    private static MessageDigest digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
