package tv.acfun.app.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import tv.acfun.animation.R;
import tv.acfun.app.module.download.Downloadable;

/**
 * Offers play or delete for one download. The activity and the item come only through the
 * constructor.
 */
class DownloadActionDialog extends DialogFragment {

  private String[] dialogItems;

  final CacheVideoActivity activity;

  final Downloadable downloadable;

  DownloadActionDialog(CacheVideoActivity activity, Downloadable downloadable) {
    this.activity = activity;
    this.downloadable = downloadable;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
