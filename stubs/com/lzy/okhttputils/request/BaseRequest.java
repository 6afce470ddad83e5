/* Stand-in for okhttputils' request builder: the chain the app calls, run synchronously by execute(). */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final List<String[]> params = new ArrayList<>();
    protected final List<Object[]> files = new ArrayList<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * The key is ignored in this stub, unlike okhttputils, which uses it to store and look up
     * cached responses.
     */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    /**
     * The mode is ignored here, so no response is ever cached or read from a cache, unlike
     * okhttputils, which applies it.
     */
    public R cacheMode(CacheMode cacheMode) {
        return (R) this;
    }

    /** A param whose value is null is dropped; isReplace true replaces an earlier one of that name. */
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            if (isReplace.length > 0 && isReplace[0]) {
                for (int i = params.size() - 1; i >= 0; i--) {
                    if (params.get(i)[0].equals(key)) params.remove(i);
                }
            }
            params.add(new String[]{key, value});
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            files.add(new Object[]{key, file});
        }
        return (R) this;
    }

    protected abstract Request buildRequest();

    public Response execute() throws IOException {
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(buildRequest()).execute();
    }
}
