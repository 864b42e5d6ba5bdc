/*
 * Builds the header placed above the recommend grid from the stick items. It inflates the header
 * layout into itself and binds its views. Then it fills slot 0 on phones, or slots 0 and 1 on
 * tablets, with each item's title, subtitle, cover and click listener. Each image is resized from
 * its slot width with ratio 2, and covers load at the 2x1 image type. Indexes 0 and 1 are read
 * directly, so the list needs one item on phones and two on tablets.
 */
package tv.acfun.app.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import tv.acfun.animation.R;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.util.DeviceUtil;
import tv.acfun.app.control.util.UnitUtil;
import tv.acfun.app.control.util.ViewUtil;
import tv.acfun.app.model.bean.Recommend;

/**
 * 推荐页置顶列表头
 */
public class RecommendFragment$HeadView extends FrameLayout {

    @InjectView(R.id.stick_frame0)
    public FrameLayout stickFrame0;
    @InjectView(R.id.stick_image0)
    public ImageView stickImage0;
    @InjectView(R.id.stick_title_text0)
    public TextView stickTitleText0;
    @InjectView(R.id.stick_subtitle_text0)
    public TextView stickSubtitleText0;
    @InjectView(R.id.stick_frame1)
    public FrameLayout stickFrame1;
    @InjectView(R.id.stick_image1)
    public ImageView stickImage1;
    @InjectView(R.id.stick_title_text1)
    public TextView stickTitleText1;
    @InjectView(R.id.stick_subtitle_text1)
    public TextView stickSubtitleText1;

    private List<Recommend> recommends;
    private int itemWidth;
    private int screenWidth;
    /**
     * The owning fragment; the click listeners read it to get the activity they start from.
     */
    final RecommendFragment fragment;

    RecommendFragment$HeadView(RecommendFragment fragment, Context context, List<Recommend>
            recommends) {
        super(context);

        this.fragment = fragment;
        this.recommends = recommends;
        this.screenWidth = DeviceUtil.getScreenWidth(this.getContext());
        // 双列显示时每项宽度，扣除中间 1dp 间隔
        this.itemWidth = (DeviceUtil.getScreenWidth(getContext())
                - UnitUtil.dpToPx(this.getContext(), 1f)) / 2;

        LayoutInflater.from(context).inflate(R.layout.fragment_recommend_header, this, true);
        // Binding must follow the inflate, since the views it looks up exist only after the layout
        // is attached to this frame.
        ButterKnife.inject(this);

        if (!DeviceUtil.isTablet(getContext())) {
            // Phones show one full-width item, so the second slot is removed from the layout
            // entirely rather than left blank.
            this.stickFrame1.setVisibility(GONE);
            this.stickTitleText0.setText(this.recommends.get(0).getTitle());
            this.stickSubtitleText0.setText(this.recommends.get(0).getSubtitle());
            this.stickFrame0.setOnClickListener(new RecommendFragment$HeadView$ExtOnClickListener(
                    this, this.recommends.get(0)));
            // Sized from the full screen width, while tablets below use the half-width item size.
            ViewUtil.resizeByRatio(this.stickImage0, this.screenWidth, 2f);
            ImageHelper.getInstance(this.getContext()).display(ImageHelper.ImageType.TYPE_2X1, this
                    .recommends.get(0).getCover(), this.stickImage0);
        } else {
            this.stickTitleText0.setText(this.recommends.get(0).getTitle());
            this.stickSubtitleText0.setText(this.recommends.get(0).getSubtitle());
            this.stickFrame0.setOnClickListener(new RecommendFragment$HeadView$ExtOnClickListener(
                    this, this.recommends.get(0)));
            ViewUtil.resizeByRatio(this.stickImage0, this.itemWidth, 2f);
            ImageHelper.getInstance(this.getContext()).display(ImageHelper.ImageType.TYPE_2X1,
                    this.recommends.get(0).getCover(), this.stickImage0);
            this.stickTitleText1.setText(this.recommends.get(1).getTitle());
            this.stickSubtitleText1.setText(this.recommends.get(1).getSubtitle());
            this.stickFrame1.setOnClickListener(new RecommendFragment$HeadView$ExtOnClickListener(
                    this, this.recommends.get(1)));

            ViewUtil.resizeByRatio(this.stickImage1, this.itemWidth, 2f);
            ImageHelper.getInstance(this.getContext()).display(ImageHelper.ImageType.TYPE_2X1,
                    this.recommends.get(1).getCover(), this.stickImage1);

        }
    }
}
