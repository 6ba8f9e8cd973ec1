/*
 * Wraps one song info reference, kept exactly as passed.
 */
package app.event2;

import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

public class SongEvent {
    public SongInfo song;

    public SongEvent(SongInfo song) {
        this.song = song;
    }
}
