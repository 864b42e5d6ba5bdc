/*
 * Runs one sample through both conversions. The HTML output keeps bold, escapes the less-than
 * sign, turns the emot tag into an img named by its file and drops size; the plain text strips
 * every tag.
 */
package tv.acfun.app.control.util;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UBBUtilTest {

    @Test
    public void emotionsBecomeAssetImagesAndOtherMarkupIsEscapedOrDropped() {
        String ubb = "[b]a<b[/b] [emot=ac,04.png/][size=3]x[/size]";
        assertEquals("<b>a&lt;b</b> <img src=\"04.png\"/>x", UBBUtil.ubbToHtml(ubb));
        assertEquals("a<b x", UBBUtil.ubbToPlainText(ubb));
    }
}
