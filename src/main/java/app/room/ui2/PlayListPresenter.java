/*
 * Runs the room's bottom play-list panel. It shows the queued songs, the playback and volume bars,
 * the play-mode icon and the transport buttons, and passes each user action to a
 * MusicPlayerPresenter created in initView. That presenter reports back through the
 * MusicPlayerView callbacks (showSongList, showPlayState, showProgress), which store songs,
 * playingIndex and playMode in fields that the adapter reads when rows are rebound. Event-bus
 * events open the panel, hide it and lock its volume bar, so initView must run before any event,
 * callback or click reaches it. Whether music is playing is read from RoomMusicManager each time
 * it is needed rather than kept here.
 */
package app.room.ui2;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.base.SliceFragment;
import app.binding.RoomPlayListBinding;
import app.contract3.MusicPlayerContract;
import app.dialog2.TwoButtonDialog;
import app.event2.HidePanelEvent;
import app.event2.ShowPlayListEvent;
import app.event2.VolumeLockEvent;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.presenter2.MusicPlayerPresenter;
import app.session.SessionManager;
import app.span.VerticalCenterSpan;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.view.TryLinearLayoutManager;
import com.branebex.kuoquan.lantaren.activity.LocalMusicActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the music presenter's view and as the single click consumer that ClickUtils binds
 * to the panel's buttons in initView.
 */
public class PlayListPresenter extends SliceFragment<RoomActivity, RoomPlayListBinding> implements MusicPlayerContract
        .MusicPlayerView, Consumer<View> {

    /**
     * Created in initView; unregisterEventBus casts it to MusicPlayerPresenter to release it, so
     * assigning any other implementation would make that cast throw ClassCastException.
     */
    public MusicPlayerContract.MusicPlayerActions playPresenter;
    /**
     * Replaced as a whole by showSongList; the adapter reads it directly and getItemCount treats
     * null as an empty list.
     */
    public List<SongInfo> songs = new ArrayList<>();
    /**
     * The no-argument constructor binds to the looper of the thread that builds the panel;
     * notifyListChanged posts its rebinds through it.
     */
    public Handler handler = new Handler();

    public PlayListAdapter playListAdapter;
    /**
     * Index into songs of the current track; -1 matches no row, so no row shows the playing
     * animation until showPlayState supplies a real index.
     */
    public int playingIndex = -1;
    /**
     * 0 selects the circle icon, 1 the random icon, and any other value the loop icon, so the
     * default of 2 starts with the loop icon.
     */
    public int playMode = 2;
    /**
     * Holds the last VolumeLockEvent flag; true disables the volume bar.
     */
    public boolean seekBarLocked;

    @Override
    public RoomPlayListBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomPlayListBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {


        // Unregistering is overridden below to also release the player presenter, so the bus
        // registration and the presenter share one lifetime.
        registerEventBus();

        playListAdapter = new PlayListAdapter();
        TryLinearLayoutManager manager = new TryLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.rvPlayList.setLayoutManager(manager);
        binding.rvPlayList.setAdapter(playListAdapter);

        // The presenter takes this panel as its view and answers through the show* callbacks.
        playPresenter = new MusicPlayerPresenter(this);

        binding.sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change becomes the new volume, including programmatic ones such
                // as the setProgress call in show, not only drags.
                playPresenter.setVolume(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.sbPlayback.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar counts whole seconds, so progress is scaled to milliseconds before
                // formatting: 75 becomes 75000 ms while the thumb is dragged.
                binding.tvTime.setText(TimeUtils.formatTime(progress * 1000, "mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While the thumb is held the bar switches to the drag-time progress and thumb
                // drawables; onStopTrackingTouch puts the normal ones back.
                binding.sbPlayback.setProgressDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.progress_e02020_666666));
                binding.sbPlayback.setThumb(getActivity().getResources()
                        .getDrawable(R.drawable.thumb_e02020_24));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                binding.sbPlayback.setProgressDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.progress_ffcc45_666666));
                binding.sbPlayback.setThumb(getActivity().getResources()
                        .getDrawable(R.drawable.thumb_fffff_10));
                // Seeks only when the drag ends, converting seconds back to milliseconds, so
                // positions passed during the drag only update the time label.
                playPresenter.seekTo(seekBar.getProgress() * 1000);
            }
        });

        binding.ivMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mode is not set here; it arrives through showPlayState, which redraws
                // the icon.
                playPresenter.switchPlayMode();
            }
        });

        // Every bound view is dispatched by id in accept; contentLayout has no case there, so its
        // clicks produce no action.
        ClickUtils.bindClick(binding.contentLayout, this);
        ClickUtils.bindClick(binding.tvTrash, this);
        ClickUtils.bindClick(binding.ivAdd, this);
        ClickUtils.bindClick(binding.ivLast, this);
        ClickUtils.bindClick(binding.ivPlay, this);
        ClickUtils.bindClick(binding.ivNext, this);
        ClickUtils.bindClick(binding.switchPlay, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPlayListEvent event) {
        show();
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int viewId) {
        super.onLayoutUpdate(set, viewId);

        // pin the panel's bottom to the parent's bottom
        set.connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM);
    }

    @Override
    public void showPlayState(int playMode, int playingIndex) {
        // Both fields are stored before refreshPlayState reads them, and that refresh also rebinds
        // the rows so the playing animation moves to the new index.
        this.playMode = playMode;
        this.playingIndex = playingIndex;
        refreshPlayState();
    }

    @Override
    public void showSongList(List<SongInfo> songs) {
        // The reference is stored as given, so the adapter reads the presenter's list;
        // getItemCount tolerates null.
        this.songs = songs;
        notifyListChanged();
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        // Skipped when initView has not run and the presenter is still null.
        if (playPresenter != null) {
            ((MusicPlayerPresenter) playPresenter).release();
        }
    }

    @Override
    public void showOperateError() {
        // Shows the same operation-error message as showRequestError.
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onOperateSuccess() {

    }

    @Override
    public void showRequestError() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onRequestSuccess() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HidePanelEvent event) {
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VolumeLockEvent event) {
        seekBarLocked = event.flag;
        binding.sbVolume.setEnabled(!seekBarLocked);
    }

    // 更改屏幕的播放和暂停模式
    public final void refreshPlayState() {
        // The pause icon and checked switch need both the playing state and room mode. Any other
        // combination shows play.
        if (RoomMusicManager.getInstance()
                .getPlayStateValue() == RoomMusicManager.STATE_PLAYING && RoomMusicManager.getInstance()
                .getPlayerModeValue() == RoomMusicManager.MODE_ROOM) {
            // The pause icon and the checked switch are set together so the button and the switch
            // always agree.
            binding.ivPlay.setImageResource(R.mipmap.ic_pause);
            binding.switchPlay.setChecked(true);
        } else {
            binding.switchPlay.setChecked(false);
            binding.ivPlay.setImageResource(R.mipmap.ic_play);
        }

        // For example, showPlayState(1, 3) stores mode 1, so this chain picks the random icon.
        if (playMode == 0) {
            binding.ivMode.setImageResource(R.mipmap.ic_circle);
        } else if (playMode == 1) {
            binding.ivMode.setImageResource(R.mipmap.ic_random);
        } else {
            binding.ivMode.setImageResource(R.mipmap.ic_loop);
        }

        // Rows are rebound as well, because each row's animation depends on the global play state
        // checked above.
        notifyListChanged();
    }

    @Override
    public void showProgress(long totalTime, long currentTime) {
        // Times arrive in milliseconds and the bar uses whole seconds, so a total of 185500 ms
        // gives a max of 185; the division truncates.
        binding.sbPlayback.setMax((int) (totalTime / 1000));

        binding.sbPlayback.setProgress((int) (currentTime / 1000));
        // A zero or negative position shows the fixed start string instead of a formatted time.
        if (currentTime <= 0) {
            binding.tvTime.setText(AppUtils.getStringRes(R.string.text_time_start));
        } else {
            binding.tvTime.setText(TimeUtils.formatTime(currentTime, "mm:ss"));
        }
        binding.tvTimeEnd.setText(TimeUtils.formatTime(totalTime, "mm:ss"));
    }

    public final void notifyListChanged() {
        // Posting defers the rebind to the handler's queue instead of running it inside the
        // callback that asked for it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                playListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Rows are built from the outer songs and playingIndex fields, so any change to them must be
     * followed by notifyListChanged before rows are bound again.
     */
    public class PlayListAdapter extends RecyclerView.Adapter<PlayListViewHolder> {

        @NonNull
        @Override
        public PlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.item_play_list, parent, false);
            return new PlayListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlayListViewHolder holder, int position) {
            SongInfo info = songs.get(position);
            // Passes two separate flags: whether this row is the current track, and whether the
            // room player is playing at all.
            holder.bind(position, info, playingIndex == position,
                    RoomMusicManager.getInstance().getPlayStateValue() == RoomMusicManager.STATE_PLAYING);
        }

        @Override
        public int getItemCount() {
            return songs == null ? 0 : songs.size();
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.switch_play: {
                // The switch stops rather than pauses, and it skips the checkMicMuted gate that
                // the play button applies.
                if (RoomMusicManager.getInstance().getPlayStateValue() == RoomMusicManager.STATE_PLAYING) {
                    playPresenter.stop();
                } else {
                    playPresenter.play();
                }

                break;
            }
            case R.id.iv_add: {
                // Opens the local music screen, from which songs are added.
                getPresenter().startActivity(LocalMusicActivity.class);
                break;
            }
            case R.id.iv_last: {
                playPresenter.last();
                break;
            }
            case R.id.iv_play: {
                // Pausing is always allowed. Starting requires checkMicMuted to return true, and
                // returning early skips the break because nothing follows the switch.
                if (RoomMusicManager.getInstance()
                        .getPlayStateValue() == RoomMusicManager.STATE_PLAYING) {
                    playPresenter.pause();
                } else {
                    if (!checkMicMuted()) {
                        return;
                    }
                    playPresenter.play();
                }

                break;
            }
            case R.id.iv_next: {
                playPresenter.next();
                break;
            }
            case R.id.tv_trash: {
                // Clearing waits for confirmation, and the list size is checked when confirm is
                // tapped, so an empty list sends no request.
                TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                dialog.setExtraText(R.string.text_clear_play_list)
                        .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                if (songs.size() > 0) {
                                    playPresenter.clearPlayList();
                                }
                            }
                        })
                        .show();
                break;
            }
        }
    }

    /**
     * Holds the four row views, looked up once per inflated row and reused whenever the row is
     * recycled.
     */
    public class PlayListViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public LottieAnimationView animView;
        public ImageView deleteIcon;

        public PlayListViewHolder(@NonNull View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.id_tv_number);
            nameText = itemView.findViewById(R.id.id_tv_name);
            animView = itemView.findViewById(R.id.id_anim_play);
            deleteIcon = itemView.findViewById(R.id.id_iv_delete);
        }

        /**
         * playing marks the current track and isPlaying is the global play state. The current row
         * swaps its number for the Lottie animation, paused while playback is not running; other
         * rows show a 1-based number, so position 0 shows 1.
         */
        public void bind(int position, SongInfo song, boolean playing, boolean isPlaying) {
            if (playing) {
                numberText.setVisibility(View.GONE);
                animView.setVisibility(View.VISIBLE);
                if (isPlaying) {
                    // Resumed only when idle, so rebinding a row that is already animating does
                    // not disturb it.
                    if (!animView.isAnimating()) {
                        animView.resumeAnimation();
                    }
                } else {
                    animView.pauseAnimation();
                }
            } else {
                numberText.setVisibility(View.VISIBLE);
                animView.setVisibility(View.GONE);
                numberText.setText((position + 1) + "");
            }

            // The selected state follows the current-track flag.
            nameText.setSelected(playing);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(song.getName());
            builder.append(" - " + song.getSinger());

            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, song.getName().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int start1 = song.getName().length();
            // 3 is the length of the " - " separator, so the second span covers the separator plus
            // the singer: name "Hi" and singer "Bo" give "Hi - Bo", bold over 0–2 and the centred
            // span over 2–7.
            int end1 = song.getName().length() + song.getSinger().length() + 3;
            builder.setSpan(new VerticalCenterSpan(ScreenUtils.dpToPx(12)), start1, end1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameText.setText(builder);

            // Both listeners are rebound on every bind, so a recycled row acts on the song it
            // currently shows.
            ClickUtils.bindClick(deleteIcon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    playPresenter.removeSong(song);
                }
            });

            ClickUtils.bindClick(itemView, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Uses the same mic gate as the play button before switching to the tapped
                    // song.
                    if (!checkMicMuted()) {
                        return;
                    }
                    playPresenter.playSong(song);
                }
            });
        }
    }

    /**
     * Scans every mic seat for the current user and returns false with a toast only when that
     * user's seat has state 3; it returns true otherwise, including when the user holds no seat.
     */
    public final boolean checkMicMuted() {
        for (MicInfo info : LantaRenManager.getInstance().getMicList()) {
            UserInfo u = info.getMicUser();

            //麦上的成员被禁麦了,不能本地播放音乐
            if (u != null && u.getUserId() == SessionManager.getInstance()
                    .getSelfUser().userId && info.getMicState() == 3) {
                ToastHelper.showShort("您已禁麦");
                return false;
            }
        }

        return true;
    }

    @Override
    public void show() {
        super.show();

        // The volume is re-read from the presenter each time the panel opens, so the bar reflects
        // changes made while the panel was hidden.
        binding.sbVolume.setProgress(playPresenter.getVolume());
    }

    @Override
    public Animation getShowAnimation() {
        // Slides in from the bottom, which matches the bottom pin set in onLayoutUpdate.
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }
}
