// Stand-in for xUtils 2's com.lidroid.xutils.http.HttpHandler: one download, cancellable.
package com.lidroid.xutils.http;

import android.os.SystemClock;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/** A GET into the target file; with resume, a Range from the file's length, appended on a 206. */
public class HttpHandler<T> {
    private final HttpRequest request;
    private final File target;
    private final boolean autoResume;
    private final RequestCallBack<T> callback;
    private final AtomicBoolean done = new AtomicBoolean();
    private volatile HttpURLConnection connection;

    public HttpHandler(HttpRequest request, File target, boolean autoResume, RequestCallBack<T> callback) {
        this.request = request;
        this.target = target;
        this.autoResume = autoResume;
        this.callback = callback;
    }

    public void start(String userAgent, int connectTimeout, int soTimeout) {
        new Thread(() -> run(userAgent, connectTimeout, soTimeout), "HttpHandler").start();
    }

    /** Stops the transfer and reports onCancelled() unless the download has already ended. */
    public void cancel() {
        if (done.compareAndSet(false, true)) {
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
            callback.onCancelled();
        }
    }

    private void run(String userAgent, int connectTimeout, int soTimeout) {
        HttpURLConnection c = null;
        try {
            long start = autoResume && target.exists() ? target.length() : 0;
            c = (HttpURLConnection) new URL(request.url).openConnection();
            connection = c;
            c.setRequestMethod(request.method.name());
            if (userAgent != null) {
                c.setRequestProperty("User-Agent", userAgent);
            }
            c.setConnectTimeout(connectTimeout);
            c.setReadTimeout(soTimeout);
            if (start > 0) {
                c.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = c.getResponseCode();
            if (code >= 300) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long current = append ? start : 0;
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(target, append)) {
                byte[] buffer = new byte[8192];
                long reported = SystemClock.uptimeMillis();
                for (int n; !done.get() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (SystemClock.uptimeMillis() - reported >= 1000) {
                        reported = SystemClock.uptimeMillis();
                        // Every callback runs on this download thread. In xUtils 2 the handler is
                        // an async task that delivers them on the main thread. The one-second
                        // progress interval is fixed here, where xUtils 2 reads it from the
                        // callback's rate.
                        callback.onLoading(current);
                    }
                }
            }
            if (!done.get()) {
                callback.onLoading(current);
                if (done.compareAndSet(false, true)) {
                    callback.onSuccess();
                }
            }
        } catch (IOException e) {
            if (done.compareAndSet(false, true)) {
                callback.onFailure();
            }
        } finally {
            if (c != null) {
                c.disconnect();
            }
        }
    }
}
