/*
 * Wraps the record-state popup layout and gives typed access to its state image and two text
 * views. A caller either inflates the layout through one of the two inflate methods or hands an
 * already inflated root to bind, and both paths end in bind. bind looks up each child by id and
 * either builds the holder or throws naming the view it could not find. The fields are final and
 * set once in the constructor, so a holder stays tied to the view tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;

public final class ChatRecordStateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivRecordStateImg;

  @NonNull
  public final TextView tvRecordRemainTime;

  @NonNull
  public final TextView tvRecordStateDesc;

  public ChatRecordStateBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRecordStateImg,
      @NonNull TextView tvRecordRemainTime, @NonNull TextView tvRecordStateDesc) {
    this.rootView = rootView;
    this.ivRecordStateImg = ivRecordStateImg;
    this.tvRecordRemainTime = tvRecordRemainTime;
    this.tvRecordStateDesc = tvRecordStateDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRecordStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRecordStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching happens through addView below, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.pup_chat_record_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRecordStateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so when a lookup fails and the block is left, the exception
    // names that exact view; lookups run in order and the first missing one is reported.
    missingId: {
      id = R.id.iv_record_state_img;
      ImageView ivRecordStateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStateImg == null) {
        break missingId;
      }

      id = R.id.tv_record_remain_time;
      TextView tvRecordRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_record_state_desc;
      TextView tvRecordStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStateDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ChatRecordStateBinding((FrameLayout) rootView, ivRecordStateImg,
          tvRecordRemainTime, tvRecordStateDesc);
    }
    // Example: if the first two views are found but tv_record_state_desc is absent, id holds
    // R.id.tv_record_state_desc and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
