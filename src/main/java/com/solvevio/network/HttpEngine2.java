/*
 * Every request is built against the default server and then moved to the current one by the
 * client's interceptor, so a change to successServer affects the next call without rebuilding
 * either Retrofit. Both Retrofit instances share the one lazily built client and the envelope
 * converter, and differ only in whether the RxJava call adapter is added. The converter serialises
 * request bodies, then reads each reply, unwraps the "ret"/"data" envelope and parses the result
 * into the type the service method declares.
 */
package com.solvevio.network;

import com.google.gson.Gson;
import com.solvevio.json.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import cn.galbelor.tieba.ServerConstants;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The app's HTTP engine: one OkHttp client and the Retrofit services of the app's API. Requests go
 * to the server that ServerConstants.successServer names at the time of the call. A JSONObject
 * body is sent as JSON. A reply whose "ret" is below zero fails with ClientErrorException(ret,
 * "msg"); otherwise its "data" (the whole reply when there is none) is read into the declared
 * type, String giving the text.
 */
public final class HttpEngine2 {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    /**
     * Created on first use and shared by both Retrofit instances; the client and the two Retrofit
     * fields are volatile and checked again inside the class lock, so racing threads build at most
     * one of each.
     */
    private static volatile OkHttpClient sClient;
    private static volatile Retrofit sRetrofit;
    private static volatile Retrofit sSyncRetrofit;

    private HttpEngine2() {
    }

    public static OkHttpClient getHTTPClient() {
        if (sClient == null) {
            synchronized (HttpEngine2.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(chain -> chain.proceed(toCurrentServer(chain.request())))
                            .build();
                }
            }
        }
        return sClient;
    }

    /** A service whose calls return rx Observables. */
    public static <T> T createAPI(Class<T> service) {
        if (sRetrofit == null) {
            synchronized (HttpEngine2.class) {
                if (sRetrofit == null) {
                    sRetrofit = retrofitBuilder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
                }
            }
        }
        return sRetrofit.create(service);
    }

    /** A service whose calls return plain retrofit Calls. */
    public static <T> T createSyncAPI(Class<T> service) {
        if (sSyncRetrofit == null) {
            synchronized (HttpEngine2.class) {
                if (sSyncRetrofit == null) sSyncRetrofit = retrofitBuilder().build();
            }
        }
        return sSyncRetrofit.create(service);
    }

    private static Retrofit.Builder retrofitBuilder() {
        return new Retrofit.Builder()
                .baseUrl("https://" + ServerConstants.default_server + "/")
                .client(getHTTPClient())
                .addConverterFactory(new EnvelopeConverterFactory());
    }

    /** Moves a request on the default server to the server in use now. */
    private static Request toCurrentServer(Request request) {
        HttpUrl url = request.url();
        String current = ServerConstants.successServer;
        if (current == null || current.isEmpty() || !url.host().equals(ServerConstants.default_server)
                || current.equals(url.host())) {
            return request;
        }
        return request.newBuilder().url(url.newBuilder().host(current).build()).build();
    }

    private static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson = new Gson();

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Used for every body parameter whatever its type: JSONObject, JSONArray and String
            // are sent as their text (a String unquoted), and anything else goes through
            // JSON.toJSONString; all are labelled application/json.
            return value -> RequestBody.create(value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof String ? value.toString() : JSON.toJSONString(value), JSON_TYPE);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    // The whole body is read into a string, and the finally block closes it even
                    // when reading or parsing throws.
                    return read(body.string(), type);
                } finally {
                    body.close();
                }
            };
        }

        private Object read(String text, Type type) throws IOException {
            String data = text;
            Object parsed;
            try {
                // nextValue reads only the first JSON value; a reply that is not JSON leaves
                // parsed null, so the raw text goes on to the type conversion below.
                parsed = new org.json.JSONTokener(text).nextValue();
            } catch (org.json.JSONException e) {
                parsed = null;
            }
            if (parsed instanceof JSONObject) {
                JSONObject envelope = (JSONObject) parsed;
                // Only an object with "ret" is unwrapped; an object without it is passed on whole.
                // optInt gives 0 for a non-numeric ret, so such a reply counts as success.
                // Example: {"ret":-3,"msg":"bad"} throws ClientErrorException(-3, "bad") with an
                // empty errData, while {"ret":0,"data":{"id":1}} leaves data as {"id":1}.
                if (envelope.has("ret")) {
                    int ret = envelope.optInt("ret");
                    if (ret < 0) throw new ClientErrorException(ret, envelope.optString("msg"), envelope.optJSONObject("data"));
                    if (envelope.has("data")) data = String.valueOf(envelope.opt("data"));
                }
            }
            // Checked in order: String returns the text itself, JSONObject and plain classes go to
            // the JSON library, and generic types such as List<Foo> (not a Class) go to Gson.
            if (type == String.class) return data;
            if (type == JSONObject.class) return JSON.parseObject(data);
            if (type instanceof Class) return JSON.parseObject(data, (Class<?>) type);
            return gson.fromJson(data, type);
        }
    }
}
