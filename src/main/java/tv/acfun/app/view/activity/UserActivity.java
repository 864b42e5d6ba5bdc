/*
 * Shows a user's profile. The user passed in the launch extras supplies the id for a profile
 * request sent after creation. The request's callback switches the layout holder between loading,
 * empty and content states. On success, the loaded user fills a list adapter and the avatar image,
 * with a default drawable used when the avatar is empty.
 */
package tv.acfun.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import tv.acfun.animation.R;
import tv.acfun.app.base.BaseActivity;
import tv.acfun.app.control.adapter.UserItemAdapter;
import tv.acfun.app.control.helper.ImageHelper;
import tv.acfun.app.control.util.ToastUtil;
import tv.acfun.app.model.api.ApiHelper;
import tv.acfun.app.model.api.UserCallback;
import tv.acfun.app.model.bean.User;

public class UserActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
    }

    @InjectView(R.id.avatar_image)
    ImageView avatarImage;
    @InjectView(R.id.user_list)
    ListView userList;
    private User user;

    @Override
    protected final void initLayoutHolder(Bundle savedInstanceState)
    {
        super.initLayoutHolder(savedInstanceState);
        // The launch intent must carry extras with a user entry. If getExtras returns null this
        // line throws, and a missing user makes the request in onPostCreate throw.
        user = (User) getIntent().getExtras().get("user");
        if (getActionBar() != null)
        {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        ApiHelper helper = ApiHelper.getInstance(getApplicationContext());
        // The profile URL is the root URL followed by the profile path, with the user's id
        // appended as the userId query value.
        helper.get(requestTag, helper.domainHelper.getRootUrl() + "/apiserver/profile?userId=" + user.getUid(), new ExtUsersCallback());
    }

    private class ExtUsersCallback extends UserCallback
    {
        @Override
        public final void onStart()
        {
            super.onStart();
            layoutHolder.showLoading();
        }

        @Override
        public final void onFailure(int code, String message)
        {
            // Failure leaves the empty state showing and reports the code and message in a toast.
            super.onFailure(code, message);
            layoutHolder.showEmpty();
            ToastUtil.showError(getApplicationContext(), code, message);
        }

        @Override
        public final void onUserLoaded(User user)
        {
            // The parameter shadows the user field, so the list and avatar show the freshly loaded
            // user rather than the one from the extras.
            super.onUserLoaded(user);

            layoutHolder.showContent();
            userList.setAdapter(new UserItemAdapter(getApplicationContext(), user));
            // TextUtils.isEmpty treats both null and a zero-length string as missing.
            if (TextUtils.isEmpty(user.getAvatar()))
            {
                avatarImage.setImageResource(R.drawable.image_default_avater);
            }
            else
            {
                ImageHelper.getInstance(getApplicationContext()).display(ImageHelper.ImageType.TYPE_1X1, user.getAvatar(), avatarImage);
            }
        }
    }
}
