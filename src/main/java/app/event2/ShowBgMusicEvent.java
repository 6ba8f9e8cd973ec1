package app.event2;

/** The room menu's background-music item (RoomMenuPresenter): the play list panel (PlayListPresenter) shows. */
public class ShowBgMusicEvent extends ShowPlayListEvent {
}
