/*
 * Binds the room highlights row, a RelativeLayout root holding a Lottie animation, a picture, a
 * background view and four texts for content, look, number and price. inflate creates the tree and
 * hands it to bind, which resolves all seven children before building the object. The background
 * is held as a plain View, so any view class under rl_bg is accepted without a more specific cast.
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

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.views.NiceImageView;

/**
 * Each field references a view inside rootView, so the binding lives only as long as that tree is
 * in use.
 */
public final class ItemRoomHighlightsTimesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LottieAnimationView highlightAnim;
    @NonNull
    public final NiceImageView picImage;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView lookText;
    @NonNull
    public final TextView numText;
    @NonNull
    public final TextView priceText;

    public ItemRoomHighlightsTimesBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView highlightAnim,
                                          @NonNull NiceImageView picImage, @NonNull View backgroundView,
                                          @NonNull TextView contentText, @NonNull TextView lookText, @NonNull TextView numText,
                                          @NonNull TextView priceText) {
        this.rootView = rootView;
        this.highlightAnim = highlightAnim;
        this.picImage = picImage;
        this.backgroundView = backgroundView;
        this.contentText = contentText;
        this.lookText = lookText;
        this.numText = numText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Seven lookups run in a fixed order: animation, picture, background, content, look, number,
     * price. Each sits inside the success of the one before, so only the first missing child is
     * reported. id is set before each lookup; if everything up to tv_look exists but tv_num does
     * not, id ends as R.id.tv_num and the exception names that entry. Typed results are cast on
     * assignment, so a wrong view class under an id fails here with ClassCastException.
     */
    @NonNull
    public static ItemRoomHighlightsTimesBinding bind(@NonNull View view) {
        int id = R.id.anim_highlight;
        LottieAnimationView highlightAnim = ViewBindings.findChildViewById(view, R.id.anim_highlight);
        if (highlightAnim != null) {
            id = R.id.id_pic;
            NiceImageView picImage = ViewBindings.findChildViewById(view, R.id.id_pic);
            if (picImage != null) {
                id = R.id.rl_bg;
                View backgroundView = ViewBindings.findChildViewById(view, R.id.rl_bg);
                if (backgroundView != null) {
                    id = R.id.tv_content;
                    TextView contentText = ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (contentText != null) {
                        id = R.id.tv_look;
                        TextView lookText = ViewBindings.findChildViewById(view, R.id.tv_look);
                        if (lookText != null) {
                            id = R.id.tv_num;
                            TextView numText = ViewBindings.findChildViewById(view, R.id.tv_num);
                            if (numText != null) {
                                id = R.id.tv_price;
                                TextView priceText = ViewBindings.findChildViewById(view, R.id.tv_price);
                                if (priceText != null) {
                                    // All seven children were found; the root cast to
                                    // RelativeLayout is the last check that can fail.
                                    return new ItemRoomHighlightsTimesBinding((RelativeLayout) view, highlightAnim, picImage,
                                            backgroundView, contentText, lookText, numText, priceText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName gives a readable entry name for the
        // error message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ItemRoomHighlightsTimesBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and calling addView separately means parent must be non-null whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_room_highlights_times, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRoomHighlightsTimesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }
}
