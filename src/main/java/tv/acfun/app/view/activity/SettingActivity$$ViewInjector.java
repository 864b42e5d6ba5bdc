/*
 * Binds the setting screen's views and row clicks, and holds the dialogs those rows open. inject
 * fills the activity's image and text fields and attaches the click listeners. Three rows open a
 * single-choice dialog fed with one of the activity's option arrays, one row flips the danmaku
 * flag, and one opens a reset confirmation. Each choice dialog writes the picked index through
 * SettingHelper, then calls refreshViews so the row's description changes at once. The reset
 * dialog drops and recreates the database tables, deletes the cache directory, clears stored
 * preferences and starts over from the splash screen.
 */
package tv.acfun.app.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.apache.commons.io.FileUtils;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity$$ViewInjector;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.control.util.StringUtil;
import tv.acfun.app.model.bean.Bangumi;
import tv.acfun.app.model.bean.Category;
import tv.acfun.app.model.bean.Favourite;
import tv.acfun.app.model.bean.History;
import tv.acfun.app.model.bean.Video;
import tv.acfun.app.model.db.DBHelper;
import tv.acfun.app.model.sp.DomainHelper;
import tv.acfun.app.model.sp.OnceHelper;
import tv.acfun.app.model.sp.SettingHelper;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.module.download.BangumiTask;
import tv.acfun.app.module.download.Downloadable;
import tv.acfun.app.module.download.DownloadableSegment;

public class SettingActivity$$ViewInjector {
  /**
   * Finds and fills the fields in {@link SettingActivity} that have
   * {@link  butterknife.InjectView} annotations.
   */
public static void inject(final butterknife.ButterKnife.Finder finder, final SettingActivity activity, Object source) {
    // The base class's fields are bound first, so the activity's inherited views are in place
    // before its own are looked up.
    BaseActivity$$ViewInjector.inject(finder, activity, source);
    View view;
    // The quoted text only describes the binding; a required view that is absent from the layout
    // makes the lookup fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.danmaku_on_image, "field 'danmakuOnImage'");
    activity.danmakuOnImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.danmaku_off_image, "field 'danmakuOffImage'");
    activity.danmakuOffImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.quality_desc_text, "field 'qualityDescText'");
    activity.qualityDescText = (TextView) view;
    view = finder.findRequiredView(source, R.id.hardware_desc_text, "field 'hardwareDescText'");
    activity.hardwareDescText = (TextView) view;
    view = finder.findRequiredView(source, R.id.danmaku_size_desc_text, "field 'danmakuSizeDescText'");
    activity.danmakuSizeDescText = (TextView) view;
    view = finder.findRequiredView(source, R.id.quality_linear, "method 'onQualityLinearClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          // The option arrays are read when the row is clicked, not when it is bound, so they only
          // need to be set by the time the user can tap.
          showDialog(activity, new QualityDialog(), activity.qualityOptions);
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.hardware_linear, "method 'onHardwareLinearClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          showDialog(activity, new DecoderDialog(), activity.decoderOptions);
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.danmaku_size_linear, "method 'onDanmakuSizeLinearClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          showDialog(activity, new DanmakuSizeDialog(), activity.danmakuSizeOptions);
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.danmaku_toggle_linear, "method 'onDanmakuToggleLinearClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          // Flipping the stored flag alone would leave the on and off images stale; refreshViews
          // shows the image that matches the new value and hides the other.
          activity.settingHelper.setDanmakuEnabled(!activity.settingHelper.isDanmakuEnabled());
            	activity.refreshViews();
        }
      
      }
    );
    view = finder.findRequiredView(source, R.id.resetall_linear, "method 'onResetallLinearClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
         @Override
        public void onClick(android.view.View p0) {
          // This confirmation takes no arguments, unlike the choice dialogs, so it is shown
          // directly with a fresh random tag.
          new ResetAllDialog().show(activity.getFragmentManager(), StringUtil.randomString());
        }
      
      }
    );
  }

  /**
   * Shows a choice dialog with its row's options in the arguments. The row dialogs are public
   * static classes, so the framework can rebuild one that is showing when the activity is
   * recreated; it does so before the new activity's onPostCreate sets the options and the helper,
   * so a choice dialog takes its options from the arguments and fetches the helper itself.
   */
  static void showDialog(SettingActivity activity, DialogFragment dialog, String[] options) {
    // The options must be in the arguments before show, because ChoiceDialog reads them back in
    // onCreateDialog.
    Bundle args = new Bundle();
    args.putStringArray("options", options);
    dialog.setArguments(args);
    dialog.show(activity.getFragmentManager(), StringUtil.randomString());
  }

  /**
   * A row's single-choice dialog; each subclass reads and saves its row's setting.
   */
  public abstract static class ChoiceDialog extends DialogFragment {
    /**
     * Returns the index to pre-check in the list. It must fall within the options array that was
     * passed in.
     */
    abstract int getChoice(SettingHelper settingHelper, SettingActivity activity);

    /**
     * Receives the tapped row's position, for example 1 for the second option, and stores that
     * index as the setting.
     */
    abstract void saveChoice(SettingHelper settingHelper, int which);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast means these dialogs can only be hosted by SettingActivity.
        final SettingActivity activity = (SettingActivity) getActivity();
        final SettingHelper settingHelper = SettingHelper.getInstance(activity.getApplicationContext());
        // Tapping an item saves it and refreshes the screen at once, so the OK button has no
        // listener and only closes the dialog. For example, tapping the third quality item stores
        // 2, and the row then reads qualityOptions[2].
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setTitle(R.string.common_select)
            .setPositiveButton(R.string.common_ok, null)
            .setSingleChoiceItems(
            	getArguments().getStringArray("options"),
            	getChoice(settingHelper, activity),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	saveChoice(settingHelper, which);
                    	activity.refreshViews();
                    }
                }).create();
        return dialog;
    }
  }

  public static class QualityDialog extends ChoiceDialog {
    int getChoice(SettingHelper settingHelper, SettingActivity activity) {
        // The stored quality is the index into the three quality options: standard, high and
        // ultra.
        return settingHelper.getQuality();
    }

    void saveChoice(SettingHelper settingHelper, int which) {
        settingHelper.setQuality(which);
    }
  }

  public static class DecoderDialog extends ChoiceDialog {
    int getChoice(SettingHelper settingHelper, SettingActivity activity) {
        // The stored decoder is the index into the two decoder options, system or software.
        return settingHelper.getDecoder();
    }

    void saveChoice(SettingHelper settingHelper, int which) {
        settingHelper.setDecoder(which);
    }
  }

  public static class DanmakuSizeDialog extends ChoiceDialog {
    int getChoice(SettingHelper settingHelper, SettingActivity activity) {
        // Unlike the other two getters, this one needs a context, so the activity's application
        // context is passed.
        return settingHelper.getDanmakuSize(activity.getApplicationContext());
    }

    void saveChoice(SettingHelper settingHelper, int which) {
        // The index is written straight into the helper's preferences under the key "danmakusize"
        // rather than through a setter.
        settingHelper.preferences.edit().putInt("danmakusize", which).apply();
    }
  }

  /**
   * Confirmation dialog that wipes local data and restarts the app.
   */
  public static class ResetAllDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SettingActivity activity = (SettingActivity) getActivity();
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_confirm).setMessage(R.string.activity_setting_other_resetall_confirm)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Builds the path <external storage>/AcFun/animation/cache, which is the
                        // only directory removed below.
                        File externalDir = new File(Environment.getExternalStorageDirectory() + "/AcFun");
                        File appExternalDir = new File(externalDir + "/animation");
                        File cacheDir = new File(appExternalDir + "/cache");
                        DBHelper dbHelper = DBHelper.getInstance();
                        try {
                            // All eight tables are dropped and then recreated empty, so later
                            // queries still find their tables. An exception partway through skips
                            // the remaining drops and creations. It is printed, and the file and
                            // preference reset below still runs.
                            dbHelper.db.dropTable(Video.class);
                            dbHelper.db.dropTable(Bangumi.class);
                            dbHelper.db.dropTable(History.class);
                            dbHelper.db.dropTable(Favourite.class);
                            dbHelper.db.dropTable(Downloadable.class);
                            dbHelper.db.dropTable(BangumiTask.class);
                            dbHelper.db.dropTable(DownloadableSegment.class);
                            dbHelper.db.dropTable(Category.class);

                            dbHelper.db.createTableIfNotExist(Video.class);
                            dbHelper.db.createTableIfNotExist(Bangumi.class);
                            dbHelper.db.createTableIfNotExist(History.class);
                            dbHelper.db.createTableIfNotExist(Favourite.class);
                            dbHelper.db.createTableIfNotExist(Downloadable.class);
                            dbHelper.db.createTableIfNotExist(BangumiTask.class);
                            dbHelper.db.createTableIfNotExist(DownloadableSegment.class);
                            dbHelper.db.createTableIfNotExist(Category.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // deleteQuietly throws nothing and does nothing if the directory is
                        // missing.
                        FileUtils.deleteQuietly(cacheDir);
                        // Four stores are cleared. Three are cleared through their preferences
                        // editors, and the sign-in store through its own clear method, which drops
                        // the saved login.
                        OnceHelper.getInstance(activity.getApplicationContext()).preferences.edit().clear().apply();
                        DomainHelper.getInstance(activity.getApplicationContext()).preferences.edit().clear().apply();
                        SigninHelper.getInstance(activity.getApplicationContext()).clear();
                        SettingHelper.getInstance(activity.getApplicationContext()).preferences.edit().clear().apply();
                        // The exit broadcast is sent before SplashActivity starts, so the app
                        // begins again from the splash with the cleared state.
                        activity.sendExitBroadcast();
                        IntentHelper.startSlideActivity(getActivity(), SplashActivity.class);
                    }
                }).create();
        return dialog;
    }
  }

  /**
   * Simply nullifies all fields in {@link SettingActivity} that had been set by
   * {@link SettingActivity$$ViewInjector#inject}.
   */
public static void reset(SettingActivity activity) {
    // Clears the base class's bindings as well, matching the order used in inject.
    BaseActivity$$ViewInjector.reset(activity);
    activity.danmakuOnImage = null;
    activity.danmakuOffImage = null;
    activity.qualityDescText = null;
    activity.hardwareDescText = null;
    activity.danmakuSizeDescText = null;
  }
}
