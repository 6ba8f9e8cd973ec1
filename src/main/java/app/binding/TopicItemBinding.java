/*
 * Binds a topic entry with a RelativeLayout root, an inner selection RelativeLayout and a topic
 * name TextView. Both inflate overloads inflate the entry and pass it to bind. bind finds
 * id_rl_selected and then id_tv_topic, and throws NullPointerException naming the first absent
 * one, so a returned binding always has both children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout selectedLayout;

  @NonNull
  public final TextView topicName;

  public TopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout selectedLayout, @NonNull TextView topicName) {
    this.rootView = rootView;
    this.selectedLayout = selectedLayout;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit it, since attachToRoot is false. Attaching
    // happens in addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_rl_selected;
      RelativeLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.id_tv_topic;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      // The root must also be a RelativeLayout; this cast is reached only after both children
      // exist, and throws ClassCastException otherwise.
      return new TopicItemBinding((RelativeLayout) rootView, selectedLayout, topicName);
    }
    // The message names the id that stopped the search. An entry lacking id_tv_topic, for example,
    // reports id_tv_topic even though id_rl_selected was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
