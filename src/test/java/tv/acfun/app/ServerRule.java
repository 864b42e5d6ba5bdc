/*
 * JUnit rule that starts ApiServer before each test and stores its root and danmaku urls in
 * DomainHelper's preferences, so the app's requests go to it. It stops the server after each test.
 * await polls a condition and drains the main looper between checks.
 */
package tv.acfun.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;
import tv.acfun.app.model.sp.DomainHelper;

/**
 * Starts the server stand-in for each test and points DomainHelper's root url at it. await runs
 * the paused main looper, where Volley delivers, until the condition holds.
 */
public class ServerRule extends ExternalResource {

    public ApiServer server;

    @Override
    protected void before() throws IOException {
        server = new ApiServer().start();
        // commit writes synchronously, unlike apply, so both urls are stored before the test's
        // first request reads them.
        DomainHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit()
                .putString("root", server.url()).putString("danmaku", server.danmakuUrl()).commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void await(BooleanSupplier condition) {
        // Ten-second deadline. Each loop idles the looper and then parks 10,000,000 ns (10 ms), so
        // at most about a thousand polls run before the timed out assertion fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs everything posted to the paused main looper, which delivers callbacks queued by
            // network threads; the park that follows gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10000000);
        }
    }
}
