/*
 * Binds the fragment_private_chat layout, whose FrameLayout root holds 41 required descendants:
 * platform, androidx and app-defined views, plus one included layout wrapped in its own
 * IncludeBanViewBinding. inflate creates the tree unattached, optionally adds it to a parent, and
 * passes it to bind. bind looks up each ID in a fixed nested order, stops at the first miss and
 * throws a NullPointerException naming it. Otherwise it passes every result, by position, to the
 * constructor. The resulting object only holds references and does nothing after it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.view.MySmartRefreshLayout;
import com.branebex.kuoquan.chat.view.CpNumView;
import com.branebex.kuoquan.chat.view.ForbiddenWordsView;
import com.branebex.kuoquan.gift.view.GiftPanelView;
import com.branebex.kuoquan.userCenter.view.UserNameView;
import com.branebex.kuoquan.lantaren.view.TextViewDrawable;
import com.branebex.kuoquan.lantaren.view.TopicPanelView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from. A freshly inflated tree needs a new binding.
 */
public final class PrivateChatBinding implements ViewBinding {
    /**
     * The FrameLayout passed as the root, which getRoot returns. bind passes this same object as
     * rootLayout, so the two fields are identical in any binding that bind creates.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView addHarem;
    @NonNull
    public final CpNumView cpView;
    /**
     * The only EditText here. bind casts the et_input_content view to EditText, so a view of
     * another class under that ID fails the cast.
     */
    @NonNull
    public final EditText etInputContent;
    /**
     * Comes from fl_fl_text_input_mask, whose doubled prefix the field name repeats. It is a
     * different view from flTextInput and from flInputContentMask.
     */
    @NonNull
    public final FrameLayout flFlTextInputMask;
    @NonNull
    public final FrameLayout flInputContentMask;
    @NonNull
    public final FrameLayout flMenuGift;
    @NonNull
    public final FrameLayout flMenuTopic;
    @NonNull
    public final FrameLayout flMessageList;
    @NonNull
    public final FrameLayout flTextInput;
    /**
     * Unlike the other children, this field holds a binding, not a view. bind finds the included
     * root by fl_user_ban_desc and wraps it with IncludeBanViewBinding.bind, so the included
     * layout's views are reached through this object.
     */
    @NonNull
    public final IncludeBanViewBinding flUserBanDesc;
    /**
     * Looked up from gift_panel right after the nested ban binding is created, so it is the first
     * child checked once the include has been wrapped.
     */
    @NonNull
    public final GiftPanelView giftPanel;
    /**
     * The five ImageViews ivChangeClose1 to ivChangeClose5 come from five distinct IDs and are
     * bound in numeric order. Each one is required, like every other child.
     */
    @NonNull
    public final ImageView ivChangeClose1;
    @NonNull
    public final ImageView ivChangeClose2;
    @NonNull
    public final ImageView ivChangeClose3;
    @NonNull
    public final ImageView ivChangeClose4;
    @NonNull
    public final ImageView ivChangeClose5;
    @NonNull
    public final ImageView ivChangeVoiceKeyboard;
    /**
     * The four menu ImageViews are separate from the flMenuGift and flMenuTopic FrameLayouts.
     * iv_menu_gift and fl_menu_gift are different IDs, and both must exist.
     */
    @NonNull
    public final ImageView ivMenuAlbum;
    @NonNull
    public final ImageView ivMenuCamera;
    @NonNull
    public final ImageView ivMenuGift;
    @NonNull
    public final ImageView ivMenuTopic;
    @NonNull
    public final ImageView ivOpenFace;
    /**
     * llChatInput, llInputContent, llSubTitle and llToolBarTitle come from ll_chat_input,
     * ll_input_content, ll_sub_title and ll_toolBarTitle, the last ID being camel-cased. They are
     * the 24th to 27th constructor arguments.
     */
    @NonNull
    public final LinearLayout llChatInput;
    @NonNull
    public final LinearLayout llInputContent;
    @NonNull
    public final LinearLayout llSubTitle;
    @NonNull
    public final LinearLayout llToolBarTitle;
    /**
     * Two separate RecyclerViews, from recycler_view and recycler_view_gif_list. The binding sets
     * no adapter or layout manager on either one.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewGifList;
    @NonNull
    public final MySmartRefreshLayout refreshLayout;
    /**
     * The root itself rather than a child found by ID, so no lookup is done for it. When bind
     * creates the binding it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * toolBarBack and toolBarMenuIcon are the last two of the 14 ImageViews. They are looked up
     * only after the root has been cast.
     */
    @NonNull
    public final ImageView toolBarBack;
    @NonNull
    public final ImageView toolBarMenuIcon;
    @NonNull
    public final TextViewDrawable toolBarSubTitle;
    /**
     * toolBarTitle and toolBarTitleHelp are both UserNameView. They are looked up from
     * toolBarTitle and from the underscored toolBarTitle_Help, and because they share a type,
     * swapping them in the constructor call would still compile.
     */
    @NonNull
    public final UserNameView toolBarTitle;
    @NonNull
    public final UserNameView toolBarTitleHelp;
    /**
     * Five plain TextViews, from tv_friend_time through tv_send_voice, are the last platform views
     * bound before the two custom panels.
     */
    @NonNull
    public final TextView tvFriendTime;
    @NonNull
    public final TextView tvGifListClose;
    @NonNull
    public final TextView tvInRoom;
    @NonNull
    public final TextView tvSendMessage;
    @NonNull
    public final TextView tvSendVoice;
    /**
     * viewForbiddenWords and viewTopicPanel are app-defined view classes, as are cpView,
     * giftPanel, refreshLayout, toolBarSubTitle and the two title views. The layout must declare
     * these classes or their subclasses for the casts in bind to succeed.
     */
    @NonNull
    public final ForbiddenWordsView viewForbiddenWords;
    @NonNull
    public final TopicPanelView viewTopicPanel;

    /**
     * Arguments are matched by position, and many share a type: 14 ImageViews, 8 FrameLayouts and
     * 5 TextViews. Reordering this list or the call in bind still compiles but wires views to the
     * wrong fields. The first FrameLayout becomes rootView and the eighth becomes rootLayout; the
     * six between fill flFlTextInputMask through flTextInput in order.
     */
    public PrivateChatBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull CpNumView cpNumView, @NonNull EditText editText, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5, @NonNull FrameLayout frameLayout6, @NonNull FrameLayout frameLayout7, @NonNull IncludeBanViewBinding includeBanViewBinding, @NonNull GiftPanelView giftPanelView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11, @NonNull ImageView imageView12, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull MySmartRefreshLayout mySmartRefreshLayout, @NonNull FrameLayout frameLayout8, @NonNull ImageView imageView13, @NonNull ImageView imageView14, @NonNull TextViewDrawable textViewDrawable, @NonNull UserNameView userNameView, @NonNull UserNameView userNameView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ForbiddenWordsView forbiddenWordsView, @NonNull TopicPanelView topicPanelView) {
        this.rootView = frameLayout;
        this.addHarem = imageView;
        this.cpView = cpNumView;
        this.etInputContent = editText;
        this.flFlTextInputMask = frameLayout2;
        this.flInputContentMask = frameLayout3;
        this.flMenuGift = frameLayout4;
        this.flMenuTopic = frameLayout5;
        this.flMessageList = frameLayout6;
        this.flTextInput = frameLayout7;
        this.flUserBanDesc = includeBanViewBinding;
        this.giftPanel = giftPanelView;
        this.ivChangeClose1 = imageView2;
        this.ivChangeClose2 = imageView3;
        this.ivChangeClose3 = imageView4;
        this.ivChangeClose4 = imageView5;
        this.ivChangeClose5 = imageView6;
        this.ivChangeVoiceKeyboard = imageView7;
        this.ivMenuAlbum = imageView8;
        this.ivMenuCamera = imageView9;
        this.ivMenuGift = imageView10;
        this.ivMenuTopic = imageView11;
        this.ivOpenFace = imageView12;
        this.llChatInput = linearLayout;
        this.llInputContent = linearLayout2;
        this.llSubTitle = linearLayout3;
        this.llToolBarTitle = linearLayout4;
        // The parameter has the same name as the field, so this. is needed to assign the field;
        // without it the parameter would be assigned to itself.
        this.recyclerView = recyclerView;
        this.recyclerViewGifList = recyclerView2;
        this.refreshLayout = mySmartRefreshLayout;
        this.rootLayout = frameLayout8;
        this.toolBarBack = imageView13;
        this.toolBarMenuIcon = imageView14;
        this.toolBarSubTitle = textViewDrawable;
        this.toolBarTitle = userNameView;
        this.toolBarTitleHelp = userNameView2;
        this.tvFriendTime = textView;
        this.tvGifListClose = textView2;
        this.tvInRoom = textView3;
        this.tvSendMessage = textView4;
        this.tvSendVoice = textView5;
        this.viewForbiddenWords = forbiddenWordsView;
        // The constructor makes no checks. @NonNull is only an annotation, so a direct call with
        // null arguments would store the nulls.
        this.viewTopicPanel = topicPanelView;
    }

    /**
     * Expects a tree inflated from fragment_private_chat or an equivalent one: a FrameLayout root
     * with every listed ID beneath it, each of the expected class. Each lookup result is cast to
     * its declared type, so a view found under the right ID but of another class throws
     * ClassCastException rather than the NullPointerException at the end.
     */
    @NonNull
    public static PrivateChatBinding bind(@NonNull View view) {
        // Declared here because it is assigned inside the condition that guards the included ban
        // view, and is then passed to IncludeBanViewBinding.bind.
        View view2;
        // id always holds the ID currently being looked up, and each step overwrites it just
        // before its lookup. When any check fails, control falls out of the nested ifs to the
        // throw with id naming exactly the missing view.
        int id = R.id.add_harem;
        // The checks follow the constructor's parameter order, except that the root cast comes
        // between refreshLayout and toolBarBack, matching where rootLayout sits among the
        // parameters.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.cp_view;
            CpNumView cpNumView = (CpNumView) ViewBindings.findChildViewById(view, id);
            if (cpNumView != null) {
                id = R.id.et_input_content;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.fl_fl_text_input_mask;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.fl_input_content_mask;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout2 != null) {
                            id = R.id.fl_menu_gift;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout3 != null) {
                                id = R.id.fl_menu_topic;
                                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout4 != null) {
                                    id = R.id.fl_message_list;
                                    FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameLayout5 != null) {
                                        id = R.id.fl_text_input;
                                        FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        // Both conditions share one if, and && short-circuits, so
                                        // id switches to fl_user_ban_desc only after fl_text_input
                                        // has been found. If fl_text_input is missing, id still
                                        // names it; if the included root is missing, id names
                                        // fl_user_ban_desc. The included root is kept as a plain
                                        // View because it is wrapped below rather than cast.
                                        if (frameLayout6 != null && (view2 = ViewBindings.findChildViewById(view, (id = R.id.fl_user_ban_desc))) != null) {
                                            // The included layout is bound here, inside the chain
                                            // and before gift_panel is looked up. If a later
                                            // lookup fails and this method throws, this nested
                                            // binding is discarded along with everything else.
                                            IncludeBanViewBinding banViewBinding = IncludeBanViewBinding.bind(view2);
                                            id = R.id.gift_panel;
                                            GiftPanelView giftPanelView = (GiftPanelView) ViewBindings.findChildViewById(view, id);
                                            if (giftPanelView != null) {
                                                // The five close icons are checked one at a time. If
                                                // iv_change_close3 were missing, the first two would
                                                // already be found, but the throw would name
                                                // iv_change_close3 and no binding would be returned.
                                                id = R.id.iv_change_close1;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageView2 != null) {
                                                    id = R.id.iv_change_close2;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageView3 != null) {
                                                        id = R.id.iv_change_close3;
                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (imageView4 != null) {
                                                            id = R.id.iv_change_close4;
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (imageView5 != null) {
                                                                id = R.id.iv_change_close5;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (imageView6 != null) {
                                                                    id = R.id.iv_change_voice_keyboard;
                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imageView7 != null) {
                                                                        id = R.id.iv_menu_album;
                                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (imageView8 != null) {
                                                                            id = R.id.iv_menu_camera;
                                                                            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imageView9 != null) {
                                                                                id = R.id.iv_menu_gift;
                                                                                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (imageView10 != null) {
                                                                                    id = R.id.iv_menu_topic;
                                                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (imageView11 != null) {
                                                                                        id = R.id.iv_open_face;
                                                                                        ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (imageView12 != null) {
                                                                                            id = R.id.ll_chat_input;
                                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayout != null) {
                                                                                                id = R.id.ll_input_content;
                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (linearLayout2 != null) {
                                                                                                    id = R.id.ll_sub_title;
                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (linearLayout3 != null) {
                                                                                                        id = R.id.ll_toolBarTitle;
                                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (linearLayout4 != null) {
                                                                                                            id = R.id.recycler_view;
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (recyclerView != null) {
                                                                                                                id = R.id.recycler_view_gif_list;
                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (recyclerView2 != null) {
                                                                                                                    id = R.id.refreshLayout;
                                                                                                                    // Cast to the app's MySmartRefreshLayout, so a view
                                                                                                                    // of an unrelated class under this ID fails the
                                                                                                                    // cast.
                                                                                                                    MySmartRefreshLayout mySmartRefreshLayout = (MySmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (mySmartRefreshLayout != null) {
                                                                                                                        // The root is cast only after refreshLayout is found
                                                                                                                        // and before the toolbar lookups. A root that is not
                                                                                                                        // a FrameLayout therefore passes every earlier
                                                                                                                        // lookup and then throws ClassCastException here.
                                                                                                                        // This same reference later fills both rootView and
                                                                                                                        // rootLayout.
                                                                                                                        FrameLayout frameLayout7 = (FrameLayout) view;
                                                                                                                        id = R.id.toolBarBack;
                                                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (imageView13 != null) {
                                                                                                                            id = R.id.toolBarMenuIcon;
                                                                                                                            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (imageView14 != null) {
                                                                                                                                id = R.id.toolBarSubTitle;
                                                                                                                                TextViewDrawable textViewDrawable = (TextViewDrawable) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textViewDrawable != null) {
                                                                                                                                    id = R.id.toolBarTitle;
                                                                                                                                    UserNameView userNameView = (UserNameView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (userNameView != null) {
                                                                                                                                        id = R.id.toolBarTitle_Help;
                                                                                                                                        UserNameView userNameView2 = (UserNameView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (userNameView2 != null) {
                                                                                                                                            id = R.id.tv_friend_time;
                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (textView != null) {
                                                                                                                                                id = R.id.tv_gif_list_close;
                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (textView2 != null) {
                                                                                                                                                    id = R.id.tv_in_room;
                                                                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textView3 != null) {
                                                                                                                                                        id = R.id.tv_send_message;
                                                                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                            id = R.id.tv_send_voice;
                                                                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                id = R.id.view_forbidden_words;
                                                                                                                                                                ForbiddenWordsView forbiddenWordsView = (ForbiddenWordsView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (forbiddenWordsView != null) {
                                                                                                                                                                    id = R.id.view_topic_panel;
                                                                                                                                                                    // The last required child. Reaching the return below
                                                                                                                                                                    // means all 41 lookups succeeded and the root cast
                                                                                                                                                                    // passed.
                                                                                                                                                                    TopicPanelView topicPanelView = (TopicPanelView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (topicPanelView != null) {
                                                                                                                                                                        // frameLayout7, the root, is passed twice: as the
                                                                                                                                                                        // 1st argument, giving rootView, and as the 31st,
                                                                                                                                                                        // giving rootLayout. banViewBinding is 11th,
                                                                                                                                                                        // matching flUserBanDesc. The FrameLayout locals
                                                                                                                                                                        // here are shifted by one from the constructor's
                                                                                                                                                                        // parameter names: this method's frameLayout becomes
                                                                                                                                                                        // the constructor's frameLayout2, because the root
                                                                                                                                                                        // takes the first FrameLayout slot.
                                                                                                                                                                        return new PrivateChatBinding(frameLayout7, imageView, cpNumView, editText, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, banViewBinding, giftPanelView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, linearLayout, linearLayout2, linearLayout3, linearLayout4, recyclerView, recyclerView2, mySmartRefreshLayout, frameLayout7, imageView13, imageView14, textViewDrawable, userNameView, userNameView2, textView, textView2, textView3, textView4, textView5, forbiddenWordsView, topicPanelView);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the stored id into its
        // full resource name, so if every view is present except view_topic_panel, the message
        // ends with that entry's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so bind always receives the layout's own root and not the
     * parent, while the parent still lends its layout params. When attachToParent is true the root
     * is added with addView, so viewGroup must then be non-null. addView runs before bind, so the
     * root is already inside viewGroup if bind then throws.
     */
    @NonNull
    public static PrivateChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_private_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With no parent, the root gets no layout params from one and is not attached anywhere.
     */
    @NonNull
    public static PrivateChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same FrameLayout as rootView. The ViewBinding interface asks for a View, and the
     * narrower return type spares callers a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
