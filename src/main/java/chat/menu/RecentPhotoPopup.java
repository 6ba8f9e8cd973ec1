/*
 * Shows a popup above a recent photo with a pin-or-unpin button and a delete button, and forwards
 * the choice to a PhotoActionListener. bind stores the photo and its position, measures the popup,
 * and uses getIsTop to decide whether the top button pins or unpins, labelling it to match.
 * showAboveAnchor uses the measured size to centre the popup above the anchor, so bind has to come
 * first. Clicks reach accept, which calls the listener when one is set and then dismisses.
 */
package chat.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.RecentSendPhotosBean;

import app.binding.RecentPhotoItemMenuBinding;
import app.util.AppUtils;
import app.util.ClickUtils;

public class RecentPhotoPopup extends PopupWindow implements Consumer<View> {
    private Context context;
    private int popupWidth;
    private int popupHeight;
    private RecentPhotoItemMenuBinding binding;
    private RecentSendPhotosBean photo;
    private int position;
    /**
     * True when the bound photo is not pinned, so the top button should pin it.
     */
    private boolean shouldPin;

    // 定义回调接口
    public interface PhotoActionListener {
        void onPin(RecentSendPhotosBean photo, int position);

        void onDelete(RecentSendPhotosBean photo, int position);

        void onUnpin(RecentSendPhotosBean photo, int position);
    }


    /**
     * May stay null; accept then skips the callback but still dismisses.
     */
    private PhotoActionListener listener;

    public void setListener(PhotoActionListener listener) {
        this.listener = listener;
    }


    public RecentPhotoPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Centres the popup horizontally over the anchor, with its bottom 5 dp above the anchor's top.
     */
    public void showAboveAnchor(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() / 2 - popupWidth / 2,
                loc[1] - popupHeight - app.util.ScreenUtils.dpToPx(5));

        binding.getRoot().animate().alphaBy(0f).alpha(1f).setDuration(200).start();
    }

    public final void initView(Context context) {
        binding = RecentPhotoItemMenuBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //  返回false为默认Touch传递，自然事件，返回true是由调用Touch的listener来消费
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
        ClickUtils.setOnClick(binding.top, this);
        ClickUtils.setOnClick(binding.delete, this);
    }


    public void bind(RecentSendPhotosBean photo, int position) {
        this.photo = photo;
        this.position = position;
        // measure(0, 0) gives the content's natural size, which showAboveAnchor uses to place the
        // popup.
        binding.getRoot().measure(0, 0);
        popupHeight = binding.getRoot().getMeasuredHeight();
        popupWidth = binding.getRoot().getMeasuredWidth();
        // A pinned photo gets the unpin label and shouldPin false; otherwise the pin label and
        // true.
        if (photo.getIsTop()) {
            binding.top.setText(AppUtils.getStringRes(R.string.text_unfixation));
            shouldPin = false;
        } else {
            binding.top.setText(AppUtils.getStringRes(R.string.text_fixed_front));

            shouldPin = true;
        }
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            // The same button pins or unpins, depending on the state captured by bind.
            case R.id.tvTop:
                if (shouldPin) {
                    if (listener != null) {
                        listener.onPin(photo, position);
                    }
                } else {
                    if (listener != null) {
                        listener.onUnpin(photo, position);
                    }
                }
                // Plain PopupWindow dismiss, with no fade-out in this class.
                dismiss();
                break;
            case R.id.tvDel:
                if (listener != null) {
                    listener.onDelete(photo, position);
                }
                dismiss();
                break;
        }
    }
}
