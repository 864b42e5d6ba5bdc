/*
 * Network helpers: one names the active connection type, the other asks a server for a resource's
 * size with a HEAD request. Both return fallback values in place of exceptions: "UNKNOWN", 0 or
 * -1.
 */
package tv.acfun.app.control.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import tv.acfun.app.control.helper.LogHelper;

public class NetUtil {

    /**
     * 获取网络类型
     */
    public static synchronized String getNetworkType(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                int networkType = networkInfo.getType();
                switch (networkType) {
                // 移动网络
                case ConnectivityManager.TYPE_MOBILE:
                    return "2G/3G";
                // 无线
                case ConnectivityManager.TYPE_WIFI:
                    return "WiFI";
                }
            }
        }

        // Reached for a null context, for no active or no available network, and for any type
        // other than mobile and Wi-Fi.
        return "UNKNOWN";
    }

    /**
     * 获取远程资源大小
     */
    public static long getRemoteContentLength(String url) {
        long length = 0;
        if (TextUtils.isEmpty(url)) {
            return length;
        }

        HttpURLConnection conn = null;
        try {
            URL urlImp = new URL(url);
            conn = (HttpURLConnection) urlImp.openConnection();
            // Each timeout is 5000 ms, so a stalled server can cost about ten seconds before the
            // catch.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            // HEAD fetches headers only, so the length is known without downloading the body.
            conn.setRequestMethod("HEAD");
            conn.connect();

            // getContentLength gives -1 when the header is missing or is larger than an int holds,
            // so callers can see -1 as well as 0.
            length = conn.getContentLength();
        } catch (MalformedURLException e) {
            LogHelper.warn("NetUtil", "Read url length fail:" + url);
        } catch (IOException e) {
            LogHelper.warn("NetUtil", "Read url length fail:" + url);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return length;
    }
}
