/*
 * Floats a layout over an activity, lets the user drag it by touch, and snaps it to the left or
 * right screen edge when released. Positions are stored in the "config" SharedPreferences under
 * key+"_lastx" and key+"_lasty", so the view comes back where it was left. The view stays GONE
 * until setupDrag runs. setupDrag measures the view before snapTo, because snapTo and the edge
 * snap read measured sizes. An optional linked DragView is pushed against so that the two don't
 * overlap vertically. Subclasses react to touches by overriding onMove and onClick2.
 */
package ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.session.SessionManager;
import app.util.ScreenUtils;
import app.util.Logger;

public class DragView {
    public View         view;
    public String       key;
    public int          defaultX;
    public int          defaultY;
    public Activity     activity;
    public int          screenWidth;
    public int          screenHeight;
    public SharedPreferences prefs;
    /**
     * Another floating view this one avoids. snapTo reads the linked view's saved position, not
     * its current layout.
     */
    public DragView     linked;
    public DragView(Activity act, int layout_id, String saveKey, int defaultX, int defaultY) {
        this.activity = act;
        WindowManager wm = activity.getWindowManager();
        // These sizes are read once, here. Only snapTo uses screenHeight, while setupDrag reads
        // its own DisplayMetrics.
        screenHeight = wm.getDefaultDisplay().getHeight();
        screenWidth = wm.getDefaultDisplay().getWidth();
        final ViewGroup rootlinear = (ViewGroup) activity.getWindow().getDecorView();
        // Inflating with the decor view as parent gives the view FrameLayout.LayoutParams, which
        // setPosition casts to. The view is then added by hand because attachToRoot is false.
        view = LayoutInflater.from(activity).inflate(layout_id, rootlinear, false);
        rootlinear.addView(view);
        this.prefs = act.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.key = saveKey;
        this.defaultX = defaultX;
        this.defaultY = defaultY;
        view.setVisibility(View.GONE);

    }

    /**
     * Places the view by its left and top margins. The width is pinned to the last measured width,
     * which is 0 if the view has never been measured.
     */
    public void setPosition(int x, int y) {
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        localLayoutParams.leftMargin = x;
        localLayoutParams.topMargin = y;
        localLayoutParams.width = view.getMeasuredWidth();
        view.setLayoutParams(localLayoutParams);
    }

    public void setLinked(DragView dv ) {
        this.linked = dv;
    }
    /**
     * Used both as a pixel distance and as a time in milliseconds for the tap test.
     */
    public static final int DRAG_THRESHOLD = 150;
    public  void setupDrag() {

        // The view becomes visible here only when the session has a token, and otherwise stays
        // GONE.
        if (SessionManager.getInstance().hasToken()) {
            view.setVisibility(View.VISIBLE);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int p_w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int p_h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs fills in getMeasuredWidth and getMeasuredHeight before
        // snapTo and the edge snap use them.
        view.measure(p_w, p_h);

        int lastx = this.getSavedX();
        int lasty = this.getSavedY();
        snapTo(lastx, lasty);
        final int screen_w = displayMetrics.widthPixels;
        final int screen_h = displayMetrics.heightPixels;

        // startX and startY follow the last accepted move, not the press point. So on release the
        // tap test measures from there.
        view.setOnTouchListener(new View.OnTouchListener() {
            public int      startX;
            public int      startY;
            public long downTime;
            public long upTime;


            @Override
            public boolean onTouch(View v, MotionEvent mv) {
                switch (mv.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onMove(mv, mv.getRawX(), mv.getRawY());
                        /** 记录按下时x,y坐标*/
                        startX = (int) mv.getRawX();
                        startY = (int) mv.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        onMove(mv, mv.getRawX(), mv.getRawY());
                        /** 记录移动后的x,y值*/
                        int endX = (int) mv.getRawX();
                        int endY = (int) mv.getRawY();

                        /** 计算移动的距离*/
                        int dX = endX - startX;
                        int dY = endY - startY;

                        /** 计算view距四边的距离*/
                        int left = view.getLeft();
                        int right = view.getRight();
                        int top = view.getTop();
                        int bottom = view.getBottom();

                        int t = top + dY;
                        int l = left + dX;
                        // A move that would push the top above 0 or the bottom past screen_h is
                        // dropped. startX and startY are then left unchanged, so the next move
                        // adds up the whole offset. For example, with top 200, bottom 400 and dY
                        // -250, t is -50 and the view stays put. Horizontal movement is never
                        // limited.
                        if (t < 0 || bottom + dY > screen_h) {
                            break;
                        }
                        setPosition(l, t);
                        startX = (int) mv.getRawX();
                        startY = (int) mv.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // snap to the nearer horizontal screen edge
                        int left2 = view.getLeft();
                        int  lastx;
                        // For example, with screen_w 1080 and left2 700, 700 is greater than 540,
                        // so the view goes to 1080 minus its width. A left2 of 540 or less goes to
                        // 0.
                        if (left2 > screen_w / 2) {
                            lastx = screen_w - view.getMeasuredWidth();
                       }else {
                            lastx = 0;
                        }
                        int lasty = view.getTop();
                        setPosition(lastx, lasty);
                        upTime = System.currentTimeMillis();
                        Logger.printAll("DragView","startX:"+startX,"startY:"+startY,"lastx:"+lastx,"lasty:"+lasty);
                        snapTo(lastx, lasty);
                        // A release counts as a tap when the pointer moved under 150 px on both
                        // axes since the last accepted move and the press lasted under 150 ms. Any
                        // other release goes to onMove.
                        if (Math.abs(mv.getRawX() - startX) < DRAG_THRESHOLD
                                && Math.abs(mv.getRawY() - startY) < DRAG_THRESHOLD
                                && upTime - downTime < DRAG_THRESHOLD) {
                            onClick2(mv.getRawX(),mv.getRawY());

                        } else {
                            onMove(mv, mv.getRawX(), mv.getRawY());
                        }
                        break;
                }
                // Every event is consumed, so views under this one never receive these touches.
                return true;
            }
        });
    }

    /**
     * Saves the position; if this view overlaps the visible linked view, it is moved above or below it.
     */
    public void snapTo(int x,int y) {

        savePosition(x, y);

        // A GONE linked view is ignored, so hide on the partner turns this check off.
        if (linked != null && linked.view.getVisibility() != View.GONE) {
            int startY = linked.getSavedY();
            int startX = linked.getSavedX();
            int endY = startY + linked.view.getMeasuredHeight();
            int endX =startX + linked.view.getMeasuredWidth();
            int lastY2= y + this.view.getMeasuredHeight();
            int endX2= x + this.view.getMeasuredWidth();
            Logger.printDebug("FriendCpView","startY:"+startY + "---endY:"+endY);
            Logger.printDebug("FriendCpView","startX:"+startX + "---endX:"+endX);
            // No change is made when the two views are on opposite sides. That is either the
            // linked view at the left edge with this one to its right, or the linked view away
            // from the left edge with this one at x 0.
            if  ((x > endX && startX == 0) || (startX > 0 && x == 0)) {
                return;

            }
            // The views don't overlap vertically, so the (x,y) already saved stays.
            if (y > endY || lastY2 < startY) {
                return;
            }
            int offset;
            // Compares the two vertical centres, placing this view below the linked view when its
            // centre is lower and above it otherwise. For example, linked at 500–600 and this view
            // 80 tall at y 550 gives lastY2 630, a centre of 590 above 550, so the offset is 600.
            // If screenHeight is 650, 680 would overflow, so the offset becomes 500-80 = 420.
            if (lastY2 - this.view.getMeasuredHeight()/2  > endY - linked.view.getMeasuredHeight()/2) {
                offset = endY;
            } else {

                offset = startY -this.view.getMeasuredHeight();

            }
            if (offset + this.view.getMeasuredHeight() > screenHeight) {
                offset = startY -this.view.getMeasuredHeight();
            }
            // This runs last, so when neither side fits, the view goes below the linked view and
            // may run past the screen bottom.
            if (offset < 0) {
                offset = endY;
            }
            savePosition(x, offset);
        }
    }

    public void onMove(MotionEvent mv, float x, float y) {

    }
    public void onClick2(float x,float y) {

    }
    /**
     * commit writes synchronously before the view moves. Final means subclasses cannot skip the
     * write.
     */
    public final void savePosition(int x, int y) {
        /**保存最后一次绘制的位置*/
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key + "_lastx", x);
        editor.putInt(key + "_lasty", y);
        editor.commit();
        setPosition(x, y);

    }

    /**
     * With nothing stored, this falls back to the constructor's defaultX and defaultY.
     */
    public void restoreLastPosition() {
        int lastx = this.getSavedX();
        int lasty = this.getSavedY();
        snapTo(lastx, lasty);

    }

    /**
     * Uses the values ScreenUtils.dpToPx returns for 280 and 348, not the defaultX and defaultY
     * fields. The result is still persisted and checked for overlap through snapTo.
     */
    public void placeDefault() {
        int defaultX = ScreenUtils.dpToPx(280.0F);
        int defaultY = ScreenUtils.dpToPx(348.0F);
        snapTo(defaultX, defaultY);
    }

    /**
     * Laid-out size, which is 0 until the first layout pass, unlike the measured sizes that snapTo
     * uses.
     */
    public int getViewHeight() {
        return view.getHeight();
    }

    public int getSavedX() {
        return prefs.getInt(key + "_lastx", defaultX);
    }

    public int getSavedY() {
        return prefs.getInt(key + "_lasty", defaultY);
    }

    public int getViewWidth() {
        return view.getWidth();
    }

    public void hide() {
        this.view.setVisibility(View.GONE);
    }
}
