/*
 * Edits and sends a short recommendation text for a target user in a room, shown as a
 * bottom-pinned slice over the activity. An EditRecommendationEvent fills the input, records the
 * target, disables the activity's touch handling and raises the keyboard, setting editing.
 * ContextTypeHolder events for this activity size the emoji panel and show the slice, and
 * ContextHolder events hide it through checkInputState. Sending, by button or by the keyboard's
 * send/enter action, uploads through RingWallManager, clears the input and runs finishInput, which
 * clears editing, hides the slice or keyboard and posts HideRoomMaskEvent.
 */
package app.room.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.base.SliceFragment;
import app.binding.SliceRoomWallUpdateMessageBinding;
import app.event2.EditRecommendationEvent;
import app.event2.HideRoomMaskEvent;
import app.feature.register.ContextHolder;
import app.feature.register.ContextTypeHolder;
import app.gift.RingWallManager;
import app.util.ClickUtils;
import app.util.KeyboardUtils;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;

import androidx.constraintlayout.widget.ConstraintSet;

import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomInputPanel extends SliceFragment<RoomActivity, SliceRoomWallUpdateMessageBinding> implements Consumer<View> {

    /**
     * Set once from the first nonzero height given to applyKeyboardHeight; while it stays 0, each
     * call resizes the emoji panel again.
     */
    public int keyboardHeight;
    /**
     * True from an EditRecommendationEvent until finishInput or checkInputState clears it;
     * applyKeyboardHeight only shows the slice while it is true.
     */
    public boolean editing;
    public boolean panelShown;

    @Override
    public SliceRoomWallUpdateMessageBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomWallUpdateMessageBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

    @Override
    public void accept(final View view) throws Exception {
        // The three view ids are dispatched from the click listeners registered in initView; any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.iv_content_clear:
                binding.contentInput.setText("");
                break;
            case R.id.tv_send:
                // Uploads the current text for the last target received; targetUserId is 0 if no
                // EditRecommendationEvent has arrived.
                RingWallManager.getInstance().uploadRecommendation(targetUserId, binding.contentInput.getText().toString());
                binding.contentInput.setText("");
                finishInput();
                break;
            case R.id.slice_room_send_wall:
                // Gives touch handling back to the activity, which
                // onEvent(EditRecommendationEvent) turned off.
                getActivity().setTouchEnabled(true);
                finishInput();
                break;
        }
    }

    public final void finishInput() {
        editing = false;
        if (panelShown) {
            hide();
        } else {
            // On an emulator the slice is shown directly by onEvent(EditRecommendationEvent), so
            // it is hidden directly here as well.
            if (EmulatorDetectUtil.isEmulator(getActivity())) {
                hide();
            }
            KeyboardUtils.hideKeyboardView(binding.emojiPanel);
        }
        EventBus.getDefault().post(new HideRoomMaskEvent());
    }

    public final void checkInputState() {
        // Does nothing while the slice is hidden.
        if (!isShown()) {
            return;
        }
        // 是否正在编辑
        if (!editing) {
            hide();
        }
        if (!panelShown) {
            editing = false;
            hide();
            EventBus.getDefault().post(new HideRoomMaskEvent());
        }
    }


    public final void applyKeyboardHeight(int height) {
        // Only the first nonzero height is applied. For example, calls with 0 and then 800 set the
        // panel height to 0 and then to 800, and a later call with 900 leaves it at 800.
        if (keyboardHeight == 0) {
            keyboardHeight = height;
            ViewGroup.LayoutParams params = binding.emojiPanel.getLayoutParams();
            params.height = height;
            binding.emojiPanel.setLayoutParams(params);
        }
        if (editing) {
            show();
        }
        panelShown = false;
    }

    @Override
    public void initView() {
        // Registration comes first so the @Subscribe handlers below receive events.
        registerEventBus();
        // textCounter updates the count label on every change.
        binding.contentInput.addTextChangedListener(textCounter);
        ClickUtils.setOnClickListener(binding.sendButton, this);
        ClickUtils.setOnClickListener(binding.container, this);
        ClickUtils.setOnClickListener(binding.clearButton, this);
        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is only visible while the input has text.
                if (editable.length() > 0) {
                    binding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    binding.clearButton.setVisibility(View.GONE);
                }
            }
        });
        binding.contentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware enter key (event is null for
                // pure IME actions), then returns true so the editor does not process the action
                // further.
                if ((actionId == EditorInfo.IME_ACTION_SEND)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String str = binding.contentInput.getText().toString();
                    RingWallManager.getInstance().uploadRecommendation(targetUserId, str);
                    binding.contentInput.setText("");
                    finishInput();
                    return true;
                }
                return false;
            }
        });
        ClickUtils.setOnClickListener(binding.sendButton, this);
    }

    public int targetUserId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EditRecommendationEvent event) {
        // event.userId becomes the recommendation target and stays until the next such event. It is
        // 0 before any arrives.
        targetUserId = event.userId;
        binding.contentInput.setText(event.text);
        binding.contentInput.setSelection(event.text.length());
        getActivity().setTouchEnabled(false);
        KeyboardUtils.showKeyboard(binding.contentInput);
        editing = true;
        // On an emulator the slice shows itself at once rather than waiting for
        // applyKeyboardHeight, and the emoji panel is hidden.
        if (EmulatorDetectUtil.isEmulator(getActivity())) {
            show();
            binding.emojiPanel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLayoutUpdate(ConstraintSet set, int root) {
        super.onLayoutUpdate(set, root);
        // pin the root's bottom to the parent's bottom
        set.connect(root, 4, 0, 4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextTypeHolder event) {
        // Events for other activities are ignored. event.type is taken as the keyboard height.
        if (getActivity().equals(event.context)) {
            applyKeyboardHeight(event.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContextHolder event) {
        if (getActivity().equals(event.context)) {
            checkInputState();
        }
    }

    public TextWatcher textCounter = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            showCharCount(charSequence.length());
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public final void showCharCount(int count) {
        // Shows the length against a fixed 16, for example 5 characters gives "5/16"; the text
        // itself is not limited here.
        binding.inputCountText.setText(String.format("%d/16", count));
    }

}
