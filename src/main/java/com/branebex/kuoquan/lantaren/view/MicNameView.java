package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.gift.LantaRenManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.util.StoragePaths;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PagUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppConfigHolder;

import java.io.File;

import app.binding.MicNameBinding;

import app.level2.LevelData;

import app.level.LevelManager;

/**
 * Seat name row with a position badge, the nickname, and an optional noble nameplate drawn from a
 * PAG file or an image.
 */
public class MicNameView extends FrameLayout {

    //用户昵称字体大小(px)
    public int textSize;
    //用户昵称字体颜色
    public int textColor;
    //pag图片宽度相对于字体大小的比例
    public static final float WIDTH_RATIO = 1.2f;
    //pag图片高度相对于字体大小的比例
    public static final float HEIGHT_RATIO = 0.83f;

    public MicNameBinding binding;

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public MicNameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public final void initView(Context context, @Nullable AttributeSet attrs) {
        binding = MicNameBinding.inflate(LayoutInflater.from(context), this, true);

        // When attrs is null, textSize and textColor stay 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.g1);
            textSize = (int) (typedArray.getDimension(R.styleable.g1_micNameTextSize, 10.0F));
            textColor = typedArray.getColor(R.styleable.g1_micNameTextColor, AppUtils.getColor2(R.color.c_text_main_color));
            typedArray.recycle();
        }

        binding.tvMicName.setTextColor(textColor);
        binding.tvMicName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The position text is 90% of the name size, e.g. 20px gives 18px.
        binding.tvMicPosition.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.9f);

        // The nameplate box follows the text size. At 20px the width is 24px and the height is 20
        // × 0.83 × 1.2 = 19.92, truncated to 19.
        ViewGroup.LayoutParams params = binding.flNameplate.getLayoutParams();
        params.width = (int) (textSize * WIDTH_RATIO);
        params.height = (int) (textSize * HEIGHT_RATIO * WIDTH_RATIO);
        binding.flNameplate.setLayoutParams(params);

        PagUtil.setupView(binding.pagViewMic, -1);
    }

    /**
     * The TextView is reused, so this clears the gradient shader and bold typeface that
     * applyGradient may have left.
     */
    public void setText(String text) {
        binding.flNameplate.setVisibility(GONE);
        binding.tvMicName.setText(text);
        binding.tvMicName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvMicName.setTextColor(textColor);
        binding.tvMicName.getPaint().setShader(null);
        binding.tvMicName.invalidate();
    }

    public String getText() {
        return binding.tvMicName.getText().toString();
    }

    /**
     * 绑定麦位信息
     *
     * @param micInfo 麦位信息
     */
    public void bindMicInfo(boolean isOwner, MicInfo micInfo) {
        binding.tvMicPosition.setVisibility(VISIBLE);

        // micId is zero-based and the badge shows micId + 1. A micId of 9 or more shows two digits
        // at 8sp, and a micId of -1 shows "1".
        int micPosition = micInfo.getMicId() + 1;
        if (micPosition >= 10) {
            binding.tvMicPosition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        String positionStr;
        if (micPosition == 0) {
            positionStr = "1";
        } else {
            positionStr = micPosition + "";
        }
        binding.tvMicPosition.setText(positionStr);
        DrawableBuilder builder = DrawableBuilder.create().setShapeOval();
        if (isOwner) {
            // This branch needs getMicUser() to be non-null.
            if (micPosition == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                builder.setSolidColorRes(AppConfigHolder.getInstance().getUiConfig().getColorResForType(micInfo.getMicUser().getSex()));
            } else {
                builder.setSolidColorRes(R.color.c_33ffffff);
            }
        } else {
            if (micInfo.getMicUser() != null) {
                builder.setSolidColorRes(AppConfigHolder.getInstance().getUiConfig().getColorResForType(micInfo.getMicUser().getSex()));
            } else {
                builder.setSolidColorRes(R.color.c_33ffffff);
            }
        }
        builder.buildDrawable(binding.tvMicPosition);


        // In game rooms the badge shows micId itself, e.g. micId 3 shows "3", and micId -1 hides
        // the badge.
        if (LantaRenManager.getInstance().isGameRoom()) {
            if (micInfo.getMicId() == -1) {
                binding.tvMicPosition.setVisibility(GONE);
            }
            positionStr = (micPosition - 1) + "";
            binding.tvMicPosition.setText(positionStr);
        }
    }

    public void bindNameInfo(String nickname, LevelData nameplate) {
        // nameplate must not be null. An empty level name means no nameplate, so plain text is
        // shown.
        if (TextUtils.isEmpty(nameplate.getLevelName())) {
            setText(nickname);
            return;
        }

        binding.flNameplate.setVisibility(VISIBLE);

        String[] colorsHex = nameplate.getMicNickColors();
        // getMicNickColors must return at least two entries. The gradient is used only when both
        // are non-empty; otherwise the plain style is restored.
        if (!TextUtils.isEmpty(colorsHex[0]) && !TextUtils.isEmpty(colorsHex[1])) {
            binding.tvMicName.setText(nickname);
            applyGradient(colorsHex[0], colorsHex[1]);
        } else {
            binding.tvMicName.setTextColor(textColor);
            binding.tvMicName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvMicName.getPaint().setShader(null);
            binding.tvMicName.invalidate();

            binding.tvMicName.setText(nickname);
        }

        // The PAG file is preferred over the static image, and both are read from the level
        // directory. If neither exists, the whole nameplate is hidden.
        File pagFile = new File(StoragePaths.getLevelDir(), nameplate.getMicNameplatePag());
        if (pagFile.exists()) {
            binding.pagViewMic.setVisibility(VISIBLE);
            binding.ivNobleNameplate.setVisibility(INVISIBLE);
            PagUtil.playFromPath(binding.pagViewMic, pagFile.getPath());
        } else {
            binding.pagViewMic.setVisibility(INVISIBLE);
            PagUtil.resetView(binding.pagViewMic);

            binding.ivNobleNameplate.setVisibility(VISIBLE);
            File imageFile = new File(StoragePaths.getLevelDir(), nameplate.getMicNameplateImage());
            if (imageFile.exists()) {
                ImageLoader2.loadFile(binding.ivNobleNameplate, imageFile);
            } else {
                binding.flNameplate.setVisibility(GONE);
            }
        }
    }

    public void bindNameById(String nickname, int userId) {
        LevelData levelData = LevelManager.getInstance().getNobleLevel(userId);
        bindNameInfo(nickname, levelData);
    }

    public final void applyGradient(String colorStart, String colorEnd) {
        // 获取文字宽度
        int textWidth = binding.tvMicName.getWidth();
        // Before layout the width is 0, so it is estimated as text size × character count, e.g.
        // 14px × 5 = 70px.
        if (textWidth == 0) {
            textWidth = (int) (binding.tvMicName.getPaint().getTextSize() * binding.tvMicName.getText().length());
        }

        // The gradient is horizontal; CLAMP keeps the end colour past the estimated width.
        LinearGradient linearGradient = new LinearGradient(0, 0, textWidth, 0,
                ColorUtils.parseColor(colorStart), ColorUtils.parseColor(colorEnd), Shader.TileMode.CLAMP);
        binding.tvMicName.getPaint().setShader(linearGradient);
        binding.tvMicName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
