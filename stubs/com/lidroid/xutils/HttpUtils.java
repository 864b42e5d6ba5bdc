// Stand-in for xUtils 2's com.lidroid.xutils.HttpUtils (its resumable HTTP download only).
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class HttpUtils {
    private String userAgent;
    /**
     * This stays 0 unless configured, which HttpURLConnection takes as no timeout. xUtils 2 starts
     * from a 15-second default.
     */
    private int connectTimeout;
    private int soTimeout;

    public void configUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Connect timeout in milliseconds. */
    public void configTimeout(int millis) {
        connectTimeout = millis;
    }

    /** Read timeout in milliseconds. */
    public void configSoTimeout(int millis) {
        soTimeout = millis;
    }

    /**
     * Downloads on a thread of its own into target, resuming from target's length when
     * autoResume is set. autoRename (naming the file from the response) is not supported.
     */
    public HttpHandler<File> download(HttpRequest request, String target, boolean autoResume,
                                      boolean autoRename, RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<>(request, new File(target), autoResume, callback);
        handler.start(userAgent, connectTimeout, soTimeout);
        return handler;
    }
}
