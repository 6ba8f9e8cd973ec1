/*
 * Answers each AppConfig query with fixed choices: boolean feature switches (most of them
 * constants), small numeric limits, and factories for the home, profile, mention and user-card
 * fragments, holders and dialogs. A few answers are computed. The level-related switches follow
 * isLevelEnabled, the colour and label lookups branch on their argument, and the channel check
 * reads the channel name from AppUtils. Other methods act directly on views or start activities
 * through AppUtils. The class has no fields, so the single instance handed out by AppConfigHolder
 * can serve every caller.
 */
package app.config;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.shop.activity.ShopHomeActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.binding.ActivityHomeBinding;
import bindphone.BindPhoneCodeBaseFragment;
import bindphone.BindPhoneLoginCodeFragment;
import app.blacklist.CylaRaHolderFactory;
import app.profile.ProfileDialog;
import app.dialog3.CreateRoomDialog;
import app.dialog3.NickNameDialog;
import app.dialog4.UserCardDialog;
import app.home.HomeFindCpFragment;
import app.home.MeFragment;
import app.home.RankingFragment;
import app.home.RoomListFragment;
import app.mention.MentionInputFragment;
import app.mention.ProfileEditFragment;
import app.mention.UserDetailFragment;
import app.base.BasePresenter;
import app.recycler.AdapterContracts;
import app.room.ui2.RoomUserCardPresenter;
import app.ui.base.BaseFragment;
import app.uiconfig.AppConfig;
import app.util.AppUtils;
import app.util.TimeUtils;

/**
 * AppConfig 的默认实现
 */
public class DefaultAppConfig implements AppConfig {
    
    @Override
    public boolean isCpEnabled() {
        // These constant answers apply app-wide: callers going through AppConfigHolder share one
        // DefaultAppConfig, so changing a returned value here changes the behaviour for all of
        // them.
        return true;
    }
    
    @Override
    public boolean isVipVisible() {
        return false;
    }
    
    @Override
    public boolean isRankEnabled() {
        return false;
    }
    
    @Override
    public boolean isMicEnabled() {
        return true;
    }
    
    @Override
    public boolean isBannerEnabled() {
        return false;
    }
    
    @Override
    public boolean isRoomEnabled() {
        return true;
    }
    
    @Override
    public boolean isTabHidden(ActivityHomeBinding binding) {
        return false;
    }
    
    @Override
    public boolean isAutoPlayEnabled() {
        return true;
    }
    
    @Override
    public boolean isLocationEnabled() {
        return false;
    }
    
    @Override
    public boolean isPhotoEnabled() {
        return true;
    }
    
    @Override
    public boolean isVideoEnabled() {
        return false;
        
    }
    
    @Override
    public boolean isPhoneLoginAllowed() {
        return false;
    }
    
    @Override
    public boolean isRecordEnabled() {
        return true;
    }
    
    @Override
    public boolean isGiftEnabled() {
        return true;
    }
    
    @Override
    public boolean isFirstChargeEnabled() {
        return true;
    }
    
    @Override
    public boolean isFollowEnabled() {
        return true;
    }

    @Override
    public boolean isNicknameResetEnabled() {
        return true;
    }

    @Override
    public boolean isContractsVisible() {
        return true;
    }

    @Override
    public boolean isLevelEnabled() {
        return true;
    }

    @Override
    public boolean isShowSexBorder() {
        return true;
    }

    @Override
    public boolean isPersonalityNotifyEnabled() {
        return true;
    }

    @Override
    public boolean isEnabledFor(UserDetailBean userDetailBean) {
        return true;
    }

    /** The about-me text goes through review before others see it. */
    @Override
    public boolean createUiConfig() {
        return false;
    }
    
    @Override
    public String getCpRelationLabel(int relation) {
        // The label text comes from AppUtils for the given relation code; this config adds no
        // mapping of its own.
        return AppUtils.getCpRelationLabel(relation);
    }
    
    @Override
    public String getYourRelationLabel(int relation) {
        return AppUtils.getYourRelationLabel(relation);
    }
    
    @Override
    public boolean isNotRelated(UserDetailBean userDetailBean) {
        // Negates the bean's relation flag, so this answers true exactly when that flag is false;
        // a null bean throws NullPointerException.
        return !userDetailBean.relation;
    }
    
    @Override
    public int getColorForType(int type) {
        // Only type 1 gets the first colour; 0, 2 or any other value falls through to the second.
        // The result is a colour value resolved by AppUtils, not a resource id.
        if (type == 1) {
            return AppUtils.getColor2(R.color.c_32c5ff);
        }
        return AppUtils.getColor2(R.color.c_ff3dc8);
    }
    
    @Override
    public int getColorResForType(int type) {
        // Same split as getColorForType, but with its own pair of colours. The raw resource id is
        // returned, so callers must resolve it before using it as a colour.
        if (type == 1) {
            return R.color.c_52c4f9;
        }
        return R.color.c_fb5b9e;
    }
    
    @Override
    public AdapterContracts.BaseViewHolder2 createRoomHolder(Context context, ViewGroup parent) {
        // 单列布局
        return new CylaRaHolderFactory(parent, 1).createHolder();
    }
    
    @Override
    public BaseFragment createFindCpFragment() {
        return HomeFindCpFragment.newInstance();
    }
    
    @Override
    public BaseFragment createRoomListFragment() {
        return RoomListFragment.newInstance();
    }
    
    @Override
    public boolean isSearchEnabled() {
        return true;
    }
    
    @Override
    public BaseFragment createRankingFragment() {
        return RankingFragment.newInstance();
    }
    
    @Override
    public BaseFragment createMeFragment() {
        return MeFragment.newInstance();
    }
    
    @Override
    public BaseFragment createUserDetail(int userId, String from, int type) {
        // The user id, source tag and type go straight to UserDetailFragment.newInstance with no
        // checks here.
        return UserDetailFragment.newInstance(userId, from, type);
    }
    
    @Override
    public BaseFragment createProfileEditFragment() {
        // Built with new on every call, so each caller gets its own fragment instance.
        return new ProfileEditFragment();
    }
    
    @Override
    public BaseFragment createMentionFragment() {
        return new MentionInputFragment();
    }
    
    @Override
    public app.base.SliceFragment createUserCard() {
        // Handed out as a SliceFragment, so callers see the RoomUserCardPresenter only through
        // that base type.
        return new RoomUserCardPresenter();
    }
    
    @Override
    public String getHostConfigFile() {
        // Gives only the file name of the host configuration; where it is read from is up to the
        // caller.
        return "hostUrl_kuoquan.json";
    }
    
    @Override
    public boolean isChatEnabled() {
        return true;
    }
    
    @Override
    public boolean isMessageEnabled() {
        return true;
    }
    
    @Override
    public boolean isNotHuawei() {
        // The literal sits on the left of equals, so a null channel name gives true instead of
        // throwing. Any other spelling or casing also gives true.
        return !"huawei".equals(AppUtils.getChannelName());
    }
    
    @Override
    public void showCreateRoom() {
        // A static helper shows the dialog, so no context is needed from this config.
        CreateRoomDialog.showCreateRoomDialog();
    }
    
    @Override
    public boolean isSyncEnabled() {
        return true;
    }
    
    @Override
    public Dialog createNickNameDialog(Context context, User user, NickNameDialog.OnCancelListener cancelListener) {
        NickNameDialog dialog = new NickNameDialog(context);
        dialog.setCancelListener(cancelListener);
        // A sex is preselected only when the user's value is positive; 0 or a negative value keeps
        // the dialog's own default. A null user throws here.
        if (user.getSex() > 0) {
            dialog.setSelectedSex(user.getSex());
        }
        return dialog;
    }
    
    @Override
    public void setAgeCityText(TextView textView, UserInfo userInfo) {
        // 显示：年龄·生日，有城市时再加上城市
        String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        String ageDate = TimeUtils.formatBirthday(userInfo.getBirthday());
        
        // TextUtils.isEmpty treats null and an empty city the same way: either gives age·birthday.
        // A city adds a third ·-separated part. Age and birthday text both come from the same
        // getBirthday value.
        if (TextUtils.isEmpty(userInfo.getCity())) {
            textView.setText(age + "·" + ageDate);
        } else {
            textView.setText(age + "·" + ageDate + "·" + userInfo.getCity());
        }
    }
    
    @Override
    public void setAgeAndDate(TextView textView, UserInfo userInfo, boolean showDate) {
        // 仅显示年龄·生日 (不显示城市)
        String age = String.format(AppUtils.getStringRes(R.string.age_d), TimeUtils.getAge(userInfo.getBirthday()));
        textView.setText(age + "·" + TimeUtils.formatBirthday(userInfo.getBirthday()));
    }
    
    @Override
    public void openShopHome() {
        AppUtils.startActivityOfClass(ShopHomeActivity.class);
    }

    @Override
    public void openEggmachine() {
        // Starts the same activity as openLuckEgg, so both entry points land on one screen.
        AppUtils.startActivityOfClass(RollMachineActivity.class);
    }
    
    @Override
    public void showBadge(ImageView badgeView) {
        // Only the visibility changes; the image content is left untouched.
        badgeView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public void hideBadge(ImageView badgeView) {
        // GONE rather than INVISIBLE, so the hidden badge also stops taking layout space.
        badgeView.setVisibility(View.GONE);
    }
    
    @Override
    public void showTag(ImageView tagView) {
        tagView.setVisibility(View.VISIBLE);
    }
    
    @Override
    public BindPhoneCodeBaseFragment createBindPhoneFragment(PhoneLoginActivity_A activity) {
        // The login activity is passed to the bind-phone factory, and the login-code variant is
        // what callers receive as a BindPhoneCodeBaseFragment.
        return BindPhoneLoginCodeFragment.newInstance(activity);
    }
    
    @Override
    public float getOverlayAlpha() {
        return 0.4f;
    }
    
    @Override
    public int getMaxCount() {
        return 8;
    }
    
    @Override
    public int getMaxLength() {
        return 100;
    }
    
    @Override
    public ProfileDialog createProfileDialog(Context context) {
        // Declared as ProfileDialog but built as UserCardDialog, so each profile dialog from this
        // config is a user card.
        return new UserCardDialog(context);
    }
    
    @Override
    public int getProfileScore(UserInfo... infos) {
        return AppUtils.getSelfProfileScore();
    }

    /**
     * Sex is shown: relation labels, colours and borders are all chosen by it.
     */
    @Override
    public boolean isSexVisible() {
        return true;
    }

    /**
     * Login needs the agreement box ticked (LoginAgreeView shows it; PhoneLoginFragment asks
     * before every login action).
     */
    @Override
    public boolean isAgreeCheckRequired() {
        return true;
    }

    /**
     * One yuan of recharge buys 10 coins (the wallet previews a custom amount with it).
     */
    @Override
    public int getCoinRate() {
        return 10;
    }

    /**
     * Bag items can be decomposed: the decompose buttons stay visible.
     */
    @Override
    public boolean isDecomposeHidden() {
        return false;
    }

    /**
     * Shop rows carry the send, exchange and get buttons.
     */
    @Override
    public boolean isNewUi() {
        return true;
    }

    /**
     * The bag shows the shop toolbar (balances, roll machine entry), not the plain one.
     */
    @Override
    public boolean useDefaultToolbar() {
        return false;
    }

    @Override
    public boolean isFlashEnabled() {
        return false;
    }

    @Override
    public boolean isLevelMessageEnabled() {
        // isRoomLevelMessageEnabled, isRoomLevelEnabled and isLevelUpEnabled also return
        // isLevelEnabled, so a subclass that overrides isLevelEnabled switches all four together.
        return isLevelEnabled();
    }

    @Override
    public boolean isRoomLevelMessageEnabled() {
        return isLevelEnabled();
    }

    @Override
    public boolean isRoomVerifyEnabled() {
        return true;
    }

    @Override
    public boolean isGifEnabled() {
        return true;
    }

    @Override
    public boolean isRoomLevelEnabled() {
        return isLevelEnabled();
    }

    @Override
    public boolean isLevelUpEnabled() {
        return isLevelEnabled();
    }

    @Override
    public void openLuckEgg() {
        // Same target as openEggmachine.
        AppUtils.startActivityOfClass(RollMachineActivity.class);
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public boolean isRoomNameResettable() {
        return true;
    }

    /**
     * Global gift notices are shown without posting FlagEvent.
     */
    @Override
    public boolean isFlagEnabled() {
        return false;
    }
}
