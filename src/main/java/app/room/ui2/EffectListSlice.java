/*
 * Shows a bottom panel with a volume seek bar and a four-column grid of effect sounds. Each item
 * downloads its audio file on the first tap, and later taps start or stop it through the provider.
 * initView has to run first: it registers for events, creates the provider, loads the items and
 * attaches the adapter. The state field of each item is shared by all holders, and only one item
 * is marked playing at a time. selectedHolder remembers the holder last started, and show() clears
 * it unless the music manager reports local playback. The panel opens on AtmosphereEvent and
 * closes on HideSliceEvent.
 */
package app.room.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import app.base.SliceFragment;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.binding.RoomAtmosphereItemBinding;
import app.binding.SliceRoomAtmosphereBinding;
import app.contract3.EffectContract;
import app.event2.AtmosphereEvent;
import app.event2.HideSliceEvent;
import app.gift.RoomMusicManager;
import app.gift.LantaRenManager;
import app.presenter2.MusicListPresenter;
import app.util.DownloadManager;
import app.util.FileUtils;
import app.util.StoragePaths;
import app.util.ToastHelper;
import app.util.UriUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EffectListSlice extends SliceFragment<RoomActivity, SliceRoomAtmosphereBinding> {

    /**
     * Filled from the provider in initView and null before that, so the adapter reports zero rows
     * until then. The state of each item is what its holder draws, so a rebind always shows the
     * latest state.
     */
    public List<EffectItem> items;

    /**
     * Holder whose item was last started. Because RecyclerView reuses holders, it may show a
     * different row by the time show() resets it to ready.
     */
    public ItemViewHolder selectedHolder;
    public ItemAdapter adapter;


    @Override
    public void initView() {
        registerEventBus();

        // Created before the seek bar listener can fire and before items load, because both the
        // listener and loadItems go through it.
        provider = new MusicListPresenter();

        binding.volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when show() calls setProgress, so the stored volume is
                // resent to the provider each time the panel opens.
                provider.setVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        items = provider.loadItems();
        // Four items per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new ItemAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The url is both the download source and the source of the local file name, so the download
     * target and the play path always point to the same file.
     */
    public static class EffectItem {
        public String name;
        public String url;
        public int iconRes;
        public int state;
    }

    /**
     * Values for EffectItem.state. In this class only ItemViewHolder writes that field.
     */
    public static final short STATE_NOT_DOWNLOADED = 0;//未下载
    public static final short STATE_DOWNLOADING = 1;//下载中
    public static final short STATE_READY = 2;//下载完成
    public static final short STATE_PLAYING = 3;//播放中

    @Override
    public SliceRoomAtmosphereBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return SliceRoomAtmosphereBinding.inflate(inflater, parent, false);
    }

    @Override
    public boolean isCancelable() {
        // Returns the room-owner flag from LantaRenManager. The base slice decides what being
        // cancelable means.
        return LantaRenManager.getInstance().isRoomOwner();
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AtmosphereEvent evt) {
        this.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HideSliceEvent evt) {
        hide();
    }

    public EffectContract.Provider provider;

    public class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(RoomAtmosphereItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Keeps the item and position of the row it currently shows. Download callbacks compare
     * against item because the holder can be rebound while a download runs.
     */
    public class ItemViewHolder extends BaseViewHolder2<EffectItem, RoomAtmosphereItemBinding> {
        public EffectItem item;
        public int position;

        public ItemViewHolder(RoomAtmosphereItemBinding binding) {
            super(binding);
        }

        @Override
        public void bindData(EffectItem effect, final int index) {
            this.item = effect;
            this.position = index;
            binding.title.setText(effect.name);
            binding.icon.setImageResource(effect.iconRes);
            setState(effect.state);
            binding.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works on the state at click time. STATE_DOWNLOADING has no case, so taps
                    // during a download do nothing.
                    switch (effect.state) {
                        case STATE_NOT_DOWNLOADED: {
                            // Saves into the atmosphere directory under the file name taken from
                            // the URL. The play case builds the same path, so changing one means
                            // changing the other.
                            DownloadManager.getInstance().download(effect.url, new File(StoragePaths.getAtmosphereDir()), UriUtil.getFileNameFromPath(effect.url), new DownloadListener1() {
                                @Override
                                public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                                    setState(effect, index, STATE_DOWNLOADING);
                                }

                                @Override
                                public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                                }

                                @Override
                                public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                                }

                                @Override
                                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                                    // The integer percentage truncates, so only a finished
                                    // download counts: 999 of 1000 bytes gives 99.9, cast to 99,
                                    // while 1000 of 1000 gives 100 and marks the item ready before
                                    // taskEnd.
                                    if ((int) ((currentOffset / (double) totalLength) * 100) == 100) {
                                        setState(effect, index, STATE_READY);
                                    }
                                }

                                @Override
                                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                                    // A task already busy for the same file leaves its file in
                                    // place and the item not downloaded.
                                    if (cause == EndCause.COMPLETED) {
                                        setState(effect, index, STATE_READY);
                                    } else if (cause == EndCause.SAME_TASK_BUSY) {
                                        setState(effect, index, STATE_NOT_DOWNLOADED);
                                    } else {
                                        ToastHelper.showShort("下载失败，请重试:" + cause.name());
                                        setState(effect, index, STATE_NOT_DOWNLOADED);
                                        // Removes the partial file on failure, so the next tap
                                        // starts a download from scratch.
                                        FileUtils.deleteRecursively(task.getFile());
                                    }
                                }
                            });
                            break;
                        }
                        case STATE_READY: {
                            // Only one item plays at a time. A previously playing item goes back
                            // to ready.
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).state == STATE_PLAYING) {
                                    items.get(i).state = STATE_READY;
                                    adapter.notifyItemChanged(i);
                                }
                            }
                            selectedHolder = null;
                            setState(STATE_PLAYING);
                            selectedHolder = ItemViewHolder.this;
                            // Builds the same directory and file name that the download used.
                            provider.play(StoragePaths.getAtmosphereDir() + "/" + UriUtil.getFileNameFromPath(selectedHolder.item.url), effect.name);
                            break;
                        }
                        case STATE_PLAYING: {
                            // Returns the item to ready and stops the provider. selectedHolder
                            // keeps pointing at this holder.
                            setState(STATE_READY);
                            provider.stop();
                            break;
                        }
                    }
                }
            });
        }

        /**
         * Download callbacks can arrive after this holder has been recycled. If it still shows the
         * target, its views are updated directly. Otherwise only the item's state is written and
         * the adapter rebinds the captured position, which draws the new state through bindData.
         */
        private void setState(EffectItem target, int targetPosition, int state) {
            if (item == target) {
                setState(state);
            } else {
                target.state = state;
                adapter.notifyItemChanged(targetPosition);
            }
        }

        /**
         * Writes the state into the current item first, then sets the four overlay views. The mask
         * stays visible in every state except ready, so a ready item shows only its plain icon.
         */
        public void setState(int state) {
            item.state = state;
            switch (state) {
                case STATE_NOT_DOWNLOADED: {
                    binding.musicState.setVisibility(View.VISIBLE);
                    binding.musicState.setImageResource(R.mipmap.ic_atmosphere_download);
                    binding.downloadState.cancelAnimation();
                    binding.downloadState.setVisibility(View.INVISIBLE);
                    binding.mask.setVisibility(View.VISIBLE);
                    binding.selectState.setVisibility(View.INVISIBLE);
                    break;
                }
                case STATE_DOWNLOADING: {
                    binding.mask.setVisibility(View.VISIBLE);
                    binding.downloadState.playAnimation();
                    binding.downloadState.setVisibility(View.VISIBLE);
                    binding.musicState.setVisibility(View.INVISIBLE);
                    binding.selectState.setVisibility(View.INVISIBLE);
                    break;
                }
                case STATE_READY: {
                    binding.mask.setVisibility(View.INVISIBLE);
                    binding.downloadState.cancelAnimation();
                    binding.downloadState.setVisibility(View.INVISIBLE);
                    binding.musicState.setVisibility(View.INVISIBLE);
                    binding.selectState.setVisibility(View.INVISIBLE);
                    break;
                }
                case STATE_PLAYING: {
                    binding.musicState.setVisibility(View.VISIBLE);
                    binding.musicState.setImageResource(R.mipmap.ic_pause);
                    binding.downloadState.cancelAnimation();
                    binding.downloadState.setVisibility(View.INVISIBLE);
                    binding.selectState.setVisibility(View.VISIBLE);
                    binding.mask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onLayoutUpdate(ConstraintSet set, int id) {
        super.onLayoutUpdate(set, id);
        // Runs after the base constraints so the panel stays pinned to the bottom of the parent.
        set.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
    }


    @Override
    public void show() {
        super.show();
        // The volume comes from the music manager's playlist, not from the provider.
        binding.volumeSeekBar.setProgress(RoomMusicManager.getInstance().getPlaylist().getVolume());
        // Unless the music manager reports playing in local mode, the highlighted item is reset to
        // ready and forgotten, so no stale playing mark survives reopening.
        if (RoomMusicManager.getInstance().getPlayStateValue() != RoomMusicManager.STATE_PLAYING ||
                RoomMusicManager.getInstance().getPlayerModeValue() != RoomMusicManager.MODE_LOCAL) {
            if (selectedHolder != null) {
                selectedHolder.setState(STATE_READY);
            }
            selectedHolder = null;
        }
    }
}
