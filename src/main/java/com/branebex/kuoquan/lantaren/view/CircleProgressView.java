/*
 * Draws a countdown ring: a filled inner circle, a full track ring and an arc that starts at 12
 * o'clock and shrinks as time runs out. The countdown is driven from onDraw. Each frame subtracts
 * the wall-clock time since lastTickTime from restTime, turns what is left into a percentage
 * through setProgress, and calls invalidate while time remains, so the view redraws itself until
 * restTime reaches 0. setCountDown and setRestTime restart timing by zeroing lastTickTime. Both
 * callbacks are invoked from inside drawing on the UI thread.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.branebex.kuoquan.R;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {

    public Paint paint;              //画笔对象
    public Context context;        //上下文
    /**
     * The initial 40 and 144 match each other (360 * 40 / 100), but the first draw overwrites
     * both.
     */
    public int progress = 40;
    public int arcColor;          //进度圆弧颜色
    public int backgroundColor;      //内圆背景颜色
    public int progressColor;        //外圈圆环颜色
    public int strokeWidth;          //圆环宽度
    public int sweepAngle = 144;
    public static int MAX_PROGRESS = 100;
    public boolean reverse;
    /**
     * Both values are in milliseconds; restTime counts down toward 0 from countDownTotal.
     */
    public int countDownTotal = 5000;
    public int restTime = 5000 ;
    public long lastTickTime = 0;

    public FinishCallback callback;
    public TimerCallback timerCallback;


    public int getProgress() {
        return progress;
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);

    }

    public final void initAttributes(AttributeSet attrs) {
        paint = new Paint(); //初始化画笔对象

        // The stroke width defaults to 20 px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.H);
        // Each colour falls back to an app theme colour resource when the layout leaves the
        // attribute out.
        progressColor = typedArray.getColor(R.styleable.H_cpvProgressColor, getResources().getColor(R.color.colorPrimary));
        backgroundColor = typedArray.getColor(R.styleable.H_cpvBackgroundColor, getResources().getColor(R.color.colorPrimaryDark));
        arcColor = typedArray.getColor(R.styleable.H_cpvArcColor, getResources().getColor(R.color.colorAccent));
        strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.H_cpvStrokeWidth, 20);
        // With reverse set, the arc grows with elapsed time instead of shrinking with remaining
        // time.
        reverse = typedArray.getBoolean(R.styleable.H_cpvReverse, false);
        typedArray.recycle();


    }

    /**
     * The next draw only stamps the clock and sees restTime 0, so it draws an empty arc (a full
     * one when reversed), stops invalidating, and does not fire onFinish.
     */
    public void reset(){
        restTime = 0;
        lastTickTime = 0;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width serves as centre x, centre y and outer radius, so the ring is centred
        // only when height equals width.
        int mWidth = getWidth() / 2;    //得到半径

        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(mWidth, mWidth, mWidth - strokeWidth, paint);  //绘制内圆
        // The ring stroke is centred halfway into the band: width 200 and stroke 20 give a fill
        // radius of 80 and a ring radius of 90, so the ring covers 80 to 100.
        int radius = mWidth - strokeWidth + strokeWidth / 2;

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(progressColor);
        paint.setAntiAlias(true);  // 设置画笔为抗锯齿
        canvas.drawCircle(mWidth, mWidth, radius, paint);

        // The first frame after a restart only records the time, so no time is subtracted for the
        // gap before drawing began.
        if (lastTickTime == 0) {
            lastTickTime = System.currentTimeMillis();
        } else if (restTime > 0) {
            // Example: restTime 5000 with 16 ms since the last frame leaves 4984.
            restTime = (int) (restTime - (System.currentTimeMillis() - lastTickTime));
            lastTickTime = System.currentTimeMillis();
            // Remaining time is clamped at 0, and onFinish fires once when the count reaches zero.
            if (restTime <= 0) {
                restTime = 0;
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }

        // Integer percentage, for example 4984 * 100 / 5000 = 99. countDownTotal must be nonzero
        // or this division throws.
        setProgress(restTime * 100 / countDownTotal);

        paint.setColor(arcColor);  //设置圆弧颜色
        //用于定义的圆弧的形状和大小的界限
        RectF oval = new RectF(mWidth - radius, mWidth - radius, mWidth + radius, mWidth + radius);
        // -90 degrees is 12 o'clock and a positive sweep runs clockwise.
        canvas.drawArc(oval, -90, sweepAngle, false, paint);  //根据进度画圆弧
        // onTick2 fires only when restTime is not a multiple of 100, so frames that land on exact
        // hundreds, including 0, skip it.
        if (timerCallback != null && restTime%100 > 0) {
            timerCallback.onTick2(restTime);
        }
        if (restTime > 0) {
            // This self-invalidation is the animation loop; it ends once restTime is clamped to 0.
            invalidate();
        }

    }

    /**
     * Example: progress 25 gives a sweep of 90, or 270 when reversed (100 - 25 = 75). Values above
     * 100 are clamped to a full 360.
     */
    private void setProgress(int progress) {
        if (reverse) {
            progress = 100 - progress;
        }
        if (progress > MAX_PROGRESS) {
            this.progress = MAX_PROGRESS;
            sweepAngle = 360;
        } else {
            this.progress = progress;
            sweepAngle = (360 * progress / MAX_PROGRESS);
        }
        if (restTime > 0) {
            invalidate();
        }
    }

    /**
     * Resets both total and remaining time, so the arc restarts from a full circle.
     */
    public void setCountDown(int countDown) {
        this.countDownTotal = countDown;
        this.restTime = countDown;
        this.lastTickTime = 0;
        invalidate();
    }

    /**
     * Changes only the remaining time, so the arc can start partway. A value above countDownTotal
     * exceeds 100 % and is clamped to a full circle.
     */
    public void setRestTime(int time) {
        this.restTime = time;
        this.lastTickTime = 0;
        invalidate();
    }

    public void setCallback(FinishCallback callback) {
        this.callback = callback;
    }


    public void setOnTimerCall(TimerCallback callback) {
        this.timerCallback = callback;
    }

    public interface FinishCallback {
        void onFinish();
    }


    public interface TimerCallback {
        void onTick2(long millon);
    }


}
