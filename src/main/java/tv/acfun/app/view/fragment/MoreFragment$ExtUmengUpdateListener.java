/*
 * Handles update-check results for MoreFragment. Status 0 shows the update dialog, 1 toasts the
 * no-update string, 3 toasts the timeout string, and any other status is ignored. Each branch
 * prints and swallows any exception, which also covers a null getActivity when the fragment is no
 * longer attached.
 */
package tv.acfun.app.view.fragment;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import tv.acfun.animation.R;
import tv.acfun.app.control.util.ToastUtil;

class MoreFragment$ExtUmengUpdateListener implements UmengUpdateListener {
    /**
     * This is a strong reference, so the fragment stays reachable for as long as this listener is.
     */
    final MoreFragment fragment;

    MoreFragment$ExtUmengUpdateListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse response) {
        switch (status) {
            case 0:
                try {
                    UmengUpdateAgent.showUpdateDialog(fragment.getActivity().getApplicationContext(), response);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;

            case 1:
                try {
                    ToastUtil.show(fragment.getActivity().getApplicationContext(), fragment.getString(R.string.umeng_update_no));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;

            case 3:
                try {
                    ToastUtil.show(fragment.getActivity().getApplicationContext(), fragment.getString(R.string.umeng_update_timeout));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }

}
