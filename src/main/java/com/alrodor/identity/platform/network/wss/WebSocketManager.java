/*
 * Keeps one shared WebSocket session to a verification endpoint and moves text messages over it
 * with buffering, backoff and host failover. connect resolves a host list and starts
 * connectInternal, which signs the handshake and registers an OkHttp listener; that listener's
 * callbacks set the shared isConnected and isConnecting flags and either flush buffered messages
 * or call attemptReconnect. While disconnected, sendText parks raw messages in pendingQueue; while
 * connected, it wraps them into sendQueue, which a single background loop drains onto the socket.
 * TimeoutManager callbacks feed back into cancellation and reconnection. disconnect tears
 * everything down and clears the singleton, so the next getInstance builds a fresh manager.
 */
package com.alrodor.identity.platform.network.wss;

import android.util.Base64;

import com.alrodor.identity.base.log.xLogger;
import com.alrodor.identity.platform.IdentityCenter;
import com.alrodor.identity.platform.log.RecordLevel;
import com.alrodor.identity.platform.log.RecordService;
import com.alrodor.identity.platform.network.NetworkEnv;
import com.alrodor.identity.platform.network.fallback.WssApiFallbackConfig;
import com.alrodor.identity.platform.utils.MiscUtil;
import com.alrodor.identity.util.IdentityUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketManager {
    public static final String TAG = "WebSocket";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * manager.
     */
    private static volatile WebSocketManager instance;

    private WebSocket webSocket;
    private String wsUrl;
    private WsMessageListener messageListener;

    /**
     * Holds unwrapped messages sent while not connected; they are only wrapped and moved to
     * sendQueue by flushPendingMessages after onOpen.
     */
    private final ConcurrentLinkedQueue<WsMessage> pendingQueue = new ConcurrentLinkedQueue<>();
    /**
     * Cap used only when sendQueue reports no positive max size.
     */
    private static final int PENDING_QUEUE_MAX_SIZE = 50;

    /**
     * Volatile because these flags are written on OkHttp callback threads and the reconnect thread
     * and read by the send loop.
     */
    private volatile boolean isConnected = false;
    private volatile boolean isConnecting = false;
    private boolean shouldReconnect = true;
    /**
     * Next backoff wait in ms; doubles per attempt up to 8000 and resets to 2000 on connect and
     * onOpen.
     */
    private long reconnectDelay = 2000;
    private int reconnectAttempts = 0;
    private static final String ACTION = "TemplateLivenessWebSocketIntl";

    private String host;

    private String transactionId;

    private List<String> fallbackHosts;

    private static final String PATH = "/ws/verify/template";

    private static final String APP_SECRET = "YOUR_APP_SECRET";

    private static final String METHOD = "GET";

    /**
     * Preferred by connect over the host the caller passes.
     */
    private String lastSuccessHost; // 记录最后连接成功的 host

    /**
     * Position in fallbackHosts of the host in use; getNextHost advances it before reading.
     */
    private int hostIndex = 0;

    /**
     * OkHttp pings every 30 s; messages under 16 MiB are sent uncompressed.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(30, TimeUnit.SECONDS)
            .minWebSocketMessageToCompress(16 * 1024 * 1024)
            .build();

    /**
     * Holds wrapped messages that the send loop drains; connectInternal resizes it by memory
     * before each handshake.
     */
    private final SmartBackpressureQueue sendQueue = new SmartBackpressureQueue(
            100,
            BackpressureStrategy.LOOSE
    );

    /**
     * Written only by the single send thread.
     */
    private volatile int totalSentCount = 0;

    private TimeoutManager timeoutManager = new TimeoutManager();

    private ExecutorService sendExecutor;

    private ScheduledExecutorService reconnectExecutor;

    WssApiFallbackConfig wssApiFallbackConfig;

    /**
     * Registers timeout callbacks before the send loop starts, so a timer can never fire with no
     * listener set; the loop itself idles until a connection exists.
     */
    private WebSocketManager() {
        initTimeoutListener();
        sendExecutor = Executors.newSingleThreadExecutor();
        reconnectExecutor = Executors.newSingleThreadScheduledExecutor();
        NetworkEnv networkEnv = IdentityCenter.getInstance().getNetworkEnv();
        if (networkEnv != null) {
            xLogger.d(TAG, "networkEnv: " + networkEnv.toString());
            wssApiFallbackConfig = new WssApiFallbackConfig(networkEnv);
        }
        startSendProcessor();
    }

    /**
     * Builds the rotation list with the caller's host at index 0 followed by configured fallbacks,
     * skipping duplicates; for example host A with fallbacks [B, A, C] gives [A, B, C].
     */
    private void initFallbackHosts(String host) {
        fallbackHosts = new ArrayList<>();
        fallbackHosts.add(host);
        if (wssApiFallbackConfig != null) {
            List<String> fbHosts = wssApiFallbackConfig.getFallbackHosts();
            if (fbHosts != null && !fbHosts.isEmpty()) {
                for (String fbHost : fbHosts) {
                    if (!fallbackHosts.contains(fbHost)) {
                        fallbackHosts.add(fbHost);
                    }
                }
            }
        }
        xLogger.d(TAG, "fallbackHosts: " + fallbackHosts);
        hostIndex = 0;
    }

    /**
     * Advances before returning, so the first reconnect after a start on index 0 tries index 1;
     * with [A, B, C] successive calls give B, C, A, B. A single-entry list always returns that
     * entry.
     */
    private String getNextHost() {
        if (fallbackHosts == null || fallbackHosts.isEmpty()) {
            return host;
        }

        hostIndex = (hostIndex + 1) % fallbackHosts.size();

        return fallbackHosts.get(hostIndex);
    }

    private void initTimeoutListener() {
        timeoutManager.setListener(new TimeoutManager.TimeoutListener() {

            @Override
            public void onConnectTimeout() {
                xLogger.w(TAG, "⏰ The connection times out, triggering a reconnection");
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, TAG, "onConnectTimeout", "⏰ The connection times out, triggering a reconnection");
                WebSocket ws = webSocket;
                if (ws != null) {
                    // onFailure clears the flags and schedules the reconnect.
                    ws.cancel();
                } else {
                    // No socket exists to cancel, so the flag is cleared here; otherwise
                    // attemptReconnect would return early.
                    isConnecting = false;
                    attemptReconnect();
                }
            }

            @Override
            public void onSendTimeout(String messageId) {
                xLogger.w(TAG, "⏰ send timeout：" + messageId);
                // Only cancels the two timers for this id; the message is not taken out of
                // sendQueue here.
                removeMessageFromQueue(messageId);
            }

            @Override
            public void onHeartbeatTimeout() {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, TAG, "onHeartbeatTimeout", "⏰ Heartbeat timeout, connection may be broken, triggering reconnect");
                attemptReconnect();
            }

            @Override
            public void onIdleTimeout() {
                xLogger.w(TAG, "⏰ Idle timeout，Consider disconnecting");
            }

            @Override
            public void onQueueMessageTimeout(String messageId) {
                xLogger.w(TAG, "⏰ Queue messages time out：" + messageId);
            }
        });
    }

    public interface WsMessageListener {
        void onMessage(String message);

        void onReconnectFailed();
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once an instance exists.
     */
    public static WebSocketManager getInstance() {
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fresh start of the backoff budget: attempts and delay reset here, so a caller can retry
     * after onReconnectFailed.
     */
    public void connect(String host, String transactionId) {
        this.transactionId = transactionId;

        // The list is built only once per manager lifetime; a later call with another host keeps
        // the first list until disconnect clears it.
        if (fallbackHosts == null || fallbackHosts.isEmpty()) {
            initFallbackHosts(host);
        }

        if (lastSuccessHost != null) {
            this.host = lastSuccessHost;
        } else {
            this.host = host;
        }

        shouldReconnect = true;
        reconnectDelay = 2000;
        reconnectAttempts = 0;

        connectInternal(this.host, transactionId);
    }

    private void connectInternal(String host, String transactionId) {
        // Recorded before the early return so the host chosen by attemptReconnect becomes current
        // even if a connection is already in progress.
        this.host = host;

        xLogger.d(TAG, "isConnected:" + isConnected
                + " isConnecting:" + isConnecting
                + "\nconnect: host:" + host
                + "\ntransactionId:" + transactionId);

        // 确保 executor 已初始化
        if (reconnectExecutor == null || reconnectExecutor.isShutdown()) {
            reconnectExecutor = Executors.newSingleThreadScheduledExecutor();
        }

        // Guards against a second handshake while one is open or pending.
        if (isConnected || isConnecting) return;

        wsUrl = "wss://" + host + PATH + "?TransactionId=" + transactionId;
        // Set before the handshake so repeated connect calls and attemptReconnect return early
        // until onOpen, onFailure or a failed start clears it.
        isConnecting = true;

        sendQueue.adjustMaxSizeByMemory();

        String accessKeyIdBase64 = IdentityUtils.gk();
        String accessKeyId = MiscUtil.base64DecodeToString(accessKeyIdBase64);
        String accessKeySecret = APP_SECRET;

        if (timeoutManager != null) {
            // 20 s guard over the whole handshake. It is cancelled in onOpen, onFailure, the
            // catch block and when the key id is missing.
            timeoutManager.startConnectTimeout(20000);
        }

        if (accessKeyId != null) {
            // The signer gets the same method, path, host and TransactionId query as the URL, and
            // its headers are copied onto the request below.
            SignatureRequest signatureRequest = new SignatureRequest(METHOD, PATH, host, ACTION, "2022-08-09");
            signatureRequest.setQueryParam("TransactionId", transactionId);
            SignatureService.getAuthorization(signatureRequest, accessKeyId, accessKeySecret, null);
            xLogger.d(TAG, "wsUrl:" + wsUrl);
            try {
                // 16 random bytes, Base64-encoded, is the shape of the Sec-WebSocket-Key handshake
                // header.
                byte[] keyBytes = new byte[16];
                new SecureRandom().nextBytes(keyBytes);
                String secKey = Base64.encodeToString(keyBytes, Base64.NO_WRAP);
                Map<String, String> headers = signatureRequest.getHeaders();
                Request.Builder builder = new Request.Builder()
                        .header("Connection", "Upgrade")
                        .header("Sec-WebSocket-Key", secKey)
                        .header("Sec-WebSocket-Version", "13")
                        .header("Sec-WebSocket-Protocol", "awap")
                        .header("X-Client-Header-Host", host)
                        .header("host", host);
                // header replaces any same-named value, so signature headers override the fixed
                // headers set above.
                for (Map.Entry<String,String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
                Request request = builder.url(wsUrl).build();

                webSocket = client.newWebSocket(request, new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        // Remembered so the next connect starts on the host that last worked
                        // rather than the caller's one.
                        lastSuccessHost = host;
                        timeoutManager.cancelConnectTimeout();
                        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, TAG, "onOpen", "Connection Opened", "wsUrl:", wsUrl);
                        isConnected = true;
                        isConnecting = false;
                        reconnectDelay = 2000;
                        reconnectAttempts = 0;

                        xLogger.d(TAG, "Connection Opened wsUrl:" + wsUrl);

                        // Runs after isConnected is true so the send loop can pick up the flushed
                        // messages straight away.
                        flushPendingMessages();

                        timeoutManager.startHeartbeatTimeout(65000);
                        timeoutManager.startIdleTimeout(300000);
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        // Marks inbound traffic so the activity-based timers restart.
                        timeoutManager.recordActivity();

                        if (messageListener != null) {
                            messageListener.onMessage(text);
                        }
                        xLogger.d(TAG, "onMessage::" + text);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        isConnected = false;
                        xLogger.d(TAG, "onClosing: "+" code:"+code + "  reason:" + reason);
                        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "onClosing", "code:"+code + "  reason:" + reason);
                        timeoutManager.stopHeartbeatTimeout();
                        // Answers the server's close with the same code and reason to finish the
                        // closing handshake; onClosed follows.
                        webSocket.close(code, reason);
                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "onClosed", "code:"+code + "  reason:" + reason);
                        isConnected = false;
                        timeoutManager.stopHeartbeatTimeout();
                        xLogger.d(TAG, "Connection Closed" + code + reason);

                        // 1000 is a normal closure, such as disconnect's own close, so only other
                        // codes lead to a reconnect.
                        if (code != 1000) {
                            xLogger.w(TAG, "Non-normal close detected, attempting reconnection. Code: " + code + ", Reason: " + reason);
                            attemptReconnect();
                        }
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        if (timeoutManager != null) {
                            timeoutManager.cancelConnectTimeout();
                            timeoutManager.stopHeartbeatTimeout();
                        }

                        isConnected = false;
                        isConnecting = false;
                        xLogger.d(TAG, "onFailure Connection Failed:"+t);

                        String error = "Connection Failed:" + t;
                        if (response != null) {
                            xLogger.d(TAG, "onFailure originRq: url:" + "\nheaders:" + response.headers());
                            error += "\nheaders:" + response.headers() + "\nresponse code：" + response.code();
                        }
                        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "onFailure ", error);
                        // Reached on handshake errors, on dropped connections and after the
                        // connect timeout cancels the socket.
                        attemptReconnect();
                    }
                });
            } catch (Exception e) {
                if (timeoutManager != null) {
                    timeoutManager.cancelConnectTimeout();
                }
                isConnecting = false;
                xLogger.d(TAG, "Exception:"+e);
                RecordService.getInstance().recordException(e);
            }
        }
        else {
            // Without a key id no handshake is attempted and no reconnect is scheduled.
            if (timeoutManager != null) {
                timeoutManager.cancelConnectTimeout();
            }
            isConnecting = false;
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "AK",  "ALIBABA_CLOUD_ACCESS_KEY_ID  ALIBABA_CLOUD_ACCESS_KEY_SECRET is NULL");
        }
    }

    public void sendText(WsMessage message){
        sendText(message, "frame");
    }

    /**
     * Returns true only when the wrapped message was accepted by sendQueue; a message parked while
     * disconnected returns false even though it is kept.
     */
    public boolean sendText(WsMessage message, String type) {
        if (!isConnected) {
            xLogger.d(TAG, "send fail: is not connected");
            // The pending buffer shares sendQueue's current limit so a flush never offers more
            // than sendQueue could hold, falling back to 50.
            int maxSize = sendQueue != null && sendQueue.getMaxSize() > 0
                    ? sendQueue.getMaxSize()
                    : PENDING_QUEUE_MAX_SIZE;

            // Drops oldest first until there is room; with a limit of 50 and 50 buffered, one poll
            // frees a slot for the new message.
            while (pendingQueue.size() >= maxSize) {
                WsMessage discarded = pendingQueue.poll();
                if (discarded != null) {
                    xLogger.w(TAG, "⚠️ pendingQueue full, discard oldest message: " + discarded.getMessageId());
                }
            }
            // Stored unwrapped, so the type argument is lost; flushPendingMessages picks the type
            // again from the content.
            pendingQueue.add(message);
            return false;
        }

        WsMessage wrappedMessage = wrapMessage(message, type);
        SmartBackpressureQueue.OfferResult result = sendQueue.offer(wrappedMessage);

        if (result.isAccepted()) {
            // Send timer uses the message's own timeout; the queue timer gives it 60 s in
            // sendQueue.
            timeoutManager.startSendTimeout(wrappedMessage.getMessageId(), wrappedMessage.getTimeoutMs());
            timeoutManager.startQueueMessageTimeout(wrappedMessage.getMessageId(), 60000);
            return true;
        } else {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "Send ", "false", "msg", " Back pressure discarded [" + result + "]：" + wrappedMessage.getMessageId() + " stats=" + sendQueue.getStats());
            return false;
        }
    }

    /**
     * Produces a new WsMessage, so the result has a new messageId and a new creation time,
     * restarting the expiry clock, while keeping the original timeout. seq is always "1" and id is
     * a dash-free random UUID.
     */
    private WsMessage wrapMessage(WsMessage awsMessage, String type) {
        Map<String, String> headers = new HashMap<>();
        headers.put("type", type);
        headers.put("seq", "1");
        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
        headers.put("id", UUID.randomUUID().toString().replace("-", ""));
        String awapMessage = AwapMessageUtils.buildAwapTextMessage(awsMessage.getContent(), headers);
        return new WsMessage(awapMessage, awsMessage.getTimeoutMs());
    }

    /**
     * Drains pendingQueue oldest first, dropping expired or empty entries, and gives each survivor
     * the same wrapping and timers as a connected sendText call.
     */
    private void flushPendingMessages() {
        int sentCount = 0;
        WsMessage pending;

        while ((pending = pendingQueue.poll()) != null) {
            if (pending.isExpired()) {
                xLogger.w(TAG, "⏰ 待发送消息已过期，丢弃：" + pending.getMessageId() + " content:" + pending.getContent());
                continue;
            }
            String content = pending.getContent();
            if (content == null || content.isEmpty()) {
                xLogger.w(TAG, "⏰ 待发送消息内容为空，丢弃：" + pending.getMessageId());
                continue;
            }
            WsMessage wrappedMessage;
            // Any content containing the text finish is sent with type finish; all else goes as
            // frame.
            if (content.contains("finish")) {
                wrappedMessage = wrapMessage(pending, "finish");
            } else{
                wrappedMessage = wrapMessage(pending, "frame");
            }
            SmartBackpressureQueue.OfferResult result = sendQueue.offer(wrappedMessage);

            if (result.isAccepted()) {
                timeoutManager.startSendTimeout(wrappedMessage.getMessageId(), wrappedMessage.getTimeoutMs());
                timeoutManager.startQueueMessageTimeout(wrappedMessage.getMessageId(), 60000);
                sentCount++;
                xLogger.d(TAG, "✅ Send a queue message to be sent：" + wrappedMessage.getMessageId());
            } else {
                xLogger.w(TAG, "❌ Queue messages to be sent are discarded by backpressure：" + wrappedMessage.getMessageId());
                RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "Send ", "false", "msg", "Queue messages to be sent are discarded by backpressure [" + result + "]： stats=" + sendQueue.getStats());
            }
        }
        if (sentCount > 0) {
            xLogger.d(TAG, "📤 Send a total of them " + sentCount + " queue message to be sent");
        }
    }

    /**
     * Single consumer loop on sendExecutor; it only polls while a socket exists and isConnected is
     * true, and otherwise sleeps 10 ms per pass.
     */
    private void startSendProcessor() {
        sendExecutor.submit(() -> {
            while (true) {
                try {
                    WsMessage message = (webSocket != null && isConnected) ? sendQueue.poll() : null;
                    // Re-checked because the connection can drop between the poll and the send.
                    if (message != null && webSocket != null && isConnected) {

                        if (message.isExpired()) {
                            xLogger.w(TAG, "⏭️ Skip expired messages：" + message.getMessageId());
                            timeoutManager.cancelSendTimeout(message.getMessageId());
                            timeoutManager.cancelQueueMessageTimeout(message.getMessageId());
                            continue;
                        }

                        boolean success = webSocket.send(message.getContent());
                        // Both timers are cancelled whether or not send succeeded, since the
                        // message has left the queue either way.
                        timeoutManager.cancelSendTimeout(message.getMessageId());
                        timeoutManager.cancelQueueMessageTimeout(message.getMessageId());

                        if (success) {
                            totalSentCount++;
                            xLogger.d(TAG, "✅ Sent successfully, total：" + totalSentCount);
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG,  "Send ", "success", "msg", " Sent successfully, total：" + totalSentCount);
                        } else {
                            xLogger.d(TAG, "⚠️ send (WebSocket response false)");
                            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "Send ", "false");
                        }
                        continue;
                    }

                    // Also reached when the poll returns nothing, limiting the idle loop to about
                    // 100 passes per second.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                } catch (Exception e) {
                    xLogger.e(TAG, "send fail:"+e);
                    RecordService.getInstance().recordException(e);
                }
            }
        });
    }

    private void removeMessageFromQueue(String messageId) {
        timeoutManager.cancelSendTimeout(messageId);
        timeoutManager.cancelQueueMessageTimeout(messageId);

        xLogger.d(TAG, "🗑️ 超时移除消息（计时器已取消）：" + messageId);
    }

    private void attemptReconnect() {
        // Returns early while a scheduled attempt is pending, because isConnecting stays true
        // during the wait, so several failure callbacks schedule only one attempt.
        if (!shouldReconnect || isConnecting || isConnected) {
            return;
        }

        // Eight attempts with waits of 2, 4, 8, 8, 8, 8, 8 and 8 s span about 54 s before giving
        // up; only connect re-enables reconnection.
        if (reconnectAttempts >= 8) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "attemptReconnect ", "❌ The maximum number of reconnections has been reached 8，Stop reconnecting");
            shouldReconnect = false;

            if (messageListener != null) {
                messageListener.onReconnectFailed();
            }
            return;
        }

        // Set before scheduling so the wait counts as connecting for the guard above and for
        // connectInternal.
        isConnecting = true;
        reconnectAttempts++;

        long delay = reconnectDelay;
        xLogger.d(TAG, "🔄 the " + reconnectAttempts + "/8 reconnect， wait " + delay + "ms");
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, TAG, "attemptReconnect ", "🔄 the " + reconnectAttempts + "/8 reconnect， wait " + delay + "ms");

        reconnectDelay = Math.min(reconnectDelay * 2, 8000);

        final String hostToUse = getNextHost();

        xLogger.d(TAG, "reconnect with host: " + hostToUse + " (" + (hostIndex + 1) + "/" + fallbackHosts.size() + ")");

        reconnectExecutor.schedule(() -> {
            // Cleared just before connectInternal, which would otherwise return at its own
            // in-progress check.
            isConnecting = false;
            // 使用下一个备用地址重连
            connectInternal(hostToUse, transactionId);
        }, delay, TimeUnit.MILLISECONDS);
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public boolean isDisconnected() {
        return !isConnected && !isConnecting;
    }

    public int getQueueSize() {
        return sendQueue.size();
    }

    public SmartBackpressureQueue.Stats getBackpressureStats() {
        return sendQueue.getStats();
    }

    /**
     * shouldReconnect is cleared first so close callbacks triggered below do not schedule a
     * reconnect.
     */
    public void disconnect() {
        shouldReconnect = false;

        // 关闭 executor
        if (reconnectExecutor != null) {
            reconnectExecutor.shutdownNow();
            reconnectExecutor = null;
        }

        if (webSocket != null) {
            webSocket.close(1000, "User disconnect");
        }
        isConnected = false;
        isConnecting = false;

        xLogger.d(TAG, "🗑️ Clear the queue");
        if (sendQueue != null) {

            SmartBackpressureQueue.Stats stats = sendQueue.getStats();
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, TAG, "stats", stats.toString(), "sendQueue", sendQueue.size()+"");

            sendQueue.clear();
            xLogger.d(TAG, "🗑️ Clear the queue" + "stats:" + stats.toString() + "sendQueue:" + sendQueue.size());

        }

        if (pendingQueue != null) {
            pendingQueue.clear();
        }

        if (timeoutManager != null) {
            timeoutManager.release();
        }

        if (sendExecutor != null && !sendExecutor.isShutdown()) {
            sendExecutor.shutdownNow();
        }
        sendExecutor = null;

        // Later getInstance calls build a new manager with new executors and a new send loop,
        // since this one's loop has been stopped.
        WebSocketManager.instance = null;

        if (fallbackHosts != null) {
            fallbackHosts.clear();
        }
        // Resets failover state so a new connect starts from the caller's host.
        hostIndex = 0;
        lastSuccessHost = null;
    }

    public void setOnMessageListener(WsMessageListener listener) {
        this.messageListener = listener;
    }

    public interface ReconnectFailedListener {
        void onReconnectFailed();
    }
}
