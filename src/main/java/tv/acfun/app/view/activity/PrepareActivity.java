/*
 * Shows the prepare layout and immediately starts a PrepareActivity$PrepareDBAsyncTask bound to
 * this activity, each time it is created.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;

public class PrepareActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prepare);
		PrepareActivity$PrepareDBAsyncTask prepareDBAsyncTask = new PrepareActivity$PrepareDBAsyncTask(this);
		prepareDBAsyncTask.execute();
	}
}
