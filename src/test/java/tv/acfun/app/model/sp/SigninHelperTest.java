package tv.acfun.app.model.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigninHelperTest {

    @Test
    public void signInIsReadBackUntilSignOutOrExpiry() {
        SigninHelper helper = SigninHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.setUid(9);
        helper.setUsername("kim");
        helper.setAvatar("http://img.example/kim.png");
        helper.setToken("token9");
        helper.setExpireTime(System.currentTimeMillis() + 60000);
        assertTrue(helper.isTokenValid());
        assertEquals(9, helper.getUid());
        assertEquals("kim", helper.preferences.getString("username", ""));
        assertEquals("http://img.example/kim.png", helper.getAvatar());
        assertEquals("token9", helper.getToken());

        // sign-out and reset-all both clear it
        helper.clear();
        assertFalse(helper.isTokenValid());
        assertEquals(0, helper.getUid());
        assertEquals("", helper.getAvatar());

        helper.setToken("token9");
        helper.setExpireTime(System.currentTimeMillis() - 1);
        assertFalse(helper.isTokenValid());
    }
}
