/*
 * Holds a song with a position and a mode, though the constructor takes the song first.
 */
package app.model.payload;

import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

public class PlaySongEvent {
    public int position;
    public int mode;
    public SongInfo song;

    public PlaySongEvent(SongInfo song, int position, int mode) {
        this.position = position;
        this.mode = mode;
        this.song = song;
    }
}
