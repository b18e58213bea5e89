/*
 * Signs an HTTP request with HMAC-SHA256 by building a canonical request and writing an
 * Authorization header into it. getAuthorization flattens nested query parameters into dotted
 * keys, encodes and sorts them, hashes the body into the x-acs-content-sha256 header, selects and
 * sorts the signable headers, then joins method, URI, query, canonical headers, signed-header
 * names and body hash with LF. That text is hashed, prefixed with the algorithm name, signed with
 * the app secret and hex-encoded. The request is changed in place, and any exception is recorded
 * and swallowed, so a failure leaves no Authorization header added.
 */
package com.alrodor.identity.platform.network.wss;

import com.alrodor.identity.base.log.xLogger;
import com.alrodor.identity.platform.log.RecordService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureService {

    private final static String TAG = "SignatureService";

    /**
     * Used both as the first line of the string to sign and as the scheme word of the
     * Authorization header.
     */
    private static final String ALGORITHM = "ACS3-HMAC-SHA256";

    /**
     * Headers and body are read when this runs, so they must be final beforehand; the content-hash
     * and token headers are added before canonical headers are built so they fall under the x-acs-
     * rule and get signed.
     */
    public static void getAuthorization(SignatureRequest signatureRequest, String appKey, String appSecret, String securityToken) {
        try {
            // 1. 处理 query 参数, 展开嵌套的 List / Map 并排序
            TreeMap<String, Object> queryMap = new TreeMap<>();
            // Starting with an empty key, {Tags=[a,b], Id=7} becomes Id=7, Tags.1=a, Tags.2=b;
            // null values are left out.
            processObject(queryMap, "", signatureRequest.getQueryParam());
            // The request's own map is refilled with the flattened string values so it holds the
            // same form that gets signed.
            signatureRequest.getQueryParam().clear();
            signatureRequest.getQueryParam().putAll(queryMap);

            // 2. 构建规范化的请求字符串
            String canonicalQueryString = buildCanonicalQueryString(signatureRequest.getQueryParam());
            // A missing body is hashed as zero bytes, giving the SHA-256 of the empty string.
            String hashedRequestPayload = calculatePayloadHash(signatureRequest.getBody());
            signatureRequest.setHeaders("x-acs-content-sha256", hashedRequestPayload);
            if (securityToken != null && !securityToken.isEmpty()) {
                signatureRequest.setHeaders("x-acs-security-token", securityToken);
            }
            CanonicalHeadersResult headersResult = buildCanonicalHeaders(signatureRequest.getHeaders());

            // 构建规范请求字符串（含 security token，不写入日志）
            String canonicalRequest = String.join("\n", signatureRequest.getHttpMethod(), signatureRequest.getCanonicalUri(), canonicalQueryString, headersResult.canonicalHeaders, headersResult.signedHeaders, hashedRequestPayload);

            // 3. 构建待签字符串
            String stringToSign = ALGORITHM + '\n' + sha256Hex(canonicalRequest.getBytes(StandardCharsets.UTF_8));
            xLogger.d(TAG, "stringToSign=========>\n" + stringToSign);

            // 计算签名
            String signature = hexEncode(hmac256(appSecret.getBytes(StandardCharsets.UTF_8), stringToSign));

            // 4. 构建最终的 Authorization 头部
            String authorization = String.format("%s Credential=%s,SignedHeaders=%s,Signature=%s", ALGORITHM, appKey, headersResult.signedHeaders, signature);
            xLogger.d(TAG, "authorization=========>\n" + authorization);
            // Added only after the canonical headers were built, so Authorization is never part of
            // what it signs.
            signatureRequest.getHeaders().put("Authorization", authorization);
        } catch (Exception exception) {
            RecordService.getInstance().recordException(exception);
        }
    }


    /**
     * Produces lowercase hex, two digits per byte: 0x0A gives "0a" after zero padding, and -1
     * gives "ff" because of the 0xFF mask.
     */
    public static String hexEncode(byte[] digest) {
        if (digest == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String temp;
        for (byte b : digest) {
            temp = Integer.toHexString(b & 0xFF);
            if (temp.length() < 2) {
                builder.append(0);
            }
            builder.append(temp);
        }
        return builder.toString();
    }


    private static String formDataToString(Map<String, Object> map) {

        Map<String, Object> target = new HashMap<>();
        SignatureService.processObject(target, "", map);
        StringBuilder urlBuilder = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, Object> entry : target.entrySet()) {
            String value = String.valueOf(entry.getValue());
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (first) {
                first = false;
            } else {
                urlBuilder.append("&");
            }
            urlBuilder.append(percentCode(entry.getKey()));
            urlBuilder.append("=");
            urlBuilder.append(percentCode(value));
        }

        return urlBuilder.toString();
    }

    /**
     * Returns key=value pairs joined by &, both sides percent-encoded and keys in natural String
     * order; e.g. {b="x y", a=1} gives "a=1&b=x%20y", and a null value gives "key=".
     */
    private static String buildCanonicalQueryString(Map<String, Object> queryParams) {
        if (queryParams == null || queryParams.isEmpty()) {
            return "";
        }

        // Sorting here does not rely on the caller's map type, which may keep any order.
        List<String> sortedQueryKeys = new ArrayList<>(queryParams.keySet());
        Collections.sort(sortedQueryKeys);

        StringBuilder canonicalQueryString = new StringBuilder();

        boolean firstKey = true;
        for (String key : sortedQueryKeys) {
            if (!firstKey) {
                canonicalQueryString.append("&");
            }

            Object fvalObj = queryParams.get(key);
            String fval = (fvalObj != null) ? fvalObj.toString() : "";

            // 对键进行百分比编码
            String encodedKey = percentCode(key);
            // 对值也进行百分比编码
            String encodedValue = percentCode(fval);

            canonicalQueryString.append(encodedKey).append("=").append(encodedValue);
            firstKey = false;
        }

        return canonicalQueryString.toString();
    }

    private static String calculatePayloadHash(byte[] body) throws Exception {
        if (body != null) {
            return sha256Hex(body);
        } else {
            return sha256Hex("".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Keeps only x-acs-* headers plus host and content-type, compared case-insensitively, and
     * orders them by lowercase name; entries keep their original key spelling.
     */
    private static List<Map.Entry<String, String>> getSignedHeaders(Map<String, String> headers) {
        if (headers == null || headers.isEmpty()) {
            return new ArrayList<>();
        }
        List<Map.Entry<String, String>> requestHeaders = new ArrayList<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String key = entry.getKey().toLowerCase();
            if (key.startsWith("x-acs-") || "host".equals(key) || "content-type".equals(key)) {
                requestHeaders.add(entry);
            }
        }
        Collections.sort(requestHeaders, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().toLowerCase().compareTo(o2.getKey().toLowerCase());
            }
        });
        return requestHeaders;
    }

    // 辅助方法：构建规范头部
    private static CanonicalHeadersResult buildCanonicalHeaders(Map<String, String> headers) {
        // Each kept header becomes "name:value\n" with a lowercase name and trimmed value, and
        // names are joined by ";", e.g. "host:h\nx-acs-date:d\n" and "host;x-acs-date"; the
        // trailing LF leaves an empty line before the signed names in the canonical request.
        List<Map.Entry<String, String>> sortedHeaders = getSignedHeaders(headers);
        StringBuilder canonicalHeaders = new StringBuilder();
        StringBuilder signedHeaders = new StringBuilder();

        for (Map.Entry<String, String> header : sortedHeaders) {
            String lowerKey = header.getKey().toLowerCase();
            String value = header.getValue().trim();
            canonicalHeaders.append(lowerKey).append(":").append(value).append("\n");
            signedHeaders.append(lowerKey).append(";");
        }

        // 移除签名头部的最后一个分号
        if (signedHeaders.length() > 0) {
            signedHeaders.setLength(signedHeaders.length() - 1);
        }

        return new CanonicalHeadersResult(canonicalHeaders.toString(), signedHeaders.toString());
    }


    /**
     * Holds the two strings built in one pass over the sorted headers so the canonical block and
     * the name list always match.
     */
    private static class CanonicalHeadersResult {
        final String canonicalHeaders;
        final String signedHeaders;

        CanonicalHeadersResult(String canonicalHeaders, String signedHeaders) {
            this.canonicalHeaders = canonicalHeaders;
            this.signedHeaders = signedHeaders;
        }
    }

    /**
     * Recursively flattens lists with 1-based indexes and maps with their key text, joined by
     * dots; at a leaf the one leading dot from the empty root key is removed, byte arrays are
     * decoded as UTF-8 and other values go through String.valueOf. A later path that flattens to
     * the same key overwrites an earlier one.
     */
    private static void processObject(Map<String, Object> map, String key, Object value) {
        if (value == null) {
            return;
        }
        String paramKey = key == null ? "" : key;
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                processObject(map, paramKey + "." + (i + 1), list.get(i));
            }
        } else if (value instanceof Map) {
            Map<?, ?> subMap = (Map<?, ?>) value;
            for (Map.Entry<?, ?> entry : subMap.entrySet()) {
                processObject(map, paramKey + "." + entry.getKey().toString(), entry.getValue());
            }
        } else {
            if (paramKey.startsWith(".")) {
                paramKey = paramKey.substring(1);
            }
            if (value instanceof byte[]) {
                map.put(paramKey, new String((byte[]) value, StandardCharsets.UTF_8));
            } else {
                map.put(paramKey, String.valueOf(value));
            }
        }
    }

    /**
     * The secret's UTF-8 bytes are the HMAC key and the UTF-8 string to sign is the message.
     */
    private static byte[] hmac256(byte[] key, String msg) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, mac.getAlgorithm());
        mac.init(secretKeySpec);
        return mac.doFinal(msg.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns 64 lowercase hex characters for the 32-byte digest.
     */
    private static String sha256Hex(byte[] b) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] hash = messageDigest.digest(b);
        return hexEncode(hash);
    }

    public static String percentCode(String str) {
        if (str == null) {
            return "";
        }
        try {
            // URLEncoder does form encoding; swapping + for %20, * for %2A and %7E back to ~ gives
            // percent-encoding with only unreserved characters left bare, while a literal plus in
            // the input is already %2B and is unaffected.
            return URLEncoder.encode(str, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported", e);
        }
    }
}
