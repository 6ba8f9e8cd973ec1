/*
 * Shows a CP value in one of three forms: as formatted text, as one of four static tier icons, or
 * as an SVGA animation. The form is chosen by comparing the value against the shared cpLimits
 * thresholds. updateCpNum stores the value and redraws it. When asked to animate, it plays a
 * one-shot transition whose callback sets the resting display and clears the animating flag; while
 * that flag is set, later updates only record the value. willCrossLimit and findCrossedLimit let
 * callers check beforehand whether a change passes a threshold, and tapping the content queues a
 * CpNumDialog for the current value.
 */
package com.branebex.kuoquan.chat.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import io.reactivex.functions.Consumer;

import com.opensource.svgaplayer.SVGACallback;

import app.gift.DialogQueue;

import com.branebex.kuoquan.R;

import app.core.ActivityLifecycleTracker;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.NumberFormatUtils;
import app.util.SvgaUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.goods.StaticResourceManager;

import app.binding.CpNumBinding;

import app.dialog5.CpNumDialog;

public class CpNumView extends FrameLayout implements Consumer<View> {

    /**
     * Style codes for setStyle. Only STYLE_SHALLOW is compared, so STYLE_BLACK and any other value
     * select the black icons.
     */
    public static final short STYLE_BLACK = 5;
    public static final short STYLE_SHALLOW = 6;

    /**
     * Threshold table shared by every instance and loaded once when the class initializes. The
     * methods below read indices 0 to 13 and treat them as tiers from low to high, with the first
     * index matched from 13 downward winning. The crossing checks reload the table if it is still
     * null.
     */
    public static int[] cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
    public CpNumBinding binding;

    /**
     * Last value passed to updateCpNum, stored even when the redraw is skipped. It serves as the
     * old value in willCrossLimit and is passed to the dialog on tap.
     */
    public int cpNum;
    /**
     * Set from the start of a one-shot transition until its finish callback or delayed runnable
     * runs. updateCpNum skips all redrawing while it is true.
     */
    public boolean animating;
    /**
     * Static icons for the four lowest tiers, indexed by the cpLimits slot reached (0 to 3).
     * setStyle swaps the whole array.
     */
    public int[] cpNumIcons = {
            R.mipmap.ic_cp_limit_black_0,
            R.mipmap.ic_cp_limit_black_1,
            R.mipmap.ic_cp_limit_black_2,
            R.mipmap.ic_cp_limit_black_3,
    };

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
     * Inflates without attaching, then adds the root so this FrameLayout becomes its parent.
     * Clicks on the content container are routed to accept.
     */
    public final void initView(Context context) {
        binding = CpNumBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        ClickUtils.bindClick(binding.contentContainer, this);
    }

    // Whether going from the current CP value to newCp crosses one of the checked thresholds.
    public boolean willCrossLimit(int newCp) {
        // A threshold counts as crossed when cpNum is below it and newCp is at or above it. Only
        // indices 13 and 4 down to 0 are tested, so a rise that passes only slots 5 to 12 returns
        // false. A table shorter than 14 entries throws, and the catch turns that into false.
        // Example: with limits 10,20,30,40,50 at 0 to 4, cpNum 15 and newCp 45 return true through
        // index 3.
        try {
            if (cpLimits == null) {
                cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
            }
            if (cpLimits == null) {
                return false;
            }
            int oldCp = cpNum;
            if (oldCp < cpLimits[13] && newCp >= cpLimits[13]) {
                return true;
            }
            if (oldCp < cpLimits[4] && newCp >= cpLimits[4]) {
                return true;
            }
            if (oldCp < cpLimits[3] && newCp >= cpLimits[3]) {
                return true;
            }
            if (oldCp < cpLimits[2] && newCp >= cpLimits[2]) {
                return true;
            }
            if (oldCp < cpLimits[1] && newCp >= cpLimits[1]) {
                return true;
            }
            if (oldCp < cpLimits[0] && newCp >= cpLimits[0]) {
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    // Returns the threshold crossed going from oldCp to newCp, or 0 if none.
    public static int findCrossedLimit(int oldCp, int newCp) {
        // Uses the same test order as willCrossLimit but returns the crossed value, so the highest
        // checked threshold wins. With limits 10,20,30,40,50 at 0 to 4, oldCp 5 and newCp 45
        // return 40, not 10. Returns 0 when the table is missing, nothing is crossed, or the
        // lookup throws.
        try {
            if (cpLimits == null) {
                cpLimits = StaticResourceManager.getInstance().getGlobalItem().getCpLimit();
            }
            if (cpLimits == null) {
                return 0;
            }
            if (oldCp < cpLimits[13] && newCp >= cpLimits[13]) {
                return cpLimits[13];
            }
            if (oldCp < cpLimits[4] && newCp >= cpLimits[4]) {
                return cpLimits[4];
            }
            if (oldCp < cpLimits[3] && newCp >= cpLimits[3]) {
                return cpLimits[3];
            }
            if (oldCp < cpLimits[2] && newCp >= cpLimits[2]) {
                return cpLimits[2];
            }
            if (oldCp < cpLimits[1] && newCp >= cpLimits[1]) {
                return cpLimits[1];
            }
            if (oldCp < cpLimits[0] && newCp >= cpLimits[0]) {
                return cpLimits[0];
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    @Override
    public void accept(View v) throws Exception {
        // Acts only for the view whose id is fl_container. The dialog needs the foreground
        // Activity, so nothing opens when the tracker reports none.
        if (v.getId() == R.id.fl_container) {
            Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }
            CpNumDialog dialog = new CpNumDialog(activity);
            dialog.showCpLevel(cpNum);
            // showCpLevel runs first so the dialog already carries cpNum when it is handed to
            // DialogQueue instead of being shown here.
            DialogQueue.getInstance().enqueueDialog(dialog);
        }
    }


    /**
     * Stops the SVGA player, including any looping tier animation started by updateCpNum.
     */
    public void releaseAnimation() {
        if (binding != null) {
            binding.svgaCpNum.stopAnimation();
        }
    }

    public int getLastCpNum() {
        return cpNum;
    }

    public void updateCpNum(int cpNum, boolean needAnimation) {
        // The value is stored before the animating check, so an update that arrives mid-transition
        // is remembered for willCrossLimit and the dialog but is not drawn until a later call.
        this.cpNum = cpNum;
        if (animating) {
            return;
        }
        // Resets to the icon-only state; each branch below then shows the view it needs.
        binding.svgaCpNum.setVisibility(INVISIBLE);
        binding.ivCpNum.setVisibility(VISIBLE);
        binding.tvCpNum.setVisibility(INVISIBLE);
        // Values below the first threshold, or any value when no table is loaded, show as text
        // with thousands separators.
        if (cpLimits == null || cpNum < cpLimits[0]) {
            binding.ivCpNum.setVisibility(INVISIBLE);
            binding.tvCpNum.setVisibility(VISIBLE);
            binding.tvCpNum.setText(String.format(AppUtils.getStringRes(R.string.cp_num_s), NumberFormatUtils.formatWithThousandsSeparators(cpNum, 0)));
            return;
        }
        // Tiers are tested from the top slot down, so the first threshold the value reaches
        // decides the display. A table shorter than 14 entries throws, and the catch leaves the
        // icon shown with whatever image it already had.
        try {
            binding.ivCpNum.setVisibility(VISIBLE);
            binding.tvCpNum.setVisibility(INVISIBLE);
            // Top tier: with animation, the super asset plays once and on finish switches to the
            // final asset on an endless loop; without animation, the final asset loops at once.
            // The player is stopped first so a running loop does not carry on under the one-shot.
            if (cpNum >= cpLimits[13]) {
                if (needAnimation) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    animating = true;
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.svgaCpNum.stopAnimation();
                    SvgaUtils.loadAssetSvga(binding.svgaCpNum, "cp/cp_limit_super_18.svga", false);
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            // Cleared before the next asset loads so this handler does not fire
                            // for it.
                            binding.svgaCpNum.setCallback(null);
                            animating = false;
                            binding.svgaCpNum.setVisibility(VISIBLE);
                            binding.ivCpNum.setVisibility(INVISIBLE);
                            // A loop count of 0 is set before loading so the resting asset repeats
                            // indefinitely.
                            binding.svgaCpNum.setLoops(0);
                            SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/final.svga");
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }
                    });
                } else {
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/final.svga");
                }
            } else if (cpNum >= cpLimits[12]) {
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_18.svga");
            } else if (cpNum >= cpLimits[11]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_17.svga");
            } else if (cpNum >= cpLimits[10]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_16.svga");
            } else if (cpNum >= cpLimits[9]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_15.svga");
            } else if (cpNum >= cpLimits[8]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_14.svga");
            } else if (cpNum >= cpLimits[7]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_13.svga");
            } else if (cpNum >= cpLimits[6]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_12.svga");
            } else if (cpNum >= cpLimits[5]) {
                binding.ivCpNum.setVisibility(INVISIBLE);
                binding.svgaCpNum.setVisibility(VISIBLE);
                binding.svgaCpNum.setLoops(0);
                SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_11.svga");
            } else if (cpNum >= cpLimits[4]) {
                // Slot 4 mirrors the top tier: an optional one-shot, then the over asset on loop.
                if (needAnimation) {
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    animating = true;
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetSvga(binding.svgaCpNum, "cp/cp_limit_04.svga", false);
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            binding.svgaCpNum.setCallback(null);
                            animating = false;
                            binding.svgaCpNum.setVisibility(VISIBLE);
                            binding.ivCpNum.setVisibility(INVISIBLE);
                            binding.svgaCpNum.setLoops(0);
                            SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_over.svga");
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }
                    });
                } else {
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    binding.svgaCpNum.setLoops(0);
                    SvgaUtils.loadAssetSvgaLoop(binding.svgaCpNum, "cp/cp_limit_over.svga");
                }
            } else if (cpNum >= cpLimits[3]) {
                if (needAnimation) {
                    animating = true;
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetSvga(binding.svgaCpNum, "cp/cp_limit_03.svga", false);
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(INVISIBLE);
                            // The icon is looked up at finish time, so a setStyle call made during
                            // the transition is reflected here.
                            binding.ivCpNum.setImageResource(cpNumIcons[3]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpNumIcons[3]);
                }
            } else if (cpNum >= cpLimits[2]) {
                if (needAnimation) {
                    animating = true;
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetSvga(binding.svgaCpNum, "cp/cp_limit_02.svga", false);
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(INVISIBLE);
                            binding.ivCpNum.setImageResource(cpNumIcons[2]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpNumIcons[2]);
                }
            } else if (cpNum >= cpLimits[1]) {
                if (needAnimation) {
                    animating = true;
                    binding.svgaCpNum.setVisibility(VISIBLE);
                    SvgaUtils.loadAssetSvga(binding.svgaCpNum, "cp/cp_limit_01.svga", false);
                    binding.svgaCpNum.setCallback(new SVGACallback() {
                        @Override
                        public void onFinished() {
                            animating = false;
                            binding.svgaCpNum.stopAnimation();
                            binding.svgaCpNum.setVisibility(INVISIBLE);
                            binding.ivCpNum.setImageResource(cpNumIcons[1]);
                        }

                        @Override
                        public void onStep(int frame, double percentage) {
                        }

                        @Override
                        public void onPause() {
                        }

                        @Override
                        public void onRepeat() {
                        }
                    });
                } else {
                    binding.ivCpNum.setImageResource(cpNumIcons[1]);
                }
            } else if (cpNum >= cpLimits[0]) {
                if (needAnimation) {
                    animating = true;
                    binding.tvCpNum.setVisibility(VISIBLE);
                    binding.tvCpNum.setText(String.format(AppUtils.getStringRes(R.string.cp_num_s), NumberFormatUtils.formatWithThousandsSeparators(cpNum, 0)));
                    binding.svgaCpNum.setVisibility(INVISIBLE);
                    binding.ivCpNum.setVisibility(INVISIBLE);
                    Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_hide);
                    binding.tvCpNum.startAnimation(hideAnimation);
                    binding.tvCpNum.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCpNum.setVisibility(INVISIBLE);
                            binding.ivCpNum.setVisibility(VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_cp_text_show);
                            binding.ivCpNum.setImageResource(cpNumIcons[0]);
                            binding.ivCpNum.startAnimation(animation);
                            // Cleared only after the swap, so updates during the 300 ms are
                            // recorded but not drawn.
                            animating = false;
                        }
                    }, 300L);


                } else {
                    binding.ivCpNum.setImageResource(cpNumIcons[0]);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only replaces the icon array. The image already shown stays until updateCpNum or a finishing
     * transition sets it again.
     */
    public void setStyle(int style) {
        if (style == STYLE_SHALLOW) {
            cpNumIcons = new int[]{
                    R.mipmap.ic_cp_limit_shallow_0,
                    R.mipmap.ic_cp_limit_shallow_1,
                    R.mipmap.ic_cp_limit_shallow_2,
                    R.mipmap.ic_cp_limit_shallow_3,
            };
        } else {
            cpNumIcons = new int[]{
                    R.mipmap.ic_cp_limit_black_0,
                    R.mipmap.ic_cp_limit_black_1,
                    R.mipmap.ic_cp_limit_black_2,
                    R.mipmap.ic_cp_limit_black_3,
            };
        }
    }
}
