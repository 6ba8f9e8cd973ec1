/*
 * Lets the user fill in identity details, two ID card photos, a validity date range and an
 * account, and keeps the submit view disabled until every part is present. Clicks arrive through
 * accept and text edits through afterTextChanged. Both lead to refreshSubmitState, which enables
 * tvBindInfo only when all fields, both uploaded photo URLs, both dates and the agreement tick are
 * set. Photos go through a crop-then-upload path that uses the tapped ImageView's id as the upload
 * id, so showUploadResult knows which slot to fill. A successful submit sets RESULT_OK and
 * finishes; backing out without one sets RESULT_CANCELED.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.resp.WithdrawSignBean;

import app.config2.ConfigUtils;
import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;
import app.binding.WithdrawSignBinding;
import app.presenter5.AvatarUploadPresenter;
import app.presenter5.ProfilePresenter;
import app.userpanel.FileUploadContract;
import app.userpanel.ProfileContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.ImageLoader2;
import app.util.RoomNavigator;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WithdrawSignActivity
        extends BaseActivity<WithdrawSignBinding>
        implements Consumer<View>,
        TextWatcher,
        ProfileContract.ProfileView,
        FileUploadContract.FileUploadView {

    /**
     * Bundle key under which a caller may pass a Serializable WithdrawSignBean; initViews reads it
     * to pre-fill the form.
     */
    public static final String EXTRA_DATA = "INTENT_DATA";
    // Expiry date used for identity cards that never expire
    public static final String LONG_TERM_DATE = "2099-12-31";

    /**
     * Created with this activity as its view, so submitProfile results come back through
     * showSubmitSuccess or showSubmitError.
     */
    public ProfileContract.ProfilePresenter submitPresenter;
    /**
     * Reports back through showUploadProgress, showUploadState and showUploadResult, each keyed by
     * the id given to onFileUploaded.
     */
    public FileUploadContract.FileUploadPresenter uploadPresenter;

    /**
     * Built on the first showDatePicker call and then reused for both the start and the end date,
     * so pendingDateViewId decides which field a pick writes.
     */
    public TimePickerView timePicker;
    /**
     * Picked dates are stored as year-month-day with no zero padding; pre-filled dates keep the
     * bundle's text exactly.
     */
    public String startDate;
    public String endDate;
    /**
     * Holds the URL as returned by the upload or the pre-fill. ConfigUtils.toFullImageUrl is
     * applied only for display; submitProfile sends the stored value.
     */
    public String identityNationalUrl;
    public String identityPositiveUrl;
    /**
     * Id of the date TextView that the next picker result targets; accept sets it before the
     * picker or the expiry options open.
     */
    public int pendingDateViewId;
    /**
     * Set after a successful submit, or when the form is opened with pre-fill data; while it is
     * true, onBackPressed does not set RESULT_CANCELED.
     */
    public boolean submitted;

    @Override
    public WithdrawSignBinding createBinding() {
        return WithdrawSignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        submitPresenter = new ProfilePresenter(this);
        uploadPresenter = new AvatarUploadPresenter(this);

        ClickUtils.setOnClick(binding.tvAgree, this);
        ClickUtils.setOnClickWithDuration(binding.llAgree, this, 0);
        ClickUtils.setOnClick(binding.tvBindInfo, this);
        ClickUtils.setOnClick(binding.ivIdentityNational, this);
        ClickUtils.setOnClick(binding.ivIdentityPositive, this);
        ClickUtils.setOnClick(binding.tvCardStartTime, this);
        ClickUtils.setOnClick(binding.tvCardEndTime, this);

        // The watchers are attached before the pre-fill below, so each setText there fires
        // afterTextChanged and re-evaluates the submit view.
        binding.etName.addTextChangedListener(this);
        binding.etIdCard.addTextChangedListener(this);
        binding.etPhoneNum.addTextChangedListener(this);
        binding.etAplipyAccount.addTextChangedListener(this);

        // A missing bundle or bean leaves the form empty and submitted false.
        Bundle args = navigator.getBundle();
        if (args != null) {
            WithdrawSignBean data = (WithdrawSignBean) args.getSerializable(EXTRA_DATA);
            if (data != null) {
                // Pre-filled data counts as already submitted, and the agreement is shown ticked.
                submitted = true;
                binding.ivAgreeSelect.setSelected(true);
                if (!TextUtils.isEmpty(data.infoPageUrl)) {
                    identityPositiveUrl = data.infoPageUrl;
                    ImageLoader2.load(binding.ivIdentityPositive, ConfigUtils.toFullImageUrl(identityPositiveUrl));
                }
                if (!TextUtils.isEmpty(data.emblemPageUrl)) {
                    identityNationalUrl = data.emblemPageUrl;
                    ImageLoader2.load(binding.ivIdentityNational, ConfigUtils.toFullImageUrl(identityNationalUrl));
                }
                if (!TextUtils.isEmpty(data.expiryStart)) {
                    startDate = data.expiryStart;
                    binding.tvCardStartTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    binding.tvCardStartTime.setText(startDate);
                }

                if (!TextUtils.isEmpty(data.expiryEnd)) {
                    endDate = data.expiryEnd;
                    binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    // The long-term sentinel is displayed as 长期 (long-term), while endDate keeps
                    // the sentinel string so it is sent unchanged.
                    if (LONG_TERM_DATE.equals(data.expiryEnd)) {
                        binding.tvCardEndTime.setText("长期");
                    } else {
                        binding.tvCardEndTime.setText(endDate);
                    }
                }
                // The text fields are filled last, after the URLs and dates, so the refresh these
                // setText calls trigger sees the complete state.
                binding.etName.setText(data.name);
                binding.etPhoneNum.setText(data.bindMobile);
                binding.etAplipyAccount.setText(data.account);
                binding.etIdCard.setText(data.idNumber);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Only a user who never submitted gets RESULT_CANCELED; on success, showSubmitSuccess has
        // already set RESULT_OK.
        if (!submitted) {
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    @Override
    public void showSubmitSuccess() {
        // Closes the loading dialog shown on submit, then sets the result before finish so the
        // caller receives RESULT_OK.
        LoadingDialog.getInstance(this).dismiss();
        submitted = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showSubmitError(int error) {
        LoadingDialog.getInstance(this).dismiss();
        // Error 60026 gets its own mismatch toast; every other code goes to the generic
        // request-failure toast.
        switch (error) {
            case 60026:
                ToastHelper.showShort("信息不匹配，请检查后重试");
                break;

            default:
                AppUtils.showRequestFailedToast(error);
                break;
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_agree:
                // Opens a web page whose URL is read from config under the key held in the
                // key_withdraw_agree string resource.
                RoomNavigator.openWebView(
                        this,
                        ConfigUtils.getConfigValue(AppUtils.getStringRes(R.string.key_withdraw_agree))
                );
                break;

            case R.id.tv_bind_info: {
                // The checks run in order and stop at the first failure, with a toast. The phone
                // text must be exactly 11 characters (only the length is tested), the agreement
                // must be ticked, and both photo URLs must exist. Name, ID number, account and
                // dates are not rechecked here; refreshSubmitState disables the view while any of
                // them is empty.
                if (binding.etPhoneNum.getText().toString().length() != 11) {
                    ToastHelper.showShort("手机不符合规则，请检查");
                    return;
                }

                if (!binding.ivAgreeSelect.isSelected()) {
                    ToastHelper.showShort("请先查看并同意《" + AppUtils.getStringRes(R.string.projectName)
                            + "提现协议》");
                    return;
                }
                if (TextUtils.isEmpty(identityPositiveUrl) || TextUtils.isEmpty(identityNationalUrl)) {
                    ToastHelper.showShort("请上传身份证照片");
                    return;
                }
                // The loading dialog stays up until showSubmitSuccess or showSubmitError dismisses
                // it.
                LoadingDialog.getInstance(this).show();
                submitPresenter.submitProfile(
                        binding.etName.getText().toString(),
                        binding.etIdCard.getText().toString(),
                        binding.etPhoneNum.getText().toString(),
                        "2",
                        binding.etAplipyAccount.getText().toString(),
                        "5",
                        identityPositiveUrl,
                        identityNationalUrl,
                        startDate,
                        endDate
                );
            }
            break;

            case R.id.ll_agree:
                // Toggles the tick and re-evaluates the submit view, since the agreement is one of
                // its conditions.
                binding.ivAgreeSelect.setSelected(!binding.ivAgreeSelect.isSelected());
                refreshSubmitState();
                break;

            // Both photo views share one handler; the tapped view's id travels with the upload.
            case R.id.iv_identity_national:
            case R.id.iv_identity_positive:
                pickIdentityPhoto(v);
                break;

            case R.id.tv_card_start_time:
                // The start date goes straight to the picker, while the end date first offers a
                // long-term choice.
                pendingDateViewId = R.id.tv_card_start_time;
                showDatePicker();
                break;


            case R.id.tv_card_end_time:
                pendingDateViewId = R.id.tv_card_end_time;
                showExpiryOptions();
                break;
        }
    }

    public final void pickIdentityPhoto(View view) {
        // Crop box ratio 160:100, which reduces to 8:5.
        CropRequest.CropRequestBuilder request = CropRequest.CropRequestBuilder.create(this);
        request.showLoading = true;
        request.aspectX = 160;
        request.aspectY = 100;
        AppUtils.showImagePickDialog(request, new CropRequest.CropCallback() {
            @Override
            public void onFileReady(String path, File file) {
                // The tapped view's id is used as the upload id so the result can be matched to
                // its photo. The loading shown here is dismissed by showUploadResult or
                // showUploadState.
                LoadingDialog.showLoading(WithdrawSignActivity.this);
                uploadPresenter.onFileUploaded(view.getId(), 10, file);

            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }


    public final void showDatePicker() {
        // The range is computed once, when the picker is first built: from 50 years before to 20
        // years after that day, same month and day. For a build in year Y, years Y-50 through Y+20
        // are selectable.
        if (timePicker == null) {

            Calendar cal = Calendar.getInstance();
            Calendar start = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            start.set(year - 50, month, day);
            cal.set(year + 20, month, day);

            final int mainColor = AppUtils.getColor2(R.color.c_text_main_color);
            // The confirm callback forwards to onDatePicked; only the year, month and day columns
            // are shown.
            timePicker = new TimePickerBuilder(this, (date, v) -> onDatePicked(date, v))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText(getString(R.string.cancel))
                    .setSubmitText(getString(R.string.save))
                    .setContentTextSize(18)
                    .setTitleSize(18)
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(AppUtils.getColor2(R.color.c_242323))
                    .setBgColor(AppUtils.getColor2(R.color.c_242323))
                    .setTextColorOut(AppUtils.getColor2(R.color.c_sub_title))
                    .setBgColor(AppUtils.getColor2(R.color.c_242323))
                    .setDividerColor(AppUtils.getColor2(R.color.c_eeeeee))
                    .setSubmitColor(mainColor)
                    .setCancelColor(mainColor)
                    .setRangDate(start, cal)
                    .isCenterLabel(false)
                    .isDialog(false).build();
        }

        // Each opening resets the wheel to today rather than to the last pick.
        Calendar now = Calendar.getInstance();
        timePicker.setDate(now);
        timePicker.show();
    }

    public final void showExpiryOptions() {
        // onItemSelected acts on the item values, 1 for long-term and 2 for picking a date, not on
        // list positions.
        List<ListDialog.ListItem> options = new ArrayList<>();
        options.add(new ListDialog.ListItem("永久", 1));
        options.add(new ListDialog.ListItem("非永久" , 2));
        new ListDialog(
                this,
                AppUtils.getStringRes(R.string.cancel),
                options,
                new ListDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(ListDialog.ListItem item, int position) {
                        // Long-term stores the sentinel in endDate and shows 长期. pendingDateViewId
                        // stays the end-date id set by accept, so choosing option 2 still routes
                        // the picked date to the end field.
                        if (item.value == 1) {
                            binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                            binding.tvCardEndTime.setText("长期");
                            endDate = LONG_TERM_DATE;
                            refreshSubmitState();
                        }
                        else if (item.value == 2) {
                            showDatePicker();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * Calendar months are zero-based, so 1 is added. A date in the third month gives month 3 and
     * text of the form year-3-day, with no leading zeros.
     */
    private void onDatePicked(Date date, View v) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Routes the shared picker's result to the start or end field; any other id updates
        // neither field but still refreshes the submit view.
        switch (pendingDateViewId) {
            case R.id.tv_card_start_time:
                binding.tvCardStartTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                startDate = year + "-" + month + "-" + day;
                binding.tvCardStartTime.setText(startDate);
                break;

            case R.id.tv_card_end_time:
                binding.tvCardEndTime.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                endDate = year + "-" + month + "-" + day;
                binding.tvCardEndTime.setText(endDate);
                break;
        }


        refreshSubmitState();


    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshSubmitState();
    }

    /**
     * Enables the submit view only when the four text fields, both photo URLs and both dates are
     * non-empty and the agreement is ticked; any gap disables it. It is called after every change
     * to one of these inputs.
     */
    public void refreshSubmitState() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())
                || TextUtils.isEmpty(binding.etIdCard.getText().toString())
                || TextUtils.isEmpty(binding.etPhoneNum.getText().toString())
                || TextUtils.isEmpty(binding.etAplipyAccount.getText().toString())
                || TextUtils.isEmpty(identityPositiveUrl)
                || TextUtils.isEmpty(identityNationalUrl)
                || TextUtils.isEmpty(endDate)
                || TextUtils.isEmpty(startDate)
        ) {
            binding.tvBindInfo.setEnabled(false);
            return;
        }
        if (!binding.ivAgreeSelect.isSelected()) {
            binding.tvBindInfo.setEnabled(false);
            return;
        }

        binding.tvBindInfo.setEnabled(true);



    }

    @Override
    public void showUploadProgress(int id, int percent) {
    }

    @Override
    public void showUploadState(int id, int error) {
        LoadingDialog.dismissLoading(this);
        AppUtils.showRequestFailedToast(error);
    }

    @Override
    public void showUploadResult(int id, String url) {
        // Any id other than the positive view's is treated as the national side; the two photo
        // views are the only upload sources in this class.
        if (id == R.id.iv_identity_positive) {
            identityPositiveUrl = url;
        } else {
            identityNationalUrl = url;
        }
        // Loads the image into the view whose id was carried through the upload.
        ImageView view = findViewById(id);
        ImageLoader2.load(view, ConfigUtils.toFullImageUrl(url));
        refreshSubmitState();
        LoadingDialog.dismissLoading(this);
    }
}
