/*
 * Entry point for an incoming link: it pulls numeric ids out of the intent's data string and
 * either hands them to the splash screen or exits with an error. initLayoutHolder fills external,
 * and onPostCreate then decides by its bid.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.bean.External;

public class IntentActivity extends BaseActivity {

    private External external;

    private String dataUrl;

    /**
     * Each pattern takes the digit run right after its literal prefix, and that run must be
     * followed by a non-word character or the end. In .../specialid/123/contentid/45 they yield
     * 123 and 45, while specialid/12a yields nothing. Matching is case-sensitive and only the
     * first match counts.
     */
    private Pattern
            specialIdPattern = Pattern.compile("(?<=specialid/)\\d+(?=\\W|$)"),
            contentIdPattern = Pattern.compile("(?<=contentid/)\\d+(?=\\W|$)"),
            vidPattern = Pattern.compile("(?<=vid/)\\d+(?=\\W|$)");

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        external = new External();
        dataUrl = getIntent().getDataString();
        try {
            Matcher specialIdMatcher = specialIdPattern.matcher(dataUrl);
            if (specialIdMatcher.find()) {
                external.setBid(Integer.valueOf(specialIdMatcher.group()));
            }
            Matcher contentIdMatcher = contentIdPattern.matcher(dataUrl);
            if (contentIdMatcher.find()) {
                external.setCid(Integer.valueOf(contentIdMatcher.group()));
            }
            Matcher vidMatcher = vidPattern.matcher(dataUrl);
            if (vidMatcher.find()) {
                external.setVid(Integer.valueOf(vidMatcher.group()));
            }
        } catch (NumberFormatException e) {
            // A digit run beyond int range is no id: the ids read before it are kept, and a bid
            // left at 0 ends in the error toast.
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A bid of 0 sends the exit broadcast and shows the error toast. Any other bid is passed
        // on in a bundle under external while this activity finishes.
        if (external.getBid() == 0) {
            sendExitBroadcast();
            ToastUtil.show(getApplicationContext(), R.string.activity_intent_error);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("external", external);
            finish();
            IntentHelper.startSlideActivity(this, SplashActivity.class, bundle);
        }
    }

}
