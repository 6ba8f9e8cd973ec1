/*
 * Draws a filled disc, a full ring around it and a progress arc on the ring, and runs a countdown
 * from its own redraws rather than from a timer. Each onDraw subtracts the wall-clock time since
 * the previous draw from restTime. It turns restTime/countDown into a 0 to 100 progress and an arc
 * angle, and calls invalidate again while time remains. setCountDown and setRestTime reset
 * lastTickTime to 0, so the next draw only records a start time. OnFinishListener fires when
 * restTime reaches 0, and OnTimerListener gets restTime from draws.
 */
package com.telvavan.yindui.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.R;

import annotation.Nullable;

public class CircleProgressView extends View {

    private OnFinishListener finishCallback;
    private OnTimerListener timerCallback;

    private Paint paint;
    private Context context;
    /**
     * 圆环的颜色
     */
    private int ringColor;
    /**
     * 圆的颜色
     */
    private int trackColor;
    /**
     * 圆环进度的颜色
     */
    private int progressColor;
    /**
     * 圆环的宽度
     */
    private int strokeWidth;
    /**
     * 最大进度
     */
    private static int MAX_PROGRESS = 100;
    /**
     * 当前进度
     */
    private int progress = 40;
    /**
     * 圆弧扫过的角度
     */
    private int sweepAngle = 144;
    /**
     * 是否反转
     */
    private boolean reverse;

    /**
     * Total duration in ms, used as the divisor in onDraw, so it must be non-zero.
     */
    private int countDown = 5000;
    private int restTime = 5000;

    /**
     * 0 means no tick yet: the next draw stores the current time instead of subtracting, so time
     * before the first frame is not counted.
     */
    private long lastTickTime = 0;

    public CircleProgressView(Context context) {
        this(context, null, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        paint = new Paint();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Attributes are read by index 0 to 4 of the CircleProgressView styleable; the stroke
        // width defaults to 20 px.
        ringColor = array.getColor(2, getResources().getColor(R.color.colorPrimary));
        trackColor = array.getColor(0, getResources().getColor(R.color.colorPrimaryDark));
        progressColor = array.getColor(3, getResources().getColor(R.color.colorAccent));
        strokeWidth = array.getDimensionPixelOffset(1, 20);
        reverse = array.getBoolean(4, false);
        array.recycle(); /**主动释放内存，其他某些资源同理*/
    }

    /**
     * 设置当前进度
     */
    private void setProgress(int progress) {
        // Reverse mirrors progress before clamping, so 30 becomes 70 and the arc grows as time
        // runs out.
        if (reverse) {
            progress = MAX_PROGRESS - progress;
        }
        if (progress > MAX_PROGRESS) {
            this.progress = MAX_PROGRESS;
            sweepAngle = 360;
        } else {
            this.progress = progress;
            // Example: progress 25 gives 25*360/100 = 90 degrees.
            sweepAngle = progress * 360 / MAX_PROGRESS;
        }
        if (restTime > 0) {
            invalidate(); /**调用刷新方法*/
        }
    }

    public void stopCountDown() {
        // Sets no invalidate; the redraw loop ends at the next draw, and onFinish is not called
        // because restTime is already 0.
        restTime = 0;
        lastTickTime = 0;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2; /**中心x轴，即圆心的x轴*/
        paint.setColor(trackColor); /**设置圆的颜色*/
        paint.setStyle(Paint.Style.FILL);
        // Used as the disc radius. Both centre coordinates are centerX, so the drawing fits a
        // square the view's width wide.
        int centerY = centerX - strokeWidth;
        canvas.drawCircle(centerX, centerX, centerY, paint); /**圆心的x轴，圆心的y轴*/
        // Ring radius sits half a stroke outside the disc. Example: width 200, stroke 20 gives a
        // disc radius of 80 and a ring radius of 90, with the stroke covering 80 to 100.
        int ringCenter = centerY + strokeWidth / 2;
        paint.setStrokeWidth(strokeWidth); /**设置圆环的宽度*/
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ringColor); /**设置圆环的颜色*/
        paint.setAntiAlias(true); /**抗锯齿*/
        canvas.drawCircle(centerX, centerX, ringCenter, paint); /**画圆环*/

        if (lastTickTime == 0) {
            lastTickTime = System.currentTimeMillis();
        } else if (restTime > 0) {
            // Example: restTime 5000 and 16 ms since the last draw leaves 4984.
            restTime -= System.currentTimeMillis() - lastTickTime;
            lastTickTime = System.currentTimeMillis();
            // Clamped to 0 so the arc ends empty and redrawing stops; onFinish fires once.
            if (restTime <= 0) {
                restTime = 0;
                if (finishCallback != null) {
                    finishCallback.onFinish();
                }
            }
        }
        // Example: restTime 2500 of 5000 gives 50, a 180-degree arc.
        setProgress(restTime * 100 / countDown);

        paint.setColor(progressColor);
        RectF oval = new RectF(centerX - ringCenter, centerX - ringCenter, centerX + ringCenter,
                centerX + ringCenter); /**用于定义的圆弧的形状和大小的界限*/
        // -90 starts the arc at the top and sweeps clockwise.
        canvas.drawArc(oval, -90, sweepAngle, false, paint); /**根据进度画圆弧*/

        if (timerCallback != null) {
            // Ticks are skipped when restTime is an exact multiple of 100, including 0.
            if (restTime % 100 > 0) {
                timerCallback.onTick(restTime);
            }
        }
        if (restTime > 0) {
            invalidate();
        }
    }

    public void setCallback(OnFinishListener OnFinishListener) {
        finishCallback = OnFinishListener;
    }

    /**
     * Invalidates, so a countdown that had stopped starts again.
     */
    public void setCountDown(int countDown) {
        this.countDown = countDown;
        restTime = countDown;
        lastTickTime = 0;
        invalidate();
    }

    public void setOnTimerCall(OnTimerListener onTimerCall) {
        timerCallback = onTimerCall;
    }

    /**
     * Keeps countDown, so progress is restTime over the existing total; without reverse, a value
     * above countDown is clamped to a full circle.
     */
    public void setRestTime(int restTime) {
        this.restTime = restTime;
        lastTickTime = 0;
        invalidate();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public interface OnTimerListener {
        void onTick(long millisUntilFinished);
    }
}
