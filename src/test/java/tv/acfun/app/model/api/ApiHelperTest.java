/*
 * Sends two ApiHelper.get requests that both fail: one asks for a special id the server rejects,
 * the other goes out after the server is stopped. Each onFailure call is recorded as its code and
 * message joined by a space.
 */
package tv.acfun.app.model.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.acfun.app.ServerRule;

/**
 * The category grid's request and its CategorysCallback run in MainActivityTest; here, the
 * envelope's failure branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {

    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void failedRequestsReachOnFailureWithCodeAndMessage() {
        ApiHelper helper = ApiHelper.getInstance(RuntimeEnvironment.getApplication());
        final List<String> failures = new ArrayList<String>();
        BaseApiCallback callback = new BaseApiCallback() {
            @Override
            public void onFailure(int code, String message) {
                failures.add(code + " " + message);
            }
        };
        // specialId 99 draws an answer with code 404 and message No such bangumi, which
        // BaseApiCallback passes on to onFailure.
        helper.get(this, helper.domainHelper.getRootUrl() + "/apiserver2/special/info?specialId=99", callback);
        // Waiting here before the second request keeps the list in request order, so index 0 and
        // index 1 match the two calls.
        ServerRule.await(() -> failures.size() == 1);
        // Once the server is stopped, the next request cannot connect; that failure arrives with
        // code -1 and the exception text as its message, so only the prefix is compared.
        rule.server.stop();
        helper.get(this, helper.domainHelper.getRootUrl() + "/apiserver2/tag/list", callback);
        ServerRule.await(() -> failures.size() == 2);
        assertEquals("404 No such bangumi", failures.get(0));
        assertTrue(failures.get(1), failures.get(1).startsWith("-1 java.net.ConnectException"));
    }
}
