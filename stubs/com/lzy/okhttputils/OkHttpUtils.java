/*
 * Stand-in for the okhttputils library (com.lzy.okhttputils), which no registry serves: only the
 * members the app calls, handing every request on to okhttp3.
 * One setting: the system property "okhttputils.baseUrl" (e.g. http://127.0.0.1:8080). When set,
 * every request goes to that scheme, host and port, its path and query kept; unset, requests go
 * where the code says.
 */
package com.lzy.okhttputils;

import com.lzy.okhttputils.cookie.CookieJarImpl;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    public static final String BASE_URL_PROPERTY = "okhttputils.baseUrl";

    private static OkHttpUtils mInstance;
    private final CookieJarImpl mCookieJar = new CookieJarImpl();
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(mCookieJar)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public CookieJarImpl getCookieJar() {
        return mCookieJar;
    }

    /** The url the request really goes to: the code's, or the same path on the configured base. */
    public static HttpUrl resolve(String url) {
        HttpUrl httpUrl = HttpUrl.get(url.trim());
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return httpUrl;
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        return httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }

    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }
}
