/*
 * Shows a video's web page in a WebView, with an action-bar item and an overlay button that both
 * hand off to PlayerActivity for full-screen playback. initLayoutHolder reads the Video from the
 * "video" extra, sets the action-bar title and enables JavaScript. onResume loads the video's URL
 * and onPause replaces it, so the page loads again each time the activity comes back to the
 * foreground.
 */
package tv.acfun.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.Video;

@SuppressWarnings("deprecation")
public class PlayerWebActivity extends BaseActivity {

    @InjectView(R.id.recommend_web)
    WebView playerWeb;
    /**
     * Set from the launch extras in initLayoutHolder. onResume reads its URL, so it must be
     * assigned before the first resume.
     */
    private Video video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playerweb);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        //get arguments
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras must hold a Video under "video", and any other type fails this cast.
        video = (Video) bundle.get("video");

        //initialize UI
        if (getActionBar() != null) {
            getActionBar().setTitle(video.getTitle());
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }


        // initialize webviewclient
        playerWeb.getSettings().setJavaScriptEnabled(true);
        playerWeb.setWebViewClient(new ExtWebViewClient());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        ToastUtil.show(getApplicationContext(), R.string.activity_playerweb_fullscreen_toast);

    }

    @Override
    protected void onResume() {
        super.onResume();
        playerWeb.loadUrl(video.getUrl());
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerWeb.loadUrl("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value that onOptionsItemSelected switches on to start full-screen
        // playback.
        menu.add(0, 1, 0, R.string.activity_playerweb_fullscreen)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                //fullscreen playback
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                // Passes the extras on unchanged, so PlayerActivity gets the same "video" entry
                // this screen was given.
                IntentHelper.startSlideActivity(this, PlayerActivity.class,bundle);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class ExtWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of letting the system hand it to another app.
            webView.loadUrl(url);
            return true;
        }
    }
}
