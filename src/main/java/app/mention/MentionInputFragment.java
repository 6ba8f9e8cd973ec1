/*
 * Edits the user's self description, holding at most 20 plain characters plus up to 3 @mentions of
 * friends. The text is modelled as segments, where an empty string marks a mention slot and any
 * other string is plain text, with mentionedUsers holding the users for those slots in the same
 * order. rebuildText renders segments into the EditText with colour spans, syncMentions parses
 * typed text back into segments, and handleDeleteAt maps a cursor position onto segments so
 * mentions act as one unit: the first backspace highlights one, the second removes it. Save
 * serializes segments as a JSON array of type 1 text and type 2 user entries, the same format
 * parseSavedDesc reads at start.
 */
package app.mention;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.view.ExtendEditText;

import app.binding.FragmentEditDescBinding;
import app.binding.ItemEditDescUserBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.LoadingDialog;
import app.gift.FriendManager2;
import app.presenter5.UserInfoPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.KeyboardUtils;
import app.util.Logger;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 带 @提及 功能的简介编辑页面 Fragment
 */
public class MentionInputFragment extends BaseFragment<FragmentEditDescBinding>
        implements UserSettingsContract.UserSettingsView, Consumer<View>, ExtendEditText.OnCommitTextListener {

    public UserSettingsContract.UserSettingsPresenter presenter;

    /**
     * Cursor position at which a mention is highlighted; -1 (or any value at or below 0) means no
     * highlight. appendMentionSpan compares it with each mention's range, and handleDeleteAt uses
     * a positive value to make the next backspace delete that mention.
     */
    public int mentionIndex = -1;
    public int textLength = 0;
    public List<String> segments = new ArrayList<>();
    /**
     * The n-th user here belongs to the n-th empty segment; every walk over segments counts slots
     * to find its user.
     */
    public List<UserInfo> mentionedUsers = new ArrayList<>();
    /**
     * Set by syncMentions when a mention is found without its trailing space, so after rebuilding
     * it runs handleDeleteAt as a backspace on that mention.
     */
    public boolean pendingUpdate = false;
    /**
     * Text syncMentions last parsed; identical text returns early, which ends the loop of setText
     * firing afterTextChanged again.
     */
    public String lastText = "";
    /**
     * Target cursor that rebuildText applies after replacing the text, since setText would
     * otherwise move it.
     */
    public int cursorPos;

    @Override
    public FragmentEditDescBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentEditDescBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        // Fills segments and mentionedUsers from the saved JSON before the first render.
        parseSavedDesc(SessionManager.getInstance().getSelfUser().userDesc2);
        rebuildText();
        setCursorPos(binding.etDesc.getText().toString().length());
        setCursor(binding.etDesc.getText().toString().length());
        presenter = new UserInfoPresenter(this);

        // ====== @好友 按钮 ======
        ClickUtils.bindClick(binding.tvAtFriend, this);

        // ====== 点击文本时重置 mention 状态 ======
        binding.etDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while a mention is highlighted: the tap clears the highlight and
                // re-renders, keeping the cursor where the user tapped.
                if (mentionIndex > 0) {
                    setCursor(binding.etDesc.getSelectionEnd());
                    setMentionIndex(-1);
                    rebuildText();
                }
            }
        });

        // ====== 注册 OnCommitTextListener ======
        binding.etDesc.setOnCommitTextListener(this);

        // ====== 清空按钮 ======
        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged, which clears segments as well; lastText is
                // reset so that the next typed text is parsed again.
                binding.etDesc.setText("");
                mentionedUsers.clear();
                segments.clear();
                pendingUpdate = false;
                lastText = "";
                setMentionIndex(-1);
            }
        });

        // ====== 文本变化监听 ======
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                } else if (TextUtils.isEmpty(s.toString())) {
                    binding.toolbar.setMenuEnableColor(R.color.c_80ffffff);
                    binding.ivClear.setVisibility(View.GONE);
                    segments.clear();
                } else {
                    binding.toolbar.setMenuEnableColor(R.color.c_0091ff);
                    binding.toolbar.setMenuEnable(true);
                    binding.ivClear.setVisibility(View.VISIBLE);
                    // Non-empty text is reparsed into segments and re-rendered on every change.
                    syncMentions(s.toString());
                }
            }
        });

        // ====== 保存按钮 ======
        binding.toolbar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Walks segments, taking the next user for each empty slot. Segments ["hi ", "",
                // "!"] with user Bo, id 7, give [{type 1, "hi "}, {type 2, "Bo", 7}, {type 1,
                // "!"}].
                JsonArray jsonArray = new JsonArray();
                int index = 0;
                for (String segment : segments) {
                    if ("".equals(segment)) {
                        if (mentionedUsers.get(index) != null) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("type", 2);
                            jsonObject.addProperty("tempText", mentionedUsers.get(index).getNickName());
                            jsonObject.addProperty("userId", mentionedUsers.get(index).getUserId());
                            jsonArray.add(jsonObject);
                            index++;
                        }
                    } else {
                        JsonObject jsonObject2 = new JsonObject();
                        jsonObject2.addProperty("type", 1);
                        jsonObject2.addProperty("tempText", segment);
                        jsonArray.add(jsonObject2);
                    }
                }
                // Nothing is sent when there are no segments; otherwise the loading dialog stays
                // up until showSaveResult or onSettingsChanged dismisses it.
                if (jsonArray.size() > 0) {
                    LoadingDialog.getInstance(MentionInputFragment.this.getActivity()).show();
                    presenter.setAvatar(jsonArray.toString());
                }
            }
        });

        // ====== 自动弹出键盘 ======
        binding.etDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etDesc);
            }
        }, 200);

        // ====== @好友 好友列表 ======
        binding.easyRecyclerAndHolderView.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new FriendItemHolder(parent).getHolder();
            }
        });
        // Friends come ordered by getFriendsSortedByCpNum and are reduced to their UserInfo for
        // the picker; with no friends the @ button is hidden.
        List<FriendInfoBean> friends = FriendManager2.getInstance().getFriendsSortedByCpNum();
        List<UserInfo> userInfos = new ArrayList<>();
        for (FriendInfoBean friendInfoBean : friends) {
            userInfos.add(friendInfoBean.getUser());
        }
        binding.easyRecyclerAndHolderView.setNewDate(userInfos);
        if (binding.easyRecyclerAndHolderView.getList().size() <= 0) {
            binding.tvAtFriend.setVisibility(View.GONE);
        }
    }

    /**
     * ExtendEditText 的输入拦截回调
     *
     * @param text 即将输入的文本
     * @return true=放行输入，false=拦截
     */
    @Override
    public boolean onCommitText(CharSequence text, int cursorPosition) {
        // Returning false blocks the text. If the cursor sits strictly inside a mention,
        // handleDeleteAt highlights it and the typed text is dropped.
        setCursorPos(binding.etDesc.getSelectionEnd());
        if (handleDeleteAt(binding.etDesc.getSelectionEnd(), false)) {
            return false;
        }
        // Only plain segments count toward the limit of 20. With 18 plain characters, typing "abc"
        // gives 21 and is refused.
        int totalLength = 0;
        for (String segment : segments) {
            if (!"".equals(segment)) {
                totalLength += segment.length();
            }
        }
        if (totalLength + text.length() > 20) {
            return false;
        }
        // A typed "@" opens the friend picker instead of being inserted; once 3 users are
        // mentioned it is accepted as an ordinary character.
        if (TextUtils.equals("@", text.toString())) {
            if (mentionedUsers.size() >= 3) {
                setCursorPos(binding.etDesc.getSelectionEnd() + text.length());
                return true;
            }
            binding.easyRecyclerAndHolderView.setVisibility(View.VISIBLE);
            binding.tvAtFriend.setVisibility(View.GONE);
            return false;
        } else {
            // Moves the stored cursor past the accepted text so the rebuild triggered by
            // afterTextChanged leaves the cursor after it.
            setCursorPos(binding.etDesc.getSelectionEnd() + text.length());
            return true;
        }
    }

    /**
     * 退格键回调
     */
    @Override
    public boolean onBackspace() {
        // Returning true consumes the key. A backspace inside or just after a mention highlights
        // it first and deletes it on the second press; otherwise one character is removed and the
        // stored cursor moves back by one.
        setCursorPos(binding.etDesc.getSelectionEnd());
        if (handleDeleteAt(binding.etDesc.getSelectionEnd(), true)) {
            return true;
        }
        setCursorPos(binding.etDesc.getSelectionEnd() - 1);
        return false;
    }

    @Override
    public void showSaveResult(int errorCode) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Error 20012 shows the desc_contain_key message; other codes go to the generic
        // request-failed toast.
        if (errorCode == 20012) {
            ToastHelper.showShortResource(R.string.desc_contain_key);
            return;
        }
        AppUtils.showRequestFailedToast(errorCode);
    }

    @Override
    public void accept(View view) throws Exception {
        // The @ button hides itself and shows the friend picker in its place.
        if (view.getId() == R.id.tv_at_friend) {
            view.setVisibility(View.GONE);
            binding.easyRecyclerAndHolderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSettingsChanged() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // The screen closes on success, and the toast chosen depends on the createUiConfig flag.
        getActivity().finish();
        if (AppConfigHolder.getInstance().getUiConfig().createUiConfig()) {
            ToastHelper.showShortResource(R.string.user_desc_already_upload_success);
        } else {
            ToastHelper.showShortResource(R.string.user_desc_already_upload_verify);
        }
    }

    public final void syncMentions(String text) {
        if (this.lastText.equals(text)) {
            return;
        } else {
            this.lastText = text;
            segments.clear();
            // With no mentions the whole text is one plain segment and the loop below never runs.
            if (mentionedUsers.size() == 0) {
                addSegment(text);
            }
            int i = 0;
            int start = 0;
            int index = 0;
            while (i < mentionedUsers.size()) {
                String mentionString = "@" + mentionedUsers.get(i).getNickName() + " ";
                index = text.indexOf(mentionString, start);
                if (index != -1) {
                    String segment = safeSubstring(text, start, index);
                    if (!"".equals(segment)) {
                        addSegment(segment);
                    }
                    segments.add("");
                } else {
                    // The trailing space was deleted, so the mention is matched without it; a slot
                    // is still added, but pendingUpdate makes the mention be handled as a
                    // backspace after the rebuild.
                    mentionString = "@" + mentionedUsers.get(i).getNickName();
                    index = text.indexOf(mentionString, start);
                    if (index != -1) {
                        String segment = safeSubstring(text, start, index);
                        if (!"".equals(segment)) {
                            addSegment(segment);
                        }
                    } else {
                        // The mention is gone from the text entirely, so its user is dropped.
                        mentionedUsers.remove(i);
                        // The removed user was the last one, so the closing check further down
                        // will not run; the rest of the text is added here. There is no i++,
                        // because removal shifted the next user into index i.
                        if (i == mentionedUsers.size()) {
                            String segment = safeSubstring(text, start, text.length());
                            if (!"".equals(segment)) {
                                addSegment(segment);
                            }
                        }
                        continue;
                    }
                    segments.add("");
                    this.pendingUpdate = true;
                }
                // Moves the search past the matched string, whose length includes the space only
                // when it was matched with it.
                start = mentionString.length() + index;
                if (i == mentionedUsers.size() - 1) {
                    String segment = safeSubstring(text, start, text.length());
                    if (!"".equals(segment)) {
                        addSegment(segment);
                    }
                }
                i++;
            }
            // rebuildText's setText fires afterTextChanged, re-entering with the rendered text;
            // lastText stops the cycle once that text repeats.
            rebuildText();
            if (this.pendingUpdate) {
                this.pendingUpdate = false;
                handleDeleteAt(binding.etDesc.getSelectionEnd(), true);
            }
        }
    }

    public final boolean handleDeleteAt(int cursorPosition, boolean isBackspace) {
        int pos = 0;
        // This local counter pairs slots with users; it shadows the highlight field, which is read
        // as this.mentionIndex.
        int mentionIndex = 0;
        for (int i = 0; i < segments.size(); i++) {
            if ("".equals(segments.get(i))) {
                UserInfo user = null;
                if (mentionIndex < mentionedUsers.size()) {
                    user = mentionedUsers.get(mentionIndex);
                }
                if (user != null) {
                    int userLength = ("@" + mentionedUsers.get(mentionIndex).getNickName() + " ").length();
                    int userEndPos = pos + userLength;
                    if (isBackspace) {
                        if (cursorPosition > pos && cursorPosition < userEndPos + 1) {
                            if (this.mentionIndex <= 0 || !isBackspace) {
                                setMentionIndex(cursorPosition);
                                rebuildText();
                                return true;
                            } else {
                                setMentionIndex(-1);
                                segments.remove(i);
                                mentionedUsers.remove(mentionIndex);
                                setCursorPos(pos);
                                rebuildText();
                                return true;
                            }
                        }
                    } else if (cursorPosition > pos && cursorPosition < userEndPos) {
                        setMentionIndex(cursorPosition);
                        rebuildText();
                        return true;
                    }
                    pos += userLength;
                    mentionIndex++;
                }
            } else {
                int segmentEndPos = pos + segments.get(i).length();
                // The cursor is inside or at the end of plain text, so it is left to normal
                // editing.
                if (cursorPosition > pos && cursorPosition <= segmentEndPos) {
                    return false;
                }
                pos = segmentEndPos;
            }
        }
        return false;
    }

    /**
     * Returns "" rather than throwing when the bounds are invalid, such as start past end; callers
     * then skip the empty piece.
     */
    public String safeSubstring(String s, int start, int end) {
        try {
            return s.substring(start, end);
        } catch (Exception e) {
            Logger.logError(e);
            return "";
        }
    }

    /**
     * If the position is outside the current text, setSelection throws and the cursor goes to the
     * end instead.
     */
    public final void setCursor(int cursor) {
        try {
            binding.etDesc.setSelection(cursor);
        } catch (Throwable t) {
            binding.etDesc.setSelection(binding.etDesc.length());
            t.printStackTrace();
        }
    }

    /**
     * Re-renders all segments from scratch, limiting plain text to 20 characters and rebuilding
     * every mention span, then restores cursorPos and updates the counter.
     */
    public final void rebuildText() {
        textLength = 0;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int mentionIndex = 0;
        for (String segment : segments) {
            if ("".equals(segment)) {
                appendMentionSpan(mentionIndex, builder);
                mentionIndex++;
            } else {
                appendLimited(segment, builder);
            }
        }
        binding.etDesc.setText(builder);
        setCursor(cursorPos);
        binding.ivClear.setText(textLength + "/20");
        // An empty result leaves nothing to save, so the save menu is greyed and disabled.
        if (TextUtils.isEmpty(binding.etDesc.getText())) {
            binding.toolbar.setMenuEnableColor(R.color.c_80ffffff);
            binding.toolbar.setMenuEnable(false);
        }
    }

    /**
     * Truncates so the plain total never passes 20: with textLength 18, "abcd" becomes "ab".
     */
    public final void appendLimited(String segment, SpannableStringBuilder builder) {
        if (textLength + segment.length() > 20) {
            segment = segment.substring(0, 20 - textLength);
        }
        builder.append(segment);
        textLength += segment.length();
    }

    public final void addSegment(String segment) {
        segments.add(segment);
    }

    public void setCursorPos(int newCursorPos) {
        cursorPos = newCursorPos;
    }

    public void setMentionIndex(int mentionIndex) {
        this.mentionIndex = mentionIndex;
    }

    /**
     * 插入@用户
     */
    public final void insertMention(UserInfo mentionUser) {
        // Clears any highlight first. If the cursor is inside a mention, handleDeleteAt highlights
        // that mention and nothing is inserted.
        setMentionIndex(-1);
        int cursor = binding.etDesc.getSelectionEnd();
        if (!handleDeleteAt(cursor, false)) {
            Editable editable = binding.etDesc.getText();
            // The user is registered before the text is inserted, because the insert fires
            // afterTextChanged and syncMentions must already know the name to form a slot.
            addMentionUser(mentionUser);
            String mentionString = "@" + mentionUser.getNickName() + " ";
            setCursorPos(cursor + mentionString.length());
            editable.insert(cursor, mentionString);
        }
    }

    /**
     * Keeps mentionedUsers in text order: the new user goes before the first existing mention that
     * starts after the cursor, or at the end if there is none.
     */
    public final void addMentionUser(UserInfo mentionUser) {
        int cursor = binding.etDesc.getSelectionEnd();
        String currentText = binding.etDesc.getText().toString();
        int insertIndex = -1;
        for (int i = 0; i < mentionedUsers.size(); i++) {
            String mentionString = "@" + mentionedUsers.get(i).getNickName() + " ";
            if (cursor < currentText.indexOf(mentionString)) {
                insertIndex = i;
                break;
            }
        }
        if (insertIndex == -1) {
            mentionedUsers.add(mentionUser);
        } else {
            mentionedUsers.add(insertIndex, mentionUser);
        }
    }

    /**
     * Type 1 entries become plain segments; any other type becomes a slot plus a user carrying
     * only the nickname and id. Any exception, including unparsable or null input, is swallowed,
     * and entries read before it are kept.
     */
    public final void parseSavedDesc(String savedDesc) {
        try {
            JSONArray jsonArray = new JSONArray(savedDesc);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.getInt("type") == 1) {
                    addSegment(jsonObject.getString("tempText"));
                } else {
                    addSegment("");
                    UserInfo mentionUser = new UserInfo();
                    mentionUser.setNickName(jsonObject.getString("tempText"));
                    mentionUser.setUserId(jsonObject.getInt("userId"));
                    mentionedUsers.add(mentionUser);
                }
            }
        } catch (Throwable th) {
        }
    }

    public final void appendMentionSpan(int index, SpannableStringBuilder builder) {
        UserInfo mentionUser = null;
        if (index < mentionedUsers.size()) {
            mentionUser = mentionedUsers.get(index);
        }
        if (mentionUser != null) {
            int startPos = builder.length();
            builder.append("@");
            builder.append(mentionedUsers.get(index).getNickName());
            builder.append(" ");
            int endPos = builder.length();
            if (mentionIndex < startPos + 1 || mentionIndex > endPos) {
                builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)),
                    startPos, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)),
                    startPos, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new BackgroundColorSpan(AppUtils.getColor2(R.color.c_a5d8ff)),
                    startPos, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 好友列表Holder
     */
    public class FriendItemHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<UserInfo, ItemEditDescUserBinding> {
        /**
         * Each row shows a friend's avatar and nickname. Tapping it closes the picker, restores
         * the @ button, and inserts the mention unless 3 users are already mentioned.
         */
        public FriendItemHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(ItemEditDescUserBinding binding, final UserInfo friend, int position) {
            ImageLoader2.load(binding.pic, ConfigUtils.toFullImageUrl(friend.getHeadPic()));
            binding.tvNickName.setText(friend.getNickName());
            ClickUtils.bindClick(binding.getRoot(), new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    MentionInputFragment.this.binding.easyRecyclerAndHolderView.setVisibility(View.GONE);
                    MentionInputFragment.this.binding.tvAtFriend.setVisibility(View.VISIBLE);
                    if (mentionedUsers.size() >= 3) {
                        ToastHelper.showShort("@用户数已超出");
                        return;
                    }
                    insertMention(friend);
                }
            });
        }
    }
}
