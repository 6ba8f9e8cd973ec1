package banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branebex.kuoquan.R;

/**
 * The strip BaseActivity lays over the top of its content while the network is unavailable
 * (BaseActivity.updateTopBanner shows and hides it).
 */
public class TopBannerView extends FrameLayout {

    public TopBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#FFF1E6"));
        TextView text = new TextView(context);
        text.setText(R.string.net_error_desc);
        text.setTextColor(Color.parseColor("#FF6A2A"));
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
