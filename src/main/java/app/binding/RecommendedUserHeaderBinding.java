/*
 * Binds the recommended user header item, a RelativeLayout root holding one RecommendedRoomView.
 * inflate builds the layout and passes its root to bind, which finds that single child by id and
 * throws a NullPointerException naming it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.main.view.RecommendedRoomView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendedUserHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecommendedRoomView recommendedRoom;

    public RecommendedUserHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RecommendedRoomView recommendedRoom) {
        this.root = rootView;
        this.recommendedRoom = recommendedRoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecommendedUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendedUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the header root; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_recommended_user_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendedUserHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        // With one lookup, the labelled block has a single exit, so the thrown message can only
        // name id_recommended_roomview.
        missingId: {
            id = R.id.id_recommended_roomview;
            RecommendedRoomView recommendedRoom = ViewBindings.findChildViewById(rootView, id);
            if (recommendedRoom == null) {
                break missingId;
            }

            // The root is cast, not searched for, and a root of another type throws
            // ClassCastException.
            return new RecommendedUserHeaderBinding((RelativeLayout) rootView, recommendedRoom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
