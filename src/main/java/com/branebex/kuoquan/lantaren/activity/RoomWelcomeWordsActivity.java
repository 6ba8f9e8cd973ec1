/*
 * Lets the room owner edit three welcome texts (follow, join, mic-up) and their on/off switches,
 * then uploads them as one JSON map keyed by attribute ids. initViews groups the enabled templates
 * by attribute id, copies the room's current texts and states into welcomeState as a baseline, and
 * bindSwitch wires each switch to its field and counter. Every text edit and switch toggle ends in
 * updateMenuState, which compares the screen to that baseline to enable the finish menu. The menu
 * runs uploadWelcomeWords, and the presenter answers through onSettingsSaved or showSaveError.
 * Reset links fill a field with a random template of the matching id: 113 join, 114 mic-up, 115
 * follow.
 */
package com.branebex.kuoquan.lantaren.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.common.bean.WelcomeTemplateItem;
import com.branebex.kuoquan.userCenter.view.swtich.RMSwitch;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.util.ClickUtils;
import app.util.SpUtils;
import app.util.NumberUtils;
import app.util.DrawableBuilder;
import app.util.Logger;
import app.util.ToastHelper;
import app.util.AppUtils;

import app.presenter2.RoomSettingPresenter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.RoomWelcomeWordsBinding;

import app.contract3.MessageContract;

import app.dialog2.LoadingDialog;

import app.goods.StaticResourceManager;

import app.gift.LantaRenManager;

@SuppressLint("NonConstantResourceId")
public class RoomWelcomeWordsActivity extends BaseActivity<RoomWelcomeWordsBinding>
        implements RMSwitch.SwitchListener, MessageContract.MessageView, Consumer<View> {

    /**
     * Created in initViews with this activity as its view; uploadWelcomeWords is its only caller
     * here.
     */
    public RoomSettingPresenter presenter;
    /**
     * Baseline copied once from the room info in initViews; updateMenuState compares the live
     * switches and fields against it, and nothing here updates it after loading.
     */
    public WelcomeSettings welcomeState = new WelcomeSettings();

    /**
     * Enabled templates grouped by welcome attribute id; filled in initViews and read by
     * fillRandomTemplate after parsing its string id to an int.
     */
    public Map<Integer, List<WelcomeTemplateItem>> welcomeTemplates = new HashMap<>();

    @Override
    public RoomWelcomeWordsBinding createBinding() {
        return RoomWelcomeWordsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setMenuText(getResources().getString(R.string.finish), v -> uploadWelcomeWords());
        // The finish menu starts disabled; only updateMenuState turns it on, once something
        // differs from the baseline.
        binding.toolbar.setMenuEnable(false);
        binding.toolbar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }


    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        List<WelcomeTemplateItem> welcomeTemplateItems = StaticResourceManager.getInstance().getWelcomeTemplates();
        // Templates with state 0 are skipped; the rest are appended under their attribute id,
        // creating that id's list the first time it appears, so the resource order is kept within
        // each list.
        for (WelcomeTemplateItem item : welcomeTemplateItems) {
            if (item.getState() == 0) {
                continue;
            }
            List<WelcomeTemplateItem> items = welcomeTemplates.get(item.getWelcomeRoomAttrId());
            if (items == null) {
                items = new ArrayList<>();
                welcomeTemplates.put(item.getWelcomeRoomAttrId(), items);
            }
            items.add(item);
        }
        presenter = new RoomSettingPresenter(this);
        RoomInfo currentRoomInfo = LantaRenManager.getInstance().getRoomInfo();
        // Without room info there is no baseline to compare against, so the screen shows a toast
        // and finishes.
        if (currentRoomInfo != null) {
            welcomeState.followWelcome = currentRoomInfo.getFollowWelcome();
            welcomeState.joinWelcome = currentRoomInfo.getJoinWelcome();
            welcomeState.micUpWelcome = currentRoomInfo.getMicrophoneUpWelcome();
            welcomeState.followState = currentRoomInfo.getFollowWelcomeState();
            welcomeState.joinState = currentRoomInfo.getJoinWelcomeState();
            welcomeState.micUpState = currentRoomInfo.getMicrophoneUpWelcomeState();
            bindWelcomeViews();
        } else {
            ToastHelper.showShort("获取房间信息出错");
            finish();
        }
        ClickUtils.setOnClickListener(binding.tvUpMicTextReset, this);
        ClickUtils.setOnClickListener(binding.tvJoinRoomTextReset, this);
        ClickUtils.setOnClickListener(binding.tvFollowTextReset, this);
    }

    /**
     * Each bindSwitch call ends in updateMenuState, which reads all three switch and field pairs,
     * so only the last call sees every pair in its initial state.
     */
    public final void bindWelcomeViews() {
        DrawableBuilder.create()
                .setRadius(8.0F)
                .setSolidColorRes(R.color.c_1affffff)
                .buildDrawable(
                        binding.llFollowThankYou,
                        binding.llJoinRoomWelcomeWords,
                        binding.llUpMicThankYou
                );
        bindSwitch(binding.rmFollowSwtch, binding.etFollowThankYou, welcomeState.followWelcome, welcomeState.followState, binding.tvFollowThankYouCount);
        bindSwitch(binding.rmJoinRoomSwtch, binding.etJoinRoomWelcomeWords, welcomeState.joinWelcome, welcomeState.joinState, binding.tvJoinRoomWelcomeWordsCount);
        bindSwitch(binding.rmUpMicSwtch, binding.etUpMicThankYou, welcomeState.micUpWelcome, welcomeState.micUpState, binding.tvUpMicThankYouCount);
    }

    /**
     * Picks one template uniformly at random from the id's list, e.g. index 0 to 3 for a list of
     * 4. setText runs the field's watcher, which applies the length and '@' rules and refreshes
     * the counter and menu; the cursor then moves to the end. A missing or empty list shows a
     * toast instead.
     */
    public final void fillRandomTemplate(String welcomeAttrId, EditText editText) {
        try {
            SpUtils.getInstance().getIntOrDefault("WELCOME_WORDSKEY" + welcomeAttrId, -1);
            List<WelcomeTemplateItem> welcomeTemplateItems = welcomeTemplates.get(NumberUtils.parseInt(welcomeAttrId));
            if (welcomeTemplateItems != null && welcomeTemplateItems.size() != 0) {
                Random random = new Random();
                int position = random.nextInt(welcomeTemplateItems.size());
                WelcomeTemplateItem welcomeTemplateItem = welcomeTemplateItems.get(position);
                editText.setText(welcomeTemplateItem.getContent());
                editText.setSelection(editText.getText().toString().length());
            } else {
                ToastHelper.showShort("暂无资源数据！");
            }
        } catch (Throwable e) {
        }

    }

    /**
     * A state of 1 checks the switch; any other value leaves it unchecked. The watcher registers
     * itself on the field in its constructor, and it is created before the text is set so the
     * initial text already goes through its counter and highlight. An empty welcome leaves the
     * field as it is.
     */
    public void bindSwitch(RMSwitch rmSwitch, EditText editText, String welcome, int state, TextView textView) {
        try {
            rmSwitch.addSwitchListener(this);
            if (state == 1) {
                rmSwitch.setChecked(true);
            } else {
                rmSwitch.setChecked(false);
            }
            new WelcomeTextWatcher(editText, textView);
            if (!TextUtils.isEmpty(welcome)) {
                editText.setText(welcome);
            }
        } catch (Throwable e) {
        }
        // Called directly so the panel visibility and the menu state follow the initial switch
        // value.
        onCheckedChanged(rmSwitch, rmSwitch.isChecked());
    }

    public final void onResetClicked(String welcomeAttrId) {
        // Maps each attribute id to its field; an id other than these three does nothing.
        switch (welcomeAttrId) {
            case "115":
                fillRandomTemplate(welcomeAttrId, binding.etFollowThankYou);
                break;
            case "113":
                fillRandomTemplate(welcomeAttrId, binding.etJoinRoomWelcomeWords);
                break;
            case "114":
                fillRandomTemplate(welcomeAttrId, binding.etUpMicThankYou);
                break;
        }
    }

    /**
     * The three switch keys (116, 117, 118) are always sent as "1" or "0". A text key is sent only
     * when its field is non-empty, so a cleared text is omitted rather than sent blank. The
     * loading dialog is dismissed by onSettingsSaved or showSaveError.
     */
    public final void uploadWelcomeWords() {
        int upMicSwitchState = binding.rmUpMicSwtch.isChecked() ? 1 : 0;
        String upMicWelcome = binding.etUpMicThankYou.getText().toString();

        int joinSwitchState = binding.rmJoinRoomSwtch.isChecked() ? 1 : 0;
        String joinWelcome = binding.etJoinRoomWelcomeWords.getText().toString();

        int followSwitchState = binding.rmFollowSwtch.isChecked() ? 1 : 0;
        String followWelcome = binding.etFollowThankYou.getText().toString();

        try {
            // The keys pair up as join 116/113, follow 118/115 and mic-up 117/114, switch then
            // text, and every value is sent as a string.
            JSONObject attrs = new JSONObject();
            attrs.put("116", joinSwitchState + "");//进房欢迎语开关，1开，0关
            if (!TextUtils.isEmpty(joinWelcome)) {
                attrs.put("113", joinWelcome + "");
            }
            attrs.put("118", followSwitchState + "");//关注欢迎语开关，1开，0关
            if (!TextUtils.isEmpty(followWelcome)) {
                attrs.put("115", followWelcome + "");
            }
            attrs.put("117", upMicSwitchState + "");//上麦欢迎语开关，1开，0关
            if (!TextUtils.isEmpty(upMicWelcome)) {
                attrs.put("114", upMicWelcome + "");
            }
            presenter.onRoomSettingsSaved(null, attrs);
            // The dialog is shown after the request is handed to the presenter and stays up until
            // one of the two callbacks dismisses it.
            LoadingDialog.getInstance(this).show();
        } catch (JSONException e) {
            LoadingDialog.getInstance(this).dismiss();
            ToastHelper.showShort(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSettingsSaved() {
        LoadingDialog.getInstance(this).dismiss();
        ToastHelper.showShort(AppUtils.getStringRes(R.string.you_welcome_words_desc_already_upload_verify));
        finish();
    }

    @Override
    public void showSaveError(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errCode);
    }

    @Override
    public void onCheckedChanged(RMSwitch rmSwitch, boolean isChecked) {
        switch (rmSwitch.getId()) {
            case R.id.rm_follow_swtch:
                if (isChecked) {
                    binding.llFollowThankYou.setVisibility(View.VISIBLE);
                    binding.tvFollowTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.llFollowThankYou.setVisibility(View.GONE);
                    binding.tvFollowTextReset.setVisibility(View.GONE);
                }
                break;
            case R.id.rm_join_room_swtch:
                if (isChecked) {
                    binding.llJoinRoomWelcomeWords.setVisibility(View.VISIBLE);
                    binding.tvJoinRoomTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.llJoinRoomWelcomeWords.setVisibility(View.GONE);
                    binding.tvJoinRoomTextReset.setVisibility(View.GONE);
                }
                break;
            case R.id.rm_up_mic_swtch:
                if (isChecked) {
                    binding.llUpMicThankYou.setVisibility(View.VISIBLE);
                    binding.tvUpMicTextReset.setVisibility(View.VISIBLE);
                } else {
                    binding.llUpMicThankYou.setVisibility(View.GONE);
                    binding.tvUpMicTextReset.setVisibility(View.GONE);
                }
                break;
        }

        updateMenuState();
    }

    /**
     * The menu is enabled when any switch state differs from its baseline or any text differs from
     * a non-null baseline text. A switch that is on with an empty field then forces it off.
     * Example: with follow off at baseline, turning follow on with an empty field sets the flag
     * for the state change, but the empty-field check clears it, so the menu stays off until text
     * is typed.
     */
    public void updateMenuState() {
        boolean isChanged = false;
        int upMicState = binding.rmUpMicSwtch.isChecked() ? 1 : 0;
        isChanged = upMicState != welcomeState.micUpState ? true : isChanged;
        if (welcomeState.micUpWelcome != null && !welcomeState.micUpWelcome.equals(binding.etUpMicThankYou.getText().toString())) {
            isChanged = true;
        }
        int joinRoomState = binding.rmJoinRoomSwtch.isChecked() ? 1 : 0;
        isChanged = joinRoomState != welcomeState.joinState ? true : isChanged;
        if (welcomeState.joinWelcome != null && !welcomeState.joinWelcome.equals(binding.etJoinRoomWelcomeWords.getText().toString())) {
            isChanged = true;
        }
        int followState = binding.rmFollowSwtch.isChecked() ? 1 : 0;
        isChanged = followState != welcomeState.followState ? true : isChanged;
        if (welcomeState.followWelcome != null && !welcomeState.followWelcome.equals(binding.etFollowThankYou.getText().toString())) {
            isChanged = true;
        }
        if (binding.rmFollowSwtch.isChecked() && TextUtils.isEmpty(binding.etFollowThankYou.getText().toString())) {
            isChanged = false;
        }
        if (binding.rmJoinRoomSwtch.isChecked() && TextUtils.isEmpty(binding.etJoinRoomWelcomeWords.getText().toString())) {
            isChanged = false;
        }
        if (binding.rmUpMicSwtch.isChecked() && TextUtils.isEmpty(binding.etUpMicThankYou.getText().toString())) {
            isChanged = false;
        }
        binding.toolbar.setMenuEnable(isChanged);
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_up_mic_text_reset:
                onResetClicked("114");
                break;
            case R.id.tv_join_room_text_reset:
                onResetClicked("113");
                break;
            case R.id.tv_follow_text_reset:
                onResetClicked("115");
                break;
        }
    }

    /**
     * Snapshot of the room's values taken in initViews. A text set to null from the room info
     * makes updateMenuState skip that text's comparison.
     */
    public static class WelcomeSettings {
        public String followWelcome = "";
        public String joinWelcome = "";
        public String micUpWelcome = "";
        //欢迎语开关,0-禁用；1-启用
        public int followState;
        public int joinState;
        public int micUpState;
    }

    /**
     * Limits a welcome field to 30 characters and at most one '@', shows the length in countView,
     * and colors the '@'. lastText, saved before each change, is what afterTextChanged restores
     * when an edit is rejected.
     */
    public class WelcomeTextWatcher implements TextWatcher {
        public final EditText editText;
        public TextView countView;
        /**
         * afterTextChanged compares against this field but cuts the text at a literal 30.
         */
        public int maxLength = 30;
        public String lastText = "";

        public WelcomeTextWatcher(EditText editText, TextView countView) {
            this.editText = editText;
            this.editText.setEditableFactory(new HighlightEditableFactory());
            this.editText.addTextChangedListener(this);
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs before every change, including the watcher's own setText calls, so lastText
            // always holds the text just before the latest edit.
            lastText = s.toString();
            Logger.log(s + "---start:" + start + "---after:" + after + "---count:" + count);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.log(s + "---start:" + start + "---before:" + before + "---count:" + count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Counts every '@' in the whole text after the edit, not only in the inserted
                // part.
                int count = 0;
                for (int i = 0; i < s.length(); i++) {
                    if ('@' == s.charAt(i)) {
                        count++;
                    }
                }
                // Over the limit, only the first 30 characters are kept; a 35-character paste
                // keeps characters 0 to 29, unless those hold more than one '@', in which case
                // the text before the edit is restored. setText runs this method again, and that
                // pass takes the last branch, which updates the counter.
                if (s.length() > maxLength) {
                    String kept = s.toString().substring(0, 30);
                    editText.setText(kept.indexOf('@') != kept.lastIndexOf('@') ? lastText : kept);
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.text_welcome_words_word_limit));
                } else if (count > 1) {
                    editText.setText(lastText);
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.text_welcome_words_remind_special_symbols));
                } else {
                    // Accepted text: the '@' is colored, the counter reads length over limit (e.g.
                    // "12/30"), the cursor goes to the end and the menu state is rechecked.
                    highlightAtSymbols(s);
                    countView.setText(String.format("%d/%d", s.length(), maxLength));
                    editText.setSelection(s.length());
                    updateMenuState();
                }
            } catch (Throwable t) {
            }
        }

        /**
         * Each Editable the field builds gets the '@' highlight as it is created, so text put in
         * by setText is colored before any watcher pass.
         */
        public class HighlightEditableFactory extends Editable.Factory {
            @Override
            public Editable newEditable(CharSequence source) {
                Editable editable = super.newEditable(source);
                highlightAtSymbols(editable);
                return editable;
            }

        }

        /**
         * Only the first '@' is colored, since indexOf finds one position; the watcher lets at
         * most one through. The exclusive span keeps text typed next to it uncolored.
         */
        public final void highlightAtSymbols(Spannable s) {
            String string = s.toString();
            if (string.indexOf("@") != -1) {
                int startIndex = string.indexOf("@");
                int endIndex = startIndex + 1;
                s.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_ffcc45)),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
