/*
 * Package-private static helpers for the push service. They close sockets and streams while
 * swallowing errors, and describe the active network as "type:subtype" (for example "MOBILE:LTE").
 * They also build and parse byte frames (4-byte big-endian ints, array joins, base-128 varints)
 * and gunzip payloads through Okio. No state is shared, so calls can come in any order.
 */
package com.global.live.push.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Pair;

import com.solvevio.common.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import okio.BufferedSource;
import okio.Okio;

final class Util {
    /**
     * A null argument is ignored, and any Throwable from close is swallowed.
     */
    private static void closeQuite(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final Throwable throwable) {

            }
        }
    }

    /**
     * Closes the input stream, then the output stream, then the socket, each in its own try. A
     * failure in one step, such as getInputStream throwing on a closed socket, does not skip the
     * rest.
     */
    static void closeSocket(final Socket socket) {
        if (socket == null) {
            return;
        }

        try {
            closeQuite(socket.getInputStream());
        } catch (final Exception ex) {

        }
        try {
            closeQuite(socket.getOutputStream());
        } catch (final Exception ex) {

        }
        try {
            socket.close();
        } catch (final Exception ex) {

        }
    }

    /**
     * Returns "none" when there is no connectivity service or no active network, or when anything
     * throws. Otherwise it joins the connection type name with the telephony subtype. A missing
     * TelephonyManager passes -1, which becomes "UNKNOWN".
     */
    static String getNetworkTypeDescription() {
        try {
            final ConnectivityManager manager = (ConnectivityManager) BaseApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return "none";
            }
            final NetworkInfo info = manager.getActiveNetworkInfo();
            if (info == null) {
                return "none";
            }

            final TelephonyManager tm = (TelephonyManager) BaseApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            return info.getTypeName() + ":" + getNetworkTypeName(tm == null ? -1 : tm.getNetworkType());
        } catch (final Throwable ex) { }

        return "none";
    }

    /**
     * Turns TelephonyManager network constants into display labels. Any value not listed,
     * including -1, gives "UNKNOWN".
     */
    private static String getNetworkTypeName(final int type) {
        switch (type) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "CDMA - EvDo rev. 0";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "CDMA - EvDo rev. A";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "CDMA - EvDo rev. B";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "CDMA - 1xRTT";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPA+";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "iDEN";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "CDMA - eHRPD";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "IWLAN";
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "GSM";
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "TD_SCDMA";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Writes big-endian: at j=0 the shift is 24, so the most significant byte comes first. The
     * cast keeps the low 8 bits. Example: 258 (0x102) gives {0, 0, 1, 2}.
     */
    static byte[] int2bytes(int i) {
        final byte[] result = new byte[4];
        for (int j=0 ; j<4 ; j++) {
            result[j] = (byte) (i >> (24 - j * 8));
        }
        return result;
    }

    /**
     * Returns a new array with bt1 followed by bt2. Neither input may be null.
     */
    static byte[] byteMerger(final byte[] bt1, final byte[] bt2){
        final byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    /**
     * Copies only the first length bytes of bt2. length must be between 0 and bt2.length, or
     * allocation or arraycopy throws.
     */
    static byte[] byteMerger(final byte[] bt1, final byte[] bt2, final int length){
        final byte[] bt3 = new byte[bt1.length + length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, length);
        return bt3;
    }

    /**
     * Writes the low 7 bits first, with bit 7 set as a continuation flag on each byte. Example:
     * 300 gives 0xAC, and then input becomes 2, giving 0x82. Clearing the last byte's high bit
     * yields {0xAC, 0x02}. An input of 0 gives {0x00}. Only non-negative values end the loop: >>
     * keeps a negative input negative, so the loop runs past the 5-byte buffer and throws
     * ArrayIndexOutOfBoundsException.
     */
    static byte[] writeUInt32Variant(final int value) {
        final byte[] buffer = new byte[5];
        int ix = 0;
        int input = value;
        while (true) {
            buffer[ix++] = (byte) (0x80 | (0x7f & input));
            input = input >> 7;
            if (input == 0)
                break;
        }

        // Clearing the high bit of the final byte marks where the varint ends for the reader.
        buffer[ix - 1] &= 0x7f;
        return Arrays.copyOf(buffer, ix);
    }

    /**
     * Returns (value, bytes consumed) for a varint at the start of buffer. It returns (-1, 0) if
     * the buffer ends before a byte with a clear high bit, or if no such byte appears within 10
     * bytes (state 0, 7, …, 63). Example: {0xAC, 0x02} gives 44 | (2 << 7) = 300, with offset 2.
     */
    static Pair<Long, Integer> readRawVariant64(final byte[] buffer) {
        long result = 0;
        int offset = 0;

        for (int state = 0; state < 64; state += 7) {
            if (offset >= buffer.length)
                return Pair.create((long)-1, 0);

            // The byte widens to a sign-extended long. Masking with 0x7f removes the extra bits,
            // and 0x80 & b still detects the continuation bit. Because the masked value is a long,
            // shifts past 31 do not wrap.
            final long b = buffer[offset++];

            result |= (0x7f & b) << state;
            if ((0x80 & b) == 0)
                return Pair.create(result, offset);
        }

        return Pair.create((long)-1, 0);
    }

    /**
     * Null or empty input comes back unchanged. If decompression throws an IOException, for
     * example on data that is not gzip, the original bytes are returned instead of the
     * decompressed ones.
     */
    static byte[] readGZipByte(byte[] responseByte) {
        if (responseByte == null || responseByte.length == 0) {
            return responseByte;
        }

        byte[] rData = responseByte;

        ByteArrayInputStream byteIn = new ByteArrayInputStream(responseByte);
        GZIPInputStream gzip = null;
        BufferedSource source = null;
        try {
            gzip = new GZIPInputStream(byteIn);

            source = Okio.buffer(Okio.source(gzip));
            rData = source.readByteArray();
            return rData;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                byteIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            okhttp3.internal.Util.closeQuietly(source);
        }
        return responseByte;
    }
}
