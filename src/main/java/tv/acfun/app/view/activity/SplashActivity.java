/*
 * Runs the splash screen. On create it builds the app's folders on external storage and reads the
 * launch extras. After the first layout pass it resizes four images by fixed ratios and slides the
 * icon block in from the top. Once that animation has ended, it waits 1.5 seconds, finishes itself
 * and opens the next screen. The fromPush, fromCache and external fields are written in
 * initLayoutHolder and read only in that delayed runnable, which uses them to pick the target
 * activity. Back presses do nothing while the splash runs.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import java.io.File;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.ViewUtil;
import tv.acfun.app.model.bean.External;

public class SplashActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onBackPressed()
    {
        //donn't respond to backpress
    }

    @InjectView(R.id.icon_linear)
    public LinearLayout iconLinear;
    @InjectView(R.id.holder_image)
    public ImageView holderImage;
    @InjectView(R.id.icon_image)
    public ImageView iconImage;
    @InjectView(R.id.info_image)
    public ImageView infoImage;
    @InjectView(R.id.illustration_image)
    public ImageView illustrationImage;

    /**
     * These keep their defaults, false and null, when the intent carries no extras, which leads to
     * a plain launch of the main screen.
     */
    boolean fromPush;
    boolean fromCache;
    External external;

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState)
    {
        super.initLayoutHolder(savedInstanceState);
        // Folders are made only when storage is mounted read-write; otherwise this step is skipped
        // entirely.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            try
            {
                File externalStorageDir = Environment.getExternalStorageDirectory();
                File acfunDir = new File(externalStorageDir + "/AcFun");
                // The mkdirs results are ignored, so folders that already exist are fine. The
                // chain builds AcFun/animation/cache under the storage root.
                acfunDir.mkdirs();
                File animationDir = new File(acfunDir + "/animation");
                animationDir.mkdirs();
                File cacheDir = new File(animationDir + "/cache");
                cacheDir.mkdirs();
                // keeps the media scanner out of the app folder
                File noMediaFile = new File(acfunDir + "/.nomedia");
                // createNewFile returns false if the file already exists, and that result is
                // ignored too.
                noMediaFile.createNewFile();
            }
            catch (Exception e)
            {
                // Any failure here is only logged, so the splash goes on without the folders.
                e.printStackTrace();
            }
        }
        if (getIntent().getExtras() != null)
        {
            fromPush = getIntent().getExtras().getBoolean("fromPush", false);
            fromCache = getIntent().getExtras().getBoolean("fromCache", false);
            // getSerializable gives null when the key is absent.
            external = (External) getIntent().getExtras().getSerializable("external");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Posting to the decor view defers this work until after layout, so getWidth returns
        // measured widths instead of zero.
        getWindow().getDecorView().post(new Runnable()
        {
            @Override
            public void run()
            {
                // Each image is resized from its current width with a ratio: 2.09 for the icon and
                // info images, and 1 for the holder and illustration images.
                ViewUtil.resizeByRatio(iconImage, iconImage.getWidth(), 2.09f);
                ViewUtil.resizeByRatio(infoImage, infoImage.getWidth(), 2.09f);
                ViewUtil.resizeByRatio(holderImage, holderImage.getWidth(), 1f);
                ViewUtil.resizeByRatio(illustrationImage, illustrationImage.getWidth(), 1f);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_from_top);
                // The listener's onAnimationEnd is what moves the app on, so the next screen opens
                // only after this animation completes.
                animation.setAnimationListener(new ExtAnimationListener());
                iconLinear.startAnimation(animation);
            }
        });
    }

    private class ExtAnimationListener implements AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            // Leaves 1500 ms after the slide-in ends, which holds the finished splash on screen.
            getWindow().getDecorView().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    SplashActivity.this.finish();
                    // The flags are checked before external, so a push or cache launch goes to the
                    // main screen even when external is set. Both of those paths forward all
                    // extras. A non-null external opens the detail screen with the extras, and a
                    // plain launch opens the main screen with none.
                    if (fromPush || fromCache)
                    {
                        IntentHelper.startSlideActivity(SplashActivity.this, MainActivity.class, getIntent().getExtras());
                    }
                    else
                    {
                        if (external != null)
                        {
                            IntentHelper.startSlideActivity(SplashActivity.this, BangumiDetailActivity.class, getIntent().getExtras());
                        }
                        else
                        {
                            IntentHelper.startSlideActivity(SplashActivity.this, MainActivity.class);
                        }
                    }
                }
            }, 1500);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }
}
