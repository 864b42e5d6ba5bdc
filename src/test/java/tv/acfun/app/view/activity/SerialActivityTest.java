/*
 * Opens the serial screen from the main screen's category and waits for its adapter, then reads
 * the grid back as text. Each header row contributes its Chinese and English weekday names, and
 * each item contributes its title, so one string shows which bangumis fall under which day. A tap
 * on the first item must start the detail screen for that item's bangumi.
 */
package tv.acfun.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.acfun.animation.R;
import tv.acfun.app.ServerRule;
import tv.acfun.app.model.bean.Bangumi;

@RunWith(RobolectricTestRunner.class)
public class SerialActivityTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void weekGroupsBangumisUnderTheirDaysAndATapOpensTheDetail() {
        MainActivity main = BangumiOnlineActivityTest.tapCategory(5);
        SerialActivity activity = Robolectric.buildActivity(SerialActivity.class, BangumiDetailActivityTest.next(main, SerialActivity.class)).setup().get();
        ServerRule.await(() -> activity.adapter != null);
        // Runs queued main-thread work so that the grid's children are laid out before they are
        // read.
        shadowOf(activity.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < activity.serialGrid.getChildCount(); i++) {
            View header = activity.serialGrid.getHeaderAt(i);
            TextView title = activity.serialGrid.getChildAt(i).findViewById(R.id.title_text);
            if (header != null) {
                shown.append(((TextView) header.findViewById(R.id.weekday_zh_text)).getText()).append(' ')
                        .append(((TextView) header.findViewById(R.id.weekday_en_text)).getText()).append(": ");
            }
            // Children without a title view add nothing to the string.
            shown.append(title == null ? "" : title.getText() + "; ");
        }
        assertTrue(shown.toString(), shown.toString().startsWith("星期一 Monday: Sky Rangers; 星期三 Wednesday: Night Train; "));

        // the first item after the header row of three columns
        activity.serialGrid.performItemClick(activity.serialGrid.getChildAt(3), 3, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BangumiDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started detail must carry bid 1, the bangumi of the first item, which is listed
        // under Monday.
        assertEquals(1, ((Bangumi) next.getSerializableExtra("bangumi")).getBid());
    }
}
