/*
 * Edits three room welcome messages (on follow, on joining the room, on going up to the mic), each
 * with an on/off switch, a text field and a character counter. On start it groups the configured
 * templates whose state is non-zero by their room attribute id. It then copies the current values
 * from the room info into a saved snapshot and binds each switch, field and counter; if the room
 * info is missing it shows a toast and finishes. Every edit passes through a per-field watcher and
 * then updateSubmitEnabled, which compares the controls with the snapshot to enable the toolbar's
 * finish menu. Finish sends all values to the presenter as JSON, and the presenter answers through
 * onUploadFailed or onUploadAlreadyVerified.
 */
package com.telvavan.yindui.lantaren.activity;

import ak.RoomWelcomeWordsContract;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.common.bean.WelcomeTemplateItem;
import com.telvavan.yindui.userCenter.view.swtich.RMSwitch;
import com.telvavan.yindui.lantaren.bean.RoomInfo;

import e.NonNull2;

import hk.RoomWelcomeWordsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import mf.RoomManager;

import nm.ClickConsumer;

import og.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import uj.ClickUtil;
import uj.DrawableBuilder;
import uj.Logger;
import uj.PreferenceManager;
import uj.ResUtil;
import uj.ToastUtils;

import zg.ActivityRoomWelcomeWordsBinding;

public class RoomWelcomeWordsActivity extends BaseActivity<ActivityRoomWelcomeWordsBinding>
        implements RMSwitch.OnSwitchChangedListener, RoomWelcomeWordsContract.WelcomeWordsView,
        ClickConsumer<View> {

    /**
     * Templates grouped by room attribute id; resetTemplate asks for ids 113, 114 and 115. Filled
     * once in initViewAndData and read only by fillRandomTemplate.
     */
    private Map<Integer, List<WelcomeTemplateItem>> map = new HashMap<>();

    private RoomWelcomeWordsPresenter presenter;

    /**
     * Baseline loaded from the room info; it is assigned only in initViewAndData, so
     * updateSubmitEnabled always compares against the values the page opened with.
     */
    private WelcomeWordsState state = new WelcomeWordsState();

    /**
     * Strings start empty and flags start at 0, so the fields hold values even before the room
     * info is copied in.
     */
    public class WelcomeWordsState {
        //上麦欢迎语
        public String upMicWelcome = "";
        //上麦欢迎语开关 0-关 1-开
        public int upMicState = 0;

        //关注欢迎语
        public String followWelcome = "";
        //关注欢迎语开关 0-关 1-开
        public int followState = 0;

        //加入房间欢迎语
        public String joinWelcome = "";
        //加入房间欢迎语开关 0-关 1-开
        public int joinState = 0;
    }

    @Override
    public ActivityRoomWelcomeWordsBinding createBinding() {
        return ActivityRoomWelcomeWordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@NonNull2 @mq.NullableParam Bundle savedInstanceState) {
        List<WelcomeTemplateItem> welcomeTemplateItemList = qg.ConfigManager.getInstance().getWelcomeTemplateList();
        // Templates with state 0 are left out, so a reset never picks them.
        for (WelcomeTemplateItem item : welcomeTemplateItemList) {
            if (item.getState() == 0) {
                continue;
            }
            int type = item.getWelcomeRoomAttrId();
            // The list for a type is created on first use; for example, items with ids 113, 113
            // and 115 give two lists, of sizes 2 and 1.
            List<WelcomeTemplateItem> list = map.get(type);
            if (null == list) {
                list = new ArrayList<>();
                map.put(type, list);
            }
            list.add(item);
        }

        presenter = new RoomWelcomeWordsPresenter(this);

        // The text getters may return null; updateSubmitEnabled skips the text comparison for a
        // null saved text, so such a field alone never enables submit.
        RoomInfo roomInfo = RoomManager.getInstance().getRoomInfo();
        if (roomInfo != null) {
            state.followWelcome = roomInfo.getFollowWelcome();
            state.joinWelcome = roomInfo.getJoinWelcome();
            state.upMicWelcome = roomInfo.getMicrophoneUpWelcome();
            state.followState = roomInfo.getFollowWelcomeState();
            state.joinState = roomInfo.getJoinWelcomeState();
            state.upMicState = roomInfo.getMicrophoneUpWelcomeState();
            bindData();
        } else {
            ToastUtils.show("获取房间信息出错");
            // finish() does not end this method, so the reset buttons below are still wired.
            finish();
        }
        // All three reset buttons go to accept, which tells them apart by view id.
        ClickUtil.setOnClick(binding.tvUpMicTextReset, this);
        ClickUtil.setOnClick(binding.tvJoinRoomTextReset, this);
        ClickUtil.setOnClick(binding.tvFollowTextReset, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
        toolbar.setMenuTextAndShow(getResources().getString(R.string.finish), new ClickConsumer<View>() {
            @Override
            public void accept(View o) throws Exception {
                submitWelcomeWords();
            }
        });
        // The menu starts disabled; only updateSubmitEnabled turns it on.
        binding.toolbar.setMenuEnable(false);
        binding.toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    private void bindData() {
        DrawableBuilder.create().radius(8.0F).bgColor(R.color.c_1affffff)
                .into(binding.followPanel, binding.joinRoomPanel, binding.upMicPanel);
        // Each call wires one message: its switch, its text field, its saved text and flag, and
        // its counter.
        bindWelcomeSwitch(binding.rmFollowSwtch, binding.etFollowWelcome, state.followWelcome, state.followState, binding.tvFollowCount);
        bindWelcomeSwitch(binding.rmJoinRoomSwtch, binding.etJoinRoomWelcome, state.joinWelcome, state.joinState, binding.tvJoinRoomCount);
        bindWelcomeSwitch(binding.rmUpMicSwtch, binding.etUpMicWelcome, state.upMicWelcome, state.upMicState, binding.tvUpMicCount);
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * A flag of 1 turns the switch on and any other value turns it off. Putting non-empty saved
     * text into the field runs the watcher, which updates the counter and highlight; empty or null
     * saved text leaves the counter untouched. Errors inside the try are ignored, but the final
     * onSwitchChanged call sits outside it, so panel visibility always follows the switch's final
     * state.
     */
    public void bindWelcomeSwitch(RMSwitch switchView, EditText editText, final String value, final int switchState, TextView textView) {
        try {
            switchView.addOnSwitchChangedListener(this);
            if (switchState == 1) {
                switchView.setChecked(true);
            } else {
                switchView.setChecked(false);
            }
            // The watcher registers itself on the field in its constructor, so the instance need
            // not be kept.
            new WelcomeWordsWatcher(editText, textView);
            if (!TextUtils.isEmpty(value)) {
                editText.setText(value);
            }
        } catch (Throwable ex) {
        }
        onSwitchChanged(switchView, switchView.isChecked());
    }

    @Override
    public void onSwitchChanged(RMSwitch switchView, boolean isChecked) {
        // Each switch shows its panel and reset button when checked and hides them otherwise;
        // other ids change nothing but still recompute submit.
        switch (switchView.getId()) {
            case R.id.rm_follow_swtch:
                if (isChecked) {
                    binding.followPanel.setVisibility(View.VISIBLE);
                    binding.tvFollowTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.followPanel.setVisibility(View.GONE);
                    binding.tvFollowTextReset.setVisibility(View.GONE);
                }
                break;
            case R.id.rm_join_room_swtch:
                if (isChecked) {
                    binding.joinRoomPanel.setVisibility(View.VISIBLE);
                    binding.tvJoinRoomTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.joinRoomPanel.setVisibility(View.GONE);
                    binding.tvJoinRoomTextReset.setVisibility(View.GONE);
                }
                break;
            case R.id.rm_up_mic_swtch:
                if (isChecked) {
                    binding.upMicPanel.setVisibility(View.VISIBLE);
                    binding.tvUpMicTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.upMicPanel.setVisibility(View.GONE);
                    binding.tvUpMicTextReset.setVisibility(View.GONE);
                }
                break;
        }
        updateSubmitEnabled();
    }

    /**
     * One instance per text field. It remembers the text before each edit so a rejected edit can
     * be rolled back, and it keeps the counter in the form "n/30".
     */
    public class WelcomeWordsWatcher implements TextWatcher {

        /**
         * Set in beforeTextChanged on every edit, including the ones caused by this watcher's own
         * setText calls.
         */
        public String lastText = "";

        private int maxLength = 30;

        private TextView countView;

        private final EditText editText;

        public WelcomeWordsWatcher(EditText editText, TextView countView) {
            this.editText = editText;
            // The factory is installed before any setText, so text placed by bindWelcomeSwitch or
            // fillRandomTemplate is highlighted as soon as it is created.
            editText.setEditableFactory(new HighlightEditableFactory());
            editText.addTextChangedListener(this);
            this.countView = countView;
        }

        public class HighlightEditableFactory extends Editable.Factory {
            private HighlightEditableFactory() {
            }

            @Override
            public Editable newEditable(CharSequence source) {
                // Builds the default editable, then colors its first '@'.
                Editable editable = super.newEditable(source);
                applyAtHighlight(editable);
                return editable;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
            Logger.debug(s + "---start:" + start + "---after:" + after + "---count:" + count);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.debug(s + "---start:" + start + "---before:" + before + "---count:" + count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Counts every '@' in the new text; for example, "hi @a @b" gives 2.
                int count = 0;
                for (int i = 0; i < s.length(); i++) {
                    char oneChar = s.charAt(i);
                    if ('@' == oneChar) {
                        count++;
                    }
                }
                // Overlong input is cut to its first 30 characters, so pasting 35 keeps 30, unless
                // those hold more than one '@', in which case the text before the edit is restored.
                // The setText call re-enters this watcher with the shorter text, which then takes
                // the last branch.
                if (s.length() > maxLength) {
                    String kept = s.toString().substring(0, 30);
                    editText.setText(kept.indexOf('@') != kept.lastIndexOf('@') ? lastText : kept);
                    ToastUtils.show(ResUtil.getString(R.string.text_welcome_words_word_limit));
                } else if (count > 1) {
                    editText.setText(lastText);
                    ToastUtils.show(ResUtil.getString(R.string.text_welcome_words_remind_special_symbols));
                } else {
                    // Accepted text gets its highlight, a counter such as "12/30" for 12
                    // characters, the cursor at the end after every accepted edit, and a fresh
                    // submit check.
                    applyAtHighlight(s);
                    countView.setText(String.format("%d/%d", s.length(), maxLength));
                    editText.setSelection(s.length());
                    updateSubmitEnabled();
                }
            } catch (Throwable ex) {
            }
        }

        // 高亮第一个 @ 字符
        private void applyAtHighlight(Spannable text) {
            // Colors only the first '@' with a one-character span; the watcher allows at most one
            // '@', so that covers it.
            String oneText = text.toString();
            if (oneText.indexOf("@") != -1) {
                int start = oneText.indexOf("@");
                text.setSpan(new ForegroundColorSpan(ResUtil.getColor(R.color.c_ffcc45)),
                        start,
                        start + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Submit turns on if any switch or text differs from the saved state. For example, switching
     * follow on when its saved flag is 0 enables it. The final checks then turn it off again if
     * any switched-on message has empty text.
     */
    public void updateSubmitEnabled() {
        boolean enable = false;
        if ((binding.rmUpMicSwtch.isChecked() ? 1 : 0) != state.upMicState) {
            enable = true;
        }
        if (state.upMicWelcome != null
                && !state.upMicWelcome.equals(
                binding.etUpMicWelcome.getText().toString())) {
            enable = true;
        }
        if ((binding.rmJoinRoomSwtch.isChecked() ? 1 : 0) != state.joinState) {
            enable = true;
        }
        if (state.joinWelcome != null
                && !state.joinWelcome.equals(
                binding.etJoinRoomWelcome.getText().toString())) {
            enable = true;
        }
        if ((binding.rmFollowSwtch.isChecked() ? 1 : 0) != state.followState) {
            enable = true;
        }
        if (state.followWelcome != null
                && !state.followWelcome.equals(
                binding.etFollowWelcome.getText().toString())) {
            enable = true;
        }

        // These checks run last, so an empty message that is switched on blocks submit even when
        // other values changed.
        if (binding.rmFollowSwtch.isChecked()
                && TextUtils.isEmpty(binding.etFollowWelcome.getText().toString())) {
            enable = false;
        }
        if (binding.rmJoinRoomSwtch.isChecked()
                && TextUtils.isEmpty(binding.etJoinRoomWelcome.getText().toString())) {
            enable = false;
        }
        if (binding.rmUpMicSwtch.isChecked()
                && TextUtils.isEmpty(binding.etUpMicWelcome.getText().toString())) {
            enable = false;
        }
        binding.toolbar.setMenuEnable(enable);
    }

    /**
     * Marks the type's preference with -1 before parsing the key, so the mark is written even if
     * the key is not a number; a failed parse is swallowed. The chosen template goes through
     * setText, so the watcher may shorten it to 30 characters or reject it.
     */
    private void fillRandomTemplate(String key, EditText editText) {
        try {
            // 重置点击传-1
            PreferenceManager.getInstance().putInt("WELCOME_WORDSKEY" + key, -1);
            int type = Integer.parseInt(key);
            List<WelcomeTemplateItem> list = map.get(type);
            if (list != null && list.size() != 0) {
                // nextInt(size) gives a uniform index from 0 to size - 1; for example, size 3
                // gives 0, 1 or 2.
                int position = new Random().nextInt(list.size());
                WelcomeTemplateItem advanceTemplateItem = list.get(position);
                editText.setText(advanceTemplateItem.getContent());
                editText.setSelection(editText.getText().toString().length());
            } else {
                ToastUtils.show("暂无资源数据！");
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 113 fills the join-room field, 114 the up-mic field and 115 the follow field; any other
     * value does nothing.
     */
    private void resetTemplate(String type) {
        switch (type) {
            case "113":
                fillRandomTemplate(type, binding.etJoinRoomWelcome);
                break;
            case "114":
                fillRandomTemplate(type, binding.etUpMicWelcome);
                break;
            case "115":
                fillRandomTemplate(type, binding.etFollowWelcome);
                break;
        }
    }

    /**
     * Switch flags are sent as "0" or "1" under 116 (join), 117 (up mic) and 118 (follow). The
     * texts go under 113, 114 and 115 only when non-empty, so an empty text is left out of the
     * JSON rather than sent blank. The loading dialog is shown after the presenter call returns.
     */
    private void submitWelcomeWords() {
        int change1 = binding.rmUpMicSwtch.isChecked() ? 1 : 0;
        String up_value = binding.etUpMicWelcome.getText().toString();

        int change2 = binding.rmJoinRoomSwtch.isChecked() ? 1 : 0;
        String join_value = binding.etJoinRoomWelcome.getText().toString();

        int change3 = binding.rmFollowSwtch.isChecked() ? 1 : 0;
        String follow_value = binding.etFollowWelcome.getText().toString();

        try {
            JSONObject object = new JSONObject();
            object.put("116", change2 + "");
            if (!TextUtils.isEmpty(join_value)) {
                object.put("113", join_value + "");
            }
            object.put("118", change3 + "");
            if (!TextUtils.isEmpty(follow_value)) {
                object.put("115", follow_value + "");
            }
            object.put("117", change1 + "");
            if (!TextUtils.isEmpty(up_value)) {
                object.put("114", up_value + "");
            }
            presenter.updateRoomConfig(null, object);
            LoadingDialog.with(RoomWelcomeWordsActivity.this).show();
        } catch (JSONException e) {
            LoadingDialog.with(RoomWelcomeWordsActivity.this).dismiss();
            ToastUtils.show(e.getLocalizedMessage());
        }
    }

    /**
     * Closes the dialog and shows the error code; the page stays open so the user can submit
     * again.
     */
    @Override
    public void onUploadFailed(int errCode) {
        LoadingDialog.with(RoomWelcomeWordsActivity.this).dismiss();
        ResUtil.toastErrorCode(errCode);
    }

    /**
     * The upload was accepted for review: close the dialog, tell the user, and leave the page.
     */
    @Override
    public void onUploadAlreadyVerified() {
        LoadingDialog.with(RoomWelcomeWordsActivity.this).dismiss();
        ToastUtils.show(ResUtil.getString(R.string.you_welcome_words_desc_already_upload_verify));
        finish();
    }

    /**
     * Routes each reset button to the template type of its field.
     */
    @Override
    public void accept(View o) throws Exception {
        switch (o.getId()) {
            case R.id.tv_up_mic_text_reset:
                resetTemplate("114");
                break;
            case R.id.tv_join_room_text_reset:
                resetTemplate("113");
                break;
            case R.id.tv_follow_text_reset:
                resetTemplate("115");
                break;
        }
    }
}
