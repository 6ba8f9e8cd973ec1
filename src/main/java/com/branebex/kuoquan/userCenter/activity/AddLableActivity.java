/*
 * Lets the user type a new label and submit it through a LabelPresenter, with this screen acting
 * as that presenter's view. The toolbar confirm item turns active while the input is non-empty.
 * Pressing it sends the text to onLabelSearch and shows a loading dialog. The presenter then calls
 * back either showLabelInfo, which records the label, returns it to the opener and closes the
 * screen, or showLabelError, which toasts a message; both dismiss the loading dialog.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.binding.ActivityAddLableBinding;
import app.dialog2.LoadingDialog;
import app.gift.LabelListManager;
import app.goods.StaticResourceManager;
import app.presenter5.LabelPresenter;
import app.userpanel.LabelContract;
import app.util.AppUtils;
import app.util.KeyboardUtils;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.LableInfoBean;

import androidx.annotation.Nullable;

/**
 * 添加标签
 */

public class AddLableActivity extends BaseActivity<ActivityAddLableBinding> implements LabelContract.LabelView {
    public LabelContract.LabelPresenter presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The counter starts at zero before any text is typed; onTextChanged rewrites it on every
        // edit.
        binding.ivClear.setText("0/12");
        // Created here so it exists before the menu click handler below, which reads this field,
        // can run.
        presenter = new LabelPresenter(this);
        // Until the first non-empty edit, the confirm item is drawn in the transparent color.
        binding.toolbar.setMenuEnableColor(R.color.c_transparent);
        binding.toolbar.setMenuText(getString(R.string.text_confirm), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The input text is sent as typed, and the loading dialog stays up until one of
                // the result callbacks dismisses it.
                presenter.onLabelSearch(binding.etDesc.getText().toString());
                LoadingDialog.showLoading();
            }
        });
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 12, e.g. typing "abc" gives "3/12".
                binding.ivClear.setText(s.length() + "/12");
                // Enabling and coloring switch together, so clearing the field back to empty turns
                // the confirm item off again.
                if(!TextUtils.isEmpty(s.toString())) {
                    binding.toolbar.setMenuEnable(true);
                    binding.toolbar.setMenuEnableColor(R.color.c_0091ff);
                } else {
                    binding.toolbar.setMenuEnable(false);
                    binding.toolbar.setMenuEnableColor(R.color.c_transparent);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the soft keyboard on the input 200 ms after setup, posted through the input view
        // itself.
        binding.etDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(binding.etDesc);
            }
        }, 200);

    }


    @Override
    public ActivityAddLableBinding createBinding() {
        return ActivityAddLableBinding.inflate(getLayoutInflater());
    }

    /**
     * Empty: among the view callbacks, this screen reacts only to a returned label and to label
     * errors.
     */
    @Override
    public void showLabelsCleared() {

    }

    @Override
    public void showLabelInfo(LableInfoBean bean) {
        // The label goes back to the opener under the "bean" extra with RESULT_OK and is also
        // added to the shared LabelListManager list.
        Intent intent = new Intent();
        intent.putExtra("bean",bean);
        LabelListManager.getInstance().addLabel(bean);
        setResult(RESULT_OK,intent);
        finish();
        LoadingDialog.dismissLoading();
        ToastHelper.showShort(AppUtils.getStringRes(R.string.text_custom_labels_to_examine));

    }

    @Override
    public void showLabelCount(int count) {
    }

    @Override
    public void onLabelRemoved(int labelId) {

    }

    @Override
    public void showLabelError(int errCode) {
        // Each listed code toasts its own message, and 20072 appends the user tag limit from the
        // global config; any other code shows nothing but still dismisses the loading dialog
        // below.
        switch (errCode) {
            case 20072:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_user_lable_max) + StaticResourceManager.getInstance().getGlobalItem().getUser_tag_limit());
                break;
            case 20073:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_user_lable_include_keywords));
                break;
            case 20074:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_user_lable_long));
                break;
            case 20075:
                ToastHelper.showShort(AppUtils.getStringRes(R.string.text_user_lable_null));
                break;
        }
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showLabelEmpty() {

    }
}
