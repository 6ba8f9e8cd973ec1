/*
 * Shows one chat message inside a bubble. It inflates a binding that holds a content TextView and
 * four corner decoration containers, and takes bubble type, text size and max width from XML
 * attributes. For each item, setData either applies a plain background chosen by bubble type, or
 * loads a nine-patch background and text color off the calling thread while filling the corner
 * decorations from files. The bubbleFlag field is overwritten on every setData, and the async
 * callbacks compare against it to drop results for an item the view no longer shows. setText fills
 * the text and then posts a pass that sizes the TextView by its line count.
 */
package com.branebex.kuoquan.userCenter.view.chatbubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import chatlist.ChatListItem;

import app.gift.BgImageCache;
import app.gift.GoodsManager;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.bean.AtUser;

import app.util.StoragePaths;
import app.util.AppUtils;
import app.util.RoomNavigator;
import app.util.ObservableUtils;
import app.util.ColorUtils;
import app.util.ScreenUtils;
import app.util.ImageLoader2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.binding.RoomChatMessageBinding;

import observer.ResultObserver;

import io.reactivex.Emitter;

/**
 * Every constructor calls init, so binding is set before any other method can run.
 */
public class ChatBubbleView extends FrameLayout {

    public RoomChatMessageBinding binding;
    /**
     * Key of the item currently bound, taken from the item at the start of setData. The load
     * callbacks compare it with the key the result was made for, so an older load cannot overwrite
     * a newer item.
     */
    public String bubbleFlag;

    /**
     * Values match the bubbleType attribute. resetBubble sends any unknown value to the default
     * background, but setText uses the default text path only for exactly TYPE_DEFAULT.
     */
    public static final short TYPE_DEFAULT = 0;
    public static final short TYPE_SELF = 1;
    public static final short TYPE_OTHER = 2;
    /**
     * Stays TYPE_DEFAULT (0) when the view is built in code without attributes.
     */
    public int bubbleType;
    /**
     * Color of the @-mention spans in the default layout. setData resets it, and a bubble load
     * replaces it with the bubble's non-zero color tag.
     */
    public int textColor = AppUtils.getColor2(R.color.c_room_text);

    public ChatBubbleView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChatBubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Appends after whatever setText last wrote; the next setData replaces the whole text.
     */
    public void appendText(SpannableStringBuilder ssb) {
        binding.contentText.append(ssb);
    }

    public TextView getTvContent() {
        return binding.contentText;
    }

    /**
     * With null attrs only the binding is inflated, so text size and width keep the layout's
     * values. The size is applied in pixels because getDimension has already converted the 13dp
     * default.
     */
    public final void init(Context context, @Nullable AttributeSet attrs) {
        binding = RoomChatMessageBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.E);
            bubbleType = a.getInt(R.styleable.E_bubbleType, TYPE_DEFAULT);
            float contentTextSize = a.getDimension(R.styleable.E_bubbleTextSize, ScreenUtils.dpToPx(13.0f));
            //初始化可能为0
            float maxWidth = a.getDimension(R.styleable.E_bubbleMaxWidth, 0);
            // A max width of 0 means the attribute was absent, so the layout's own limit is left
            // in place.
            if (maxWidth > 0) {
                binding.contentText.setMaxWidth((int) maxWidth);
            }
            binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
            a.recycle();
        }
    }

    /**
     * Restores the type-based background and white text, then hides and empties all four corner
     * containers so decorations from a previous item do not remain.
     */
    public void resetBubble() {
        if (bubbleType == TYPE_SELF) {
            binding.contentText.setBackgroundResource(R.drawable.bg_chat_self_0091ff);
            binding.contentText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        } else if (bubbleType == TYPE_OTHER) {
            binding.contentText.setBackgroundResource(R.drawable.bg_chat_other_404763);
            binding.contentText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        } else {
            binding.contentText.setBackgroundResource(R.drawable.bg_room_chat_default);
            binding.contentText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        }
        binding.animLeftTop.setVisibility(INVISIBLE);
        binding.animLeftTop.removeAllViews();
        binding.animLeftBottom.setVisibility(INVISIBLE);
        binding.animLeftBottom.removeAllViews();
        binding.animRightBottom.setVisibility(INVISIBLE);
        binding.animRightBottom.removeAllViews();
        binding.animRightTop.setVisibility(INVISIBLE);
        binding.animRightTop.removeAllViews();
    }

    /**
     * Binding paths: an id of 0, or a bubble with no animation resource, gets text and a plain
     * bubble at once. An animated bubble sets its text only when the async load reports back.
     */
    public void setData(final ChatListItem item) {
        bubbleFlag = item.getBubbleFlag();
        final int bubbleId = item.getChatBubbleId();
        textColor = AppUtils.getColor2(R.color.c_room_text);
        if (bubbleId == 0) {
            // 没有气泡不需要加载图片
            setText(item);
            resetBubble();
            return;
        }
        // When the goods entry is null or has no animation name, control skips this block and
        // reaches the plain path at the end.
        final GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoodsOfType6(bubbleId);
        if (goodsItemBean != null && !TextUtils.isEmpty(goodsItemBean.getGoodsResourceAnimation())) {
            // All corners are shown first; each one below hides itself again if none of its files
            // exist.
            binding.animLeftBottom.setVisibility(VISIBLE);
            binding.animLeftTop.setVisibility(VISIBLE);
            binding.animRightBottom.setVisibility(VISIBLE);
            binding.animRightTop.setVisibility(VISIBLE);
            // loadBubbleResource produces a one-entry map on the IO side, and the observer applies
            // it to this view.
            ObservableUtils.subscribeOnIo(new ResultObserver<ArrayMap<String, BgImageCache.CachedBitmap>>() {
                @Override
                public void onSuccess(ArrayMap<String, BgImageCache.CachedBitmap> result) {
                    // A null lookup means the key no longer matches. For example, the load started
                    // for flag "a", then setData for another item set bubbleFlag to "b", so
                    // get("b") returns null and the stale result is dropped.
                    BgImageCache.CachedBitmap cb = result.get(bubbleFlag);
                    if (cb == null) {
                        return;
                    }
                    // decodeFile gave no bitmap, so the cache entry is removed to force a fresh
                    // decode next time, and the default fallback is applied.
                    if (cb.bitmap == null) {
                        BgImageCache.getInstance().removeCache(bubbleId);
                        onApiError(null);
                        return;
                    }
                    BgImageCache.getInstance().cacheItem(bubbleId, cb);
                    // The nine-patch chunk is built from the bitmap itself, and an empty Rect
                    // gives the drawable zero padding.
                    NinePatchDrawable npd = new NinePatchDrawable(getContext().getResources(), cb.bitmap, ImageLoader2.buildNinePatchChunk(cb.bitmap), new Rect(), null);
                    binding.contentText.setBackground(npd);

                    // A tag of 0 counts as "no color" and gives white text. Otherwise the tag is
                    // stored in textColor before setText so the mention spans use it.
                    if (cb.tag == 0) {
                        binding.contentText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                    } else {
                        binding.contentText.setTextColor(cb.tag);
                        textColor = cb.tag;
                    }
                    setText(item);
                }

                @Override
                public void onApiError(ApiException exception) {
                    // Also reached with a null exception from onSuccess. It ignores the call if
                    // the view has since been bound to another item.
                    if (!TextUtils.equals(item.getBubbleFlag(), bubbleFlag)) {
                        return;
                    }
                    setText(item);
                    binding.contentText.setBackgroundResource(R.drawable.bg_room_chat_default);
                    binding.contentText.setTextColor(AppUtils.getColor2(R.color.c_ffffff));

                }
            }, emitter -> loadBubbleResource(bubbleId, goodsItemBean, item, emitter));

            // Each corner looks for a PNG first, then a Lottie JSON, then a PAG file, all under
            // the goods directory; the first existing file is shown. These checks run on the
            // calling thread while the background load is still pending.
            File file = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftTopPngPath(goodsItemBean.goodsResourceAnimation));
            if (file.exists()) {
                binding.animLeftTop.showImage(file);
            } else {
                File file1Json = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftTopJsonPath(goodsItemBean.goodsResourceAnimation));
                if (file1Json.exists()) {
                    binding.animLeftTop.showLottieFile(file1Json, 0);
                } else {
                    File filePagJson = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftTopPagPath(goodsItemBean.goodsResourceAnimation));
                    if (filePagJson.exists()) {
                        binding.animLeftTop.showPagFile(filePagJson, 0);
                    } else {
                        binding.animLeftTop.setVisibility(INVISIBLE);
                    }
                }
            }

            // Same PNG, Lottie, PAG fallback for the left-bottom corner, then right-top and
            // right-bottom below.
            file = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftBottomPngPath(goodsItemBean.goodsResourceAnimation));
            if (file.exists()) {
                binding.animLeftBottom.showImage(file);
            } else {
                File file1Json = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftBottomJsonPath(goodsItemBean.goodsResourceAnimation));
                if (file1Json.exists()) {
                    binding.animLeftBottom.showLottieFile(file1Json, 0);
                } else {
                    File filePagJson = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getLeftBottomPagPath(goodsItemBean.goodsResourceAnimation));
                    if (filePagJson.exists()) {
                        binding.animLeftBottom.showPagFile(filePagJson, 0);
                    } else {
                        binding.animLeftBottom.setVisibility(INVISIBLE);
                    }
                }
            }

            file = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightTopPngPath(goodsItemBean.goodsResourceAnimation));
            if (file.exists()) {
                binding.animRightTop.showImage(file);
            } else {
                File file1Json = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightTopJsonPath(goodsItemBean.goodsResourceAnimation));
                if (file1Json.exists()) {
                    binding.animRightTop.showLottieFile(file1Json, 0);
                } else {
                    File filePagJson = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightTopPagPath(goodsItemBean.goodsResourceAnimation));
                    if (filePagJson.exists()) {
                        binding.animRightTop.showPagFile(filePagJson, 0);
                    } else {
                        binding.animRightTop.setVisibility(INVISIBLE);
                    }
                }
            }

            file = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightBottomPngPath(goodsItemBean.goodsResourceAnimation));
            if (file.exists()) {
                binding.animRightBottom.showImage(file);
            } else {
                File file1Json = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightBottomJsonPath(goodsItemBean.goodsResourceAnimation));
                if (file1Json.exists()) {
                    binding.animRightBottom.showLottieFile(file1Json, 0);
                } else {
                    File filePagJson = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getRightBottomPagPath(goodsItemBean.goodsResourceAnimation));
                    if (filePagJson.exists()) {
                        binding.animRightBottom.showPagFile(filePagJson, 0);
                    } else {
                        binding.animRightBottom.setVisibility(INVISIBLE);
                    }
                }
            }

            // Text, background and color for this path are set only by the observer callbacks.
            return;
        }
        setText(item);
        resetBubble();
    }

    // 读取气泡背景图和文字颜色，并按气泡 id 缓存
    public static void loadBubbleResource(int bubbleId, GoodsItemBean goodsItemBean, ChatListItem item, Emitter<ArrayMap<String, BgImageCache.CachedBitmap>> emitter) throws Exception {
        // A cache hit with a bitmap skips disk reads; an entry whose bitmap is null is rebuilt.
        BgImageCache.CachedBitmap cachedBitmap = BgImageCache.getInstance().getCachedItem(bubbleId);
        if (cachedBitmap == null || cachedBitmap.bitmap == null) {
            File bgFile = new File(StoragePaths.getGoodsDir(), BgImageCache.getInstance().getMesBgPath(goodsItemBean.goodsResourceAnimation));
            // BitmapFactory.decodeFile returns null for a missing or undecodable file. That null
            // is still cached here, and onSuccess removes it.
            Bitmap bitmap = BitmapFactory.decodeFile(bgFile.getPath());
            cachedBitmap = new BgImageCache.CachedBitmap();
            cachedBitmap.bitmap = bitmap;
            // An empty color file or one that fails to parse falls back to white.
            String serverColor = BgImageCache.getInstance().readColorFile(goodsItemBean.goodsResourceAnimation);
            if (TextUtils.isEmpty(serverColor)) {
                cachedBitmap.tag = AppUtils.getColor2(R.color.c_ffffff);
            } else {
                try {
                    cachedBitmap.tag = ColorUtils.parseColor(serverColor);
                } catch (Exception e) {
                    cachedBitmap.tag = AppUtils.getColor2(R.color.c_ffffff);
                }
            }

            BgImageCache.getInstance().cacheItem(bubbleId, cachedBitmap);
        }
        // Keyed by the item's flag at load time, so onSuccess can tell whether the view still
        // shows this item. Exactly one onNext is emitted per call.
        ArrayMap<String, BgImageCache.CachedBitmap> result = new ArrayMap<>();
        result.put(item.getBubbleFlag(), cachedBitmap);
        emitter.onNext(result);
    }

    private void setText(final ChatListItem item) {
        // Default bubbles show raw content with mention ranges colored; other types treat content
        // as HTML when it has angle brackets.
        if (bubbleType == TYPE_DEFAULT) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(item.getContent());
            if (item.getAtUserList() != null) {
                for (AtUser user : item.getAtUserList()) {
                    // Mention ranges are clamped into [0, length] and empty ones skipped. With
                    // length 10, position 8 and len 5, the span is 8 to 10. With position -3 and
                    // len 2, start becomes 0 and end min(-1,10) becomes 0, so it is skipped.
                    int start = Math.min(user.position, item.getContent().length());
                    if (start < 0) {
                        start = 0;
                    }
                    int end = Math.min(user.position + user.len, item.getContent().length());
                    if (end < 0) {
                        end = 0;
                    }
                    if (start >= end) {
                        continue;
                    }
                    ssb.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            binding.contentText.setText(ssb);
        } else if (!TextUtils.isEmpty(item.getContent())) {
            if (item.getContent().contains("<") && item.getContent().contains(">")) {
                final Spanned cachedInfo = Html.fromHtml(item.getContent());
                // Link spans are collected before clearSpans, which removes every span from the
                // copy, including HTML formatting, so only links are re-added.
                URLSpan[] spans = cachedInfo.getSpans(0, cachedInfo.length(), URLSpan.class);
                SpannableStringBuilder ssb = new SpannableStringBuilder(cachedInfo);
                ssb.clearSpans();
                for (final URLSpan span : spans) {
                    // Each URL range gets a blue, underlined clickable span. A click passes the
                    // URL to RoomNavigator.handleDeepLink rather than the default URLSpan
                    // handling.
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(AppUtils.getColor2(R.color.c_0091ff));
                            ds.setUnderlineText(true);
                        }

                        @Override
                        public void onClick(View widget) {
                            RoomNavigator.handleDeepLink(getContext(), span.getURL());
                        }
                    }, cachedInfo.getSpanStart(span), cachedInfo.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // LinkMovementMethod lets the clickable spans receive touches. It is not removed
                // on the other paths, so it stays set afterwards.
                binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.contentText.setText(ssb);
            } else {
                // Content lacking either bracket is shown as plain text with no link handling.
                binding.contentText.setText(item.getContent());
            }
        } else {
            binding.contentText.setText("");
        }

        // Posted so the line count reflects the new text after layout.
        binding.contentText.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null) {
                    return;
                }
                int lineCount = binding.contentText.getLineCount();
                ViewGroup.LayoutParams layoutParams = binding.contentText.getLayoutParams();
                // A single line is centered at a fixed height: 40dp for self and other bubbles,
                // 32dp otherwise. Text above 48px keeps wrap_content instead; for example, 13dp at
                // density 3 is 39px and gets the fixed height, while 17dp at density 3 is 51px and
                // wraps.
                if (lineCount == 1) {
                    binding.contentText.setGravity(Gravity.CENTER);
                    if (binding.contentText.getTextSize() > 48f) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        if (bubbleType == TYPE_SELF || bubbleType == TYPE_OTHER) {
                            layoutParams.height = ScreenUtils.dpToPx(40.0f);
                        } else {
                            layoutParams.height = ScreenUtils.dpToPx(32.0f);
                        }
                    }
                } else {
                    // Multi-line text, or a count of 0, is start-aligned and wraps its content.
                    binding.contentText.setGravity(Gravity.START);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                binding.contentText.setLayoutParams(layoutParams);
            }
        });
    }
}
