/*
 * Runs the signed-in user's profile editing screen: head picture, a draggable photo grid,
 * nickname, birthday in solar or lunar form, city, description, gender, join-room notice and
 * labels, all read from the session user. Clicks open pickers or other screens. Uploads go through
 * uploadPresenter, photo deletes and reorders through sortPresenter, and field saves through
 * profilePresenter, and their replies come back through the view callbacks in this class.
 * uploadMode is set before each pick and decides whether file-ready, progress and result callbacks
 * update the head picture or the photo list, which they match by serverIndex. EventBus events
 * cause the session user to be read again.
 */
package app.mention;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AddPhotoBinding;
import app.binding.CustomLabelBinding;
import app.binding.EditUserInfoBinding;
import app.binding.ItemPhotoListBinding;
import app.config.AppConfigHolder;
import app.config2.ConfigUtils;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog3.DataCompletionDialog;
import app.drag.DragTouchCallback;
import app.event.LabelRefreshEvent;
import app.gift.LabelListManager;
import app.recycler.AdapterContracts.BaseViewHolder2;
import app.im.StateNoticeMessage;
import app.presenter5.RankPresenter;
import app.presenter5.UploadPresenter;
import app.presenter5.UserInfoPresenter;
import app.recycler.AdapterContracts;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.userevent.HeadPicRefreshEvent;
import app.userevent.PicListRefreshEvent;
import app.userevent.PicVerifyEvent;
import app.userevent.RefreshUserInfoEvent;
import app.userevent.RoomJoinStats;
import app.userpanel.ExchangeContract;
import app.userpanel.FileUploadContract2;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.CropRequest;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ScreenUtils;
import app.util.TimeUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.userCenter.activity.AddLableActivity;
import com.branebex.kuoquan.userCenter.activity.CitySelectActivity;
import com.branebex.kuoquan.userCenter.activity.CustomLablesActivity;
import com.branebex.kuoquan.userCenter.activity.EditDescActivity;
import com.branebex.kuoquan.userCenter.activity.EditNameActivity;
import com.branebex.kuoquan.userCenter.activity.PersonalityJoinRoomNotifyActivity;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;
import com.branebex.kuoquan.userCenter.bean.PicListBean;
import com.branebex.kuoquan.userCenter.view.TryGridLayoutManager;

import com.bigkoo.pickerview.listener.CustomListener;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * @des 身份资料
 */

public class ProfileEditFragment extends BaseFragment<EditUserInfoBinding> implements Consumer<View>,
        UserSettingsContract.UserSettingsView,
        FileUploadContract2.FileUploadView,
        ExchangeContract.ExchangeView,
        CropRequest.CropCallback {

    /**
     * All three presenters are created in initView with this fragment as their view, so they are
     * null before initView runs.
     */
    public UserSettingsContract.UserSettingsPresenter profilePresenter;
    public FileUploadContract2.FileUploadPresenter uploadPresenter;
    public ExchangeContract.ExchangePresenter sortPresenter;
    public PicAdapter adapter;
    /**
     * Stays 0 until a pick sets it. onFileReady does nothing while it is 0, and showProgress and
     * the upload result callbacks treat every value other than 1 as photo mode.
     */
    public int uploadMode;//0-我没有确定要上传  1-上传头像  2-上传相册
    /**
     * Backing list for PicAdapter: adapter position i shows list.get(i), and position list.size()
     * is the add tile whenever one is counted.
     */
    public List<PicListBean> list = new ArrayList<>();
    /**
     * Built on the first showBirthdayPicker call and reused on every later one.
     */
    public TimePickerView pvCustomLunar;

    @Override
    public EditUserInfoBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return EditUserInfoBinding.inflate(inflater, container, false);
    }

    /**
     * The head picture being shown or uploaded. showPics sets it only when a server head URL is
     * shown, and onFileReady creates it when missing. Because of this, the head-mode progress,
     * result and retry paths find it non-null after a head pick.
     */
    public PicListBean headPicItem;

    @Override
    public void initView() {
        // Registers the @Subscribe handlers below with EventBus.
        registerEventBus();
        // The bar's width is known only after layout. The listener waits for the first global
        // layout, removes itself so that it runs once, stores the width and then positions the
        // percentage label.
        binding.progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                gridItemWidth = binding.progressBar.getWidth();
                refreshCompletionProgress();
            }
        });
        // Each presenter gets this fragment as its view, so its replies arrive at the overridden
        // callbacks below.
        profilePresenter = new UserInfoPresenter(this);
        uploadPresenter = new UploadPresenter(this);
        sortPresenter = new RankPresenter(this);
        // Four photo tiles per row.
        binding.recyclerView.setLayoutManager(new TryGridLayoutManager(getContext(), 4));

        adapter = new PicAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Returning zero movement flags blocks dragging of the add tile and of photos that have
        // failed, are uploading or are under review. Every other holder uses the callback's
        // default flags.
        new ItemTouchHelper(new DragTouchCallback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof AddPicViewHolder) {
                    return 0;
                } else if (viewHolder instanceof PicViewHolder) {
                    PicViewHolder picViewHolder = (PicViewHolder) viewHolder;
                    if (picViewHolder.isDragDisabled()) {
                        return 0;
                    }
                }
                return super.getMovementFlags(recyclerView, viewHolder);
            }
        }).attachToRecyclerView(binding.recyclerView);
        // Every registered row sends its click to accept, which switches on the view id.
        ClickUtils.setOnClick(binding.userPicLayout, this);
        ClickUtils.setOnClick(binding.picErrorLayout, this);

        ClickUtils.setOnClick(binding.nickNameLayout, this);
        ClickUtils.setOnClick(binding.birthdayLayout, this);
        ClickUtils.setOnClick(binding.cityLayout, this);
        ClickUtils.setOnClick(binding.descLayout, this);
        ClickUtils.setOnClick(binding.genderLayout, this);

        // Config decides whether the notice row is shown, but its click handler is attached in
        // both cases.
        if (AppConfigHolder.getInstance().getUiConfig().isPersonalityNotifyEnabled()) {
            binding.personalityNotifyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.personalityNotifyLayout.setVisibility(View.GONE);
        }

        ClickUtils.setOnClick(binding.personalityNotifyLayout, this);
        ClickUtils.setOnClick(binding.customLabelsLayout, this);
        ClickUtils.setOnClick(binding.addLabelText, this);

        // A chips layout so label chips wrap across lines, with 10 dp spacing in both directions.
        binding.idRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getActivity()).build());
        binding.idRecyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10)));
        // Fills every field from the session user. It must run after the adapters above exist,
        // because showPics notifies the photo adapter.
        loadUserInfo();
    }

    public final void loadUserInfo() {
        final User user = SessionManager.getInstance().getSelfUser();
        // Without a session user nothing can be shown, so the screen closes.
        if (user == null) {
            ToastHelper.showShortResource(R.string.data_error);
            getActivity().finish();
            return;
        }
        binding.nickNameText.setText(user.nickName);
        // A birthday of zero or less means it is unset, and the default year, month and day stay
        // in place for the picker.
        if (user.getBirthday() > 0) {
            birthdayText = TimeUtils.formatTime(user.getBirthday(), TimeUtils.getDefaultPattern());
            // Splits the default-pattern text on '-' and reads year, month and day from parts 0, 1
            // and 2. A text with fewer than three parts throws here, outside any try block.
            String[] arr = birthdayText.split("-");
            birthYear = ColorUtils.parseInt(arr[0].trim());
            birthMonth = ColorUtils.parseInt(arr[1].trim());
            birthDay = ColorUtils.parseInt(arr[2].trim());
            showBirthday();
        }
        if (TextUtils.isEmpty(user.city)) {
            binding.cityText.setText("");
        } else {
            binding.cityText.setText(user.city);
        }

        if (TextUtils.isEmpty(user.userDesc2)) {
            binding.nobleDescText.setText("");
        } else {
            // userDesc2 is a JSON array of segments. Type 1 is plain text; any other type is a
            // mention, shown as '@', tempText and a space in the blue color. Example: segments
            // {type 1, "hi "} and {type 2, "x"} give "hi @x " with only "@x " colored. A parse
            // error leaves the previous text in place.
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                JSONArray jsonArray = new JSONArray(user.userDesc2);
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getInt("type") == 1) {
                        builder.append(jsonObject.getString("tempText"));
                    } else {
                        final int start = builder.length();
                        builder.append("@");
                        builder.append(jsonObject.getString("tempText"));
                        builder.append(" ");
                        final int end = builder.length();
                        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                binding.nobleDescText.setText(builder);
            } catch (Throwable ignored) {
            }
        }
        // Sex code 2 shows "女", code 1 shows "男", and any other code shows blank.
        if (user.getSex() == 2) {
            binding.genderText.setText("女");
        } else if (user.getSex() == 1) {
            binding.genderText.setText("男");
        } else {
            binding.genderText.setText("");
        }
        // The notice text is written only when it is non-empty, so an empty value keeps whatever
        // the view already shows.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getSelfUser().currentIntoVoiceTips)) {
            binding.personalityNotifyText.setText(SessionManager.getInstance().getSelfUser().currentIntoVoiceTips);
        }

        // 展示图片
        showPics(user.getPicList(), user.headPic);
        // If the label cache is empty (null), an empty list is shown and a load is started. The
        // LabelRefreshEvent handler redraws the chips once the cache holds a list.
        List<LableInfoBean> labels = LabelListManager.getInstance().getLabels();
        if (labels == null) {
            labels = new ArrayList<>();
            LabelListManager.getInstance().loadLabels();
        }
        showLabels(labels);
    }

    // 加载自定义标签
    public final void showLabels(List<LableInfoBean> labels) {
        // A new LabelAdapter is set on every call instead of updating the old one.
        binding.idRecyclerView.setAdapter(new LabelAdapter(labels));
        // With at least one label the add prompt hides and the bottom image shows; with none it is
        // the other way round.
        if (labels.size() > 0) {
            binding.addLabelText.setVisibility(View.GONE);
            binding.labelBottomImage.setVisibility(View.VISIBLE);
        } else { // 没有自定义标签
            binding.addLabelText.setVisibility(View.VISIBLE);
            binding.labelBottomImage.setVisibility(View.GONE);
        }
    }

    /**
     * Pixel width of the progress bar, set once after the first layout and 0 before that.
     */
    public int gridItemWidth;

    /**
     * Birth date used to preset the picker. loadUserInfo fills it from the stored birthday, and
     * the picker's select handler overwrites it with a month from 1 to 12, which
     * showBirthdayPicker reduces by 1 for Calendar.
     */
    public int birthYear = DEFAULT_YEAR;
    public int birthMonth = DEFAULT_MONTH;// 传递给 TimePicker 的月份范围是 0-11，我们显示时会加1
    public int birthDay = DEFAULT_DAY;

    public final void refreshCompletionProgress() {
        // The score comes from config; 100 or more hides the bar, the percentage label and the
        // prompt.
        int progress = AppConfigHolder.getInstance().getUiConfig().getProfileScore();
        binding.progressBar.setProgress(progress);
        // The integer division runs first. With a 350 px bar, 350 / 100 = 3, so at 40% the label
        // moves 3 * 40 = 120 px. Before layout gridItemWidth is 0 and the label stays at 0.
        binding.progressPrecent.setTranslationX(gridItemWidth / 100 * progress);
        binding.progressPrecent.setText(progress + "%");
        if (progress >= 100) {
            binding.progressPrecent.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.perfectionText.setVisibility(View.GONE);
        } else {
            binding.progressPrecent.setVisibility(View.VISIBLE);
            binding.perfectionText.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void showPics(List<User.PicListData> rawList, final String headPic) {
        // The session's vip level is reset to 0 and then raised to the largest serverIndex seen.
        // It ends as the highest occupied photo slot, which onFileReady uses to choose the next
        // slot. Example: indexes 2, 5 and 3 leave it at 5.
        SessionManager.getInstance().setVipLevel(0);
        if (rawList != null && rawList.size() > 0) {
            list.clear();
            for (User.PicListData item : rawList) {
                PicListBean bean = new PicListBean();
                bean.uploadStatus = PicAdapter.UPLOAD_SUCCESS;
                bean.url = item.picUrl;
                bean.serverIndex = item.index;
                // Only verifyState 1 counts as under review; any other value is shown as reviewed.
                bean.checkStatus = item.verifyState == 1 ? 1 : 0;
                list.add(bean);
                if (bean.serverIndex > SessionManager.getInstance().getVipLevel()) {
                    SessionManager.getInstance().setVipLevel(bean.serverIndex);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        // A non-empty session tag holds a head picture still under review. It is shown with the
        // checking badge, takes priority over headPic, and leaves headPicItem unchanged.
        final String picStr = SessionManager.getInstance().getTag();
        if (!TextUtils.isEmpty(picStr)) {
            binding.picChecking.show();
            ImageLoader2.loadImage(binding.picImage, ConfigUtils.toFullImageUrl(picStr), R.mipmap.ic_pic_default_oval);
        } else {
            binding.picChecking.hide();
            // With neither a pending nor a server head picture, the default image is shown.
            if (TextUtils.isEmpty(headPic)) {
                ImageLoader2.loadImage(binding.picImage, R.mipmap.ic_pic_default_oval);
            } else {
                final PicListBean item = new PicListBean();
                item.uploadStatus = PicAdapter.UPLOAD_SUCCESS;
                item.url = headPic;
                headPicItem = item;
                ImageLoader2.loadImage(binding.picImage, ConfigUtils.toFullImageUrl(headPic), R.mipmap.ic_pic_default_oval);
            }
        }
    }

    /**
     * Linear search that returns the first list position whose serverIndex matches, or -1. Callers
     * use -1 to ignore callbacks for items that are no longer in the list.
     */
    public final int findPicPositionByServerIndex(int serverIndex) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).serverIndex == serverIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Preset picker date for a user with no birthday.
     */
    public final static int DEFAULT_YEAR = 2000;
    public final static int DEFAULT_MONTH = 1;
    public final static int DEFAULT_DAY = 25;

    public final void showLunarBirthday(int birthYear, int birthMonth, int birthDay, boolean currentMonthIsLeap, TextView textView) {
        // The year list runs from 100 years ago up to, but not including, 18 years ago. In year Y
        // it holds Y-100 through Y-19, and birthYear indexes it by its offset from Y-100.
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int currYear = endDate.get(Calendar.YEAR);
        int currMonth = endDate.get(Calendar.MONTH);
        int currDay = endDate.get(Calendar.DAY_OF_MONTH);
        startDate.set(currYear - 100, currMonth, currDay);

        endDate.set(currYear - 18, currMonth, currDay);

        List<String> lunarYearList = new ArrayList<>();
        for (int i = startDate.get(Calendar.YEAR); i < endDate.get(Calendar.YEAR); i++) {
            String format = String.format("%d%s", i, ChinaDate.getLunarYearText(i)).replace("年", "");
            lunarYearList.add(format);
        }

        String lunarYearText = "";
        // A birth year outside that list throws IndexOutOfBounds, which is caught, and the year
        // text stays empty.
        try {
            lunarYearText = lunarYearList.get(birthYear - startDate.get(Calendar.YEAR));
        } catch (Exception ex) {

        }

        String lunarMonthText = "";
        List<String> monthNamesByYear = ChinaDate.getMonths(birthYear);
        int leapMonth = ChinaDate.leapMonth(birthYear);
        // The month name list is read one entry further once ChinaDate.leapMonth gives a non-zero value
        // and the month index is at or past it, or when the month is flagged leap. With leapMonth giving
        // 4: index 3 reads entry 3, a leap index 3 reads entry 4, and index 4 reads entry 5.
        if (leapMonth != 0 && (birthMonth > leapMonth - 1 || currentMonthIsLeap)) {
            lunarMonthText = monthNamesByYear.get(birthMonth + 1);
        } else {
            lunarMonthText = monthNamesByYear.get(birthMonth);
        }

        String lunarDayText = "";
        List<String> dayNamesByYear;
        // Day names come from the normal month's length, unless the year has a leap month and this
        // date falls in it; then the leap month's length is used. monthDays takes a one-based
        // month, hence birthMonth + 1.
        if (ChinaDate.leapMonth(birthYear) == 0 || !currentMonthIsLeap) {
            dayNamesByYear = ChinaDate.getLunarDays(ChinaDate.monthDays(birthYear, birthMonth + 1));
        } else {
            dayNamesByYear = ChinaDate.getLunarDays(ChinaDate.leapDays(birthYear));
        }
        // A day outside the list, such as 30 in a 29-day month, or 0, is clamped to the last day
        // name.
        if (birthDay > 0 && birthDay <= dayNamesByYear.size()) {
            lunarDayText = dayNamesByYear.get(birthDay - 1);
        } else {
            lunarDayText = dayNamesByYear.get(dayNamesByYear.size() - 1);
        }
        binding.birthdayText.setText(lunarYearText + "/" + lunarMonthText + "/" + lunarDayText);
    }

    /**
     * 显示生日（支持农历和公历）
     */
    public void showBirthday() {
        // Lunar mode converts the stored solar timestamp with solarToLunar, which returns the
        // year, a one-based month, the day, and a flag whose value 1 marks a leap month. The month
        // is made zero-based for showLunarBirthday, and any error there leaves the previous text.
        if (SessionManager.getInstance().getSelfUser().chineseCalendarBirthday) {
            Calendar minDate = Calendar.getInstance();
            try {
                minDate.setTime(new Date(SessionManager.getInstance().getSelfUser().getBirthday()));
            } catch (Throwable e) {
            }
            int[] lunarDate = LunarCalendar.solarToLunar(
                    minDate.get(Calendar.YEAR),
                    minDate.get(Calendar.MONTH) + 1,
                    minDate.get(Calendar.DAY_OF_MONTH)
            );

            try {
                showLunarBirthday(lunarDate[0], lunarDate[1] - 1, lunarDate[2], lunarDate[3] == 1, binding.birthdayText);
            } catch (Throwable ignored) {

            }
        } else {
            // Solar mode shows the timestamp in the default pattern.
            binding.birthdayText.setText(TimeUtils.formatTime(SessionManager.getInstance().getSelfUser().getBirthday(), TimeUtils.getDefaultPattern()));
        }
    }

    /**
     * Date text for the birthday save. The picker handler sets it as day/month/year without zero
     * padding, and onSettingsChanged parses it back.
     */
    public String birthdayText;

    public final void showBirthdayPicker() {
        // The picker is built only once; later calls only reset its date and lunar mode before
        // showing it.
        if (pvCustomLunar == null) {
            Calendar endDate = Calendar.getInstance();

            Calendar startDate = Calendar.getInstance();
            int currYear = endDate.get(Calendar.YEAR);
            int currMonth = endDate.get(Calendar.MONTH);
            int currDay = endDate.get(Calendar.DAY_OF_MONTH);
            // Dates can be chosen from 50 years ago to 18 years ago, on the same month and day as
            // today.
            startDate.set(currYear - 50, currMonth, currDay);

            endDate.set(currYear - 18, currMonth, currDay);

            int orangeColor = AppUtils.getColor2(R.color.c_272a3a);
            // 时间选择器 ，自定义布局
            pvCustomLunar = new TimePickerBuilder(getContext(), (date, v) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                birthYear = calendar.get(Calendar.YEAR);
                birthMonth = calendar.get(Calendar.MONTH) + 1;// 传递给 TimePicker 的月份范围是 0-11，我们显示时会加1
                birthDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Example: 5 March 1999 gives 5/3/1999.
                birthdayText = birthDay + "/" + birthMonth + "/" + birthYear;

                LoadingDialog.getInstance(getContext()).show();
                profilePresenter.setAccountFlag(birthdayText, pvCustomLunar.isLunarCalendar());

            }).setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setContentTextSize(19)
                    .setTitleSize(18)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTextColorOut(AppUtils.getColor2(R.color.c_9092a5))
                    .setTextColorCenter(AppUtils.getColor2(R.color.c_ffffff))
                    .setDividerColor(AppUtils.getColor2(R.color.c_transparent))
                    .setSubmitColor(orangeColor)
                    .setCancelColor(orangeColor)
                    .setLineSpacingMultiplier(2.2f)
                    .setItemVisibleCount(7)
                    .setLunarCalendar(SessionManager.getInstance().getSelfUser().chineseCalendarBirthday)
                    .setRangDate(startDate, endDate)
                    .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                        @Override
                        public void customLayout(View customView) {
                            // Rounds the top corners of the custom panel.
                            DrawableBuilder.create()
                                    .setSolidColorRes(R.color.c_272a3a)
                                    .setTopLeftRadius(20)
                                    .setTopRightRadius(20)
                                    .buildDrawable(customView);
                            final TextView tvSubmit = (TextView) customView.findViewById(R.id.tv_finish);
                            final View ivCancel = customView.findViewById(R.id.iv_cancel);
                            // Confirm closes the picker, then returnData passes the chosen date to
                            // the select handler above.
                            tvSubmit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomLunar.dismiss();
                                    pvCustomLunar.returnData();
                                }
                            });

                            // Cancel only closes the picker, so no save starts and the birth
                            // fields stay as they were.
                            ivCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pvCustomLunar.dismiss();
                                }
                            });

                            // 初始化农历按钮
                            final TextView tvChineseCalendar = (TextView) customView.findViewById(R.id.tv_chinese_calendar);
                            final TextView tvPublicCalendar = (TextView) customView.findViewById(R.id.tv_public_calendar);

                            // 设置初始状态
                            boolean isLunar = pvCustomLunar != null ? pvCustomLunar.isLunarCalendar() : SessionManager.getInstance().getSelfUser().chineseCalendarBirthday;
                            // The highlighted tab follows the picker's current lunar flag, or the
                            // user's stored flag while the picker reference is still null.
                            if (isLunar) {
                                tvChineseCalendar.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                                tvChineseCalendar.setBackgroundResource(R.drawable.bg_0091ff_r16);
                                tvPublicCalendar.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                                tvPublicCalendar.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
                            } else {
                                tvPublicCalendar.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                                tvPublicCalendar.setBackgroundResource(R.drawable.bg_0091ff_r16);
                                tvChineseCalendar.setTextColor(AppUtils.getColor2(R.color.c_80ffffff));
                                tvChineseCalendar.setBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
                            }

                            // 设置农历按钮点击监听
                            ClickUtils.setOnClick(tvChineseCalendar, new Consumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    pvCustomLunar.setLunarCalendar(true);
                                    customLayout(customView); // 重新调用 customLayout 设置按钮样式
                                }
                            });

                            // 设置公历按钮点击监听
                            ClickUtils.setOnClick(tvPublicCalendar, new Consumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    pvCustomLunar.setLunarCalendar(false);
                                    customLayout(customView); // 重新调用 customLayout 设置按钮样式
                                }
                            });

                        }
                    })
                    .isCenterLabel(false)
                    .isDialog(false)
                    .build();
        }
        Calendar selectedDate = Calendar.getInstance();
        // birthMonth is from 1 to 12, so 1 is subtracted for Calendar. The user's stored lunar
        // flag is applied again on each show, so a tab switch made before a cancel is dropped.
        selectedDate.set(birthYear, birthMonth - 1, birthDay);
        pvCustomLunar.setDate(selectedDate);
        pvCustomLunar.setLunarCalendar(SessionManager.getInstance().getSelfUser().chineseCalendarBirthday);
        pvCustomLunar.show();
    }

    @Override
    public void showExchangeState(int serverIndex) {
        final int index = findPicPositionByServerIndex(serverIndex);
        if (index == -1) {
            return;
        }
        LoadingDialog.getInstance(getContext()).dismiss();
        SessionManager.getInstance().getSelfUser().removePic(list.get(index).url);
        list.remove(index);
        adapter.notifyItemRemoved(index);



        EventBus.getDefault().post(new RoomJoinStats());
    }

    /**
     * Error reply for the delete request: the dialog closes and exchangeEnable is shown as a
     * request-failure code.
     */
    @Override
    public void showExchangeCount(int exchangeCount, int exchangeEnable) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(exchangeEnable);
    }

    @Override
    public void showProgress(int serverIndex, int progress) {
        Logger.debug("serverIndex：" + serverIndex + "---上传进度：" + progress);
        if (uploadMode == 1) {
            headPicItem.progress = progress;
            binding.picProgressText.setText(progress + "%");
        } else {
            final int index = findPicPositionByServerIndex(serverIndex);
            if (index == -1) {
                return;
            }
            list.get(index).progress = progress;
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void showUploadSuccess(int serverIndex, int code) {
        if (uploadMode == 1) {
            headPicItem.progress = 0;
            binding.picProgressText.setVisibility(View.GONE);
            binding.picErrorLayout.setVisibility(View.VISIBLE);
        } else {
            final int index = findPicPositionByServerIndex(serverIndex);
            if (index == -1) {
                return;
            }
            list.get(index).progress = 0;
            list.get(index).uploadStatus = PicAdapter.UPLOAD_FAILED;
            adapter.notifyItemChanged(index);
        }
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void showUploadError(int serverIndex, String picUrl) {
        if (uploadMode == 1) {
            headPicItem.progress = 100;
            headPicItem.uploadStatus = PicAdapter.UPLOAD_SUCCESS;
            binding.picErrorLayout.setVisibility(View.GONE);
            binding.picProgressText.setVisibility(View.GONE);
            SessionManager.getInstance().setTag(picUrl);
            binding.picChecking.show();
            ToastHelper.showShortResource(R.string.you_pic_already_upload_verify);
            EventBus.getDefault().post(new PicVerifyEvent());
        } else {
            final int index = findPicPositionByServerIndex(serverIndex);
            if (index == -1) {
                return;
            }
            User.PicListData data = new User.PicListData();
            data.verifyState = 1;
            data.picUrl = picUrl;
            data.index = serverIndex;
            list.get(index).progress = 100;
            list.get(index).uploadStatus = PicAdapter.UPLOAD_SUCCESS;
            list.get(index).url = picUrl;
            list.get(index).checkStatus = 1;
            adapter.notifyItemChanged(index);
            SessionManager.getInstance().getSelfUser().addPicToPicList(data);
            EventBus.getDefault().post(new RoomJoinStats());
        }
    }

    @Override
    public void showSaveResult(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestFailedToast(code);
    }

    @Override
    public void onFailure(Throwable t) {
        ToastHelper.showShort(t.getMessage());
    }

    @Override
    public void showExchangeError(int fromIndex, int toIndex) {
        SessionManager.getInstance().setNeedRefresh(false);
    }

    @Override
    public void showExchangeResult(int fromIndex, int toIndex) {
        loadUserInfo();
    }

    @Override
    public void onFileReady(String type, File file) {
        // Head mode shows the local file at once, keeps its path for a retry, and uploads to
        // serverIndex 1. headPicItem is created if missing, so the progress and result callbacks
        // can write to it. With uploadMode 0 neither branch runs and the file is ignored.
        if (uploadMode == PicAdapter.UPLOAD_MODE_PERSONAL_HEAD) {
            binding.picProgressText.setVisibility(View.VISIBLE);
            binding.picProgressText.setText("0%");
            if (headPicItem == null) {
                headPicItem = new PicListBean();
            }
            headPicItem.filePath = file.getPath();
            headPicItem.progress = 0;

            // 上传
            uploadPresenter.startUpload(1, file);

            ImageLoader2.loadImage(binding.picImage, file.getPath(), R.mipmap.ic_pic_default_oval);
        } else if (uploadMode == PicAdapter.UPLOAD_MODE_PERSONAL_PHOTO) {
            // Photo mode takes the next slot as max(vip level + 1, 2): level 0 gives 2, and level
            // 5 gives 6. The level is updated at once, so a second pick before any refresh gets
            // the slot after that.
            final int serverIndex;
            int maxLevel = SessionManager.getInstance().getVipLevel();
            maxLevel = maxLevel + 1;
            if (maxLevel < 2) {
                maxLevel = 2;
            }
            serverIndex = maxLevel;
            final PicListBean picItem = new PicListBean();
            picItem.filePath = file.getPath();
            picItem.uploadStatus = PicAdapter.UPLOAD_STATUE_UPLOADING;
            picItem.serverIndex = serverIndex;
            SessionManager.getInstance().setVipLevel(picItem.serverIndex);
            // The item is appended first, so that notifyItemInserted receives its new position,
            // list.size() - 1.
            list.add(picItem);

            // 开始上传
            uploadPresenter.startUpload(serverIndex, file);
            adapter.notifyItemInserted(list.size() - 1);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // One click handler for every row registered in initView, switched on the view id.
        switch (view.getId()) {
            case R.id.rl_user_pic:
            {
                // uploadMode is set before the pick dialog opens, so onFileReady takes the head
                // path. This fragment is the crop callback, and the bottom bar is hidden.
                uploadMode = PicAdapter.UPLOAD_MODE_PERSONAL_HEAD;
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create((BaseActivity) getActivity());
                builder.hideBottomBar = true;
                AppUtils.showImagePickDialog(builder, this);
            }
            break;
            case R.id.rl_birthday:
                // The birthday row opens the picker built in showBirthdayPicker.
                showBirthdayPicker();
                break;
            case R.id.rl_nick_name:
            {
                Bundle bundle = new Bundle();
                // The nickname currently shown is passed to the edit screen under DATA_USER_NAME.
                bundle.putString("DATA_USER_NAME", binding.nickNameText.getText().toString());
                navigator.startActivityWithBundle(EditNameActivity.class, bundle);

            }
            break;
            case R.id.rl_city:
                // The city screen opens through a crop request. On result the city text is read
                // again from the session user and set only while binding is non-null.
                CropRequest.CropRequestBuilder.create((BaseActivity) getActivity())
                        .build()
                        .navigateWithoutBundle(CitySelectActivity.class, new CropRequest.IntentCallback() {
                            @Override
                            public void onResult(@NonNull Intent intent) {
                                refreshCompletionProgress();
                                if (binding != null) {
                                    binding.cityText.setText(SessionManager.getInstance().getSelfUser().city);
                                    binding.cityText.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
                                }
                            }
                        });
                break;
            case R.id.rl_desc:
            {
                Bundle bundle = new Bundle();
                // The raw JSON description is passed, not the rendered text.
                bundle.putString("DATA_USER_DESC", SessionManager.getInstance().getSelfUser().userDesc2);
                navigator.startActivityWithBundle(EditDescActivity.class, bundle);
            }
            break;
            case R.id.rl_personality_notify:
                navigator.startActivity(PersonalityJoinRoomNotifyActivity.class);
                break;
            case R.id.fl_pic_error:
                // The head error overlay opens the retry menu. The position 0 is not used in head
                // mode, and the menu leaves out delete.
                uploadMode = PicAdapter.UPLOAD_MODE_PERSONAL_HEAD;
                showPicUploadMenu(0);
                break;
            case R.id.tv_add_label: //添加标签
                navigator.startActivity(AddLableActivity.class);
                break;
            case R.id.rl_custom_labels:
                navigator.startActivity(CustomLablesActivity.class);
                break;
            case R.id.rl_gender:
                // Once initSex is set, gender cannot be changed and no dialog opens.
                if (SessionManager.getInstance().getSelfUser().getSetting().initSex) {
                    ToastHelper.showShort("性别已设置，无法再次修改");
                    break;
                }
                List<ListDialog.ListItem> genders = new ArrayList<>();
                // Each list item carries sex code 2 or 1 as its value.
                genders.add(new ListDialog.ListItem("女", 2));
                genders.add(new ListDialog.ListItem("男", 1));
                final ListDialog dialog = new ListDialog(getActivity(), AppUtils.getStringRes(R.string.cancel), genders, new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int index) {
                        // Picking the sex already set does nothing.
                        if (SessionManager.getInstance().getSelfUser().getSex() == (int) item.value) {
                            return;
                        }

                        TwoButtonDialog confirmDialog = new TwoButtonDialog(getContext());
                        confirmDialog.setExtraText("确定要修改性别么");
                        confirmDialog.setSubtitle(AppUtils.getStringRes(R.string.ok));
                        confirmDialog.setTitle(AppUtils.getStringRes(R.string.cancel));
                        confirmDialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirm(TwoButtonDialog dialog) {
                                // The save goes through a separate UserInfoPresenter with its own
                                // view. Its reply reaches the anonymous onSettingsChanged below
                                // and not the fragment's, which handles the birthday save. The
                                // code 1 or 2 is sent as a string.
                                final long code = item.value;
                                LoadingDialog.getInstance(getContext()).show();
                                new UserInfoPresenter(new UserSettingsContract.UserSettingsView() {
                                    @Override
                                    public void showSaveResult(int code) {
                                        AppUtils.showRequestFailedToast(code);
                                        LoadingDialog.getInstance(getContext()).dismiss();
                                    }

                                    @Override
                                    public void onSettingsChanged() {
                                        LoadingDialog.getInstance(getContext()).dismiss();
                                        // On success the session sex is updated first, then the
                                        // label, the progress and the two events.
                                        SessionManager.getInstance().getSelfUser().setSex((int) code);
                                        if (code == 2) {
                                            binding.genderText.setText("女");
                                        } else if (code == 1) {
                                            binding.genderText.setText("男");
                                        }
                                        ToastHelper.showShort("修改性别成功");
                                        refreshCompletionProgress();
                                        EventBus.getDefault().post(new DataCompletionDialog.SexEvent((int) code));
                                        EventBus.getDefault().post(new RefreshUserInfoEvent());
                                    }
                                }).setSignature(String.valueOf(code));
                            }
                        });
                        confirmDialog.show();

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * dragFromIndex holds the serverIndex of the dragged photo. dragToIndex holds the target slot,
     * which is adapter position + 2, or 0 while nothing has moved.
     */
    public int dragFromIndex, dragToIndex;

    /**
     * Adapter for the photo grid over the fragment's list. It adds an add tile after the photos
     * until the list reaches getMaxCount, and applies drag moves to the list.
     */
    public class PicAdapter extends RecyclerView.Adapter<BaseViewHolder2> implements DragTouchCallback.OnItemMoveListener {

        public static final int VIEW_TYPE_PIC = 123;
        public static final int VIEW_TYPE_ADD = 124;

        /**
         * Values stored in uploadMode.
         */
        public static final int UPLOAD_MODE_PERSONAL_HEAD = 1;
        public static final int UPLOAD_MODE_PERSONAL_PHOTO = 2;

        /**
         * UPLOAD_SUCCESS equals UPLOAD_STATUE_NONE, so a tile with either value takes the NONE
         * branch in bindData.
         */
        public static final int UPLOAD_STATUE_NONE = 100;
        public static final int UPLOAD_STATUE_UPLOADING = 102;
        public static final int UPLOAD_FAILED = 101;
        public static final int UPLOAD_SUCCESS = UPLOAD_STATUE_NONE;


        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // 交换两个位置的数据
            try {
                // Moves the item by swapping neighbours: moving from 0 to 2 swaps (0,1) and then
                // (1,2), so the item ends at 2 and the two items it passed each move up one place.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(ProfileEditFragment.this.list, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(ProfileEditFragment.this.list, i, i - 1);
                    }
                }
                // Position p maps to slot p + 2, the same lowest slot onFileReady gives new
                // photos; onDragEnded sends this value. If a swap throws, the catch skips this
                // line and notifyItemMoved.
                dragToIndex = toPosition + 2;
                notifyItemMoved(fromPosition, toPosition);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
            // Position list.size() is the add tile, which binds no data.
            if (holder instanceof PicViewHolder) {
                holder.bindData(list.get(position), position);
            } else if (holder instanceof AddPicViewHolder) {
                holder.bindData("", position);
            }
        }

        @NonNull
        @Override
        public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the two types from getItemViewType arrive here; any other type gets null.
            switch (viewType) {
                case VIEW_TYPE_PIC:
                    return new PicViewHolder(ItemPhotoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE_ADD:
                    return new AddPicViewHolder(AddPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // A null list shows only the add tile.
            if (list == null) {
                return 1;
            }
            // A full grid, with size equal to getMaxCount, counts no add tile; otherwise one extra
            // position is counted. Example: with a maximum of 9 and 3 photos there are 4 items,
            // and position 3 is the add tile; with 9 photos there are 9.
            return list.size() == AppConfigHolder.getInstance().getUiConfig().getMaxCount() ? AppConfigHolder.getInstance().getUiConfig().getMaxCount() : list.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The position just past the last photo is the add tile, matching the extra count in
            // getItemCount.
            if (list == null || position == list.size()) {
                return VIEW_TYPE_ADD;
            }
            return VIEW_TYPE_PIC;
        }
    }

    /**
     * Add tile. A click sets photo mode and opens the image pick dialog with the fragment as crop
     * callback, so the result reaches onFileReady.
     */
    public class AddPicViewHolder extends BaseViewHolder2<Object, AddPhotoBinding> {

        public AddPicViewHolder(AddPhotoBinding itemView) {
            super(itemView);
            DrawableBuilder.create()
                    .setRadius(8)
                    .setSolidColorRes(R.color.c_29ffffff)
                    .buildDrawable(itemView.getRoot());
        }

        @Override
        public void bindData(Object item, int position) {
            ClickUtils.setOnClick(binding.rootLayout, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    uploadMode = PicAdapter.UPLOAD_MODE_PERSONAL_PHOTO;
                    AppUtils.showImagePickDialog(CropRequest.CropRequestBuilder.create((BaseActivity) ProfileEditFragment.this.getActivity()), ProfileEditFragment.this);
                }
            });
        }
    }

    /**
     * Tile for one photo. It keeps the bound item so the drag check and drag callbacks can read
     * the item's status and serverIndex.
     */
    public class PicViewHolder extends BaseViewHolder2<PicListBean, ItemPhotoListBinding> implements DragTouchCallback.DraggableViewHolder {

        public PicListBean picItem;

        public PicViewHolder(ItemPhotoListBinding itemView) {
            super(itemView);
        }

        /**
         * 不可拖拽：
         * 1. 在审核中
         * 2. 上传失败
         * 3. 上传中
         */
        public boolean isDragDisabled() {
            // Reads the item from the last bindData, so the holder must be bound before this runs.
            final PicListBean pic = picItem;
            return pic.uploadStatus == PicAdapter.UPLOAD_FAILED || pic.uploadStatus == PicAdapter.UPLOAD_STATUE_UPLOADING || pic.checkStatus == 1;
        }

        @Override
        public void bindData(PicListBean item, int position) {
            this.picItem = item;
            final PicViewHolder holder = this;
            // The review badge is cleared first because holders are reused; only the NONE branch
            // can show it again.
            binding.ivPicChecking.setVisibility(View.GONE);
            switch (item.uploadStatus) {
                case PicAdapter.UPLOAD_STATUE_NONE:
                    // 已上传成功，然后判断是否正在审核
                    binding.ivPicChecking.setVisibility(item.checkStatus == 1 ? View.VISIBLE : View.GONE);
                    binding.flError.setVisibility(View.GONE);
                    binding.tvProgress.setVisibility(View.GONE);
                    // Only finished uploads open the camera, album and delete menu when tapped.
                    ClickUtils.setOnClick(binding.ivPic, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            Logger.debug("条目下标：" + getAdapterPosition());
                            showPicActionMenu(item);
                        }
                    });
                    break;
                case PicAdapter.UPLOAD_FAILED:
                    binding.flError.setVisibility(View.VISIBLE);
                    // A failed tile opens the retry menu for this holder's current adapter
                    // position, in photo mode.
                    ClickUtils.setOnClick(binding.flError, new Consumer<View>() {
                        @Override
                        public void accept(View v) throws Exception {
                            uploadMode = PicAdapter.UPLOAD_MODE_PERSONAL_PHOTO;
                            showPicUploadMenu(holder.getAdapterPosition());
                        }
                    });
                    binding.tvProgress.setVisibility(View.GONE);
                    break;
                case PicAdapter.UPLOAD_STATUE_UPLOADING:
                    binding.flError.setVisibility(View.GONE);
                    // Uploading tiles show their progress, and this branch sets no click handler.
                    binding.tvProgress.setVisibility(View.VISIBLE);
                    binding.tvProgress.setText(item.progress + "%");
                    break;
            }
            // When a local file path is set, as it is for photos picked on this device, that file
            // is shown instead of the server URL.
            if (TextUtils.isEmpty(item.filePath)) {
                ImageLoader2.loadTransformed(ProfileEditFragment.this.getContext(), binding.ivPic, ConfigUtils.toFullImageUrl(item.url), 16, R.mipmap.ic_default_main);
            } else {
                ImageLoader2.loadTransformed(ProfileEditFragment.this.getContext(), binding.ivPic, item.filePath, 16, R.mipmap.ic_default_main);
            }
        }

        @Override
        public void onDragStarted() {
            // A drag starts from the photo's serverIndex with no target yet.
            dragFromIndex = picItem.serverIndex;
            dragToIndex = 0;
        }

        @Override
        public void onDragEnded() {
            // Nothing is sent if the drag ended without a move (dragToIndex 0) or on its own slot.
            // Example: dragging slot 4 to position 0 gives dragToIndex 2, so onExchangeResult(4,
            // 2) is sent and showExchangeResult reloads the screen on success.
            if (dragFromIndex == dragToIndex) {
                return;
            }
            if (dragToIndex > 0) {
                // 交换位置
                sortPresenter.onExchangeResult(dragFromIndex, dragToIndex);
            }
        }
    }

    // 照片操作菜单：拍照、相册、删除
    public final void showPicActionMenu(final PicListBean item) {
        List<ListDialog.ListItem> dataSource = new ArrayList<>();
        // The values 333, 444 and 222 are the codes PicMenuListener switches on for camera, album
        // and delete.
        dataSource.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.camera), 333));
        dataSource.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.from_album), 444));
        dataSource.add(new ListDialog.ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
        final ListDialog dialog2 = new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), dataSource, new PicMenuListener(this, item));
        dialog2.show();
    }

    // 上传失败的照片：重新上传或删除
    public final void showPicUploadMenu(final int pos) {
        List<ListDialog.ListItem> dataSource = new ArrayList<>();
        // 111 re-uploads. Delete (222) is offered only outside head mode.
        dataSource.add(new ListDialog.ListItem(getString(R.string.re_upload), 111));
        if (uploadMode != PicAdapter.UPLOAD_MODE_PERSONAL_HEAD) {
            dataSource.add(new ListDialog.ListItem(getString(R.string.delete), 222, R.color.c_ff0186));
        }
        final ListDialog dialog2 = new ListDialog(getContext(), AppUtils.getStringRes(R.string.cancel), dataSource, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                switch ((int) item.value) {
                    case 111:
                        // 重新上传
                        if (uploadMode == PicAdapter.UPLOAD_MODE_PERSONAL_HEAD) {
                            // A head retry needs the local path kept by onFileReady; without it
                            // the retry stops with an error toast.
                            binding.picErrorLayout.setVisibility(View.GONE);
                            binding.picProgressText.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(headPicItem.filePath)) {
                                binding.picProgressText.setVisibility(View.GONE);
                                ToastHelper.showShortResource(R.string.data_error);
                                return;
                            }
                            binding.picProgressText.setText("0%");
                            headPicItem.uploadStatus = PicAdapter.UPLOAD_STATUE_UPLOADING;
                            headPicItem.progress = 0;
                            uploadPresenter.startUpload(1, new File(headPicItem.filePath));
                        } else {
                            // A photo retry re-uploads the kept local file to the same
                            // serverIndex. pos is the holder's adapter position at the time the
                            // menu opened.
                            list.get(pos).uploadStatus = PicAdapter.UPLOAD_STATUE_UPLOADING;
                            adapter.notifyItemChanged(pos);
                            uploadPresenter.startUpload(list.get(pos).serverIndex, new File(list.get(pos).filePath));
                        }

                        break;
                    case 222:
                        // This delete removes only the local entry; no server call is made.
                        list.remove(pos);
                        adapter.notifyItemRemoved(pos);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog2.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadPicRefreshEvent event) {
        // After the head picture changes, the progress is refreshed, the review badge is cleared
        // and the session user's head picture is loaded.
        refreshCompletionProgress();
        binding.picChecking.hide();
        ImageLoader2.loadImageWithPlaceholder(binding.picImage, ConfigUtils.toFullImageUrl(SessionManager.getInstance().getSelfUser().getHeadPic()), R.mipmap.ic_pic_default_oval);
    }

    @Override
    public void onSettingsChanged() {
        // The only call on profilePresenter here is the birthday save. The picker's day/month/year
        // text is parsed back with getDatePattern.
        LoadingDialog.getInstance(getContext()).dismiss();
        // The hosting activity's result is set to OK, which the launching screen receives when
        // this activity finishes.
        getActivity().setResult(Activity.RESULT_OK);
        // Parse, store on the session user, and then redraw, so that showBirthday reads the new
        // value.
        long birthday = TimeUtils.parseTime(birthdayText, TimeUtils.getDatePattern());
        SessionManager.getInstance().getSelfUser().setBirthday(birthday);
        showBirthday();
        refreshCompletionProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StateNoticeMessage event) {
        // Redraws the progress and only the description, with the same segment rules as
        // loadUserInfo.
        refreshCompletionProgress();
        final User user = SessionManager.getInstance().getSelfUser();
        if (TextUtils.isEmpty(user.userDesc2)) {
            binding.nobleDescText.setText("");
        } else {
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                JSONArray jsonArray = new JSONArray(user.userDesc2);
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getInt("type") == 1) {
                        builder.append(jsonObject.getString("tempText"));
                    } else {
                        final int start = builder.length();
                        builder.append("@");
                        builder.append(jsonObject.getString("tempText"));
                        builder.append(" ");
                        final int end = builder.length();
                        builder.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_0091ff)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                binding.nobleDescText.setText(builder);
            } catch (Throwable ignored) {

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicListRefreshEvent event) {
        // Redraws the photos and head picture from the session user, then asks the session to
        // refresh the user's info.
        User user = SessionManager.getInstance().getSelfUser();
        if (user != null) {
            showPics(user.getPicList(), user.getHeadPic());
        }
        SessionManager.getInstance().refreshSelfInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshUserInfoEvent event) {
        // Reloads every field from the session user.
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LabelRefreshEvent event) {
        // Labels are redrawn only when the cache holds a list.
        List<LableInfoBean> labels = LabelListManager.getInstance().getLabels();
        if (labels != null) {
            showLabels(labels);
        }
    }

    /**
     * Creates label chip holders for LabelAdapter.
     */
    public class LabelHolderFactory extends AdapterContracts.BaseViewHolder2.HolderCreator {
        public LabelHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public LabelViewHolder createHolder() {
            return new LabelViewHolder(CustomLabelBinding.inflate(inflater, parent, false));
        }

        public class LabelViewHolder extends AdapterContracts.BaseViewHolder2<LableInfoBean, CustomLabelBinding> {

            public LabelViewHolder(CustomLabelBinding binding) {
                super(binding);

            }

            @Override
            public void bindData(LableInfoBean item, int position) {
                // Every chip shows its tag text and opens the custom labels screen when tapped.
                binding.tvLabel.setText(item.getTagInfo());
                ClickUtils.setOnClick(binding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        navigator.startActivity(CustomLablesActivity.class);
                    }
                });
            }
        }
    }

    /**
     * Adapter over a fixed label list. showLabels creates a new one on every call.
     */
    public class LabelAdapter extends RecyclerView.Adapter<AdapterContracts.BaseViewHolder2> {
        public final List<LableInfoBean> labels;

        public LabelAdapter(List<LableInfoBean> labels) {
            this.labels = labels;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterContracts.BaseViewHolder2 holder, int position) {
            if (holder instanceof LabelHolderFactory.LabelViewHolder) {
                holder.bindData(labels.get(position), position);
            }
        }

        @NonNull
        @Override
        public AdapterContracts.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LabelHolderFactory(parent).createHolder();
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }
    }
}
