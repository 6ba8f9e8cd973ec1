/*
 * Builds the mixed item list for a user detail page and relays the results of the page's network
 * calls to the view. bindUserDetail and updateGiftWall assemble the list off the caller's path: a
 * lambda builds it and emits it once through an Emitter, and a ResultObserver forwards it to
 * showDetailItems. updateUserContracts loads contract pits, chooses how many rows of three to
 * show, and pairs pits with the user's contracts in addContractItems. The gift, contract, tab and
 * detail methods each make one model call and turn its success or ApiException into a single view
 * callback through notifyView.
 */
package app.presenter5;

import android.util.SparseArray;

import app.bridge2.UserDetailApiImpl;
import app.config.AppConfigHolder;
import app.gift.GoodsManager;
import app.session.SessionManager;
import app.stats.GiftEvents;
import app.userpanel.UserDetailContract;
import app.util.AppUtils;
import app.util.ObservableUtils;

import app.base.presenter.BasePresenter2;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.bean.GiftWallInfo;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailContractBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;
import com.branebex.kuoquan.userCenter.bean.UserDetailNoDataBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailTitleBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;

import observer.ResultObserver;

import io.reactivex.Emitter;

import java.util.ArrayList;
import java.util.List;

public class UserDetailPresenter extends BasePresenter2<UserDetailContract.UserDetailView> implements UserDetailContract.UserDetailPresenter {
    /**
     * Public and non-final, so the model can be swapped before any request method is called; every
     * network method in this class goes through it.
     */
    public UserDetailContract.UserDetailModel model = new UserDetailApiImpl();

    // 每行显示合约个数
    public static final int CONTRACT_COUNT = 3;

    public UserDetailPresenter(UserDetailContract.UserDetailView view) {
        super(view);
    }

    @Override
    public void bindUserDetail(final UserDetailBean detailBean, final SparseArray<List<GiftWallInfo>> giftWallInfos, final List<UserDetailContractBean> contracts, final boolean showAllLevel1Gift, final boolean showAllLevel2Gift, final boolean showAllLevel3Gift) {
        // With no detail bean nothing is built; the view gets showTabState(-9) and the method
        // returns before any background work starts.
        if (detailBean == null) {
            notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                @Override
                public void run(UserDetailContract.UserDetailView view) {
                    view.showTabState(-9);
                }
            });
            return;
        }

        // The lambda runs buildDetailItems with the captured arguments and emits the finished
        // list. The observer passes that list to showDetailItems, or an ApiException code to
        // showTabState.
        ObservableUtils.subscribeOnIo(new ResultObserver<List<UserDetailItem>>() {
            @Override
            public void onSuccess(final List<UserDetailItem> userDetailItems) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showDetailItems(userDetailItems);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showTabState(e.getCode());
                    }
                });
            }
        }, emitter -> buildDetailItems(detailBean, contracts, giftWallInfos, showAllLevel1Gift, showAllLevel2Gift, showAllLevel3Gift, emitter));
    }

    /**
     * Sections are appended in a fixed order: the detail bean, contracts (only if the UI config
     * allows them), up to eight photos, highlights, three gift walls, and two trailing blank
     * items. giftWalls must be non-null because get is called on it directly.
     */
    private void buildDetailItems(final UserDetailBean viewModel, final List<UserDetailContractBean> contracts, SparseArray<List<GiftWallInfo>> giftWalls,
                                  boolean showAllLevel1Gift, boolean showAllLevel2Gift, boolean showAllLevel3Gift, Emitter emitter) throws Exception {
        // 1. 添加 summary
        List<UserDetailItem> items = new ArrayList<>();
        // The detail bean is itself a UserDetailItem and always sits at index 0 of the emitted
        // list.
        items.add(viewModel);
        // 2. 添加合约列表
        if (AppConfigHolder.getInstance().getUiConfig().isContractsVisible()) {
            items.add(newTitleItem(UserDetailItem.ITEM_TYPE_CONTRACT, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false));
            // A null or empty contract list still yields a section: the title followed by a single
            // no-data item.
            if (contracts == null || contracts.size() == 0) {
                items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_CONTRACT, AppUtils.getStringRes(R.string.no_receive_any_contract)));
            } else {
                items.addAll(contracts);
            }
        }

        // 3. 添加相册
        items.add(newTitleItem(UserDetailItem.ITEM_TYPE_PIC_LIST, AppUtils.getStringRes(R.string.select_photo), 0, 0, false));
        List<User.PicListData> data = viewModel.getPicList();
        if (data == null || data.size() == 0) {
            items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_PIC_LIST, AppUtils.getStringRes(R.string.no_upload_pic)));
        } else {
            // Photos are capped at eight. For example, 12 pictures give the first 8, and 5 give
            // all 5. subList is a view over the bean's list, but addAll copies its elements into
            // items.
            items.addAll(data.size() > 8 ? data.subList(0, 8) : data);
        }

        // 4. 添加精彩瞬间
        if (viewModel.highLightTimePage != null) {
            // The highlight section appears only when the total is above zero and either the
            // bean's showHighLightTime flag is set or the session user is the profile's userId.
            // Otherwise it is left out entirely, with no placeholder.
            if (viewModel.highLightTimePage.getTotal() > 0 && (viewModel.showHighLightTime || SessionManager.getInstance().isSelf(viewModel.userId))) {
                // 标题
                items.add(newTitleItem(UserDetailItem.ITEM_TYPE_HIGHLIGHT, AppUtils.getStringRes(R.string.select_highlight), -1, viewModel.highLightTimePage.getTotal(), false));
                // 精彩瞬间内容
                List<User.HighlightListData> highlightList = new ArrayList<>();
                // Each HighlightsTimeSingle is wrapped in its own HighlightListData, so the list
                // gets one item per entry returned by getList.
                for (HighlightsTimeSingle highlightsTimeSingle : viewModel.highLightTimePage.getList()) {
                    User.HighlightListData newData = new User.HighlightListData();
                    newData.single = highlightsTimeSingle;
                    highlightList.add(newData);
                }
                items.addAll(highlightList);
            }
        }
        // 添加礼物墙
        // 5. 添加高等通知礼物墙
        addGiftSection(items, giftWalls.get(2), AppUtils.getStringRes(R.string.high_notify_gift), showAllLevel1Gift, UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY);
        // 6. 添加中等通知礼物墙
        addGiftSection(items, giftWalls.get(1), AppUtils.getStringRes(R.string.notify_gift), showAllLevel2Gift, UserDetailItem.ITEM_TYPE_GIFT_NOTIFY);
        // 7. 添加默认礼物墙
        addGiftSection(items, giftWalls.get(0), AppUtils.getStringRes(R.string.default_gift), showAllLevel3Gift, UserDetailItem.ITEM_TYPE_GIFT_LOW);
        //加两个空的子条目
        items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_GIFT_LOW, ""));
        // Both trailing blanks reuse the low-gift type with an empty tip, so they sit after the
        // last gift section.
        items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_GIFT_LOW, ""));


        // The whole list is emitted in a single onNext call; the observer never sees a partial
        // list.
        emitter.onNext(items);
    }

    /**
     * Adds a title plus gift items. For a null or empty wall it adds a 0/0 title and a no-gift
     * placeholder. Otherwise the title gets the count of owned gifts and the total wall size, and
     * the items are either the whole wall or only the filtered entries. Example: nums [3,0,1,0,0],
     * with only the second entry having customizableStatus 1. That gives a title of 2 of 5, and
     * the filtered list holds entries 0, 1 and 2.
     */
    public final void addGiftSection(List<UserDetailItem> all, List<GiftWallInfo> giftWalls, String title, boolean showAllLevel, short mockType) {
        if (giftWalls == null || giftWalls.size() == 0) {
            all.add(newTitleItem(mockType, title, 0, 0, showAllLevel));
            all.add(newNoDataItem(mockType, AppUtils.getStringRes(R.string.no_gift)));
        } else {
            int retrieveCount = 0;
            List<GiftWallInfo> list = new ArrayList<>();
            for (GiftWallInfo giftWall : giftWalls) {
                // Only entries with getNum above zero raise retrieveCount, so the title's count
                // covers owned gifts only.
                if (giftWall.getNum > 0) {
                    list.add(giftWall);
                    retrieveCount++;
                } else {
                    // Unowned gifts stay in the filtered list only when customizableStatus is 1;
                    // all other unowned entries are dropped unless showAllLevel is set.
                    if (giftWall.customizableStatus == 1) {
                        list.add(giftWall);
                    }
                }
            }
            // The total is the size of the whole wall, not of the filtered list, so the title can
            // show a count below the number of items listed.
            all.add(newTitleItem(mockType, title, retrieveCount, giftWalls.size(), showAllLevel));
            // Passing showAllLevel into the title as well lets the title and the listed items
            // agree on whether the full wall is shown.
            if (showAllLevel) {
                all.addAll(giftWalls);
            } else {
                all.addAll(list);
            }
        }
    }

    /**
     * Uses the same observer pattern as bindUserDetail, but the emitted list has no detail bean,
     * photos or highlights. Whatever the view does with showDetailItems here receives only
     * contracts, gifts and the trailing blanks.
     */
    @Override
    public void updateGiftWall(final SparseArray<List<GiftWallInfo>> giftWallInfos, final List<UserDetailContractBean> contracts, final boolean showAllLevel1Gift, final boolean showAllLevel2Gift, final boolean showAllLevel3Gift) {
        ObservableUtils.subscribeOnIo(new ResultObserver<List<UserDetailItem>>() {
            @Override
            public void onSuccess(final List<UserDetailItem> list) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showDetailItems(list);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showTabState(e.getCode());
                    }
                });
            }
        }, emitter -> buildGiftItems(contracts, giftWallInfos, showAllLevel1Gift, showAllLevel2Gift, showAllLevel3Gift, emitter));
    }

    /**
     * Repeats the contract, gift-wall and trailing-blank steps of buildDetailItems line for line,
     * so a change to those sections has to be made in both builders to keep the two lists
     * consistent.
     */
    private void buildGiftItems(final List<UserDetailContractBean> contracts, SparseArray<List<GiftWallInfo>> giftWalls,
                                boolean showAllLevel1Gift, boolean showAllLevel2Gift, boolean showAllLevel3Gift, Emitter emitter) throws Exception {
        List<UserDetailItem> items = new ArrayList<>();
        // 2. 添加合约列表
        if (AppConfigHolder.getInstance().getUiConfig().isContractsVisible()) {
            items.add(newTitleItem(UserDetailItem.ITEM_TYPE_CONTRACT, AppUtils.getStringRes(R.string.receive_contract), 0, 0, false));
            if (contracts == null || contracts.size() == 0) {
                items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_CONTRACT, AppUtils.getStringRes(R.string.no_receive_any_contract)));
            } else {
                items.addAll(contracts);
            }
        }

        // 5. 添加高等通知礼物墙
        addGiftSection(items, giftWalls.get(2), AppUtils.getStringRes(R.string.high_notify_gift), showAllLevel1Gift, UserDetailItem.ITEM_TYPE_GIFT_HIGH_NOTIFY);
        // 6. 添加中等通知礼物墙
        addGiftSection(items, giftWalls.get(1), AppUtils.getStringRes(R.string.notify_gift), showAllLevel2Gift, UserDetailItem.ITEM_TYPE_GIFT_NOTIFY);
        // 7. 添加默认礼物墙
        addGiftSection(items, giftWalls.get(0), AppUtils.getStringRes(R.string.default_gift), showAllLevel3Gift, UserDetailItem.ITEM_TYPE_GIFT_LOW);
        //加两个空的子条目
        items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_GIFT_LOW, ""));
        items.add(newNoDataItem(UserDetailItem.ITEM_TYPE_GIFT_LOW, ""));

        // Emitted in one onNext, just like the full detail list.
        emitter.onNext(items);
    }

    @Override
    public void updateUserContracts(final String userId, final List<UserContractInfoBean> userContracts) {
        // The userContracts argument is not sent to the server; it is only used locally to fill
        // the pits that come back.
        model.loadContractPits(userId, new ResultObserver<List<ContractPitBean>>() {
            @Override
            public void onSuccess(final List<ContractPitBean> contractPitBeans) {
                // An empty or null pit list is answered with showGiftCount(-9). No contract list
                // is sent to the view in that case.
                if (contractPitBeans == null || contractPitBeans.size() == 0) {
                    // 数据错误
                    notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                        @Override
                        public void run(UserDetailContract.UserDetailView view) {
                            view.showGiftCount(-9);
                        }
                    });
                    return;
                }
                // Scans full rows of three from the last one back to the first; a trailing partial
                // row is ignored. With fewer than three pits the loop never runs and the view gets
                // no callback. Example: statuses [1,1,1,0,0,0] and three user contracts. Row 1 has
                // no status 1, and indices 2 and 1 are both 1, so finish stays false. Since 3 >=
                // 3, both rows (count 6) are shown.
                for (int i = contractPitBeans.size() / CONTRACT_COUNT; i > 0; i--) {
                    int line = i - 1;
                    // sum is the exclusive end index of row line, so it is also how many pits
                    // addContractItems will show.
                    int sum = (line + 1) * CONTRACT_COUNT;
                    boolean finish = false;
                    for (int j = line * CONTRACT_COUNT; j < sum; j++) {
                        // The first row, scanning backwards, that holds any status-1 pit fixes the
                        // display: everything up to the end of that row is shown, and the method
                        // returns. A null userContracts is replaced by an empty list here.
                        if (contractPitBeans.get(j).status == 1) {
                            // 查询到合约，然后从小表中查询有对应数量的才数据展示
                            addContractItems(contractPitBeans, sum, userContracts == null ? new ArrayList<UserContractInfoBean>() : userContracts);
                            return;
                        }
                    }
                    // Walks back through the pits before this row, stopping at index 1 because of
                    // k > 0, so index 0 never sets finish. Any pit with status other than 1 moves
                    // the scan up one row.
                    for (int k = line * CONTRACT_COUNT - 1; k > 0; k--) {
                        if (contractPitBeans.get(k).status != 1) {
                            finish = true;
                            break;
                        }
                    }
                    if (finish) {
                        continue;
                    }
                    // This is reached only when every earlier pit checked has status 1. The row is
                    // then shown if the user has at least as many contracts as there are pits
                    // before it.
                    if (userContracts != null && userContracts.size() >= line * CONTRACT_COUNT) {
                        // 从小标中匹配数据展示出来
                        addContractItems(contractPitBeans, sum, userContracts);
                        return;
                    }
                }
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showGiftCount(e.getCode());
                    }
                });
            }
        });
    }

    /**
     * count is the number of leading pits to show. The result is sent to the view with
     * showContracts, either empty or with one bean per pit.
     */
    public final void addContractItems(final List<ContractPitBean> contractPits, int count, List<UserContractInfoBean> userContracts) {
        List<UserDetailContractBean> data = new ArrayList<>();
        // With no user contracts and only the first row requested, the view receives an empty list
        // rather than three beans with no contract.
        if (userContracts.size() == 0 && count == CONTRACT_COUNT) {
            notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                @Override
                public void run(UserDetailContract.UserDetailView view) {
                    view.showContracts(data);
                }
            });
            return;
        }

        int i = 0;
        // i counts contracts consumed so far. Contracts are handed out in list order, one to each
        // status-1 pit.
        for (int j = 0; j < count; j++) {
            UserDetailContractBean userDetail = new UserDetailContractBean();
            userDetail.pitData = contractPits.get(j);
            // A status-1 pit gets a contract only while unused ones remain. Example: statuses
            // [1,0,1] with one contract: pit 0 gets it, pit 1 is skipped, and pit 2 gets none
            // because the list is used up.
            if (userDetail.pitData.status == 1 && userContracts.size() > i) {
                userDetail.contractData = userContracts.get(i);
                i++;
            }
            data.add(userDetail);
        }
        notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
            @Override
            public void run(UserDetailContract.UserDetailView view) {
                view.showContracts(data);
            }
        });
    }

    @Override
    public void onGiftSelected(String userId, BaseGiftPanelBean item, int selectionCount, int position, int giftState, int type, String giftWorldText) {
        // Passes type as the third model argument and 1 as the fifth, plus the item's VIP use
        // level. onGiftSent passes the goods id, 2 and 0 in those places instead.
        model.sendGift(userId, item, type, selectionCount, 1, position, item.getVipUseLevel(), giftWorldText, new ResultObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(final GoodsNumInfoBean userNewGoodsNum) {
                // Every outcome is reported to GiftEvents before the view is notified: "0" and an
                // empty message on success, or the error code and message on failure.
                GiftEvents.INSTANCE.reportRequestResult("0", "");
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showGiftPanel(item, selectionCount, false, userNewGoodsNum, giftState);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                GiftEvents.INSTANCE.reportRequestResult(String.valueOf(e.getCode()), e.getMessage());
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        // The second argument 1 matches the 1 passed to sendGift above; onGiftSent
                        // uses 2 for the same view call.
                        view.showRankPosition(e.getCode(), 1);
                    }
                });
            }
        });
    }

    @Override
    public void onGiftSent(String userId, BaseGiftPanelBean item, int selectionCount, final int position, String giftWorldText) {
        // Unlike onGiftSelected, this call sends no GiftEvents report on either outcome.
        model.sendGift(userId, item, item.getGoodsId(), selectionCount, 2, position, 0, giftWorldText, new ResultObserver<GoodsNumInfoBean>() {
            @Override
            public void onSuccess(final GoodsNumInfoBean userNewGoodsNum) {
                // The goods lookup uses the type and id from the response, not from the selected
                // item, and it runs in the callback before the ViewAction is queued.
                final GoodsItemBean giftItem = GoodsManager.getInstance().getGoods(userNewGoodsNum.getGoodsType(), userNewGoodsNum.getGoodsId());
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showGiftSendResult(item, giftItem, selectionCount, false, userNewGoodsNum);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showRankPosition(e.getCode(), 2);
                    }
                });
            }
        });
    }

    @Override
    public void onGiftPanelOpen(String userId) {
        // A success delivers the loaded detail bean through showUserDetail, which can later be
        // passed to bindUserDetail; an error sends only its code to showLevel.
        model.loadUserDetail(userId, new ResultObserver<UserDetailBean>() {
            @Override
            public void onSuccess(final UserDetailBean userDetailBean) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showUserDetail(userDetailBean);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showLevel(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void removeContract(final UserDetailContractBean contract) {
        // The observer is a raw ResultObserver, so the success value arrives as an untyped Object
        // and is ignored; the view gets back the same contract object that was passed in.
        model.applyContract(contract, new ResultObserver() {
            @Override
            public void onSuccess(Object o) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showContract(contract);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showPitCount(e.getCode());
                    }
                });
            }
        });
    }

    @Override
    public void onTabSelected(final int type, int status) {
        // On success the view receives the type captured from this call, not anything from the
        // response.
        model.updateStatus(type, status, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showAvatarFrame(type);
                    }
                });
            }

            @Override
            public void onApiError(final ApiException e) {
                notifyView(new ViewAction<UserDetailContract.UserDetailView>() {
                    @Override
                    public void run(UserDetailContract.UserDetailView view) {
                        view.showWealth(e.getCode());
                    }
                });
            }
        });
    }

    /**
     * A thin factory; a null tip is passed through unchanged.
     */
    public final UserDetailNoDataBean newNoDataItem(short type, String tip) {
        UserDetailNoDataBean noData = new UserDetailNoDataBean(type, tip);
        return noData;
    }

    /**
     * count and total become the numbers shown by the section title, for example retrieveCount and
     * the wall size from addGiftSection, or -1 and the highlight total.
     */
    public final UserDetailTitleBean newTitleItem(short type, String title, int count, int total, boolean curIsMore) {
        UserDetailTitleBean bean = new UserDetailTitleBean(type, title, count, total, curIsMore);
        return bean;
    }
}
