/*
 * Converts comment markup either to HTML for display or to bare text; both drop any bracketed text
 * they do not handle.
 */
package tv.acfun.app.control.util;

import android.text.TextUtils;

/**
 * Comment markup: [b], [i], [u] and [s] pairs and emotions written [emot=ac,name/], where name is a
 * file in the "ac" assets folder. Other tags are dropped.
 */
public class UBBUtil {

    /**
     * HTML for Html.fromHtml; an emotion becomes an img whose source is its file name.
     */
    public static String ubbToHtml(String ubb) {
        // Order matters: encoding first turns the user's own < and & into entities, and emotions
        // must become img before the last pattern strips all brackets. For example, [b]hi[/b]
        // followed by a line break gives <b>hi</b><br/>.
        return TextUtils.htmlEncode(ubb)
                .replaceAll("\\[emot=ac,([^\\]/]+)/\\]", "<img src=\"$1\"/>")
                .replaceAll("\\[(/?[bius])\\]", "<$1>")
                .replaceAll("\\[[^\\]]*\\]", "")
                .replace("\n", "<br/>");
    }

    /**
     * The text without any tags.
     */
    public static String ubbToPlainText(String ubb) {
        // a[1]b becomes ab; emotions vanish too.
        return ubb.replaceAll("\\[[^\\]]*\\]", "");
    }
}
