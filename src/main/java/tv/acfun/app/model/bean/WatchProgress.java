/*
 * Public fields, no accessors; keyed by the video id the caller sets, so saving again for the same
 * video replaces its position.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Where playback of a video stopped, in milliseconds; one row per vid.
 */
@Table(name = "watchprogressdb")
public class WatchProgress {

    @Column(column = "vid")
    @Id
    @NoAutoIncrement
    public int videoId;

    @Column(column = "position")
    public long position;
}
