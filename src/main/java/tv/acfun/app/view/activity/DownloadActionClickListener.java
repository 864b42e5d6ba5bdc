/*
 * Routes a tap on one of the dialog's items back to the activity: index 0 plays the stored
 * download, index 1 deletes it, and any other index does nothing.
 */
package tv.acfun.app.view.activity;

import android.content.DialogInterface;

class DownloadActionClickListener implements DialogInterface.OnClickListener {

  private final DownloadActionDialog dialog;

  DownloadActionClickListener(DownloadActionDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        this.dialog.activity.openCachedVideo(this.dialog.downloadable);
        break;
      case 1:
        this.dialog.activity.deleteTask(this.dialog.downloadable);
        break;
      default:
    }
  }
}
