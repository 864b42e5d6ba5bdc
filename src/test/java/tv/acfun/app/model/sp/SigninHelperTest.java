/*
 * Checks that SigninHelper treats a stored token as valid only while its expiry is still ahead of
 * the current time.
 */
package tv.acfun.app.model.sp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in, sign-out and reset-all run through their screens in SigninActivityTest,
 * MoreFragmentTest and SettingActivityTest; here, a stored token's expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninHelperTest {

    @Test
    public void aTokenIsValidOnlyUntilItsExpiry() {
        SigninHelper helper = SigninHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setToken("token9");
        // An expiry 60000 ms (one minute) ahead counts as valid.
        helper.setExpireTime(System.currentTimeMillis() + 60000);
        assertTrue(helper.isTokenValid());

        // An expiry just 1 ms in the past already counts as invalid.
        helper.setExpireTime(System.currentTimeMillis() - 1);
        assertFalse(helper.isTokenValid());
    }
}
