package chatadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.branebex.kuoquan.common.bean.FacetemBean;
import com.branebex.kuoquan.lantaren.bean.EmojInfo;
import com.branebex.kuoquan.lantaren.view.ZenviVioView;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtils;
import zenvivio.ZenviVioContainer;

/**
 * Pages of the chat face panel, in the order of the panel's tabs: page 0 holds the text faces
 * (a tap appends the face to the input box), page 1 the animated emojis of the emoji presenter,
 * and page i + 2 the faces of face group i.
 */
public class FaceAdapter extends PagerAdapter {

    /** Text faces of page 0. */
    public static final String[] TEXT_FACES = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83E\uDD23", "\uD83D\uDE03", "\uD83D\uDE04",
            "\uD83D\uDE05", "\uD83D\uDE06", "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E",
            "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17", "\uD83D\uDE19", "\uD83D\uDE1A", "\uD83D\uDE42",
            "\uD83E\uDD17", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE11", "\uD83D\uDE36", "\uD83D\uDE44",
            "\uD83D\uDE0F", "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E", "\uD83D\uDE2F", "\uD83D\uDE2A",
            "\uD83D\uDE2B", "\uD83D\uDE34", "\uD83D\uDE0C", "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D",
            "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15", "\uD83D\uDE43", "\uD83D\uDE32",
            "\uD83D\uDE16", "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE26", "\uD83D\uDE27", "\uD83D\uDE28", "\uD83D\uDE29", "\uD83D\uDE2C", "\uD83D\uDE30",
            "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE35", "\uD83D\uDE21", "\uD83D\uDE20", "\uD83D\uDE37",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\u2764\uFE0F",
            "\uD83D\uDC94", "\uD83C\uDF39", "\uD83C\uDF89", "\uD83D\uDD25"};

    public final List<FacetemBean> faceGroups;
    public final Context context;
    public final FacePanel.Listener faceListener;
    public final ZenviVioView.EmojiSelectListener emojiListener;
    /** Page views by position, built on first use and kept, as the pager keeps every page alive. */
    public final List<View> pages = new ArrayList<>();

    public FaceAdapter(List<FacetemBean> faceGroups, Context context, FacePanel.Listener faceListener,
                       ZenviVioView.EmojiSelectListener emojiListener) {
        this.faceGroups = faceGroups;
        this.context = context;
        this.faceListener = faceListener;
        this.emojiListener = emojiListener;
    }

    @Override
    public int getCount() {
        return 2 + (faceGroups != null ? faceGroups.size() : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        while (pages.size() <= position) {
            pages.add(null);
        }
        View page = pages.get(position);
        if (page == null) {
            page = createPage(position);
            pages.set(position, page);
        }
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public View createPage(int position) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (position == 0) {
            RecyclerView faces = new RecyclerView(context);
            faces.setLayoutParams(params);
            faces.setLayoutManager(new GridLayoutManager(context, 7));
            faces.setAdapter(new TextFaceAdapter());
            return faces;
        }
        if (position == 1) {
            ZenviVioView emojis = new ZenviVioView(context);
            emojis.setLayoutParams(params);
            emojis.setZenviVioCallback(emojiListener);
            emojis.loadEmojis();
            return emojis;
        }
        ZenviVioContainer group = new ZenviVioContainer(context);
        List<EmojInfo> emojis = new ArrayList<>();
        for (FacetemBean.FaceResourceInfo info : faceGroups.get(position - 2).getFaceResourceInfoList()) {
            emojis.add(info.toEmojInfo());
        }
        group.setNewDate(emojis);
        group.setZenviVioCallback(emojiListener);
        return group;
    }

    /** Grid of the text faces of page 0. */
    public class TextFaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView face = new TextView(parent.getContext());
            face.setGravity(Gravity.CENTER);
            face.setTextSize(24);
            face.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(44.0F)));
            return new RecyclerView.ViewHolder(face) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final String face = TEXT_FACES[position];
            ((TextView) holder.itemView).setText(face);
            holder.itemView.setOnClickListener(v -> {
                if (faceListener != null) {
                    faceListener.appendText(face);
                }
            });
        }

        @Override
        public int getItemCount() {
            return TEXT_FACES.length;
        }
    }
}
