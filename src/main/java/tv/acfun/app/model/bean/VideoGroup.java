/*
 * Four fixed fields, one per quality, that fastjson fills from whichever keys the reply has. A
 * caller picking a quality has to check each for null before calling its toVideoList.
 */
package tv.acfun.app.model.bean;

/**
 * The files of one video by quality, from c10 (lowest) to c40; a missing quality is null.
 */
public class VideoGroup {

    private VideoFile c10;

    private VideoFile c20;

    private VideoFile c30;

    private VideoFile c40;

    public VideoFile getC10() {
        return c10;
    }

    public void setC10(VideoFile c10) {
        this.c10 = c10;
    }

    public VideoFile getC20() {
        return c20;
    }

    public void setC20(VideoFile c20) {
        this.c20 = c20;
    }

    public VideoFile getC30() {
        return c30;
    }

    public void setC30(VideoFile c30) {
        this.c30 = c30;
    }

    public VideoFile getC40() {
        return c40;
    }

    public void setC40(VideoFile c40) {
        this.c40 = c40;
    }
}
