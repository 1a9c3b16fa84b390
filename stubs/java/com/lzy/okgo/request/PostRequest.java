// Stand-in for OkGo's PostRequest (com.lzy.okgo.request.PostRequest): a JSON body when upJson was
// given, otherwise the params as a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;


import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    public okhttp3.Request generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else {
            // Only string params become form fields here; OkGo sends multipart when files are
            // added or isMultipart is set.
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) {
                    fb.add(e.getKey(), v);
                }
            }
            body = fb.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(buildHeaders()).tag(tag).post(body).build();
    }
}
