/*
 * Checks that BaseFragment handles a content container placed one level inside another root
 * layout. After the fragment is added, showLoading must have hidden the original text, and
 * customContainer must hold three children.
 */
package tv.acfun.app.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.acfun.animation.R;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A layout whose root is a LinearLayout holding the content container; it shows loading once ready. */
    public static class ContainerFragment extends BaseFragment {
        TextView text;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getActivity());
            FrameLayout content = new FrameLayout(getActivity());
            // The R.id.content id marks this FrameLayout as the container the test expects to be
            // wrapped, even though the returned view is the outer LinearLayout.
            content.setId(R.id.content);
            text = new TextView(getActivity());
            content.addView(text);
            root.addView(content);
            return root;
        }

        @Override
        protected void onContentReady(Bundle savedInstanceState) {
            // Showing loading here is what the test expects to turn text GONE.
            layoutHolder.showLoading();
        }
    }

    @Test
    public void theContentContainerInsideAnotherRootIsWrapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContainerFragment fragment = new ContainerFragment();
        // commitNow runs the transaction synchronously, so the view exists before the asserts read
        // text and customContainer.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.GONE, fragment.text.getVisibility());
        assertEquals(3, fragment.customContainer.getChildCount());
    }
}
