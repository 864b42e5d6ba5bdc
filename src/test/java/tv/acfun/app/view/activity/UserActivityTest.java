/*
 * Opens the profile screen with a User that holds only uid 1, which is the bundle shape the More
 * tab header and a comment's menu send, and waits for the list adapter. Each row is rendered
 * through the adapter and read as title and content, so the whole profile becomes one string. The
 * avatar must fall back to the default drawable.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.User;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void theProfileShowsItsRowsAndTheAvatar() {
        // the bundle the More tab's header and a comment's menu send
        User user = new User();
        user.setUid(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtras(bundle);
        UserActivity activity = Robolectric.buildActivity(UserActivity.class, intent).setup().get();
        ServerRule.await(() -> activity.userList.getAdapter() != null);

        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < activity.userList.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row fresh, without the list laying them
            // out.
            View row = activity.userList.getAdapter().getView(i, null, activity.userList);
            rows.append(((TextView) row.findViewById(R.id.title_text)).getText()).append(": ")
                    .append(((TextView) row.findViewById(R.id.content_text)).getText()).append("; ");
        }
        // The user name tester is filled in from the server, since the bundle held only the uid.
        assertEquals("User name: tester; User ID: 1; ", rows.toString());
        assertEquals(R.drawable.image_default_avater, shadowOf(activity.avatarImage.getDrawable()).getCreatedFromResId());
    }
}
