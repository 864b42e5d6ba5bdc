/*
 * Shows a third-party login page in a WebView with JavaScript enabled, choosing between two login
 * paths on the configured root URL.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.model.sp.DomainHelper;

public class OauthActivity extends BaseActivity {

    private boolean isQq;

    @InjectView(R.id.oauth_web)
    public WebView oauthWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oauth);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        // Extras must be present. When isqq is absent it defaults to true, so only an explicit
        // false selects the other login path.
        isQq = getIntent().getExtras().getBoolean("isqq", true);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
        oauthWeb.getSettings().setJavaScriptEnabled(true);
        oauthWeb.setWebViewClient(new OauthActivity$ExtWebViewClient());

        if (isQq) {
            // Both paths carry wap=1 and load through ExtWebViewClient, which keeps later
            // redirects inside oauthWeb.
            oauthWeb.loadUrl(DomainHelper.getInstance(getApplicationContext()).getRootUrl() + "/loginbyqq.aspx?wap=1");
        } else {
            oauthWeb.loadUrl(DomainHelper.getInstance(getApplicationContext()).getRootUrl() + "/loginbysina.aspx?wap=1");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
