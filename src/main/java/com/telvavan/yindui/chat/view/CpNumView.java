/*
 * Custom FrameLayout that shows a CP count as text, a tier icon or a looping SVGA animation,
 * chosen by comparing the count against the thresholds from the config's getCpLimit array.
 * updateCpNum records the count in lastCpNum and switches visibility among three child views,
 * svgaCpNum, ivCpNum and tvCpNum. At some tiers, when animation is requested, it plays a one-shot
 * transition and sets animating, so later updates store the count but skip redrawing until the
 * transition ends. willCrossLimit and the static findCrossedLimit test whether a new count reaches
 * one of the thresholds at indices 0 to 4 or 13. A click on the container opens a CpLimitDialog on
 * the top activity showing the last count.
 */
package com.telvavan.yindui.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGACallback;
import com.telvavan.yindui.R;

import io.reactivex.functions.Consumer;

import manager.DialogManager;

import activity.ActivityStack;

import config.ConfigManager;

import utils.ResUtil;
import utils.ClickUtil;
import utils.NumberUtil;
import utils.SvgaUtil;

import databinding.CpNumViewBinding;

import dialog.CpLimitDialog;

public class CpNumView extends FrameLayout implements Consumer<View> {



    /**
     * Style codes for setStyle; any other value falls back to the black icon set.
     */
    public static final short STYLE_BLACK = 5;
    public static final short STYLE_SHALLOW = 6;
    private CpNumViewBinding binding;
    /**
     * Latest count passed to updateCpNum, stored even when the redraw is skipped; the old value
     * for willCrossLimit and the number shown by the click dialog.
     */
    private int lastCpNum;
    /**
     * True while a one-shot transition runs; cleared only in the transition's onFinished callback
     * or in the delayed runnable of the lowest tier.
     */
    private boolean animating;

    /**
     * Shared by all instances and read once when the class loads; the two crossing checks reload
     * it when null, updateCpNum does not.
     */
    private static int[] cpLimits = ConfigManager.getInstance().getConfig().getCpLimit();

    /**
     * Four tier icons, index 0 to 3 matching thresholds 0 to 3; setStyle replaces the whole array.
     */
    private int[] cpIcons = new int[]{
            R.mipmap.ic_cp_limit_black_0,
            R.mipmap.ic_cp_limit_black_1,
            R.mipmap.ic_cp_limit_black_2,
            R.mipmap.ic_cp_limit_black_3,
    };

    /**
     * All three constructors finish in initView, so the child views exist before any update or
     * click.
     */
    public CpNumView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CpNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 判断本次CP数变化是否会跨越某一等级
     * @param lastCpNum 之前的CP数
     * @param newCpNum 增加后的CP数
     * @return 跨越的CP等级，0表示没有跨越
     */
    public static int findCrossedLimit(int lastCpNum, int newCpNum) {
        // Tests thresholds in the order 13, 4, 3, 2, 1, 0 and returns the first one that lastCpNum
        // is below and newCpNum reaches. For example, with limits[0] = 10, limits[1] = 20 and
        // limits[2], [3], [4], [13] all above 25, going from 5 to 25 returns 20. An array shorter
        // than 14 entries throws on index 13, and the catch turns that into 0.
        try {
            // Retries the config when the static load gave null; if it is still null there is
            // nothing to cross.
            if(cpLimits == null) {
                cpLimits = ConfigManager.getInstance().getConfig().getCpLimit();
            }
            if(cpLimits == null) {
                return 0;
            }
            if (lastCpNum < cpLimits[13] && newCpNum >= cpLimits[13]) {
                return cpLimits[13];
            }
            if (lastCpNum < cpLimits[4] && newCpNum >= cpLimits[4]) {
                return cpLimits[4];
            }
            if (lastCpNum < cpLimits[3] && newCpNum >= cpLimits[3]) {
                return cpLimits[3];
            }
            if (lastCpNum < cpLimits[2] && newCpNum >= cpLimits[2]) {
                return cpLimits[2];
            }
            if (lastCpNum < cpLimits[1] && newCpNum >= cpLimits[1]) {
                return cpLimits[1];
            }
            if (lastCpNum < cpLimits[0] && newCpNum >= cpLimits[0]) {
                return cpLimits[0];
            }
        } catch (Throwable throwable) {

        }
        return 0;
    }



    /**
     * Inflates with attachToRoot false and then adds the root itself, making it this view's child;
     * clicks on flContainer go through ClickUtil to this Consumer's accept.
     */
    private void initView(Context context) {
        binding = CpNumViewBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        ClickUtil.bindClick(binding.flContainer, this);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only fl_container is handled; the dialog needs an Activity, so with no top activity the
        // click does nothing.
        switch (view.getId()) {
            case R.id.fl_container: {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(activity == null) {
                    return;
                }
                CpLimitDialog cpView = new CpLimitDialog(activity);
                // Passes the stored count, which can be newer than what is drawn if an update was
                // skipped during a transition.
                cpView.setCpNum(lastCpNum);
                DialogManager.getInstance().show(cpView);
            }
            break;
        }
    }

    /**
     * 本次CP增加是否会跨越等级
     */
    public boolean willCrossLimit(int newCpNum) {
        // Same checks and order as findCrossedLimit but with the stored lastCpNum as the old
        // value, returning only whether a threshold was reached; call it before updateCpNum, which
        // overwrites lastCpNum with the new count.
        try {
            if(cpLimits == null) {
                cpLimits = ConfigManager.getInstance().getConfig().getCpLimit();
            }
            if(cpLimits == null) {
                return false;
            }
            if (lastCpNum < cpLimits[13] && newCpNum >= cpLimits[13]) {
                return true;
            }
            if (lastCpNum < cpLimits[4] && newCpNum >= cpLimits[4]) {
                return true;
            }
            if (lastCpNum < cpLimits[3] && newCpNum >= cpLimits[3]) {
                return true;
            }
            if (lastCpNum < cpLimits[2] && newCpNum >= cpLimits[2]) {
                return true;
            }
            if (lastCpNum < cpLimits[1] && newCpNum >= cpLimits[1]) {
                return true;
            }
            if (lastCpNum < cpLimits[0] && newCpNum >= cpLimits[0]) {
                return true;
            }
        } catch (Throwable throwable) {

        }
        return false;
    }

    public int getLastCpNum() {
        return lastCpNum;
    }

    /**
     * Stops the SVGA view only and leaves the animating flag unchanged.
     */
    public void stopAnimation() {
        if(binding != null) {
            binding.svgaCpNum.stopAnimation();
        }
    }

    /**
     * 更新CP数目
     * @param isNeedAnimation 是否需要展示SVGA动效，在需要展示特效的时候传入 true，否则传入 false
     */
    public void updateCpNum(int cpNum, boolean isNeedAnimation) {
        // Stored before the animating check so the dialog and the crossing checks see the newest
        // count even when drawing is skipped.
        lastCpNum = cpNum;
        // While a transition runs the view keeps its current picture, and onFinished shows its
        // fixed tier, not a count skipped here.
        if(animating) {
            return;
        }
        // Baseline state of icon visible, text and animation hidden; each branch below adjusts
        // from it.
        binding.svgaCpNum.setVisibility(INVISIBLE);
        binding.ivCpNum.setVisibility(VISIBLE);
        binding.tvCpNum.setVisibility(INVISIBLE);
        // With no thresholds loaded, or a count below the first threshold, the else branch shows
        // the count as text instead of an icon.
        if(cpLimits != null && cpNum >= cpLimits[0]) {
            try {
                binding.ivCpNum.setVisibility(VISIBLE);
                binding.tvCpNum.setVisibility(INVISIBLE);
                // Tiers are tested from index 13 down, so the count is drawn for the first
                // threshold in that order that it reaches.
                if(cpNum >= cpLimits[13]) {
                    // With animation: hide the icon, lock further redraws, play the one-shot
                    // transition, and on finish switch to the looping final animation.
                    if(isNeedAnimation) {
                        binding.ivCpNum.setVisibility(INVISIBLE);
                        animating = true;
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        // Stops any loop already playing in this view before loading the
                        // transition into it.
                        binding.svgaCpNum.stopAnimation();
                        SvgaUtil.loadSvga(binding.svgaCpNum, "cp/cp_limit_super_18.svga", false);
                        binding.svgaCpNum.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                // Detaches the callback so the follow-up animation played in the
                                // same view does not re-enter this handler.
                                binding.svgaCpNum.setCallback(null);
                                animating = false;
                                binding.svgaCpNum.setVisibility(VISIBLE);
                                binding.ivCpNum.setVisibility(INVISIBLE);
                                binding.svgaCpNum.setLoops(0);
                                SvgaUtil.playSvga(binding.svgaCpNum, "cp/final.svga");
                            }

                            @Override
                            public void onStep(int frame, double percentage) {}

                            @Override
                            public void onPause() {}

                            @Override
                            public void onRepeat() {}
                        });
                    } else {
                        // Without animation the final loop is shown directly and nothing is
                        // locked.
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        binding.ivCpNum.setVisibility(INVISIBLE);
                        binding.svgaCpNum.setLoops(0);
                        SvgaUtil.playSvga(binding.svgaCpNum, "cp/final.svga");
                    }
                } else if(cpNum >= cpLimits[12]) {
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_18.svga");
                } else if(cpNum >= cpLimits[11]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_17.svga");
                } else if(cpNum >= cpLimits[10]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_16.svga");
                } else if(cpNum >= cpLimits[9]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_15.svga");
                } else if(cpNum >= cpLimits[8]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_14.svga");
                } else if(cpNum >= cpLimits[7]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_13.svga");
                } else if(cpNum >= cpLimits[6]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_12.svga");
                } else if(cpNum >= cpLimits[5]) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_11.svga");
                } else if(cpNum >= cpLimits[4]) {
                    // Like index 13, index 4 can play a transition first and then loops
                    // cp_limit_over.svga.
                    if(isNeedAnimation) {
                        binding.ivCpNum.setVisibility(INVISIBLE);
                        animating = true;
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        SvgaUtil.loadSvga(binding.svgaCpNum, "cp/cp_limit_04.svga", false);
                        binding.svgaCpNum.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                binding.svgaCpNum.setCallback(null);
                                animating = false;
                                binding.svgaCpNum.setVisibility(VISIBLE);
                                binding.ivCpNum.setVisibility(INVISIBLE);
                                binding.svgaCpNum.setLoops(0);
                                SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_over.svga");
                            }

                            @Override
                            public void onStep(int frame, double percentage) {}

                            @Override
                            public void onPause() {}

                            @Override
                            public void onRepeat() {}
                        });
                    } else {
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        binding.ivCpNum.setVisibility(INVISIBLE);
                        binding.svgaCpNum.setLoops(0);
                        SvgaUtil.playSvga(binding.svgaCpNum, "cp/cp_limit_over.svga");
                    }
                } else if(cpNum >= cpLimits[3]) {
                    // Indices 1 to 3 with animation play the transition over the icon, which stays
                    // visible from the baseline, then hide the SVGA view and set the tier icon.
                    if(isNeedAnimation) {
                        animating = true;
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        SvgaUtil.loadSvga(binding.svgaCpNum, "cp/cp_limit_03.svga", false);
                        binding.svgaCpNum.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                animating = false;
                                // Stops the finished transition and hides its view so the icon set
                                // next is what remains on screen.
                                binding.svgaCpNum.stopAnimation();
                                binding.svgaCpNum.setVisibility(INVISIBLE);
                                // Reads cpIcons when the transition finishes, so a setStyle call
                                // made during the animation decides which icon appears.
                                binding.ivCpNum.setImageResource(cpIcons[3]);
                            }

                            @Override
                            public void onStep(int frame, double percentage) {}

                            @Override
                            public void onPause() {}

                            @Override
                            public void onRepeat() {}
                        });
                    } else {
                        binding.ivCpNum.setImageResource(cpIcons[3]);
                    }
                } else if(cpNum >= cpLimits[2]) {
                    if(isNeedAnimation) {
                        animating = true;
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        SvgaUtil.loadSvga(binding.svgaCpNum, "cp/cp_limit_02.svga", false);
                        binding.svgaCpNum.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                animating = false;
                                binding.svgaCpNum.stopAnimation();
                                binding.svgaCpNum.setVisibility(INVISIBLE);
                                binding.ivCpNum.setImageResource(cpIcons[2]);
                            }

                            @Override
                            public void onStep(int frame, double percentage) {}

                            @Override
                            public void onPause() {}

                            @Override
                            public void onRepeat() {}
                        });
                    } else {
                        binding.ivCpNum.setImageResource(cpIcons[2]);
                    }
                } else if(cpNum >= cpLimits[1]) {
                    if(isNeedAnimation) {
                        animating = true;
                        binding.svgaCpNum.setVisibility(VISIBLE);
                        SvgaUtil.loadSvga(binding.svgaCpNum, "cp/cp_limit_01.svga", false);
                        binding.svgaCpNum.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                animating = false;
                                binding.svgaCpNum.stopAnimation();
                                binding.svgaCpNum.setVisibility(INVISIBLE);
                                binding.ivCpNum.setImageResource(cpIcons[1]);
                            }

                            @Override
                            public void onStep(int frame, double percentage) {}

                            @Override
                            public void onPause() {}

                            @Override
                            public void onRepeat() {}
                        });
                    } else {
                        binding.ivCpNum.setImageResource(cpIcons[1]);
                    }
                } else if(cpNum >= cpLimits[0]) {
                    // Lowest tier with animation: shows the count text and runs anim_cp_text_hide
                    // on it, then after 300 ms swaps to the tier-0 icon with anim_cp_text_show and
                    // unlocks.
                    if(isNeedAnimation) {
                        animating = true;

                        binding.tvCpNum.setVisibility(VISIBLE);
                        binding.tvCpNum.setText(String.format(ResUtil.getString(R.string.cp_num_s), NumberUtil.format(cpNum, 0)));
                        binding.svgaCpNum.setVisibility(INVISIBLE);
                        binding.ivCpNum.setVisibility(INVISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_hide);
                        binding.tvCpNum.startAnimation(animation);

                        // animating stays true until this runnable runs, so updates in the 300 ms
                        // window store the count without redrawing.
                        binding.tvCpNum.postDelayed(() -> {
                            binding.tvCpNum.setVisibility(INVISIBLE);
                            binding.ivCpNum.setVisibility(VISIBLE);
                            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_show);
                            binding.ivCpNum.setImageResource(cpIcons[0]);
                            binding.ivCpNum.startAnimation(anim);
                            animating = false;
                        }, 300L);
                    } else {
                        binding.ivCpNum.setImageResource(cpIcons[0]);
                    }
                }
            } catch (Throwable throwable) {

            }
        } else {
            // Below-threshold path: text only, formatted with the cp_num_s string and
            // NumberUtil.format(cpNum, 0).
            binding.ivCpNum.setVisibility(INVISIBLE);
            binding.tvCpNum.setVisibility(VISIBLE);
            binding.tvCpNum.setText(String.format(ResUtil.getString(R.string.cp_num_s), NumberUtil.format(cpNum, 0)));
        }


    }

    /**
     * 设置style
     */
    public void setStyle(int style) {
        // Only replaces cpIcons; the icon already on screen stays until the next updateCpNum or
        // the end of a transition reads the new array.
        switch (style) {
            case STYLE_BLACK:
                cpIcons = new int[]{
                        R.mipmap.ic_cp_limit_black_0,
                        R.mipmap.ic_cp_limit_black_1,
                        R.mipmap.ic_cp_limit_black_2,
                        R.mipmap.ic_cp_limit_black_3,
                };
                break;
            case STYLE_SHALLOW:
                cpIcons = new int[]{
                        R.mipmap.ic_cp_limit_shallow_0,
                        R.mipmap.ic_cp_limit_shallow_1,
                        R.mipmap.ic_cp_limit_shallow_2,
                        R.mipmap.ic_cp_limit_shallow_3,
                };
                break;
            default:
                cpIcons = new int[]{
                        R.mipmap.ic_cp_limit_black_0,
                        R.mipmap.ic_cp_limit_black_1,
                        R.mipmap.ic_cp_limit_black_2,
                        R.mipmap.ic_cp_limit_black_3,
                };
                break;
        }
    }
}
