/*
 * Plain data holder: two public lists, one of Long values and one of String values, each starting
 * empty; nothing here keeps their sizes in step.
 */
package tv.acfun.media.player;

import java.util.ArrayList;
import java.util.List;

public class VideoList {
    public List<Long> durations = new ArrayList<>();
    public List<String> urls = new ArrayList<>();
}
