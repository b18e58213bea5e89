/*
 * Frames a message as header lines of the form key:value, each ending in LF, then one empty line,
 * then the raw body bytes, and parses such a frame back. The text methods only convert between
 * String and UTF-8 bytes and delegate to the binary methods. Parsing fills a caller-supplied map
 * and rejects a frame that lacks the empty line, has a header line without a usable colon, or
 * repeats a key.
 */
package com.alrodor.identity.platform.network.wss;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * AWAP消息工具类
 */
public class AwapMessageUtils {

    private static final byte LF = '\n';
    private static final byte COLON = ':';

    /**
     * 构建AWAP消息字符串
     */
    public static String buildAwapTextMessage(String body, Map<String, String> headers) {
        byte[] binaryData = buildAwapBinaryMessage(body == null ? null : body.getBytes(StandardCharsets.UTF_8), headers);
        return new String(binaryData, StandardCharsets.UTF_8);
    }

    /**
     * 构建二进制 AWAP 消息（返回 byte[] 用于直接发送）
     *
     * @param body    消息体（可为 null 或空）
     * @param headers 头部键值对（为 null 时直接返回 body）
     * @return 格式化的二进制消息数据
     */
    public static byte[] buildAwapBinaryMessage(byte[] body, Map<String, String> headers) {
        StringBuilder sb = new StringBuilder();
        if (headers == null) {
            // With no header map, no header block or empty line is written and the body comes back
            // as given; an empty map still yields the lone separator LF.
            return body;
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            sb.append(entry.getKey()).append(':').append(entry.getValue()).append('\n');
        }
        // The empty line closes the header block, e.g. {a=1} with body "x" becomes "a:1\n\nx".
        sb.append('\n');
        byte[] headerPart = sb.toString().getBytes(StandardCharsets.UTF_8);

        if (body == null || body.length == 0) {
            return headerPart;
        } else {
            byte[] fullMessage = new byte[headerPart.length + body.length];
            System.arraycopy(headerPart, 0, fullMessage, 0, headerPart.length);
            System.arraycopy(body, 0, fullMessage, headerPart.length, body.length);
            return fullMessage;
        }
    }

    /**
     * 解析AWAP消息
     */
    public static String parseAwapTextMessage(String message, Map<String, String> headers) {
        byte[] bytes = parseAwapBinaryMessage(message.getBytes(StandardCharsets.UTF_8), headers);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * 解析 AWAP 二进制消息，提取 headers 到传入的空 Map 中
     *
     * @param input   输入的二进制消息（不可为 null）
     * @param headers 用于填充解析出的头部（初始应为空）
     * @return 消息体（byte[]），如果没有消息体则返回 null
     * @throws IllegalArgumentException 如果消息格式错误
     */
    public static byte[] parseAwapBinaryMessage(byte[] input, Map<String, String> headers) {
        StringBuilder lineBuffer = new StringBuilder();
        boolean headersEnded = false;
        int msgBodyStart = 0;

        for (int i = 0; i < input.length; i++) {
            byte b = input[i];
            if (b == LF) {
                // One char is appended per byte, so the buffer length equals the line's byte count
                // and the line is decoded again from the input slice, keeping multi-byte UTF-8
                // intact.
                if (lineBuffer.length() > 0) {
                    processHeaderLine(headers, new String(input, i - lineBuffer.length(), lineBuffer.length(), StandardCharsets.UTF_8));
                    lineBuffer.setLength(0);
                } else {
                    headersEnded = true;
                    msgBodyStart = i + 1;
                    break;
                }
            } else {
                lineBuffer.append((char) b);
            }
        }

        if (!headersEnded) {
            throw new IllegalArgumentException("Missing body separator (extra LF).");
        }

        // For "a:1\n\nx" the separator is at index 4, so the body starts at 5 with length 1; no
        // bytes after the separator gives null.
        int length = input.length - msgBodyStart;
        if (length > 0) {
            byte[] body = new byte[length];
            System.arraycopy(input, msgBodyStart, body, 0, length);
            return body;
        } else {
            return null;
        }
    }

    private static void processHeaderLine(Map<String, String> headers, String line) {
        // Trimming drops a trailing CR; the first colon splits the line so values may hold colons,
        // while a missing colon, empty key or empty value is rejected.
        line = line.trim();
        int idx = line.indexOf(COLON);
        if (idx <= 0 || idx == line.length() - 1) {
            throw new IllegalArgumentException("Invalid header format: " + line);
        }
        String key = line.substring(0, idx).trim();
        String value = line.substring(idx + 1).trim();
        // Keys already in the caller's map count as duplicates too.
        if (headers.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate header: " + key);
        }
        headers.put(key, value);
    }
}
