package cn.xiaochuan.push;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The push client: this device's client id and the token each channel reported. */
public class Push {
    private static final Push INSTANCE = new Push();
    private static volatile String clientId;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public static Push getInstance() {
        return INSTANCE;
    }

    /** The push client id; null until one is set. */
    public static String getClientId() {
        return clientId;
    }

    /** Keeps the token that a channel (e.g. "zy") reported. */
    public void token(String channel, String token) {
        if (channel != null && token != null) tokens.put(channel, token);
    }
}
