// Stand-in for the HttpModel network-diagnosis library (not served): runs the chosen checks of a host on a worker thread.
package fairy.easy.httpmodel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import fairy.easy.httpmodel.model.ModelLoader;
import fairy.easy.httpmodel.resource.HttpListener;
import fairy.easy.httpmodel.resource.HttpType;
import fairy.easy.httpmodel.util.Ping;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.LinkedHashSet;
import java.util.Set;

public final class HttpModelHelper {
    private static final HttpModelHelper INSTANCE = new HttpModelHelper();
    private static final int MAX_HOPS = 30;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private ModelLoader loader;
    private final Set<HttpType> types = new LinkedHashSet<>();

    public static HttpModelHelper getInstance() {
        return INSTANCE;
    }

    public HttpModelHelper init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    public HttpModelHelper setModelLoader(ModelLoader loader) {
        this.loader = loader;
        return this;
    }

    /** Starts a new set of checks. */
    public HttpModelHelper setFactory() {
        types.clear();
        return this;
    }

    public HttpModelHelper addType(HttpType type) {
        types.add(type);
        return this;
    }

    public HttpModelHelper build() {
        return this;
    }

    /** Runs the checks of host one after another; each result, then the whole, reach the listener. */
    public void startAsync(final String host, final HttpListener listener) {
        final HttpType[] run = types.toArray(new HttpType[0]);
        final ModelLoader httpLoader = loader;
        new Thread(() -> {
            if (!isNetworkAvailable()) {
                main.post(() -> listener.onFail("The network is not available"));
                return;
            }
            final JSONObject all = new JSONObject();
            for (final HttpType type : run) {
                try {
                    final JSONObject result = check(type, host, httpLoader);
                    all.put(type.name(), result);
                    main.post(() -> listener.onSuccess(type, result));
                } catch (final Exception e) {
                    main.post(() -> listener.onFail(type.name() + ": " + e));
                }
            }
            main.post(() -> listener.onFinish(all));
        }, "HttpModel").start();
    }

    private boolean isNetworkAvailable() {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private JSONObject check(HttpType type, String host, ModelLoader httpLoader) throws Exception {
        JSONObject result = new JSONObject();
        switch (type) {
            case NET: {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                result.put("connected", info != null && info.isConnected());
                result.put("type", info == null ? null : info.getTypeName());
                break;
            }
            case NSLOOKUP: {
                JSONArray ips = new JSONArray();
                for (InetAddress address : InetAddress.getAllByName(host)) ips.put(address.getHostAddress());
                result.put("host", host);
                result.put("ips", ips);
                break;
            }
            case PING:
                result = new Ping(host).getPingInfo().toJSONObject();
                break;
            case HTTP: {
                if (httpLoader == null) throw new IllegalStateException("no model loader");
                String url = host.startsWith("http") ? host : "https://" + host;
                result = httpLoader.load(url);
                break;
            }
            case TRACE_ROUTE: {
                JSONArray hops = new JSONArray();
                String target = InetAddress.getByName(host).getHostAddress();
                Ping ping = new Ping(host);
                for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                    String hop = ping.hopAt(ttl);
                    hops.put(hop == null ? "*" : hop);
                    if (target.equals(hop)) break;
                }
                result.put("host", host);
                result.put("hops", hops);
                break;
            }
        }
        return result;
    }
}
