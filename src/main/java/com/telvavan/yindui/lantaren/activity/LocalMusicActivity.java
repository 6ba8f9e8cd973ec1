/*
 * Lists the songs found on the device and lets the user add each one, or all at once, through
 * LocalMusicPresenter, or remove songs already added. Two lists drive the screen: localSongs gives
 * the rows, and addedSongs marks which rows are added, matched by file path. Storage read
 * permission is requested first. Only after it is granted are local songs loaded and the presenter
 * attached, and a denial closes the activity. Presenter callbacks change these lists and redraw
 * the whole adapter, and removals are also posted on the EventBus as a SongRemovedEvent.
 */
package com.telvavan.yindui.lantaren.activity;

import ak.LocalMusicContract;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ck.SongRemovedEvent;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.bean.SongInfo;

import e.NonNull;
import e.NonNull2;

import hk.LocalMusicPresenter;

import java.util.ArrayList;
import java.util.List;

import nm.Consumer;

import tg.SizeColorSpan;

import uj.ClickUtil;
import uj.DensityUtils;
import uj.PermissionRequest;
import uj.ToastUtils;

import ve.BaseViewHolder;

import xp.EventBus;

import zg.LocalMusicBinding;
import zg.SongItemBinding;

public class LocalMusicActivity extends BaseActivity<LocalMusicBinding> implements
    LocalMusicContract.View, Consumer<View> {

    /**
     * Songs on the device in the order they were loaded, with one adapter row per entry.
     */
    public List<SongInfo> localSongs = new ArrayList<>();
    /**
     * Songs already added, as reported by the presenter; each row's added state is looked up here
     * by path.
     */
    public List<SongInfo> addedSongs = new ArrayList<>();
    public SongAdapter songAdapter;
    /**
     * Position of the highlighted title row; -1 means no row is selected.
     */
    public int selectedIndex = -1;

    private LocalMusicContract.Presenter presenter;

    /**
     * Linear scan that compares file paths, so two SongInfo objects for the same file match even
     * when they are different instances. Returns -1 when none match. The song's path must be
     * non-null.
     */
    private int findAddedIndex(SongInfo songInfo) {
        for (int i = 0; i < addedSongs.size(); i++) {
            if (songInfo.getPath().equals(addedSongs.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onAddError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void onAddedSongsLoaded(List<SongInfo> songInfoList) {
        // Appends rather than replaces, so songs already in addedSongs stay in the list.
        this.addedSongs.addAll(songInfoList);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddedSongsUpdated(List<SongInfo> songInfoList) {
        this.addedSongs.addAll(songInfoList);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocalSongsLoaded(List<SongInfo> songInfoList) {
        this.localSongs.addAll(songInfoList);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSongAdded(SongInfo songInfo) {
        // The new song's row switches to the added state on the next bind, because findAddedIndex
        // now finds its path.
        addedSongs.add(songInfo);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSongRemoved(SongInfo songInfo) {
        addedSongs.remove(songInfo);
        songAdapter.notifyDataSetChanged();
        // Posted after the local list has changed, so subscribers elsewhere learn of the removal.
        EventBus.getDefault().post(new SongRemovedEvent(songInfo));
    }

    @Override
    public void onRemoveError() {
        ToastUtils.show(R.string.text_room_op_error);
    }

    @Override
    public void showEmptyView() {
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public LocalMusicBinding createBinding() {
        return LocalMusicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@NonNull2 Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,
            false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached before the permission request, so presenter callbacks that call
        // notifyDataSetChanged find songAdapter already set.
        songAdapter = new SongAdapter();
        binding.recyclerView.setAdapter(songAdapter);
        presenter = new LocalMusicPresenter(this);
        PermissionRequest.Builder.with(this).permission(
            "android.permission.READ_EXTERNAL_STORAGE")
            .build()
            .request(new PermissionRequest.Listener() {
                @Override
                public void onError(Throwable e) {
                    // Without the storage permission, local songs cannot be read, so the screen
                    // closes.
                    finish();
                }

                @Override
                public void onGranted() {
                    presenter.loadLocalSongs();
                    presenter.attachView(LocalMusicActivity.this);
                }
            });

        // The activity itself is the click consumer, and accept tells buttons apart by view id.
        ClickUtil.bindClick(binding.addAllButton, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Collects every local song whose path is not yet in addedSongs and sends them in one
        // addSongs call. With local A, B, C and B already added, it sends [A, C]; with all of them
        // added, it sends an empty list.
        if (view.getId() == R.id.tv_add_all) {
            List<SongInfo> songs = new ArrayList<>();
            for (SongInfo song : localSongs) {
                if (findAddedIndex(song) < 0) {
                    songs.add(song);
                }
            }
            presenter.addSongs(songs);
        }
    }

    public class SongAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new SongViewHolder(
                SongItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup,
                    false));
        }

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder localMusicViewHolder, int i) {
            // Rows come from localSongs. When the song is already added, the holder gets the
            // matching addedSongs entry instead, so a later remove passes that instance; e.g.
            // local row 2 matching addedSongs[0] binds as bindSong(2, addedSongs[0], true). Each
            // bind scans addedSongs, so the cost grows with its size.
            SongInfo song = localSongs.get(i);
            int addedIndex = findAddedIndex(song);
            localMusicViewHolder.bindSong(i, addedIndex >= 0 ? addedSongs.get(addedIndex) : song,
                addedIndex >= 0);
        }

        @Override
        public int getItemCount() {
            return localSongs.size();
        }
    }

    public class SongViewHolder extends BaseViewHolder<SongInfo, SongItemBinding> {

        public SongViewHolder(SongItemBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindData(SongInfo data, int position) {

        }

        public void bindSong(int position, SongInfo song, boolean added) {
            SpannableStringBuilder strBuilder = new SpannableStringBuilder();
            strBuilder.append(song.getName());
            strBuilder.append(" - " + song.getSinger());
            // The span covers the " - singer" part: it starts after the name and adds 3 for the
            // separator. For example, name "Hello" (5) and singer "Adele" (5) give "Hello - Adele"
            // with a span from 5 to 13.
            int audioStart = song.getName().length();
            int audioEnd = song.getName().length() + song.getSinger().length() + 3;
            strBuilder.setSpan(
                new SizeColorSpan(DensityUtils.dp2px(12.0F),
                    getResources().getColor(R.color.c_music_author)),
                audioStart, audioEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.songTitle.setText(strBuilder);

            // The button toggles: clicking an added row removes the song, and clicking any other
            // row adds it. The listener is rebound on each bind so it captures the song this
            // holder now shows.
            if (added) {
                binding.addButton.setText(R.string.text_added);
                binding.addButton.setTextColor(getResources().getColor(R.color.c_sub_title));
                ClickUtil.bindClick(binding.addButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        presenter.removeSong(song);
                    }
                });
            } else {
                binding.addButton.setText(R.string.text_add);
                binding.addButton.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                ClickUtil.bindClick(binding.addButton, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        presenter.addSong(song);
                    }
                });
            }

            // Only the row at selectedIndex is selected. A title click stores its position and
            // redraws every row, so the old selection is cleared.
            binding.songTitle.setSelected(selectedIndex == position);
            ClickUtil.bindClick(binding.songTitle, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    selectedIndex = position;
                    songAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
