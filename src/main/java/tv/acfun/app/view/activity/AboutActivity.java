/*
 * About screen that shows the app's version code and name and sets up a clipboard manager and the
 * action bar. Views are bound through AboutActivity$$ViewInjector, and the version text is filled
 * in onPostCreate from the package's own PackageInfo.
 */
package tv.acfun.app.view.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.util.ToastUtil;

public class AboutActivity extends BaseActivity {

    @InjectView(R.id.code_text)
    public TextView codeText;
    @InjectView(R.id.name_text)
    public TextView nameText;

    ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);

        // Kept for the copy click handler in AboutActivity$$ViewInjector$OnQQGroupLinearClick.
        clipboardManager = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);

        // getActionBar can return null, for example under a theme without an action bar. When an
        // action bar is present, up navigation is shown without the home icon.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // Flag 0 requests only basic info, which includes versionCode and versionName. A
            // failure is shown as a toast, and the two texts keep whatever they held before.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            codeText.setText(getString(R.string.item_about_code, packageInfo.versionCode));
            nameText.setText(getString(R.string.item_about_name, packageInfo.versionName));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(getApplicationContext(), e.getMessage());
        }
    }

}
