/* Stand-in for okhttputils' GET request: the params go into the query string. */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder builder = OkHttpUtils.resolve(url).newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        return new Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
