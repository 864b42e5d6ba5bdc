package tv.acfun.app.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import tv.acfun.animation.R;
import tv.acfun.app.module.download.Downloadable;

/**
 * Offers play or delete for one download. The item's vid is kept in the arguments, so the dialog
 * the framework rebuilds after a rotation acts on the same video in the new activity.
 */
public class DownloadActionDialog extends DialogFragment {

  private String[] dialogItems;

  CacheVideoActivity activity;

  Downloadable downloadable;

  public DownloadActionDialog() {
  }

  DownloadActionDialog(CacheVideoActivity activity, Downloadable downloadable) {
    this.activity = activity;
    this.downloadable = downloadable;
    Bundle args = new Bundle();
    args.putInt("vid", downloadable.videoId);
    setArguments(args);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Rebuilt by the framework: both actions use only the vid (play reads the row again by it,
    // delete sends it).
    if (downloadable == null) {
      activity = (CacheVideoActivity) getActivity();
      downloadable = new Downloadable();
      downloadable.videoId = getArguments().getInt("vid");
    }
    // Built in onCreate because getString needs the fragment attached. The order must match the
    // cases in DownloadActionClickListener.
    dialogItems = new String[] {
        getString(R.string.activity_cache_video_play),
        getString(R.string.activity_cache_video_delete)
    };
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity()).setTitle(R.string.common_select)
        .setNegativeButton(R.string.common_cancel, null)
        .setItems(dialogItems, new DownloadActionClickListener(this))
        .create();
  }
}
