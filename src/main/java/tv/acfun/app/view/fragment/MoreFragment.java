/*
 * Shows the user's name and avatar, an options list, and either sign-in or sign-out text,
 * depending on whether the stored token is valid. initLayoutHolder sets up the helper and adapter.
 * onContentReady and onResume both refresh the user info and sign-in state, so the screen picks up
 * sign-in changes made elsewhere. openUserPage sends a signed-in user to their own page and anyone
 * else to sign-in.
 */
package tv.acfun.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseFragment;
import tv.acfun.app.control.adapter.MoreItemAdapter;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.helper.IntentHelper;
import tv.acfun.app.model.bean.User;
import tv.acfun.app.model.sp.OnceHelper;
import tv.acfun.app.model.sp.SigninHelper;
import tv.acfun.app.view.activity.SigninActivity;
import tv.acfun.app.view.activity.UserActivity;

public class MoreFragment extends BaseFragment {

    // init
    SigninHelper signinHelper;

    private MoreItemAdapter adapter;

    @InjectView(R.id.more_list) public ListView moreList;
    @InjectView(R.id.avatar_image) public ImageView avatarImage;
    @InjectView(R.id.name_text) public TextView nameText;
    @InjectView(R.id.signin_text) public TextView signinText;
    @InjectView(R.id.signout_text) public TextView signoutText;
    @InjectView(R.id.weibo_linear) public LinearLayout weiboLinear;

    public static MoreFragment newInstance() {
        MoreFragment fragment = new MoreFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState) {
        super.initLayoutHolder(savedInstanceState);
        signinHelper = SigninHelper.getInstance(getActivity().getApplicationContext());
        // adapter
        adapter = new MoreItemAdapter(getActivity().getApplicationContext());
        moreList.setAdapter(adapter);
        // weibo once
        OnceHelper onceHelper = OnceHelper.getInstance(getActivity().getApplicationContext());
        // The weibo row is shown only when the once-flag is set; otherwise it is removed from the
        // layout.
        weiboLinear.setVisibility(onceHelper.isWeiboOnce() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected final void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        refreshUserInfo();
        refreshSigninState();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
        refreshSigninState();
        // The adapter is redrawn in place rather than rebuilt, and it and signinHelper must
        // already be set by initLayoutHolder before the first resume.
        adapter.notifyDataSetChanged();
    }

    final void refreshUserInfo() {
        if (!signinHelper.isTokenValid()) {
            nameText.setText(R.string.fragment_more_nosignin);
            avatarImage.setImageResource(R.drawable.image_default_avater);
        } else {
            // The name is read straight from the helper's preferences under the username key,
            // falling back to an empty string if that key is absent.
            nameText.setText(signinHelper.preferences.getString("username", ""));
            // A null or empty avatar falls back to the default image and is never passed to the
            // image loader.
            if (TextUtils.isEmpty(signinHelper.getAvatar())) {
                avatarImage.setImageResource(R.drawable.image_default_avater);
            } else {
                ImageHelper.getInstance(getActivity().getApplicationContext()).display(ImageHelper.ImageType.TYPE_1X1, signinHelper.getAvatar(), avatarImage);
            }
        }
    }

    final void refreshSigninState() {
        if (!signinHelper.isTokenValid()) {
            signinText.setVisibility(View.VISIBLE);
            signoutText.setVisibility(View.GONE);
        } else {
            signinText.setVisibility(View.GONE);
            signoutText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The user page receives a User that carries only the uid, passed as a serializable under the
     * user key.
     */
    final void openUserPage() {
        if (signinHelper.isTokenValid()) {
            User user = new User();
            user.setUid(signinHelper.getUid());
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            IntentHelper.startSlideActivity(getActivity(), UserActivity.class, bundle);
        } else {
            IntentHelper.startSlideActivity(getActivity(), SigninActivity.class);
        }
    }
}
