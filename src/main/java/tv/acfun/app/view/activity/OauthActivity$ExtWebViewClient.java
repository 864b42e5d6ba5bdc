package tv.acfun.app.view.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tv.acfun.app.control.helper.LogHelper;

/**
 * Web client for the login page that keeps every navigation inside the same WebView and logs each
 * page start.
 */
class OauthActivity$ExtWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap)
    {
        super.onPageStarted(view, url, bitmap);
        // Query and fragment may carry login tokens, so they stay out of the log
        LogHelper.warn("", url == null ? null : url.replaceFirst("[?#].*$", ""));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true after loading tells the WebView the URL was handled here, so links never
        // leave for another app.
        view.loadUrl(url);
        return true;
    }
}
