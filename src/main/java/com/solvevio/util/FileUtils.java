/*
 * Each method passes its file on to commons-io unchanged.
 */
package com.solvevio.util;

import java.io.File;
import java.io.IOException;

/** File removal and folder making, handed on to commons-io. */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteQuietly(File file) {
        // Deletes a folder with its content and returns false instead of throwing when the
        // deletion fails; forceDelete throws instead.
        return org.apache.commons.io.FileUtils.deleteQuietly(file);
    }

    public static void forceDelete(File file) throws IOException {
        org.apache.commons.io.FileUtils.forceDelete(file);
    }

    public static void forceMkdir(File directory) throws IOException {
        org.apache.commons.io.FileUtils.forceMkdir(directory);
    }
}
