/*
 * Drives a search screen that switches between a default panel (search tags, local history,
 * recommended rooms) and a result view. A keyword can come from the IME action, the search icon,
 * or a tapped history or tag chip, and each of these calls performSearch. performSearch hides the
 * keyboard, hands the keyword to the result view, and rewrites the local history table before
 * redrawing the chips. A SearchContract presenter supplies tags and recommended rooms through the
 * view callbacks. The history panel shows and hides with the keyboard, and back or clear returns
 * from results to the default panel.
 */
package com.telvavan.yindui.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.recyclerView.EasyRecyclerAndHolderView;
import com.telvavan.yindui.common.bean.LocalSearchBean;
import com.telvavan.yindui.main.bean.RoomListRespBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nm.g_2;

import org.greenrobot.eventbus.ThreadMode;

import si.SearchContract;

import uj.ClickUtil;
import uj.CommonEvents;
import uj.DensityUtils;
import uj.DrawableBuilder;
import uj.KeyboardObserver;
import uj.ResUtil;
import uj.SoftInputUtil;
import uj.ToastUtils;

import we.EasyRecyclerAdapter;

import xp.l_2;

import zg.ActivitySearchBinding;
import zg.ItemSearchTagBinding;

/**
 * Two click handlers are used: accept handles the fixed back, search, clear and remove-history
 * views registered through ClickUtil, while onClick handles the history chips and the search-tag
 * holders.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding>
        implements g_2<View>,
        SearchContract.View,
        View.OnClickListener,
        KeyboardObserver.OnKeyboardChangeListener {

    /**
     * Created in initViewAndData before any load call, and the refresh listener and load calls
     * below rely on it.
     */
    private SearchContract.Presenter presenter;
    /**
     * Outline style applied to every history chip and tag holder; it must exist before
     * refreshHistory runs, because addHistoryTags styles each chip with it.
     */
    private DrawableBuilder        drawableBuilder;
    private String                 searchKeyword;

    @Override
    public ActivitySearchBinding createBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@e.k0_2 Bundle savedInstanceState) {
        // Tag items are built by HistoryTagFactory, so tapping a tag searches through onClick just
        // like a history chip.
        binding.rvSearchTag.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createHolder(int type, ViewGroup parent) {
                return new HistoryTagFactory(parent).create();
            }
        });

        drawableBuilder = DrawableBuilder.create()
                                         .stroke(1.0F, R.color.c_text_main_color)
                                         .radius(12.0F);

        presenter = new ui.SearchPresenterImpl(this);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the field has text: typing "a" shows it, and
                // deleting back to empty hides it.
                if (s == null || TextUtils.isEmpty(s
                        .toString())) {
                    binding.ivContentClear.setVisibility(View.GONE);
                } else {
                    binding.ivContentClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Search on the IME search action or the Enter key
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Trimmed, so a keyword of only spaces becomes empty and performSearch rejects it.
            String keyword = v.getText().toString().trim();
            // The KeyEvent is null for IME actions, hence the null check before reading the key
            // code.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode()
                    == KeyEvent.KEYCODE_ENTER)) {
                performSearch(keyword);
                // Returning true consumes the action; any other action returns false so the
                // default editor handling still runs.
                return true;
            }
            return false;
        });
        binding.etSearch.setOnClickListener(v -> {
            binding.llSearchHistory.setVisibility(View.VISIBLE);

        });

        ClickUtil.setOnClick(binding.ivBack, this);
        ClickUtil.setOnClick(binding.ivSearch, this);
        ClickUtil.setOnClick(binding.ivContentClear, this);
        ClickUtil.setOnClick(binding.tvRemoveHistory, this);

        // Runs after drawableBuilder is set, since each chip built by addHistoryTags is styled
        // with it.
        refreshHistory();

        binding.rvRecommendRoom.setHolderFactory(new EasyRecyclerAdapter.ViewHolderFactory() {
            @Override
            public EasyRecyclerAdapter.ViewHolder createHolder(int type, ViewGroup parent) {
                return wj.HolderProvider.getInstance()
                             .getRoomHolders()
                             .createRoomHolder(SearchActivity.this, parent);
            }
        });

        // Tags and recommended rooms load independently and report back through onSearchTagsLoaded
        // and the onRecommendRooms callbacks.
        presenter.loadSearchTags();
        binding.rvRecommendRoom.setOnRefreshListener(new EasyRecyclerAdapter.RefreshListener() {
            @Override
            public void onRefresh(@e.j0_2 EasyRecyclerAndHolderView recyclerView,
                                  sd.j_2 refreshLayout) {
                // Pull-to-refresh only reloads recommended rooms; both room callbacks call
                // finishRefresh to end the refresh state.
                presenter.loadRecommendRooms();
            }

            @Override
            public void onLoadMore(@e.j0_2 EasyRecyclerAndHolderView recyclerView,
                                   sd.j_2 refreshLayout) {

            }
        });
        presenter.loadRecommendRooms();

        // Registers for keyboard changes, which drive history panel visibility in onKeyboardShow
        // and onKeyboardHide.
        KeyboardObserver.register(this, this);
    }

    private void addHistoryTags(ViewGroup container,
                                List<String> tags,
                                View.OnClickListener clickListener) {
        // Old chips are removed first so each refresh rebuilds the list instead of appending to
        // it; an empty list leaves the container empty.
        container.removeAllViews();

        for (String histroy : tags) {
            TextView tv = new TextView(this);
            tv.setText(histroy);
            tv.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(2),
                    DensityUtils.dp2px(10), DensityUtils.dp2px(2));
            tv.setTextColor(ResUtil.getColor(R.color.c_text_main_color));
            drawableBuilder.into(tv);
            // Every chip shares one listener, which reads the tapped chip's own text as the
            // keyword.
            tv.setOnClickListener(clickListener);
            container.addView(tv);
        }
    }

    private void refreshHistory() {
        List<LocalSearchBean> historyList = pe.DbManager.getInstance()
                                                            .getDatabase()
                                                            .getLocalSearchDao()
                                                            .queryAll();

        List<String> keywords = new ArrayList<>();
        // Only the Name of each stored row is shown.
        for (LocalSearchBean history : historyList) {
            keywords.add(history.Name);
        }

        // Newest searches first
        Collections.reverse(keywords);
        addHistoryTags(binding.flHistory, keywords, this);
    }


    @Override
    public void onRoomListLoaded(RoomListRespBean respBean) {

    }

    @Override
    public void onRoomListFailed(int code) {

    }

    @Override
    public void onRecommendRoomsLoaded(List<RoomListRespBean.CylaRaInfo> roomList) {
        // Called on both branches so the refresh indicator stops even when the list is empty.
        binding.rvRecommendRoom.finishRefresh();
        // An empty list hides the whole recommended section instead of showing an empty list.
        if (roomList.size() > 0) {
            binding.rvRecommendRoom.setNewDate(roomList);
            binding.llRecommendRoom.setVisibility(View.VISIBLE);
        } else {
            binding.llRecommendRoom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendRoomsFailed(int code) {
        binding.rvRecommendRoom.finishRefresh();
        binding.llRecommendRoom.setVisibility(View.GONE);
    }

    @Override
    public void onSearchTagsFailed(int code) {

    }

    @Override
    public void onKeyboardShow(int inputMethodHeight) {
        binding.llSearchHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardHide(int keyBoardHeight) {
        binding.llSearchHistory.setVisibility(View.GONE);
    }

    @Override
    public void onSearchTagsLoaded(List<String> voiceTagList) {
        binding.rvSearchTag.setNewDate(voiceTagList);
    }

    @Override
    public void onBackPressed() {
        // While results are visible, back clears the field and returns to the default panel
        // instead of closing; a second back then finishes normally.
        if (binding.searchResultView.getVisibility() == View.VISIBLE) {
            binding.etSearch.setText("");
            binding.llSearchDefault.setVisibility(View.VISIBLE);
            binding.searchResultView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                performSearch(binding.etSearch.getText()
                                                      .toString().trim());
                break;
            case R.id.iv_content_clear:
                // Unlike back, clearing also hides the history panel.
                binding.etSearch.setText("");
                binding.llSearchDefault.setVisibility(View.VISIBLE);
                binding.searchResultView.setVisibility(View.GONE);
                binding.llSearchHistory.setVisibility(View.GONE);
                break;
            case R.id.tv_remove_history:
                // History is deleted only when the dialog's confirm listener runs; closing the
                // dialog any other way leaves it intact.
                final og.ConfirmDialog dialog = new og.ConfirmDialog(this);
                dialog.setTitleText("清除历史记录");
                dialog.setConfirmText("确定");
                dialog.setOnConfirmListener(new og.ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(og.ConfirmDialog dialog) {
                        pe.DbManager.getInstance()
                                         .getDatabase()
                                         .getLocalSearchDao()
                                         .deleteAll();
                        // Redraws the chips so the emptied table shows as an empty history area.
                        refreshHistory();
                        ToastUtils.show("删除成功");
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    private void performSearch(String keyword) {
        // Empty keywords are rejected with a toast before any UI or database change.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }

        SoftInputUtil.hide(binding.etSearch);

        searchKeyword = keyword;
        // The result view runs the search itself; this method only switches the surrounding panels
        // and records history.
        binding.searchResultView.search(keyword);
        binding.llSearchDefault.setVisibility(View.GONE);
        binding.llSearchHistory.setVisibility(View.GONE);

        aq.LocalSearchDao searchAction = pe.DbManager.getInstance()
                                                    .getDatabase()
                                                    .getLocalSearchDao();
        // Delete-then-insert keeps one row per keyword and makes it the latest: with stored rows
        // [a, b], searching a gives [b, a], which refreshHistory reverses to show a, then b.
        searchAction.deleteByName(keyword);
        searchAction.insert(new LocalSearchBean(keyword));
        refreshHistory();
    }

    public class HistoryTagFactory extends EasyRecyclerAdapter.ViewHolder.Factory {

        public HistoryTagFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public EasyRecyclerAdapter.ViewHolder create() {
            return new HistoryTagHolder(ItemSearchTagBinding.inflate(inflater, parent, false));
        }

        public class HistoryTagHolder extends EasyRecyclerAdapter.ViewHolder<String, ItemSearchTagBinding> {

            private final TextView tagView;

            public HistoryTagHolder(ItemSearchTagBinding viewBinding) {
                super(viewBinding);
                // Casts itemView, so the root view of the tag item layout must be a TextView.
                tagView = (TextView) itemView;
                // Taps reach SearchActivity.onClick, which fills the field with the tag text and
                // searches.
                tagView.setOnClickListener(SearchActivity.this);
                SearchActivity.this.drawableBuilder.into(tagView);
            }

            @Override
            public void onBind(String data, int position) {
                tagView.setText(data);
            }
        }
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvents.DataChangedEvent event) {
        // Redraws the recommended rooms from their current data when a data-changed event arrives,
        // without reloading them.
        binding.rvRecommendRoom.notifyDataChanged();
    }

    @Override
    public void onClick(View v) {
        // Casts v to TextView, which both history chips and tag holders are; the text is not
        // trimmed here, unlike the editor and search-icon paths.
        String keyword = ((TextView) v).getText()
                                       .toString();
        // Setting the text also fires afterTextChanged, which shows the clear icon.
        binding.etSearch.setText(keyword);
        performSearch(keyword);
    }
}
