/*
 * Exposes the FFmpeg native libraries to ExoPlayer. A static block registers the module name and
 * sets up a LibraryLoader for two native libraries. Each query checks isAvailable first, so the
 * native methods are reached only after loading has worked. supportsFormat turns a MIME type into
 * an FFmpeg decoder name through getCodecName and then asks the native side whether that decoder
 * exists. setLibraries must be called before the first isAvailable call, because the loader tries
 * loading once and keeps the result.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.util.LibraryLoader;

public final class FFmpegLibrary {
    private static final LibraryLoader LOADER;

    static {
        ExoPlayerLibraryInfo.registerModule("vendor.exo.ffmpeg");
        // These are the default library names; setLibraries replaces them before loading.
        LOADER = new LibraryLoader("ijkffmpeg", "ffexo") {
            @Override
            protected void loadLibrary(String name) {
                // System.loadLibrary throws when a library cannot be found, and LibraryLoader
                // turns that into isAvailable returning false.
                System.loadLibrary(name);
            }
        };
    }

    private FFmpegLibrary() {
    }

    public static void setLibraries(String... strings) {
        LOADER.setLibraries(strings);
    }

    public static boolean isAvailable() {
        return LOADER.isAvailable();
    }

    public static String getVersion() {
        return isAvailable() ? FFmpegLibrary.ffmpegGetVersion() : null;
    }

    public static String getBuildConfig() {
        return isAvailable() ? FFmpegLibrary.ffmpegGetBuildConfig() : null;
    }

    public static boolean isHighBitDepthSupported() {
        String buildConfig = getBuildConfig();

        // A null config, as when the library is not loaded, becomes -1 and so false. Otherwise the
        // result is true only if the flag appears anywhere in the build config string.
        return ((buildConfig != null) ? buildConfig.indexOf("--enable-vp9-highbitdepth") : -1) >= 0;
    }

    public static boolean supportsFormat(String str, int i) {
        String cogString;

        // Short-circuit evaluation means ffmpegHasDecoder runs only when the library loaded and
        // the MIME type mapped to a name.
        return isAvailable() && (cogString = getCodecName(str, i)) != null && FFmpegLibrary.ffmpegHasDecoder(cogString);
    }

    /**
     * The second argument matters only for "audio/raw", where 2 gives "pcm_s16le". Any other value
     * for a raw type falls through to the switches and returns null.
     */
    static String getCodecName(String str, int i) {
        char c;
        String fileNameExtensionString = null;

        if (TextUtils.equals(str, "audio/raw") && i == 2) {
            return "pcm_s16le";
        }

        // Works in two steps: the first switch maps the MIME type to an index and the second maps
        // that index to a decoder name. For example, "audio/mpeg-L1" gives 3 and then "mp3".
        // Unlisted types get 65535, which matches no case, so null is returned.
        switch (str) {
            case "audio/3gpp": {
                c = 7;
                break;
            }
            case "audio/amr-wb": {
                c = 0;
                break;
            }
            case "audio/mp4a-latm": {
                c = 5;
                break;
            }
            case "audio/mpeg":
            case "audio/mpeg-L2":
            case "audio/mpeg-L1": {
                c = 3;
                break;
            }
            case "audio/vorbis": {
                c = 2;
                break;
            }
            case "audio/opus": {
                c = 12;
                break;
            }
            case "audio/ac3": {
                c = 6;
                break;
            }
            case "audio/vnd.dts":
            case "audio/vnd.dts.hd": {
                c = 1;
                break;
            }
            case "audio/flac": {
                c = 10;
                break;
            }
            case "audio/alac": {
                c = 8;
                break;
            }
            case "audio/eac3": {
                c = 9;
                break;
            }
            case "audio/true-hd": {
                c = 14;
                break;
            }
            default: {
                c = 65535;
                break;
            }
        }

        switch (c) {
            case 0: {
                fileNameExtensionString = "amrwb";
                break;
            }
            case 1: {
                fileNameExtensionString = "dts";
                break;
            }
            case 2: {
                fileNameExtensionString = "vorbis";
                break;
            }
            case 5: {
                fileNameExtensionString = "aac";
                break;
            }
            case 6: {
                fileNameExtensionString = "ac3";
                break;
            }
            case 7: {
                fileNameExtensionString = "amrnb";
                break;
            }
            case 8: {
                fileNameExtensionString = "alac";
                break;
            }
            case 9: {
                fileNameExtensionString = "eac3";
                break;
            }
            case 10: {
                fileNameExtensionString = "flac";
                break;
            }
            case 12: {
                fileNameExtensionString = "opus";
                break;
            }
            case 14: {
                fileNameExtensionString = "truehd";
                break;
            }
            case 3: {
                fileNameExtensionString = "mp3";
                break;
            }
        }
        return fileNameExtensionString;
    }

    /**
     * The private natives are reached only through methods that check isAvailable first.
     */
    private static native String ffmpegGetBuildConfig();

    private static native String ffmpegGetVersion();

    private static native boolean ffmpegHasDecoder(String str);

    public static native String ffmpegIsSecureDecodeSupported();
}
