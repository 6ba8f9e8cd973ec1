/*
 * Lets the user pick one of several accounts passed as JSON in the launch extras, then logs into
 * it. initViews turns each JSON element into a User. It lists those with a non-zero userId and a
 * userState other than 4 in a two-column grid, and attaches a state-4 entry to the separate
 * selfNumber button. UserHolder cells track the selection through selectedUser, selectedHolder and
 * the tags on the confirm button and hint text, and each running ban gets a BanCountDownTimer. A
 * click sends the account to loginPresenter; success callbacks end in enterHome, and showLevel
 * maps failure codes to toasts, except 20002, which hands over to resetPresenter.onSubmitClick.
 */
package com.branebex.kuoquan.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import login.UserActionContract;
import login.ProfileContract;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.main.activity.HomeActivity;

import app.util.ClickUtils;
import app.util.EventBusUtils;
import app.util.AppUtils;
import app.util.TimeUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.ToastHelper;
import app.util.JsonUtil;

import app.dialog2.LoadingDialog;

import app.stats.LoginEvents;
import app.session.SessionManager;
import app.binding.LoginAccountSelectBinding;
import app.binding.LoginUserSelectBinding;
import app.config2.ConfigUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import presenter.UserInfoPresenter;
import presenter.UserLoginPresenter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.LoginEvent;

import app.recycler.AdapterContracts.BaseViewHolder2;

import org.greenrobot.eventbus.ThreadMode;

public class AccountSelectActivity extends BaseActivity<LoginUserSelectBinding>
        implements Consumer<View>, ProfileContract.View2, UserActionContract.View2 {

    public static final String EXTRA_USER_LIST = "DATA_USER_LIST";
    public static final String EXTRA_TOKEN = "DATA_TOKEN";
    public static final String EXTRA_IS_RESET = "DATA_IS_RESET";

    /**
     * Filtered accounts shown in the grid; it stays null if initViews returns early, which
     * getItemCount allows for.
     */
    public List<User> userList;
    /**
     * True when launched with EXTRA_IS_RESET. It changes where the token comes from, whether
     * events are reported, and how confirm behaves.
     */
    public boolean isReset;
    /**
     * Token saved by enterHome: the current session token in reset mode, otherwise the one passed
     * in EXTRA_TOKEN.
     */
    public String token;

    public UserAdapter userAdapter;
    /**
     * Cell now showing selectedUser, or null while that account's cell is recycled for another
     * account.
     */
    public UserHolder selectedHolder;
    public User selectedUser;
    public UserActionContract.Presenter resetPresenter;
    public ProfileContract.Presenter loginPresenter;
    /**
     * Copied from the logged-in user's surfing value in showUserInfo, just before enterHome runs.
     */
    public static int surfingMode;

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public void initToolBar(BaseToolBar defaultToolBar) {
        defaultToolBar.hideLine();
        defaultToolBar.setBackgroundToolbar(R.color.c_transparent);
        defaultToolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        applyStatusBarStyle(105);
        // With no extras there is nothing to parse, so the screen closes before any view or
        // presenter is set up.
        if (navigator.getExtras() == null) {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }
        String jsonText = navigator.getExtras().getString(EXTRA_USER_LIST);
        isReset = navigator.getExtras().getBoolean(EXTRA_IS_RESET, false);
        if (isReset) {
            String token = SessionManager.getInstance().getToken();
            this.token = token;
        } else {
            this.token = navigator.getExtras().getString(EXTRA_TOKEN);
        }

        // Elements are parsed as plain Objects first, then each is turned back into JSON and
        // parsed again as a User.
        List<Object> originData = JsonUtil.jsonToArrayList(jsonText, Object.class);
        // A null result, for unparseable or missing JSON, and an empty array are both treated as a
        // data error.
        if (originData == null || originData.size() == 0) {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }

        userList = new ArrayList<>();
        for (Object o : originData) {
            User user = JsonUtil.fromJson(JsonUtil.toJson(o), User.class);
            // For example, states [0, 4, 2] put the state-0 and state-2 accounts in the grid and
            // the state-4 one on the button. Banned state-2 accounts stay listed and are stopped
            // later by loginCurrentAccount.
            if (user != null && user.userId != 0 && user.userState != 4) {
                userList.add(user);
            }
            // state 4 is not listed; it goes to the separate self-number button
            if (user != null && user.userState == 4) {
                binding.selfNumber.setTag(user);
                binding.selfNumber.setVisibility(View.VISIBLE);
            }
        }

        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        userAdapter = new UserAdapter();
        binding.recyclerView.setAdapter(userAdapter);
        // Both presenters exist before the click handlers below are attached, so a click can never
        // reach a null presenter.
        resetPresenter = new UserLoginPresenter(this);
        loginPresenter = new UserInfoPresenter(this);

        ClickUtils.setOnClick(binding.confirm, this);
        ClickUtils.setOnClick(binding.selfNumber, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stops every running ban countdown
        BanCountDownTimer.postRefresh();

    }

    /**
     * Logs in the selected account; the first bind at position 0 selects one. With no account
     * listed nothing is selected and nothing is sent.
     */
    public final void loginCurrentAccount() {
        if (selectedUser == null) return;
        // State 2 is refused with a toast before the loading dialog opens, so nothing has to be
        // dismissed.
        if (selectedUser.userState == 2) {
            ToastHelper.showShort("该账号已被封禁，请选择其他账号");
            return;
        }
        // The dialog stays up until a callback closes it: enterHome, showLevel's non-20002
        // branches, showCoins or showSubmitResult.
        LoadingDialog.getInstance(this).show();
        loginPresenter.onUserIdChanged(String.valueOf(selectedUser.userId));
    }

    @Override
    public LoginUserSelectBinding createBinding() {
        return LoginUserSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showUser(User user) {
        // Goes straight to enterHome, without the success report that showUserInfo sends.
        enterHome(user);
    }

    @Override
    public void showUserInfo(User user) {
        surfingMode = user.surfing;
        enterHome(user);
        // The report still runs after enterHome has called finish. 0 is the value sent on success,
        // while showLevel sends the error code.
        if (!isReset) {
            LoginEvents.INSTANCE.reportAccountSelectRequest(0);

        }
    }

    public final void enterHome(User user) {
        LoadingDialog.getInstance(this).dismiss();
        // In reset mode the current session is logged out first; the new token is then stored
        // before loginAndSync receives the selected user.
        if (isReset) {
            SessionManager.getInstance().logout(false, false);
        }
        // 1. Save token
        SessionManager.getInstance().saveToken(token);
        // 2. Save Profile && login
        SessionManager.getInstance().loginAndSync(user, isReset);

        // LoginEvent is posted before HomeActivity starts and this screen finishes.
        EventBus.getDefault().post(new LoginEvent());
        navigator.startActivity(HomeActivity.class);
        finish();
    }

    @Override
    public void showCoins(int balance) {
        LoadingDialog.getInstance(this).dismiss();
        // The int is passed straight to the failure toast helper.
        AppUtils.showRequestFailedToast(balance);
    }

    @Override
    public void showEmpty() {
        // Sends the login request for the selected account again, with the ban check and loading
        // dialog, through loginCurrentAccount.
        loginCurrentAccount();
    }

    @Override
    public void showSubmitResult(int status) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(status);
    }

    public class UserAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Reads the activity's list through the static accessor. The position indexes the
            // filtered list, not the original JSON array.
            holder.bind(getUserList(AccountSelectActivity.this).get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new UserHolder(LoginAccountSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public int getItemCount() {
            // Null-safe, so a grid attached before userList is filled shows zero cells.
            return getUserList(AccountSelectActivity.this) == null ? 0 : getUserList(AccountSelectActivity.this).size();
        }
    }


    @Override
    public void showLevel(int errCode) {
        // The code is reported in normal mode only, before any branch runs.
        if (!isReset) {
            LoginEvents.INSTANCE.reportAccountSelectRequest(errCode);
        }
        switch (errCode) {
            case 20002:
                // Here the loading dialog is left open; the result of onSubmitClick arrives in a
                // later callback.
                resetPresenter.onSubmitClick();
                break;
            case 20071:
                LoadingDialog.getInstance(this).dismiss();
                ToastHelper.showShort(AppUtils.getStringRes(R.string.error_current_equipment));
                break;
            case 20070:
                LoadingDialog.getInstance(this).dismiss();
                ToastHelper.showShort(AppUtils.getStringRes(R.string.create_account_be_defeated));
                break;
            default:
                LoadingDialog.getInstance(this).dismiss();
                AppUtils.showRequestFailedToast(errCode);
                break;
        }

    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (isReset) {
                    // In reset mode confirm does not go through loginCurrentAccount, so there is
                    // no state-2 check on this path.
                    if (selectedUser == null) return;
                    // Choosing the account already logged in just closes the screen; any other
                    // account triggers loginPresenter.refresh behind the loading dialog.
                    if (selectedUser.userId != SessionManager.getInstance().getSelfUser().userId) {
                        LoadingDialog.getInstance(this).show();
                        loginPresenter.refresh();
                    } else {
                        finish();
                    }
                    return;
                }
                loginCurrentAccount();
                break;
            case R.id.tv_select_self_number:
                // 登录自己的号码
                User user = (User) v.getTag();
                LoadingDialog.showLoading(this);
                loginPresenter.onUserIdChanged(String.valueOf(user.userId));
                break;
            default:
                break;
        }
    }


    /**
     * One grid cell. Selection is tracked by account through selectedUser; selectedHolder is the
     * cell showing it, null while that account is scrolled away.
     */
    public class UserHolder extends BaseViewHolder2<User, LoginAccountSelectBinding> {

        public User boundUser;
        private BanCountDownTimer banTimer;

        public UserHolder(LoginAccountSelectBinding binding) {
            super(binding);
        }

        /**
         * 绑定数据
         */
        @Override
        public void bindData(User user, int position) {
            // Kept so BanCountDownTimer.onFinish can clear the ban state of the account this cell
            // showed.
            boundUser = user;

            long endTime = user.userBanTime;
            long curTime = System.currentTimeMillis();
            // A countdown starts on every bind while the ban end time is still ahead, replacing any
            // earlier one of this holder. onDestroy cancels all of them at once.
            if (banTimer != null) {
                // A recycled cell may still run the previous account's timer. It is stopped,
                // unregistered and its label hidden, so one account's countdown never shows on
                // another account's cell.
                banTimer.cancel();
                EventBusUtils.unregister(banTimer);
                banTimer = null;
                binding.tvCountdownLabel.setVisibility(View.GONE);
            }
            if (endTime > curTime) {
                // For example, a ban ending 90 s from now starts a 90000 ms countdown. A past or
                // zero end time starts none.
                startBanCountdown(endTime - curTime);
            }
            // In reset mode the logged-in account is marked. INVISIBLE rather than GONE keeps the
            // cell layout the same for the other cells.
            if (isReset && SessionManager.getInstance().getSelfUser().userId == user.userId) {
                binding.tvCurrentAccount.setVisibility(View.VISIBLE);
            } else {
                binding.tvCurrentAccount.setVisibility(View.INVISIBLE);
            }
            ImageLoader2.loadImage(binding.ivPic, ConfigUtils.toThumbnailUrl(user.headPic));
            // Uses the same endTime > curTime test as the countdown, so the ban icon and the timer
            // appear together.
            if (endTime > curTime) {
                binding.ivBanState.setVisibility(View.VISIBLE);
            } else {
                binding.ivBanState.setVisibility(View.INVISIBLE);
            }
            // With nothing selected yet, the account at position 0 becomes the selection and the
            // others are cleared. The selection follows the account, not the recycled holder.
            if (selectedUser == null) {
                if (position == 0) {
                    selectedHolder = this;
                    selectedUser = user;
                    setSelected(true);
                } else {
                    setSelected(false);
                }
            } else {
                // Compares object references. This works because every bind takes its User from
                // the same userList instances.
                if (selectedUser == user) {
                    selectedHolder = this;
                    setSelected(true);
                } else {
                    // Once this cell is reused for another account, the tags pointing to it are
                    // cleared, so a finishing timer's tag check no longer matches this cell.
                    if (selectedHolder == this) {
                        selectedHolder = null;
                        AccountSelectActivity.this.binding.confirm.setTag(null);
                        AccountSelectActivity.this.binding.notifyContent.setTag(null);
                    }
                    setSelected(false);
                }
            }
            binding.tvName.setText(user.nickName);

            ClickUtils.setOnClick(itemView, v -> {
                // The ban is checked again at click time, so an account whose ban has since run
                // out re-enables confirm.
                if (user.userBanTime > System.currentTimeMillis()) {
                    AccountSelectActivity.this.binding.confirm.setClickable(false);
                    DrawableBuilder.create().setSolidColorRes(R.color.c_75612b).setRadius(20.0F).buildDrawable(AccountSelectActivity.this.binding.confirm);
                    // Any failure while formatting the ban hint is ignored; the hint view is still
                    // made visible with whatever text it last had.
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
                        String dateTime = TimeUtils.formatTime(user.userBanOperateTime, format);
                        String hint = String.format(AppUtils.getStringRes(R.string.login_bottom_notify), user.surfing, dateTime, user.userBanReason + "");
                        AccountSelectActivity.this.binding.notifyContent.setText(hint);
                    } catch (Throwable ignored) {
                    }
                    AccountSelectActivity.this.binding.notifyContent.setVisibility(View.VISIBLE);
                } else {
                    AccountSelectActivity.this.binding.confirm.setBackground(App.getInstance().getDrawable(R.drawable.bg_main_r100));
                    AccountSelectActivity.this.binding.confirm.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    AccountSelectActivity.this.binding.confirm.setClickable(true);
                    AccountSelectActivity.this.binding.notifyContent.setVisibility(View.INVISIBLE);
                }
                // The old cell is cleared before this one is marked, so only one cell shows the
                // selection mark. setSelected(true) also moves the button and hint tags here.
                if (selectedHolder != null) selectedHolder.setSelected(false);
                selectedHolder = this;
                selectedUser = user;
                selectedHolder.setSelected(true);
            });
        }

        public void setSelected(boolean selected) {
            if (selected) {
                binding.ivSelect.setVisibility(View.VISIBLE);
                binding.ivPic.setBorderWidth(2);
                // These tags tell BanCountDownTimer.onFinish which cell owns the confirm button
                // and the hint. Deselecting leaves them untouched.
                AccountSelectActivity.this.binding.confirm.setTag(this);
                AccountSelectActivity.this.binding.notifyContent.setTag(this);
            } else {
                binding.ivSelect.setVisibility(View.GONE);
                binding.ivPic.setBorderWidth(0);
            }
        }

        public final void startBanCountdown(long duration) {
            BanCountDownTimer timer = new BanCountDownTimer(duration);
            // bindHolder shows the countdown label. The button and hint views are set before
            // start, and onFinish relies on them.
            timer.bindHolder(this);
            timer.setButton(AccountSelectActivity.this.binding.confirm);
            timer.setHintView(AccountSelectActivity.this.binding.notifyContent);
            // Stored before start so the next bindData on this cell can cancel it.
            banTimer = timer;
            timer.start();
        }

        public User getBoundUser() {
            return boundUser;
        }
    }

    public static class BanCountDownTimer extends CountDownTimer {

        /**
         * All three references are weak, so a running timer never keeps the cell or the activity's
         * views alive.
         */
        public WeakReference<UserHolder> holder;
        public WeakReference<TextView> button;
        public WeakReference<TextView> hintView;


        public BanCountDownTimer(long millisInFuture) {
            // Ticks every 300 ms, so the seconds text changes at least once per second.
            super(millisInFuture, 300);
            EventBusUtils.register(this);
        }

        public void bindHolder(UserHolder holder) {
            holder.binding.tvCountdownLabel.setVisibility(View.VISIBLE);
            this.holder = new WeakReference<>(holder);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(RefreshEvent event) {
            cancel();
            EventBusUtils.unregister(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                if (holder.get() == null) {
                    return;
                }
                String remainingTime;
                // Up to one minute shows whole seconds by integer division: 45300 ms gives "45"
                // plus the seconds suffix, and 59999 gives "59".
                if (millisUntilFinished <= 60000) {
                    remainingTime = millisUntilFinished / 1000 + "秒";
                } else {
                    remainingTime = TimeUtils.formatDuration(millisUntilFinished, 0, 3);
                    // Longer times use TimeUtils.formatDuration, with the two listed characters
                    // removed from its output.
                    remainingTime = remainingTime.replace("小", "");
                    remainingTime = remainingTime.replace("钟", "");
                }
                holder.get().binding.tvCountdownLabel.setText(remainingTime);
            } catch (Throwable ignored) {
            }

        }

        @Override
        public void onFinish() {
            // When the ban runs out, the cell's label and ban icon are hidden and the account's
            // userState is set to 0, so loginCurrentAccount's state-2 check passes for it.
            if (holder.get() != null) {
                holder.get().binding.tvCountdownLabel.setVisibility(View.GONE);
                holder.get().binding.ivBanState.setVisibility(View.GONE);
                holder.get().getBoundUser().userState = 0;
            }
            // The confirm button is restored only while its tag is this timer's cell, that is,
            // while the finishing account is still the selected one.
            if (button.get() != null && button.get().getTag() == holder.get()) {
                final TextView button = this.button.get();
                button.setBackground(App.getInstance().getDrawable(R.drawable.bg_main_r100));
                button.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                button.setClickable(true);
            }
            if (hintView.get() != null && hintView.get().getTag() == holder.get()) {
                hintView.get().setVisibility(View.INVISIBLE);
            }
        }

        public static void postRefresh() {
            // Every timer that is still registered receives this event and stops.
            EventBus.getDefault().post(new RefreshEvent());
        }

        public void setHintView(TextView hintView) {
            this.hintView = new WeakReference<>(hintView);
        }

        public void setButton(TextView button) {
            this.button = new WeakReference<>(button);
        }

        public static class RefreshEvent {
        }
    }

    /**
     * Static accessors that the inner classes use to reach the activity's fields; the list is
     * returned raw and untyped.
     */
    public static List getUserList(AccountSelectActivity accountSelectActivity) {
        return accountSelectActivity.userList;
    }

    public static boolean isReset(AccountSelectActivity accountSelectActivity) {
        return accountSelectActivity.isReset;
    }

    public static UserHolder getSelectedHolder(AccountSelectActivity accountSelectActivity) {
        return accountSelectActivity.selectedHolder;
    }

    /**
     * Returns the holder it stores, so a call can be used as an expression.
     */
    public static UserHolder setSelectedHolder(AccountSelectActivity accountSelectActivity, UserHolder holder) {
        accountSelectActivity.selectedHolder = holder;
        return holder;
    }
}
