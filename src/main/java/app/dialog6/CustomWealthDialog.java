/*
 * Lets the user build a custom recharge amount, either by tapping keys on an on-screen keypad list
 * or by picking a preset chip, and hands the result to RechargeDialog. Both lists share
 * AmountViewHolder, which tells keypad keys from presets by value and edits tvPrice. Every change
 * to tvPrice flows through the TextWatcher into onAmountChanged, which caps the amount, shows the
 * converted hint and enables or disables the recharge button. Closing through the listener given
 * to setClickListener or the back key posts a RechargeDialogClosedEvent, while a recharge tap
 * opens RechargeDialog and dismisses without posting it.
 */
package app.dialog6;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.branebex.kuoquan.R;

import app.core.ActivityLifecycleTracker;

import app.util.ColorUtils;
import app.util.ToastHelper;
import app.util.ScreenUtils;
import app.util.DrawableBuilder;
import app.util.AppUtils;
import app.util.ClickUtils;

import androidx.annotation.NonNull;

import app.recycler.AdapterContracts;

import org.greenrobot.eventbus.EventBus;

import app.binding.ItemKeysoftInputPriceBinding;
import app.binding.CustomQuotaDialogBinding;

import app.event2.RechargeDialogClosedEvent;

import app.dialog2.PreShowDialog;

import app.config.AppConfigHolder;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

/**
 * 自定义充值额度弹窗
 */
public class CustomWealthDialog extends PreShowDialog<CustomQuotaDialogBinding> {

    /**
     * Upper bound on the amount: onAmountChanged rewrites larger input to this value, so typing 0
     * after 50000 gives 500000, which is replaced by 50000 with a toast.
     */
    private static final int MAX_RECHARGE_AMOUNT = 50000;
    /**
     * Last parsed amount from tvPrice, updated on every text change; it can briefly hold a value
     * above the cap until the rewrite runs the watcher again.
     */
    private int amount;

    /**
     * Preset chips; all are at least 50, which is how AmountViewHolder tells them apart from
     * keypad keys.
     */
    Integer[] presetAmounts = new Integer[]{50, 200, 1000, 10000};
    /**
     * Keypad keys in display order; 10 is not a digit but the double-zero key, drawn as "00",
     * spanning two grid columns and appending two zeros.
     */
    Integer[] digitKeys = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 10};

    public CustomWealthDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    /**
     * Uses whichever activity the tracker reports as current; when there is none, nothing is
     * shown.
     */
    public static void showDialog() {
        Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (currentActivity != null) {
            new CustomWealthDialog(currentActivity).show();
        }
    }

    @Override
    public void onBeforeShow() {

        // Posts the closed event with a null payload; onBackPressed posts the same event, so both
        // exits notify listeners alike.
        setClickListener(view -> {
            EventBus.getDefault().post(new RechargeDialogClosedEvent(null));
        });

        binding.tvPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including those made by setText inside onAmountChanged
                // and refreshInputState, so those methods re-enter here synchronously.
                onAmountChanged(s);
            }
        });
        // Starts with the hint cleared and the recharge button disabled until a positive amount is
        // entered.
        refreshInputState();


        // 键盘
        binding.eysNumberInputFixed.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new AmountViewHolder(parent).getHolder();
            }
        });
        // The double-zero key takes two columns and every other key takes one.
        binding.eysNumberInputFixed.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // Items are the Integer keys from digitKeys, where 10 marks the double-zero key.
                int aInt = (Integer) binding.eysNumberInputFixed.getItem(position);
                if (aInt == 10) {
                    return 2;
                }
                return 1;
            }
        });
        binding.eysNumberInputFixed.setNewDate(Arrays.asList(digitKeys));

        // 快捷
        binding.eysFixedSelePrice.setHolderFactory(new AdapterContracts.BaseHolderFactory() {
            @Override
            public AdapterContracts.BaseViewHolder2 createHolderForView(int viewType, ViewGroup parent) {
                return new AmountViewHolder(parent).getHolder();
            }
        });
        binding.eysFixedSelePrice.setNewDate(Arrays.asList(presetAmounts));

        // Removes the last character and leaves an empty field as it is; the watcher then updates
        // the hint and button for the shorter text, so "205" becomes "20".
        ClickUtils.bindClickWithFlag(binding.rlDel, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                CharSequence text = binding.tvPrice.getText();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                binding.tvPrice.setText(text.subSequence(0, text.length() - 1));
            }
        }, 0);

        ClickUtils.bindClick(binding.tvRecharge, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Only non-empty text is checked here before it is parsed again and passed as the
                // amount to RechargeDialog; the button itself is enabled only after a positive
                // amount was parsed.
                String price = binding.tvPrice.getText().toString();

                if (!TextUtils.isEmpty(price)) {
                    RechargeDialog.showRecharge(null, 0, ColorUtils.parseInt(price));
                    dismiss();
                }
            }
        });

    }

    /**
     * Clears the hint and disables the button. A lone "0" is also cleared, which re-enters the
     * watcher with empty text and comes back here once more, stopping there because the text is
     * then empty.
     */
    private void refreshInputState() {
        if (binding.tvPrice.getText().toString().equals("0")) {
            binding.tvPrice.setText("");
        }
        binding.tvCustom.setText("");
        binding.tvRecharge.setEnabled(false);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().post(new RechargeDialogClosedEvent(null));
    }

    private void onAmountChanged(Editable s) {
        // Null or empty text only resets; any exception from parsing below resets as well.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            refreshInputState();
            return;
        }
        String input = s.toString();
        try {
            int value = ColorUtils.parseInt(input);
            amount = value;
            // The capping setText reruns this method with "50000" before this call continues, so
            // the field holds 50000 when the next check runs and the hint uses the capped value.
            if (amount > MAX_RECHARGE_AMOUNT) {
                ToastHelper.showShort("充值额度已达上限");
                binding.tvPrice.setText(String.valueOf(MAX_RECHARGE_AMOUNT));
            }
            if (amount > 0) {
                // The hint shows the amount times the configured coin rate, diamond count first
                // and amount second; with a rate of 10, an amount of 200 shows 2000.
                int diamondPerRmb = AppConfigHolder.getInstance().getUiConfig().getCoinRate();
                int diamondAmount = amount * diamondPerRmb;
                String hint = String.format(AppUtils.getStringRes(R.string.add_custom_wealth_num), diamondAmount, amount);
                binding.tvCustom.setText(hint);
                binding.tvRecharge.setEnabled(true);
            } else {
                refreshInputState();
            }
        } catch (Exception e) {
            refreshInputState();
        }
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * Appends to the current text; setText then fires the watcher, so the cap and hint apply after
     * each key press.
     */
    private void appendText(String text) {
        String currentText = binding.tvPrice.getText().toString();
        binding.tvPrice.setText(currentText + text);
    }

    @Override
    public CustomQuotaDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CustomQuotaDialogBinding.inflate(inflater, container, false);
    }

    /**
     * Binds one Integer per item for both lists: values of 50 and above become preset chips that
     * replace the text, smaller ones become keypad keys that append.
     */
    private class AmountViewHolder extends AdapterContracts.BaseViewHolder2.ViewHolderBuilder<Integer, ItemKeysoftInputPriceBinding> {
        protected AmountViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void onBind(ItemKeysoftInputPriceBinding viewBinding, Integer t, int position) {

            if (t.intValue() >= 50) {
                DrawableBuilder.create().setSolidColorRes(R.color.c_1affffff).setRadius(6f).setStrokeWidthAndColorRes(1f, R.color.c_66ffffff).buildDrawable(viewBinding.getRoot());
                // 10000 gets the short label, and other presets show their number followed by the
                // currency unit.
                if (t.intValue() == 10000) {
                    viewBinding.primaryText.setText("1万元");
                } else {
                    viewBinding.primaryText.setText(t + "元");
                }
                viewBinding.primaryText.setTextColor(AppUtils.getColor2(R.color.c_66ffffff));
                viewBinding.primaryText.setHeight(ScreenUtils.dpToPx(28));

                // The cast assumes the item sits in a list laid out by a GridLayoutManager; with
                // any other layout manager it throws ClassCastException.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewBinding.getRoot().getLayoutParams();
                layoutParams.height = ScreenUtils.dpToPx(28);

                layoutParams.setMarginStart(ScreenUtils.dpToPx(3));
                layoutParams.setMarginEnd(ScreenUtils.dpToPx(3));

                viewBinding.primaryText.setLayoutParams(layoutParams);
                ClickUtils.bindClickWithFlag(viewBinding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Replaces rather than appends, so a preset discards any digits already
                        // typed.
                        CustomWealthDialog.this.binding.tvPrice.setText("" + String.valueOf(t));
                    }
                }, 0);

            } else {
                DrawableBuilder.create().setSolidColorRes(R.color.c_1affffff).setRadius(8f).buildDrawable(viewBinding.getRoot());

                // Keypad value 10 shows "00", and 0 to 9 show themselves.
                if (t.intValue() == 10) {
                    viewBinding.primaryText.setText("00");
                } else {
                    viewBinding.primaryText.setText("" + t);
                }
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewBinding.getRoot().getLayoutParams();
                viewBinding.primaryText.setHeight(ScreenUtils.dpToPx(56));

                layoutParams.setMargins(4, 0, ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(6));

                viewBinding.primaryText.setTextSize(ScreenUtils.spToPx(6));
                viewBinding.primaryText.setTypeface(Typeface.DEFAULT_BOLD);
                layoutParams.height = ScreenUtils.dpToPx(56);

                viewBinding.primaryText.setLayoutParams(layoutParams);
                viewBinding.primaryText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));

                ClickUtils.bindClickWithFlag(viewBinding.getRoot(), new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {

                        if ((t == 10 || t == 0) && TextUtils.isEmpty(CustomWealthDialog.this.binding.tvPrice.getText().toString())) {
                            // 首位不能输入 0 或 00
                        } else {
                            // Keys 0 and 10 reach here only with non-empty text, because the check
                            // above drops them on an empty field; so "5" then the double-zero key
                            // gives "500", while the same key on an empty field does nothing.
                            if (t == 0 && !TextUtils.isEmpty(CustomWealthDialog.this.binding.tvPrice.getText().toString())) {
                                appendText("0");
                            } else if (t == 10 && !TextUtils.isEmpty(CustomWealthDialog.this.binding.tvPrice.getText().toString())) {
                                appendText("00");
                            } else {
                                appendText("" + String.valueOf(t));

                            }
                        }
                    }
                }, 0);

            }

        }
    }
}
