/*
 * Runs DBHelper's one-time init off the main thread, then leaves the preparing screen for the
 * splash screen.
 */
package tv.acfun.app.view.activity;

import android.os.AsyncTask;

import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.db.DBHelper;

/**
 * Initializes DBHelper in the background, then hands over to SplashActivity.
 */
class PrepareActivity$PrepareDBAsyncTask extends AsyncTask<Object, Object, Object> {

	final PrepareActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		// The result is unused. onPostExecute runs on the main thread only after init returns, so
		// the splash screen is started after the database setup has finished.
		DBHelper.getInstance().init();
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		IntentHelper.startSlideActivity(activity, SplashActivity.class);
		// Finished so that Back from the splash screen does not return here.
		activity.finish();
	}

	PrepareActivity$PrepareDBAsyncTask(PrepareActivity activity) {
		super();
		this.activity = activity;
	}

}
