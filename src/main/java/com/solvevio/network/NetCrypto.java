// Stand-in for the server protocol's crypto, whose keys and cipher belong to the server: HttpEngine2 sends and reads plain JSON, so decoding hands bytes back as they are, and the sign is the body's MD5.
package com.solvevio.network;

import com.solvevio.util.MD5Utils;

import java.nio.charset.StandardCharsets;

/** Protocol crypto: the key a response names, body decoding, and request signs. */
public final class NetCrypto {
    private static volatile String protocolKey;

    private NetCrypto() {
    }

    /** Keeps the key named by a response's protocol header. */
    public static void setProtocolKey(String key) {
        protocolKey = key;
    }

    /** A response body as text bytes; binary and text bodies alike are plain here. */
    public static byte[] decodeAES(byte[] data, boolean binary) {
        return data == null ? new byte[0] : data;
    }

    /** The sign of a request body. */
    public static String generateSign(byte[] body) {
        return MD5Utils.encode(new String(body == null ? new byte[0] : body, StandardCharsets.ISO_8859_1));
    }
}
