/*
 * Binds the activity_room_manager layout: a RelativeLayout root holding a toolbar, an
 * EasyRecyclerAndHolderView and two text views. inflate creates the tree and bind finds the four
 * children by ID, throwing with the first missing ID's name. bind then wraps them in a binding
 * whose final fields do not change.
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
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;

public final class RoomManagerBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
  
    /**
     * Comes from id_tv_room_manager_count, a different ID from tv_manager_count below; bind needs
     * both.
     */
    @NonNull
    public final TextView idTvRoomManagerCount;
  
    @NonNull
    public final EasyRecyclerAndHolderView recyclerView;
  
    @NonNull
    public final BaseToolBar toolbar;
  
    @NonNull
    public final TextView tvManagerCount;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public RoomManagerBinding(
        @NonNull RelativeLayout root,
        @NonNull TextView idTvRoomManagerCount,
        @NonNull EasyRecyclerAndHolderView recyclerView,
        @NonNull BaseToolBar toolbar,
        @NonNull TextView tvManagerCount
    ) {
        this.root=root;
        this.idTvRoomManagerCount=idTvRoomManagerCount;
        this.recyclerView=recyclerView;
        this.toolbar=toolbar;
        this.tvManagerCount=tvManagerCount;
    }

  
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

  
    /**
     * Checks idTvRoomManagerCount, recyclerView, toolbar and tvManagerCount in that order. A root
     * that is not a RelativeLayout is caught only by the cast after all four are found.
     */
    @NonNull
    public static RoomManagerBinding bind(@NonNull View view) {
        int id;
        // Leaves the block at the first child view that is missing
        missingId: {
            id = R.id.id_tv_room_manager_count;
      TextView idTvRoomManagerCount = ViewBindings.findChildViewById(view, id);
            if (idTvRoomManagerCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EasyRecyclerAndHolderView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_manager_count;
      TextView tvManagerCount = ViewBindings.findChildViewById(view, id);
            if (tvManagerCount == null) {
        break missingId;
      }

      return new RoomManagerBinding((RelativeLayout) view, idTvRoomManagerCount, recyclerView,
          toolbar, tvManagerCount);
        }
        // For example, a missing recycler view gives "Missing required view with ID:
        // com.branebex.kuoquan:id/recycler_view".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  
    /**
     * Same as passing a null parent and false: no layout params from a parent, no attaching.
     */
    @NonNull
    public static RoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static RoomManagerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is given only for the root's layout params; attaching, when asked for, is a
        // separate addView call that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_room_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
