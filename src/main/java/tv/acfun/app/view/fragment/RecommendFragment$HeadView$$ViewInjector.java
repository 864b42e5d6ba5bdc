/*
 * Binds the header's eight views by id from the given source, two slots each of frame, image,
 * title and subtitle; reset nulls the same eight fields. Each required lookup passes a description
 * naming the field it fills.
 */
package tv.acfun.app.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import tv.acfun.animation.R;

public class RecommendFragment$HeadView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, RecommendFragment$HeadView target,
                              Object source) {
        View view;
        // Both slots are bound on every device, though the header hides slot 1 on phones, so
        // either layout path can reference its views.
        view = finder.findRequiredView(source, R.id.stick_frame0, "field 'stickFrame0'");
        target.stickFrame0 = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.stick_image0, "field 'stickImage0'");
        target.stickImage0 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.stick_title_text0, "field 'stickTitleText0'");
        target.stickTitleText0 = (TextView) view;
        view = finder.findRequiredView(source, R.id.stick_subtitle_text0, "field" +
                " 'stickSubtitleText0'");
        target.stickSubtitleText0 = (TextView) view;
        view = finder.findRequiredView(source, R.id.stick_frame1, "field 'stickFrame1'");
        target.stickFrame1 = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.stick_image1, "field 'stickImage1'");
        target.stickImage1 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.stick_title_text1, "field 'stickTitleText1'");
        target.stickTitleText1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.stick_subtitle_text1, "field" +
                " 'stickSubtitleText1'");
        target.stickSubtitleText1 = (TextView) view;
    }

    /**
     * Clears every bound reference in the same order as inject, so the header keeps no views after
     * reset.
     */
    public static void reset(RecommendFragment$HeadView target) {
        target.stickFrame0 = null;
        target.stickImage0 = null;
        target.stickTitleText0 = null;
        target.stickSubtitleText0 = null;
        target.stickFrame1 = null;
        target.stickImage1 = null;
        target.stickTitleText1 = null;
        target.stickSubtitleText1 = null;
    }
}
