/*
 * Binds AboutActivity's views after the base activity's bindings. Two TextView fields are looked
 * up by id, and five rows get click listeners that hold the activity. reset undoes only the field
 * assignments.
 */
package tv.acfun.app.view.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;

public class AboutActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, AboutActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails with the given description when the id is missing, so every id
        // used here must exist in the inflated layout.
        target.codeText = (TextView)finder.findRequiredView(source, R.id.code_text, "field 'codeText'");
        target.nameText = (TextView)finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
        // Each listener is given the target activity so its click can reach the activity.
        finder.findRequiredView(source, R.id.code_linear, "method 'onCodeLinearClick'").setOnClickListener(new AboutActivity$$ViewInjector$OnCodeLinearClick(target));
        finder.findRequiredView(source, R.id.name_linear, "method 'onNameLinearClick'").setOnClickListener(new AboutActivity$$ViewInjector$OnNameLinearClick(target));
        finder.findRequiredView(source, R.id.qqgroup_linear, "method 'onQQGroupLinearClick'").setOnClickListener(new AboutActivity$$ViewInjector$OnQQGroupLinearClick(target));
        finder.findRequiredView(source, R.id.weibo_linear, "method 'onWeiboLinearClick'").setOnClickListener(new AboutActivity$$ViewInjector$OnWeiboLinearClick(target));
        finder.findRequiredView(source, R.id.evaluate_linear, "method 'onEvaluateLinearClick'").setOnClickListener(new AboutActivity$$ViewInjector$OnEvaluateLinearClick(target));
    }

    /**
     * Click listeners set in inject stay on their views; only the two fields are cleared after the
     * base reset.
     */
    public static void reset(AboutActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.codeText = null;
        target.nameText = null;
    }
}
