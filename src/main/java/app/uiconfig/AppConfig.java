package app.uiconfig;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import app.base.SliceFragment;
import app.binding.ActivityHomeBinding;
import app.dialog3.NickNameDialog;
import app.profile.ProfileDialog;
import app.recycler.AdapterContracts;
import app.ui.base.BaseFragment;
import bindphone.BindPhoneCodeBaseFragment;

/**
 * The UI configuration of the app: feature flags, which fragments the home screen and the login
 * pages use, texts and colours. Held by AppConfigHolder; DefaultAppConfig is the one in use.
 */
public interface AppConfig {

    boolean isCpEnabled();

    boolean isVipVisible();

    boolean isRankEnabled();

    boolean isMicEnabled();

    boolean isBannerEnabled();

    boolean isRoomEnabled();

    boolean isTabHidden(ActivityHomeBinding binding);

    boolean isAutoPlayEnabled();

    boolean isLocationEnabled();

    boolean isPhotoEnabled();

    boolean isVideoEnabled();

    boolean isPhoneLoginAllowed();

    boolean isRecordEnabled();

    boolean isGiftEnabled();

    /** First-charge tasks are loaded after login. */
    boolean isFirstChargeEnabled();

    boolean isFollowEnabled();

    /** The profile menu offers resetting a user's nickname (also gated by the push channel). */
    boolean isNicknameResetEnabled();

    /** A profile shows the owner's contracts. */
    boolean isContractsVisible();

    /** Wealth and charm levels are shown; when off, level lookups give blank levels. */
    boolean isLevelEnabled();

    /** Avatars get a border coloured by the user's sex. */
    boolean isShowSexBorder();

    /** The profile editor offers the custom room-entry tip row. */
    boolean isPersonalityNotifyEnabled();

    /** The charm ranking frame is shown on this (other) user's profile. */
    boolean isEnabledFor(UserDetailBean userDetailBean);

    /** true when a saved about-me text is published at once, false when it waits for review. */
    boolean createUiConfig();

    String getCpRelationLabel(int relation);

    String getYourRelationLabel(int relation);

    boolean isNotRelated(UserDetailBean userDetailBean);

    int getColorForType(int type);

    int getColorResForType(int type);

    AdapterContracts.BaseViewHolder2 createRoomHolder(Context context, ViewGroup parent);

    BaseFragment createFindCpFragment();

    BaseFragment createRoomListFragment();

    boolean isSearchEnabled();

    BaseFragment createRankingFragment();

    BaseFragment createMeFragment();

    BaseFragment createUserDetail(int userId, String from, int type);

    BaseFragment createProfileEditFragment();

    BaseFragment createMentionFragment();

    SliceFragment createUserCard();

    String getHostConfigFile();

    boolean isChatEnabled();

    boolean isMessageEnabled();

    boolean isNotHuawei();

    void showCreateRoom();

    boolean isSyncEnabled();

    Dialog createNickNameDialog(Context context, User user, NickNameDialog.OnCancelListener cancelListener);

    void setAgeCityText(TextView textView, UserInfo userInfo);

    void setAgeAndDate(TextView textView, UserInfo userInfo, boolean showDate);

    void openShopHome();

    /**
     * 打开扭蛋机（房间菜单和 to://luck_egg 链接）。
     */
    void openEggmachine();

    void showBadge(ImageView badgeView);

    void hideBadge(ImageView badgeView);

    void showTag(ImageView tagView);

    BindPhoneCodeBaseFragment createBindPhoneFragment(PhoneLoginActivity_A activity);

    float getOverlayAlpha();

    int getMaxCount();

    int getMaxLength();

    ProfileDialog createProfileDialog(Context context);

    int getProfileScore(UserInfo... infos);

    boolean isSexVisible();

    boolean isAgreeCheckRequired();

    /** Coins (豆豆) bought for one yuan of recharge. */
    int getCoinRate();

    /** Whether the bag hides its decompose buttons. */
    boolean isDecomposeHidden();

    /** Whether shop rows carry the send / exchange / get buttons. */
    boolean isNewUi();

    /** Whether the bag shows the plain toolbar instead of the shop toolbar. */
    boolean useDefaultToolbar();

    /** Whether the chat photo panel offers flash (burn after reading) photos. */
    boolean isFlashEnabled();

    /** Whether user level-up notices (levelType 1 and 2) are shown from system messages. */
    boolean isLevelMessageEnabled();

    /** Whether room level-up notices (levelType 3) are shown from system messages. */
    boolean isRoomLevelMessageEnabled();

    /** Whether room name/cover changes go through review (reload and toast) instead of applying at once. */
    boolean isRoomVerifyEnabled();

    /** Whether user level-up notices (levelType 1 and 2) are shown in rooms. */
    boolean isRoomLevelEnabled();

    /** Whether level-up notices of levelType 3 are shown in rooms. */
    boolean isLevelUpEnabled();

    /** The room menu offers the GIF (animated picture) switch. */
    boolean isGifEnabled();

    /** Opens the lucky egg machine (扭蛋机). */
    void openLuckEgg();

    /** Room settings are saved without a confirmation toast. */
    boolean isSilent();

    /** The room owner's menu offers resetting the room name (also gated by the push channel). */
    boolean isRoomNameResettable();

    /** A global gift notice also posts FlagEvent(true) when it is shown. */
    boolean isFlagEnabled();
}
