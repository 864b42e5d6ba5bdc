package tv.acfun.app.view.activity;

import android.os.Bundle;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;

/**
 * 意见反馈; opened from the More tab's feedback row and the detail screen's menu.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
}
