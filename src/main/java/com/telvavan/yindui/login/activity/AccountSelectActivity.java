/*
 * Lets the user pick one of several accounts, parsed from a JSON list in the navigator bundle, and
 * log in as it. In reset mode it instead switches the current login to the picked account. Parsed
 * users fill a two-column grid, and each item bind updates the shared selectedUser/selectedHolder
 * pair. Items whose ban time is still in the future get a BanCountDownTimer that drives the
 * confirm and notify views. Confirm goes through the presenters, and the login callbacks end in
 * finishLogin, which stores the token and user, posts LoginSuccessEvent and opens HomeActivity.
 * Any timers still registered on EventBus are cancelled by the ClearEvent posted from onDestroy.
 */
package com.telvavan.yindui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bi.AccountSelectPresenter;
import bi.LoginRetryPresenter;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.login.bean.User;
import com.telvavan.yindui.main.activity.HomeActivity;

import df.UrlUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mf.Analytics;

import og.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ue.UserManager;

import uj.ClickUtil;
import uj.DrawableBuilder;
import uj.EventBusHelper;
import uj.ImageLoader;
import uj.JsonUtils;
import uj.ResUtil;
import uj.TimeFormatter;
import uj.ToastUtils;

import ve.BaseViewHolder;

import wh.AccountSelectContract;
import wh.LoginRetryContract;

import xh.LoginSuccessEvent;

import zg.ActivityAccountSelectBinding;
import zg.ItemAccountSelectBinding;

/**
 * 选择账号登录
 */
public class AccountSelectActivity extends BaseActivity<ActivityAccountSelectBinding>
        implements Consumer<View>, AccountSelectContract.View, LoginRetryContract.View {

    /**
     * Bundle keys read in initViewAndData: the user list as a JSON string, the token, and the
     * reset flag.
     */
    public static final String EXTRA_USER_LIST = "DATA_USER_LIST";
    public static final String EXTRA_TOKEN     = "DATA_TOKEN";
    public static final String EXTRA_IS_RESET = "DATA_IS_RESET";

    private AccountAdapter adapter;
    /**
     * Holds only users with a non-zero userId and a userState other than 4, in bundle order.
     */
    private List<User>     userList;
    /**
     * When true, the token comes from UserManager instead of the bundle, and finishLogin clears
     * the old login before storing the new user.
     */
    private boolean        isReset;
    private String         token;
    //用于记录当前正在被点击的头像
    private AccountItemHolder selectedHolder;
    /**
     * The account that confirm acts on; null until position 0 is first bound or an item is
     * clicked, and compared by reference in bind.
     */
    private User              selectedUser;
    /**
     * Static, so the value is shared across instances and outlives the activity; in this code only
     * onLoginSuccess writes it, from the logged-in user's surfing.
     */
    public static int       selectedSurfing;

    private AccountSelectContract.Presenter presenter;
    private LoginRetryContract.Presenter   retryPresenter;

    @Override
    public ActivityAccountSelectBinding createBinding()
    {
        return ActivityAccountSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState)
    {
        Analytics.getInstance().onEvent("account_select_create");
        setTitleStyle(105);
        // With no bundle the activity finishes before any view setup, so adapter and presenters
        // stay null.
        Bundle bundle = navigator.getBundle();
        if (bundle == null) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        String userListStr = bundle.getString(EXTRA_USER_LIST);
        isReset = bundle.getBoolean(EXTRA_IS_RESET, false);
        if (isReset) {
            token = UserManager.getInstance().getToken();
        }
        else {
            token = bundle.getString(EXTRA_TOKEN);
        }
        // Items are parsed as plain objects, then each is re-serialized and parsed again as User,
        // turning generic JSON maps into User instances.
        List<Object> tempList = JsonUtils.parseList(userListStr, Object.class);
        // An empty or unparseable list finishes the activity, and neither button gets a click
        // handler.
        if (tempList == null || tempList.size() == 0) {
            ToastUtils.show(R.string.data_error);
            finish();
            return;
        }
        else {
            userList = new ArrayList<>();
            for (Object o : tempList) {
                String      str  = JsonUtils.toJson(o);
                User tempUser = JsonUtils.parseObject(str, User.class);
                if (tempUser != null && tempUser.userId != 0 && tempUser.userState != 4) {
                    userList.add(tempUser);
                }
                // A userState 4 user is kept out of the grid and stored as the tag of the separate
                // self-number button; if several are present, the last one parsed wins.
                if (tempUser != null && tempUser.userState == 4) {
                    binding.tvSelectSelfNumber.setTag(tempUser);
                    binding.tvSelectSelfNumber.setVisibility(View.VISIBLE);
                }
            }
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new AccountAdapter();
            binding.recyclerView.setAdapter(adapter);
            // Presenters exist before the click handlers are attached, so accept never runs with a
            // null presenter.
            retryPresenter = new LoginRetryPresenter(this);
            presenter = new AccountSelectPresenter(this);
            ClickUtil.setOnClick(binding.tvConfirm, this);
            ClickUtil.setOnClick(binding.tvSelectSelfNumber, this);
        }
    }

    @Override
    public void initToolBar(BaseToolBar toolBar)
    {
        toolBar.hideLine();
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Posting ClearEvent makes every timer still registered cancel and unregister; otherwise
        // timers would keep ticking and stay on the bus after the activity is gone.
        BanCountDownTimer.postClearEvent();
    }

    @Override
    public void accept(View view) throws Exception
    {
        // Click consumer for both buttons, attached through ClickUtil.
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Reset mode does nothing with no selection and just closes when the selected
                // account is already the logged-in one; unlike onLoginClick, no userState check is
                // made here.
                if (isReset) {
                    if (selectedUser == null) return;
                    if (selectedUser.userId == UserManager.getInstance().getUser().userId) {
                        finish();
                        return;
                    }
                    LoadingDialog.get(this).show();
                    presenter.resetAccount();
                }
                else {
                    onLoginClick();
                }
                break;
            case R.id.tv_select_self_number:
                Analytics.getInstance().onEvent("account_select_click_login");
                // Reads the user stored as the tag in initViewAndData; the button only becomes
                // visible when such a user exists.
                User user = (User) view.getTag();
                LoadingDialog.showLoading(this);
                presenter.loginByUserId(String.valueOf(user.userId));
                break;
        }
    }

    private void onLoginClick() {
        Analytics.getInstance().onEvent("account_select_click_login");
        if (selectedUser == null) return;
        // A userState 2 account shows a toast and sends no login request.
        if (selectedUser.userState == 2) {
            ToastUtils.show("\u8be5\u8d26\u53f7\u5df2\u88ab\u5c01\u7981\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u8d26\u53f7");
            return;
        }
        LoadingDialog.get(this).show();
        presenter.loginByUserId(String.valueOf(selectedUser.userId));
    }

    @Override
    public void onRequestError(int errorCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showErrorToast(errorCode);
    }

    @Override
    public void onLoginSuccess(User user) {
        selectedSurfing = user.surfing;
        finishLogin(user);
    }

    @Override
    public void onAccountLogin(User user) {
        finishLogin(user);
    }

    @Override
    public void onLoginFailed(int errorCode) {
        Analytics.getInstance().onEvent("account_select_login_failed", errorCode);
        switch (errorCode) {
            case 20002:
                retryPresenter.retry();
                break;
            default:
                LoadingDialog.get(this).dismiss();
                ResUtil.showErrorToast(errorCode);
                break;
        }
    }

    @Override
    public void onLoginCodeError(int errorCode) {
        LoadingDialog.get(this).dismiss();
        ResUtil.showErrorToast(errorCode);
    }

    @Override
    public void onConfirm()
    {
        onLoginClick();
    }

    /**
     * 登录成功，关闭登录相关页面
     */
    private void finishLogin(User user)
    {
        LoadingDialog.get(this).dismiss();
        if (isReset) {
            UserManager.getInstance().clearLogin(false, false);
        }
        UserManager.getInstance().setToken(token);
        UserManager.getInstance().setUser(user);
        EventBus.getDefault().post(new LoginSuccessEvent());
        navigator.startActivity(HomeActivity.class);
        finish();
    }

    /**
     * One AccountItemHolder per userList entry; getItemCount returns 0 while userList is still
     * null.
     */
    public class AccountAdapter extends RecyclerView.Adapter<BaseViewHolder>
    {
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position)
        {
            holder.bind(userList.get(position), position);
        }

        @Override
        @NonNull
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            return new AccountItemHolder(
                    ItemAccountSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount()
        {
            if (userList == null) return 0;
            return userList.size();
        }
    }

    /**
     * Binds one User to a grid cell, owns that cell's ban countdown, and writes the activity-wide
     * selection and confirm-button state.
     */
    public class AccountItemHolder extends BaseViewHolder<User, ItemAccountSelectBinding>
    {
        /**
         * The user from the latest bind; BanCountDownTimer.onFinish resets its userState when the
         * ban runs out.
         */
        private User user;
        /**
         * Timer for the current binding; it is cancelled and unregistered when the holder is
         * rebound.
         */
        private BanCountDownTimer banTimer;

        public AccountItemHolder(ItemAccountSelectBinding viewBinding)
        {
            super(viewBinding);
        }

        @Override
        public void bind(User user, int position)
        {
            this.user = user;
            // Ban time is compared with wall-clock milliseconds: with banTime = now + 90000, the
            // countdown runs for 90000 ms and the banned label shows.
            long banTime = user.userBanTime;
            long now     = System.currentTimeMillis();
            // 当前封号剩余时长
            // A countdown left from an earlier bind of this holder is stopped first.
            if (banTimer != null) {
                banTimer.cancel();
                EventBusHelper.unregister(banTimer);
                banTimer = null;
                binding.tvCountdown.setVisibility(View.GONE);
            }
            if (banTime > now) startBanCountdown(banTime - now);

            // In reset mode this marks the account that is currently logged in.
            if (isReset && UserManager.getInstance().getUser().userId == user.userId) {
                binding.tvCurrent.setVisibility(View.VISIBLE);
            }
            else {
                binding.tvCurrent.setVisibility(View.INVISIBLE);
            }
            ImageLoader.loadImage(binding.ivHead, UrlUtil.getFullUrl(user.headPic));
            //设置封号字样
            if (banTime > now) {
                binding.tvBanned.setVisibility(View.VISIBLE);
            }
            else {
                binding.tvBanned.setVisibility(View.INVISIBLE);
            }
            // If nothing is selected yet, position 0 becomes the default selection without
            // touching the confirm button's style. A holder showing the selected user reclaims
            // selectedHolder after recycling. A recycled holder that was selected gives up the
            // role and clears both tags, so its timer's onFinish no longer matches them.
            if (selectedUser == null) {
                if (position == 0) {
                    selectedHolder = this;
                    selectedUser = user;
                    setSelected(true);
                }
                else {
                    setSelected(false);
                }
            }
            else if (selectedUser == user) {
                selectedHolder = this;
                setSelected(true);
            }
            else {
                if (selectedHolder == this) {
                    selectedHolder = null;
                    AccountSelectActivity.this.binding.tvConfirm.setTag(null);
                    AccountSelectActivity.this.binding.tvNotify.setTag(null);
                }
                setSelected(false);
            }

            binding.tvNickname.setText(user.nickName);
            ClickUtil.setOnClick(itemView, view -> {
                // The ban is re-checked at click time: a banned user disables confirm and shows
                // the notify text with the user's surfing, and any other user restores confirm.
                if (user.userBanTime > System.currentTimeMillis()) {
                    //当前用户被封号
                    AccountSelectActivity.this.binding.tvConfirm.setClickable(false);
                    DrawableBuilder.create()
                                   .solidColor(R.color.c_75612b)
                                   .radius(20)
                                   .into(AccountSelectActivity.this.binding.tvConfirm);
                    AccountSelectActivity.this.binding.tvNotify
                            .setText(String.format(ResUtil.getString(R.string.login_bottom_notify),
                                                   user.surfing));
                    AccountSelectActivity.this.binding.tvNotify.setVisibility(View.VISIBLE);
                }
                else {
                    AccountSelectActivity.this.binding.tvConfirm.setBackground(App.getInstance()
                                               .getDrawable(R.drawable.bg_main_r100));
                    AccountSelectActivity.this.binding.tvConfirm.setTextColor(ResUtil.getColor(R.color.c_text_color_black));
                    AccountSelectActivity.this.binding.tvConfirm.setClickable(true);
                    AccountSelectActivity.this.binding.tvNotify.setVisibility(View.INVISIBLE);
                }
                // The old holder is deselected before the new one is selected; setSelected(true)
                // writes this holder into the confirm and notify tags that BanCountDownTimer
                // compares against.
                if (selectedHolder != null) selectedHolder.setSelected(false);
                selectedHolder = this;
                selectedUser = user;
                selectedHolder.setSelected(true);
            });
        }

        public void setSelected(boolean selected)
        {
            // Only the selected branch writes the tags; deselecting leaves them for the next
            // selected holder to overwrite.
            if (selected) {
                binding.ivSelected.setVisibility(View.VISIBLE);
                binding.ivHead.setBorderWidth(2);
                AccountSelectActivity.this.binding.tvConfirm.setTag(this);
                AccountSelectActivity.this.binding.tvNotify.setTag(this);
            }
            else {
                binding.ivSelected.setVisibility(View.GONE);
                binding.ivHead.setBorderWidth(0);
            }
        }

        public User getUser()
        {
            return user;
        }

        /**
         * 开始封号倒计时
         */
        private void startBanCountdown(long time)
        {
            // The timer gets the holder plus the confirm and notify views, and is stored in
            // banTimer so the next bind can cancel it.
            BanCountDownTimer timer = new BanCountDownTimer(time);
            timer.bindHolder(this);
            timer.setTagTextView(AccountSelectActivity.this.binding.tvConfirm);
            timer.setHintView(AccountSelectActivity.this.binding.tvNotify);
            banTimer = timer;
            timer.start();
        }
    }

    /**
     * 封号倒计时
     */
    public static class BanCountDownTimer extends CountDownTimer
    {
        private WeakReference<AccountItemHolder> holderRef;
        private WeakReference<TextView>          tagTextView;
        private WeakReference<TextView>          hintView;

        public BanCountDownTimer(long millisInFuture)
        {
            // Ticks every 300 ms and registers on EventBus at construction, so even a timer that
            // is never started receives ClearEvent.
            super(millisInFuture, 300);
            EventBusHelper.register(this);
        }

        public static void postClearEvent()
        {
            EventBus.getDefault().post(new ClearEvent());
        }

        public void bindHolder(AccountItemHolder holder)
        {
            // The countdown label becomes visible as soon as a holder is bound, before the first
            // tick.
            holder.binding.tvCountdown.setVisibility(View.VISIBLE);
            holderRef = new WeakReference<>(holder);
        }

        public void setHintView(TextView view)
        {
            this.hintView = new WeakReference<>(view);
        }

        public void setTagTextView(TextView textView)
        {
            tagTextView = new WeakReference<>(textView);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(ClearEvent clearEvent)
        {
            cancel();
            EventBusHelper.unregister(this);
        }

        @Override
        public void onFinish()
        {
            // Hides the countdown and banned labels and sets userState to 0, so onLoginClick no
            // longer refuses this user.
            if (holderRef.get() != null) {
                holderRef.get().binding.tvCountdown.setVisibility(View.GONE);
                holderRef.get().binding.tvBanned.setVisibility(View.GONE);
                holderRef.get().user.userState = 0;
            }
            // Confirm is restored only while its tag is still this holder, that is, while this
            // account is the selection.
            if (tagTextView.get() != null
                    && tagTextView.get().getTag() == holderRef.get()) {
                //恢复按钮可点击
                TextView viewButton = tagTextView.get();
                viewButton.setBackground(App.getInstance()
                                            .getDrawable(R.drawable.bg_main_r100));
                viewButton.setTextColor(ResUtil.getColor(R.color.c_text_color_black));
                viewButton.setClickable(true);
            }
            if (hintView.get() != null
                    && hintView.get().getTag() == holderRef.get()) {
                hintView.get().setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            try {
                if (holderRef.get() != null) {
                    String timeDes = "";
                    // At 60000 ms or less it shows whole seconds plus a fixed suffix, for example
                    // 45300 ms gives 45; longer spans use TimeFormatter output with two characters
                    // stripped, and any error is swallowed.
                    if (millisUntilFinished <= 1 * 60 * 1000) {
                        timeDes = millisUntilFinished / 1000 + "\u79d2";
                    }
                    else {
                        timeDes = TimeFormatter.format(millisUntilFinished, 0, 3)
                                               .replace("\u5c0f", "")
                                               .replace("\u949f", "");
                    }

                    holderRef.get().binding.tvCountdown.setText(timeDes);
                }
            }
            catch (Throwable t) {
                // do nothing;
            }
        }

        public static class ClearEvent
        {
            /**
             * The private constructor limits creation to code inside AccountSelectActivity; here
             * only postClearEvent creates one.
             */
            private ClearEvent()
            {
            }
        }
    }

}
