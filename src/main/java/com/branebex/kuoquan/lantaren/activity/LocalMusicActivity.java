/*
 * Lists songs found on the device and lets the user add them to, or remove them from, a room song
 * list through the SongListContract presenter. Two lists are kept: localSongs drives the rows and
 * roomSongs holds the songs already added. A local song counts as added when a room song has the
 * same path. The presenter reports results through loadLocalSongs, addSong, addSongs, addRoomSongs
 * and removeSong, and each of these updates one list and redraws the whole adapter. Loading starts
 * from the permission request's onCancel callback, and onError closes the screen.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLocalSongListBinding;
import app.binding.LocalSongListBinding;
import app.contract3.SongListContract;
import app.event2.SongEvent;
import app.presenter2.SongListPresenter;
import app.span.VerticalCenterSpan;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.bean.SongInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import holders.BaseBindingViewHolder;

public class LocalMusicActivity extends BaseActivity<LocalSongListBinding> implements SongListContract.SongListView, Consumer<View> {

    public SongAdapter songAdapter;
    public SongListContract.SongListActions presenter;
    /**
     * Backs the adapter rows in the order the presenter delivered them.
     */
    public List<SongInfo> localSongs = new ArrayList<>();
    /**
     * Holds the songs already in the room. They are matched to local songs by path and removed
     * with List.remove, which relies on SongInfo.equals.
     */
    public List<SongInfo> roomSongs = new ArrayList<>();
    /**
     * Adapter position of the highlighted song name; -1 highlights nothing.
     */
    public int selectedPosition = -1;

    @Override
    public LocalSongListBinding createBinding() {
        return LocalSongListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        songAdapter = new SongAdapter();
        binding.recyclerView.setAdapter(songAdapter);
        // The presenter is created after the adapter, so its callbacks can always notify
        // songAdapter.
        presenter = new SongListPresenter(this);
        // The request is given the read-external-storage permission. Its onCancel callback starts
        // both the room song load and the local song load, while onError finishes the activity.
        CropRequest.CropRequestBuilder.create(this)
                .setMimeTypes(Manifest.permission.READ_EXTERNAL_STORAGE)
                .build()
                .startCropFragment(new CropRequest.PermissionCallback() {
                    @Override
                    public void onCancel() {
                        presenter.loadSongs();
                        presenter.loadLocalSongs(LocalMusicActivity.this);
                    }

                    @Override
                    public void onError(Throwable tr) {
                        finish();
                    }
                });
        ClickUtils.setOnClick(binding.addAllText, this);
    }

    @Override
    public void loadLocalSongs(List<SongInfo> songs) {
        // Appends rather than replaces, so a second delivery would add rows after the existing
        // ones.
        localSongs.addAll(songs);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void accept(View view) throws Exception {
        int viewId = view.getId();
        // Collects each local song whose path is not yet in roomSongs. This costs local-times-room
        // comparisons, and an empty result is still sent to the presenter.
        if (viewId == R.id.tv_add_all) {
            List<SongInfo> songs = new ArrayList<>();
            for (SongInfo local : localSongs) {
                if (indexOfRoomSong(local) < 0) {
                    songs.add(local);
                }
            }
            presenter.addSongs(songs);
        }
    }

    public class SongAdapter extends RecyclerView.Adapter<SongViewHolder> {

        @Override
        public int getItemCount() {
            return localSongs.size();
        }

        @NonNull
        @Override
        public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SongViewHolder(ItemLocalSongListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SongViewHolder holder, int position) {
            SongInfo localSong = localSongs.get(position);
            // For a song that is already added, the matching room entry is bound instead of the
            // local one. A later remove then passes the object that roomSongs actually holds.
            int index = indexOfRoomSong(localSong);
            holder.bindSong(position, index >= 0 ? roomSongs.get(index) : localSong, index >= 0);
        }
    }

    /**
     * Linear search by path that returns the first matching room index, or -1 when there is none.
     * It calls equals on the local song's path, so that path must be non-null.
     */
    public final int indexOfRoomSong(SongInfo localSingSong) {
        for (int i = 0; i < roomSongs.size(); i++) {
            if (localSingSong.getPath().equals(roomSongs.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    public class SongViewHolder extends BaseBindingViewHolder<SongInfo, ItemLocalSongListBinding> {

        public SongViewHolder(ItemLocalSongListBinding itemViewBinding) {
            super(itemViewBinding);
        }

        public void bindSong(final int position, final SongInfo song, boolean isAdded) {
            // Example: name "Ab" and singer "Cd" build "Ab - Cd". Here start is 2 and end is 2 + 2
            // + 3 = 7, so the span covers " - Cd" (separator plus singer) while the name keeps the
            // default style.
            SpannableStringBuilder style = new SpannableStringBuilder();
            style.append(song.getName());
            style.append(" " + "-" + " " + song.getSinger());
            int start = song.getName().length();
            int end = song.getName().length() + song.getSinger().length() + 3;
            VerticalCenterSpan span = new VerticalCenterSpan(ScreenUtils.dpToPx(12), getResources().getColor(R.color.c_music_author));
            style.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.musicNameText.setText(style);
            // The add/remove listener is set again on every bind because holders are recycled, and
            // each listener captures this row's song.
            if (isAdded) {
                binding.addMusicText.setText(R.string.text_added);
                binding.addMusicText.setTextColor(getResources().getColor(R.color.c_sub_title));
                ClickUtils.setOnClick(binding.addMusicText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        presenter.removeSong(song);
                    }
                });
            } else {
                binding.addMusicText.setText(R.string.text_add);
                binding.addMusicText.setTextColor(getResources().getColor(R.color.c_bt_main_color));
                ClickUtils.setOnClick(binding.addMusicText, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        presenter.addSong(song);
                    }
                });
            }
            // A row is highlighted only when its position equals selectedPosition.
            binding.musicNameText.setSelected(selectedPosition == position);
            ClickUtils.setOnClick(binding.musicNameText, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Stores the tapped position and redraws every row, which clears the old
                    // highlight and sets the new one.
                    selectedPosition = position;
                    songAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public void setData(SongInfo data, int position) {

        }
    }

    @Override
    public void removeSong(SongInfo song) {
        // Removes the first entry equal to song, redraws, and then posts a SongEvent carrying the
        // song to EventBus subscribers.
        roomSongs.remove(song);
        songAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new SongEvent(song));
    }

    @Override
    public void addSong(SongInfo song) {
        // Appends without a duplicate check; the row then renders as added because a room song now
        // shares its path.
        roomSongs.add(song);
        songAdapter.notifyDataSetChanged();

    }

    @Override
    public void addSongs(List<SongInfo> songs) {
        roomSongs.addAll(songs);
        songAdapter.notifyDataSetChanged();

    }

    @Override
    public void addRoomSongs(List<SongInfo> songs) {
        // Appends the room's existing songs in the same way as addSongs, so rows whose paths match
        // switch to the added state.
        roomSongs.addAll(songs);
        songAdapter.notifyDataSetChanged();
    }

    @Override
    public void showContent() {
        binding.failedView.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onAddFailed() {
        // Add failures and remove failures show the same toast.
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onRemoveFailed() {
        ToastHelper.showShortResource(R.string.text_room_op_error);
    }

    @Override
    public void onRefreshFinished() {
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }
}
