/*
 * Kept as the two raw strings; nothing in this class splits c into its six parts. Danmakus gives a
 * concrete list type, so a whole reply array can be read into one object.
 */
package tv.acfun.app.model.bean;

import java.util.ArrayList;

/**
 * One danmaku as the API sends it: c holds "time,color,mode,size,user,timestamp" (time in
 * seconds) and m the text.
 */
public class DanmakuResponse {

    private String c;

    private String m;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    /** A video's danmakus. */
    public static class Danmakus extends ArrayList<DanmakuResponse> {
    }
}
