/*
 * Binds the local song list row, a RelativeLayout root with an add-music text and a song name
 * text. inflate builds the row and calls bind, which checks both texts exist before creating the
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ItemLocalSongListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView addMusicText;
    @NonNull
    public final TextView musicNameText;

    public ItemLocalSongListBinding(@NonNull RelativeLayout rootView, @NonNull TextView addMusicText,
                                    @NonNull TextView musicNameText) {
        this.rootView = rootView;
        this.addMusicText = addMusicText;
        this.musicNameText = musicNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up the add-music text first, then the name text; id follows the current lookup, so if
     * only tv_music_name is missing, id is R.id.tv_music_name when the exception is built. A root
     * that is not a RelativeLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static ItemLocalSongListBinding bind(@NonNull View view) {
        int id = R.id.tv_add_music;
        TextView addMusicText = ViewBindings.findChildViewById(view, R.id.tv_add_music);
        if (addMusicText != null) {
            id = R.id.tv_music_name;
            TextView musicNameText = ViewBindings.findChildViewById(view, R.id.tv_music_name);
            if (musicNameText != null) {
                return new ItemLocalSongListBinding((RelativeLayout) view, addMusicText, musicNameText);
            }
        }
        // Runs only after a null lookup; the message carries the resource entry name of the
        // missing id.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemLocalSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflated detached and attached afterwards with addView, so parent may be null only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.item_local_song_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemLocalSongListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the row no container layout parameters.
        return inflate(inflater, null, false);
    }
}
