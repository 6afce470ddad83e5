/* Stand-in for okhttputils' POST request: a form body, or multipart when a File param is given. */
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params) {
                multipart.addFormDataPart(param[0], param[1]);
            }
            for (Object[] file : files) {
                File f = (File) file[1];
                // Every file part goes as application/octet-stream in this stub, whereas
                // okhttputils guesses the type from the file name.
                multipart.addFormDataPart((String) file[0], f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(OkHttpUtils.resolve(url)).tag(tag).post(body).build();
    }
}
