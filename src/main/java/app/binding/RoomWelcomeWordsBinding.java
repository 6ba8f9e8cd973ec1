/*
 * Binds the activity_room_welcome_words layout: a RelativeLayout root, a BaseToolBar, and three
 * parallel sets of views whose names start with follow, join room and up mic, each set holding an
 * EditText, a FrameLayout, an RMSwitch and two TextViews. inflate inflates without attaching,
 * attaches by hand when asked, and passes the root to bind. bind checks all sixteen ids in a fixed
 * order and throws on the first one absent, so a binding with any missing view is never built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;

public final class RoomWelcomeWordsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Fields keep the views exactly as bind found them; nothing here reads or writes their text,
     * switch state or counts.
     */
    @NonNull
    public final EditText etFollowThankYou;

    @NonNull
    public final EditText etJoinRoomWelcomeWords;

    @NonNull
    public final EditText etUpMicThankYou;

    /**
     * These are FrameLayouts despite the ll prefix, matching the type bind assigns to; if the
     * layout declared another type, bind would fail with ClassCastException.
     */
    @NonNull
    public final FrameLayout llFollowThankYou;

    @NonNull
    public final FrameLayout llJoinRoomWelcomeWords;

    @NonNull
    public final FrameLayout llUpMicThankYou;

    @NonNull
    public final RMSwitch rmFollowSwtch;

    @NonNull
    public final RMSwitch rmJoinRoomSwtch;

    @NonNull
    public final RMSwitch rmUpMicSwtch;

    /**
     * toolbar is the only view outside the three sets and is looked up after the switches.
     */
    @NonNull
    public final BaseToolBar toolbar;

    @NonNull
    public final TextView tvFollowTextReset;

    @NonNull
    public final TextView tvFollowThankYouCount;

    @NonNull
    public final TextView tvJoinRoomTextReset;

    @NonNull
    public final TextView tvJoinRoomWelcomeWordsCount;

    @NonNull
    public final TextView tvUpMicTextReset;

    @NonNull
    public final TextView tvUpMicThankYouCount;

    /**
     * Parameters follow bind's lookup order; several share a type (three EditTexts, three
     * FrameLayouts, three RMSwitches, six TextViews), so a misplaced argument compiles and
     * silently puts a view in the wrong field.
     */
    public RoomWelcomeWordsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFollowThankYou,
            @NonNull EditText etJoinRoomWelcomeWords, @NonNull EditText etUpMicThankYou,
            @NonNull FrameLayout llFollowThankYou, @NonNull FrameLayout llJoinRoomWelcomeWords,
            @NonNull FrameLayout llUpMicThankYou, @NonNull RMSwitch rmFollowSwtch,
            @NonNull RMSwitch rmJoinRoomSwtch, @NonNull RMSwitch rmUpMicSwtch,
            @NonNull BaseToolBar toolbar, @NonNull TextView tvFollowTextReset,
            @NonNull TextView tvFollowThankYouCount, @NonNull TextView tvJoinRoomTextReset,
            @NonNull TextView tvJoinRoomWelcomeWordsCount, @NonNull TextView tvUpMicTextReset,
            @NonNull TextView tvUpMicThankYouCount) {
        this.rootView = rootView;
        this.etFollowThankYou = etFollowThankYou;
        this.etJoinRoomWelcomeWords = etJoinRoomWelcomeWords;
        this.etUpMicThankYou = etUpMicThankYou;
        this.llFollowThankYou = llFollowThankYou;
        this.llJoinRoomWelcomeWords = llJoinRoomWelcomeWords;
        this.llUpMicThankYou = llUpMicThankYou;
        this.rmFollowSwtch = rmFollowSwtch;
        this.rmJoinRoomSwtch = rmJoinRoomSwtch;
        this.rmUpMicSwtch = rmUpMicSwtch;
        this.toolbar = toolbar;
        this.tvFollowTextReset = tvFollowTextReset;
        this.tvFollowThankYouCount = tvFollowThankYouCount;
        this.tvJoinRoomTextReset = tvJoinRoomTextReset;
        this.tvJoinRoomWelcomeWordsCount = tvJoinRoomWelcomeWordsCount;
        this.tvUpMicTextReset = tvUpMicTextReset;
        this.tvUpMicThankYouCount = tvUpMicThankYouCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomWelcomeWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomWelcomeWordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout resource is activity_room_welcome_words; attachToRoot is always false, so a
        // non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_room_welcome_words, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, else NullPointerException
            // before any view is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomWelcomeWordsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The three EditTexts are checked first, then the three FrameLayouts, the three switches,
        // the toolbar and the six TextViews; any null breaks straight to the error path with id
        // left at that step.
        missingId: {
            id = R.id.et_follow_thank_you;
            EditText etFollowThankYou = ViewBindings.findChildViewById(rootView, id);
            if (etFollowThankYou == null) {
                break missingId;
            }

            id = R.id.et_join_room_welcome_words;
            EditText etJoinRoomWelcomeWords = ViewBindings.findChildViewById(rootView, id);
            if (etJoinRoomWelcomeWords == null) {
                break missingId;
            }

            id = R.id.et_up_mic_thank_you;
            EditText etUpMicThankYou = ViewBindings.findChildViewById(rootView, id);
            if (etUpMicThankYou == null) {
                break missingId;
            }

            id = R.id.ll_follow_thank_you;
            FrameLayout llFollowThankYou = ViewBindings.findChildViewById(rootView, id);
            if (llFollowThankYou == null) {
                break missingId;
            }

            id = R.id.ll_join_room_welcome_words;
            FrameLayout llJoinRoomWelcomeWords = ViewBindings.findChildViewById(rootView, id);
            if (llJoinRoomWelcomeWords == null) {
                break missingId;
            }

            id = R.id.ll_up_mic_thank_you;
            FrameLayout llUpMicThankYou = ViewBindings.findChildViewById(rootView, id);
            if (llUpMicThankYou == null) {
                break missingId;
            }

            // A view found under one of these ids but declared in the layout as a type other than
            // RMSwitch throws ClassCastException at assignment rather than reaching the
            // missing-view message.
            id = R.id.rm_follow_swtch;
            RMSwitch rmFollowSwtch = ViewBindings.findChildViewById(rootView, id);
            if (rmFollowSwtch == null) {
                break missingId;
            }

            id = R.id.rm_join_room_swtch;
            RMSwitch rmJoinRoomSwtch = ViewBindings.findChildViewById(rootView, id);
            if (rmJoinRoomSwtch == null) {
                break missingId;
            }

            id = R.id.rm_up_mic_swtch;
            RMSwitch rmUpMicSwtch = ViewBindings.findChildViewById(rootView, id);
            if (rmUpMicSwtch == null) {
                break missingId;
            }

            // When several ids are missing only the earliest in this order is reported; with
            // toolbar and tv_up_mic_text_reset both absent, the message names toolbar.
            id = R.id.toolbar;
            BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_follow_text_reset;
            TextView tvFollowTextReset = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTextReset == null) {
                break missingId;
            }

            id = R.id.tv_follow_thank_you_count;
            TextView tvFollowThankYouCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowThankYouCount == null) {
                break missingId;
            }

            id = R.id.tv_join_room_text_reset;
            TextView tvJoinRoomTextReset = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinRoomTextReset == null) {
                break missingId;
            }

            id = R.id.tv_join_room_welcome_words_count;
            TextView tvJoinRoomWelcomeWordsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinRoomWelcomeWordsCount == null) {
                break missingId;
            }

            id = R.id.tv_up_mic_text_reset;
            TextView tvUpMicTextReset = ViewBindings.findChildViewById(rootView, id);
            if (tvUpMicTextReset == null) {
                break missingId;
            }

            // This is the last lookup; passing it means all sixteen views were found and the
            // return below runs.
            id = R.id.tv_up_mic_thank_you_count;
            TextView tvUpMicThankYouCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUpMicThankYouCount == null) {
                break missingId;
            }

            // ClassCastException if the root is not a RelativeLayout; argument order here must
            // match the constructor's parameter order.
            return new RoomWelcomeWordsBinding((RelativeLayout) rootView, etFollowThankYou,
                    etJoinRoomWelcomeWords, etUpMicThankYou, llFollowThankYou,
                    llJoinRoomWelcomeWords, llUpMicThankYou, rmFollowSwtch, rmJoinRoomSwtch,
                    rmUpMicSwtch, toolbar, tvFollowTextReset, tvFollowThankYouCount,
                    tvJoinRoomTextReset, tvJoinRoomWelcomeWordsCount, tvUpMicTextReset,
                    tvUpMicThankYouCount);
        }
        // Only reached after a break; getResourceName renders id as its full resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
