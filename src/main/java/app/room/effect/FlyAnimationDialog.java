/*
 * Dialog that draws a bitmap at a starting screen point and flies it to a target view, then pulses
 * the target and closes. showFrom stores the bitmap, the target view, the start point and the
 * target's on-screen location, then calls show. onBeforeShow reads all of those fields, so they
 * must be set before show. The flight shrinks the icon to nothing over 500 ms while accelerating.
 * When it ends, a one-second scale pulse runs on the target view and the dialog dismisses.
 */
package app.room.effect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import app.binding.PopupFirstGiftBinding;
import app.dialog2.PreShowDialog;

import com.branebex.kuoquan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个类是一个Dialog，实现从A点移动到B点的动画
 *
 */
public class FlyAnimationDialog extends PreShowDialog<PopupFirstGiftBinding> {

    public FlyAnimationDialog(@NonNull Context context) {
        super(context, R.style.RoomMatchDialog);
    }

    @Override
    public PopupFirstGiftBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        return PopupFirstGiftBinding.inflate(inflater, root, false);
    }

    /**
     * Screen coordinates. endPoint is the target view's top-left corner.
     */
    public Point2 startPoint;
    public Point2 endPoint;
    public Bitmap bitmap;
    public View sourceView;


    @Override
    public void onBeforeShow() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)this.binding.ivIcon.getLayoutParams();
        // Only the vertical start is applied, as a top margin. startPoint.x enters only the
        // translation delta below, so the horizontal start is wherever the layout places the icon.
        lp.setMargins(0, this.startPoint.y, 0, 0);
        this.binding.ivIcon.setLayoutParams(lp);
        this.binding.ivIcon.setImageBitmap(bitmap);

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "scaleX", 1f, 0f));
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "scaleY", 1f, 0f));
        // Example: start (100,800), target (600,200) and an 80x80 bitmap give translationX = 500 +
        // 40 = 540 and translationY = -600 - 40 = -640. The half sizes use integer division.
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "translationX", 0f, endPoint.x - startPoint.x + bitmap.getWidth() / 2));
        animators.add(ObjectAnimator.ofFloat(this.binding.ivIcon, "translationY", 0f, endPoint.y - startPoint.y - bitmap.getHeight() / 2));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(500);
        // All four animators share the 500 ms duration and accelerate, so the icon speeds up as it
        // shrinks toward the target.
        set.setInterpolator(new AccelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                List<Animator> animators = new ArrayList<>();
                // The target grows to 1.3x and back to 1x over 1000 ms. This runs on the target
                // view, not the dialog, so it keeps going after dismiss.
                animators.add(ObjectAnimator.ofFloat(sourceView, "scaleY", 1f, 1.3f, 1f));
                animators.add(ObjectAnimator.ofFloat(sourceView, "scaleX", 1f, 1.3f, 1f));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.playTogether(animators);
                animatorSet.start();

                // Closes the dialog as soon as the icon has arrived; it does not wait for the
                // pulse.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        set.start();
    }

    public final Point2 getLocationOf(View view) {
        int[] pos = new int[2];
        // Fills pos with the view's top-left corner in screen coordinates.
        view.getLocationOnScreen(pos);
        return Point2.of(pos);
    }

    // 必须在主线程调用
    public void showFrom(int x, int y, Bitmap bm, View toView){
        this.bitmap = bm;
        this.sourceView = toView;
        this.startPoint = Point2.of(new int[]{x,y});
        // The target is measured once here, so if the view moves later the flight still aims at
        // the old spot.
        this.endPoint = getLocationOf(toView);
        this.show();
    }

    /**
     * Copies the first two entries of the array as x and y. An array shorter than two throws.
     */
    public static class Point2{
        public int x, y;
        public Point2(int[] xy) {
            this.x = xy[0];
            this.y = xy[1];
        }
        public static Point2 of(int[] xy){
            return new Point2(xy);
        }
    }
}
