/*
 * An OkHttp interceptor that rewrites size probes. A request whose Range header is exactly
 * "bytes=0-0", in any case, is sent as a HEAD with Range "bytes=0-", and some status codes get one
 * follow-up request. A 301 or 302 with a resolvable Location is followed once as a HEAD without
 * Range. A 416 is retried as a plain HEAD and a 405 as a GET, both without Range. All other
 * requests and responses pass through unchanged.
 */
package com.global.live.download;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CDNHeadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request request = chain.request();
        try {
            // equalsIgnoreCase returns false for a null header, so a request with no Range header
            // takes the plain proceed path.
            if ("bytes=0-0".equalsIgnoreCase(request.header("Range"))) {
                response = chain.proceed(
                        request.newBuilder().removeHeader("Range")
                                .method("HEAD", request.body()).addHeader("Range", "bytes=0-").build());
                int code = response.code();
                if (code == 302 || code == 301) {
                    // Follow a single redirect.
                    String location = response.header("Location");
                    // resolve accepts relative Location values, such as "/a.bin", against the
                    // original URL; a null target leaves the 301/302 response itself to be
                    // returned.
                    HttpUrl target = location == null ? null : request.url().resolve(location);
                    if (target != null) {
                        Response redirect = chain.proceed(
                                request.newBuilder()
                                        .url(target)
                                        .method("HEAD", request.body()).removeHeader("Range").build());
                        return redirect.newBuilder().body(redirect.body()).build();
                    }
                } else if (code == 416) {
                    Response redirect = chain.proceed(
                            request.newBuilder()
                                    .method("HEAD", request.body())
                                    .removeHeader("Range").build());
                    return redirect.newBuilder().body(redirect.body()).build();
                } else if (code == 405) {
                    // The GET response is returned as it is, body included.
                    return chain.proceed(
                            request.newBuilder()
                                    .method("GET", request.body())
                                    .removeHeader("Range").build());
                }
            } else {
                response = chain.proceed(request);
            }
        } catch (IOException ioe) {
            throw ioe;
        }
        return response;
    }
}
