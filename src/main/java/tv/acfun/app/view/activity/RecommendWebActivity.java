/*
 * Shows a recommended item's web page in a WebView. initLayoutHolder reads a Recommend from the
 * "recommend" launch extra and uses it to set the action-bar title and enable JavaScript. onResume
 * loads the item's URL and onPause replaces it, so the page loads again on every return to the
 * foreground. A toast is shown once, after creation.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Recommend;

@SuppressWarnings("deprecation")
public class RecommendWebActivity extends BaseActivity {

    @InjectView(R.id.recommend_web)
    WebView recommendWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomenndweb);
    }

    /**
     * Kept package-private because the overlay click handler in the binding class reads its URL.
     * It is set in initLayoutHolder and read again in every onResume, so it must be assigned
     * before the first resume.
     */
    Recommend recommend;

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        //get arguments
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must hold a Recommend under "recommend", and any other type fails this cast.
        recommend = (Recommend) bundle.get("recommend");

        //initialize UI
        if (getActionBar() != null) {
            getActionBar().setTitle(recommend.getTitle());
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }


        // initialize webviewclient
        recommendWeb.getSettings().setJavaScriptEnabled(true);
        recommendWeb.setWebViewClient(new ExtWebViewClient());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ToastUtil.show(getApplicationContext(), R.string.activity_recommendweb_intent_toast);

    }

    @Override
    protected void onResume() {
        super.onResume();
        recommendWeb.loadUrl(recommend.getUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        recommendWeb.loadUrl("");
    }

    private class ExtWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true after loading the URL keeps link clicks inside this WebView.
            webView.loadUrl(url);
            return true;
        }
    }


}
