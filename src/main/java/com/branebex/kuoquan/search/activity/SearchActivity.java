/*
 * Search screen: a text field whose search can start from the keyboard's search action, a hardware
 * Enter, the search icon, or a tapped history or hot tag, and every one of these ends in doSearch.
 * doSearch hands the keyword to searchView, hides the label areas and moves the keyword to the end
 * of a local greenDAO table of past searches. loadHistory reads that table back as bordered tag
 * views, with the last row first. Meanwhile a RoomListPresenter fills the hot-tag list and a
 * refreshable room list, calling back through the RoomListView methods. Keyboard show and hide
 * events toggle the suggestion area, and back or the clear icon return from results to the labels.
 */
package com.branebex.kuoquan.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.recyclerView.EasyRecyclerAndHolderView;
import com.branebex.kuoquan.common.bean.LocalSearchBean;
import com.branebex.kuoquan.main.bean.RoomListRespBean;

import app.binding.SearchBinding;
import app.binding.ViewTextvewBinding;
import app.cache.DbManager;
import app.config.AppConfigHolder;
import app.contracts.RoomListContracts;
import app.dialog2.TwoButtonDialog;
import app.recycler.AdapterContracts;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.roomlist.RoomListPresenter;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventThrottle;
import app.util.KeyboardHeightWatcher;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchBinding>
        implements Consumer<View>, RoomListContracts.RoomListView,
        View.OnClickListener, KeyboardHeightWatcher.KeyboardListener {

    /**
     * Last non-empty text passed to doSearch; it is set just before searchView receives the same
     * text.
     */
    public String keyword;

    /**
     * Shared border style for tags. Both addTagViews and HistoryViewHolder apply it, so it has to
     * exist before either of them runs.
     */
    public DrawableBuilder tagStyle;
    public RoomListContracts.RoomListContract presenter;

    /**
     * Rebuilds viewGroup from scratch: old children are removed, then one TextView per label is
     * added in list order, padded 10dp sideways and 2dp vertically, all sharing clickListener. An
     * empty list leaves the group empty.
     */
    public final void addTagViews(ViewGroup viewGroup, List<String> labels, View.OnClickListener clickListener) {
        viewGroup.removeAllViews();
        for (String label : labels) {
            TextView view = new TextView(this);
            view.setText(label);
            int padingH = ScreenUtils.dpToPx(10.0F);
            int padingV = ScreenUtils.dpToPx(2.0F);

            view.setPadding(padingH, padingV, padingH, padingV);
            view.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
            tagStyle.buildDrawable(view);
            view.setOnClickListener(clickListener);
            viewGroup.addView(view);
        }

    }

    /**
     * Shows every saved search as a tag, reversing the order loadAll returns. Because doSearch
     * deletes a keyword before inserting it again, the table holds each keyword once, and a
     * repeated search moves to the other end instead of appearing twice.
     */
    public final void loadHistory() {
        ArrayList<String> tags = new ArrayList<>();
        List<LocalSearchBean> list = DbManager.getInstance().getDaoSession().getLocalSearchBeanDao() // 获得LocalRecordDao对象
                .loadAll();   // 查询所搜索记录类
        for (LocalSearchBean localSearchBean : list) {
            tags.add(localSearchBean.Name);
        }
        Collections.reverse(tags);
        // History tags click back into this activity's onClick, which runs the search again.
        addTagViews(binding.historySearchLine, tags, this);
    }

    @Override
    public SearchBinding createBinding() {
        return SearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

        // Hot tags use HistoryViewHolder, so they get the same border and the same click path as
        // history tags.
        binding.hotSearchLine.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup viewGroup) {
                return new HistoryItemFactory(viewGroup).createHolder();
            }
        });

        // Built here, before loadHistory below and before any hot-tag holder is created, since
        // both call tagStyle.buildDrawable.
        tagStyle = DrawableBuilder
                .create()
                .setStrokeWidthAndColorRes(1.0F, R.color.c_text_main_color)
                .setRadius(12.0F);

        // The presenter answers through onTagsLoaded, onAudioRoomsLoaded and the failure methods
        // of this view.
        presenter = new RoomListPresenter(this);
        //----------输入框文字监听----------
        binding.searchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows whenever the field holds any text. Text of only spaces
                // still counts here, unlike the trimmed text that doSearch receives.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivContentClear.setVisibility(View.GONE);
                }
            }
        });
        //----------输入框开始搜索----------
        binding.searchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String content = v.getText().toString().trim();
                // Covers both the soft keyboard's search action and a hardware Enter. Returning
                // true consumes both the down and the up event; any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter comes as a key down and a key up: only the down searches.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) doSearch(content);
                    return true;
                }
                return false;
            }
        });
        //----------按钮监听----------
        binding.searchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field reopens the suggestion area that doSearch and the clear icon
                // hide.
                binding.searchLablesLayout.setVisibility(View.VISIBLE);
            }
        });
        // accept(View) receives these four clicks and picks the action by view id.
        ClickUtils.setOnClick(binding.ivBack, this);
        ClickUtils.setOnClick(binding.ivSearch, this);
        ClickUtils.setOnClick(binding.ivContentClear, this);
        ClickUtils.setOnClick(binding.removeHistory, this);

        // History shows at once from the local table; hot tags and rooms arrive later through the
        // presenter.
        loadHistory();
        binding.roomRecycler.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup viewGroup) {
                // Room rows come from the app-wide UI config, so this list uses whatever holder
                // that config supplies.
                return AppConfigHolder.getInstance().getUiConfig().createRoomHolder(SearchActivity.this, viewGroup);
            }
        });
        presenter.loadTags();
        // Pull-to-refresh requests the room list again; onAudioRoomsLoaded and onAudioRoomsFailed
        // both end the refresh state.
        binding.roomRecycler.setOnRefreshListener(new AdapterContracts.ItemListener() {
            @Override
            public void onItemSelected(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {
                presenter.loadAudioRooms();
            }

            @Override
            public void onItemChanged(@NonNull EasyRecyclerAndHolderView view, RefreshLayout refresh) {

            }
        });
        presenter.loadAudioRooms();

        // Registers this activity for onKeyboardShown and onKeyboardHidden, which show and hide
        // searchLablesLayout.
        KeyboardHeightWatcher.watch(this, this);
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back clears the query and returns to the labels instead of
        // closing the screen. A second back press then leaves.
        if (binding.searchView.getVisibility() == View.VISIBLE) {
            binding.searchContent.setText("");
            binding.labelsLayout.setVisibility(View.VISIBLE);
            binding.searchView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    //-----------------历史搜索----------
    @Override
    public void onClick(View view) {
        // Reached from history and hot tags. The tapped view is a TextView, and its text becomes
        // both the field's content and the query.
        String content = ((TextView) view).getText().toString();
        binding.searchContent.setText(content);
        doSearch(content);
    }

    /**
     * Empty text only shows a toast. Otherwise it hides the keyboard, records keyword, starts the
     * search and hides both label areas. The delete-then-insert keeps one row per keyword and
     * places it last. A failing database write is only printed, so the search still shows and
     * loadHistory still runs.
     */
    public final void doSearch(String content) {
        if (!TextUtils.isEmpty(content)) {
            KeyboardUtils.hideKeyboardView(binding.searchContent);
            keyword = content;
            binding.searchView.search(content);
            binding.labelsLayout.setVisibility(View.GONE);
            binding.searchLablesLayout.setVisibility(View.GONE);
            try {
                AbstractDao dao = DbManager.getInstance().getDaoSession().getLocalSearchBeanDao();
                dao.deleteByKey(content);
                dao.insert(new LocalSearchBean(content));
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadHistory();
        } else {
            ToastHelper.showShort("请输入搜索内容");
        }
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the views registered with ClickUtils in initViews reach here; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_search:
                // Trimmed like the editor action, so text of only spaces shows the toast.
                doSearch(binding.searchContent.getText().toString().trim());
                break;
            case R.id.iv_content_clear:
                // Same reset as onBackPressed, and it also hides the suggestion area.
                binding.searchContent.setText("");
                binding.labelsLayout.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.GONE);
                binding.searchLablesLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_remove_history:
                // History is cleared only after the dialog is confirmed. loadHistory then rebuilds
                // the tag row from the now empty table.
                TwoButtonDialog.OnConfirmClickListener confirmListener = new TwoButtonDialog.OnConfirmClickListener() {

                    @Override
                    public void onConfirm(TwoButtonDialog twoButtonDialog) {
                        AbstractDao dao = DbManager.getInstance().getDaoSession().getLocalSearchBeanDao();
                        dao.deleteAll();
                        loadHistory();
                        ToastHelper.showShort("删除成功");
                    }
                };
                TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.setExtraText("清除历史记录");
                dialog.setSubtitle("确定");
                dialog.setConfirmListener(confirmListener);
                dialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAudioRoomsLoaded(List<RoomListRespBean.CylaRaInfo> roomInfoList) {
        // Ends the refresh state whether or not rooms came back. An empty list hides the section
        // but does not replace items that were already set.
        binding.roomRecycler.refresh();
        if (roomInfoList.size() > 0) {
            binding.roomRecycler.setNewDate(roomInfoList);
            binding.whereTagLayout.setVisibility(View.VISIBLE);
        } else {
            //没有数据要隐藏
            binding.whereTagLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTagsLoaded(List<String> hotMark) {
        // Hot tags go straight into the recycler, where HistoryViewHolder binds each string.
        binding.hotSearchLine.setNewDate(hotMark);
    }

    //==================== 子 ViewHolder ====================

    public class HistoryItemFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {

        public HistoryItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public AdapterContracts.BaseViewHolder2 createHolder() {
            return new HistoryViewHolder(ViewTextvewBinding.inflate(inflater, parent, false));
        }

        /**
         * Each item view is itself the TextView. Its click goes to the activity's onClick, which
         * searches for the tapped text.
         */
        public class HistoryViewHolder extends AdapterContracts.BaseViewHolder2<String, ViewTextvewBinding> {

            public final TextView titleView;

            public HistoryViewHolder(ViewTextvewBinding b) {
                super(b);
                titleView = (TextView) this.itemView;
                itemView.setOnClickListener(SearchActivity.this);
                tagStyle.buildDrawable(itemView);
            }

            @Override
            public void bindData(String entity, int position) {
                titleView.setText(entity);
            }
        }
    }

    @Override
    public void onRequestFailed(int totalPage) {

    }

    @Override
    public void onAudioRoomsFailed(int totalPage) {
        // On failure the refresh state ends and the room section is hidden, the same as for an
        // empty result.
        binding.roomRecycler.refresh();
        binding.whereTagLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRoomListLoaded(RoomListRespBean info) {

    }

    public void onTagsFailed(int totalPage) {

    }

    //.................KeyboardHeightWatcher.KeyboardListener.................
    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        // The suggestion area follows the keyboard: it is hidden when the keyboard hides and shown
        // when it shows.
        binding.searchLablesLayout.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardShown(int viewInScreenTop) {
        binding.searchLablesLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventThrottle.Event event) {
        // Each throttled event on the main thread asks the room list to refresh its adapter; no
        // presenter request is made.
        binding.roomRecycler.notifyAdapterChanged();
    }
}
