/*
 * Builds the room-entry message shown when a user comes in, plus two related notices.
 * buildEnterMessage reads the UserBanMessage's user, flags and jumpType. It appends optional gray
 * tags, then a sentence chosen by jumpType, giving each piece its own ForegroundColorSpan;
 * appendVoiceTips inserts the user's entry tip after the names. jumpType 6, buildNewUserSpannable
 * and buildLeaveSpannable instead produce HTML-style strings with font and img tags. When that
 * text is parsed with Html, createImageGetter turns each img source into an 18dp drawable.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.RoomMessage;

import app.gift.FriendManager2;
import app.icon.RandomIconPool;
import app.message.UserBanMessage;

public class EnterMessageBuilder {
    /**
     * Each colored segment is appended, then spanned from startIndex to the current length, and
     * then startIndex moves to the end, so spans never overlap. For example, with firstTips and a
     * new user, "[第一次]" covers 0..5, "[萌新]" covers 5..9, and the nickname span starts at 9. A
     * positive jumpType outside 1 to 8 matches no case, so the message then holds only the prefix
     * tags.
     */
    public static RoomMessage buildEnterMessage(UserBanMessage message) {

        UserInfo user = message.userInfo;

        RoomMessage result = new RoomMessage();
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // Type 33 and the builder are set up front. Every path except jumpType 6 sets them again
        // before returning, and jumpType 6 overrides the type with 41.
        result.setMessageType(33);
        result.setSpannableStringBuilder(sb);

        int startIndex = 0;

        if (message.firstTips) {

            sb.append("[第一次]");
            // INCLUSIVE_EXCLUSIVE means text appended at a span's end does not take its color,
            // which is why each following segment needs its own span.
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            startIndex = sb.length();
        }

        if (user.isNewUser()) {


            sb.append("[萌新]");
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = sb.length();

        }

        // The your_cp label is added only when FriendManager2 reports the entering user's id among
        // its friends.
        if (FriendManager2.getInstance().hasFriend(user.getUserId())) {
            //有cp
            sb.append(AppUtils.getStringRes(R.string.your_cp));
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = sb.length();
        }

        // Nicknames and jump names use nickNameColor, while connecting words use tipsColor.
        int nickNameColor = AppUtils.getColor2(R.color.c_ffffff);
        int tipsColor = AppUtils.getColor2(R.color.c_cccccc);

        // jumpType 大于 0 时按类型生成进房文案
        int jumpType = message.jumpType;
        // A jumpType of zero or below falls through to the generic "nickname + text_come" sentence
        // in the else branch.
        if(jumpType>0){

            String jumpName = message.jumpName;
            switch (jumpType){
                case 1:
                    //[昵称] 踩着 [名字] 进来了

                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append("踩着");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append(" ").append(jumpName).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // The tip is appended before startIndex is reset so that "进来了" is spanned only
                    // over its own text; appendVoiceTips spans the tip itself.
                    appendVoiceTips(sb,user);
                    startIndex = sb.length();


                    sb.append("进来了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;
                case 2:
                    //[昵称] 被 [名字] 邀请进来了


                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append("被");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append(" ").append(jumpName).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    appendVoiceTips(sb,user);
                    startIndex = sb.length();

                    sb.append("邀请进来了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;
                case 3: //关注
                    //[昵称] 通过关注进来了

                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    appendVoiceTips(sb,user);
                    startIndex = sb.length();
                    sb.append("通过关注进来了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    break;
                case 4: //随机邀请
                    //[昵称] 通过随机邀请进来了

                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    appendVoiceTips(sb,user);
                    startIndex = sb.length();
                    sb.append("通过随机邀请进来了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;
                case 5: //超级公告
                    //[昵称] 通过超级公告进来了


                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    appendVoiceTips(sb,user);
                    startIndex = sb.length();

                    sb.append("通过超级公告进来了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;
                case 6: //拉进来了
                    //[昵称] 被 [名字] 拉进了房间，以 HTML 文本返回

                    sb.append(" ").append("<font color='#ffffff'>").append(TextUtils.htmlEncode(user.getNickName())).append("</font>").append(" ");
                    sb.append("被");
                    sb.append(" ").append("<font color='#ffffff'>").append(TextUtils.htmlEncode(jumpName)).append("</font>").append(" ");
                    sb.append("拉进了房间").append(" ");
                    sb.append("<img src='" + RandomIconPool.getInstance().nextJoinRoomIcon() + "'/>");



                    // The result carries the plain string via setContent with types 41 and 5 and
                    // returns early. toString drops spans, so any prefix tags remain in the text
                    // but lose their gray color.
                    result.setMessageType(41);
                    result.setType(5);
                    result.setContent(sb.toString());
                    return result;

                case 7:
                    //小萌新 [昵称] 进来找你玩啦
                    sb.append("小萌新");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append("进来找你玩啦");

                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


                    break;
                case 8:
                    //[昵称] 和你一起来迎接萌新了
                    sb.append(" ").append(user.getNickName()).append(" ");
                    sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    startIndex = sb.length();

                    sb.append("和你一起来迎接萌新了");
                    sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    break;

            }

        }else{

            // The default sentence is the nickname, then the optional voice tip, then the
            // text_come string resource.
            sb.append(" ").append(user.getNickName()).append(" ");
            sb.setSpan(new ForegroundColorSpan(nickNameColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            appendVoiceTips(sb,user);

            startIndex = sb.length();

            sb.append(AppUtils.getStringRes(R.string.text_come));
            sb.setSpan(new ForegroundColorSpan(tipsColor), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }



        result.setMessageType(33);
        result.setSpannableStringBuilder(sb);

        return result;
    }

    /**
     * Appends the user's current entry voice tip, padded with a space on each side and spanned
     * gray; a null or empty tip appends nothing. It tracks its own start index, so callers reset
     * theirs from sb.length() afterwards.
     */
    public static void appendVoiceTips(SpannableStringBuilder sb, UserInfo user) {



        if(!TextUtils.isEmpty(user.getCurrentIntoVoiceTips())){
            int startIndex = sb.length();
            sb.append(" "+user.getCurrentIntoVoiceTips()+" ");
            sb.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_cccccc)), startIndex, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * 萌新进房提示
     *
     * @return [萌新] + [昵称] + [图标] + 刚来到音对
     */
    public static SpannableStringBuilder buildNewUserSpannable(String nickName, int level) {
        // Returns raw markup rather than styled text. It is meant to be parsed with Html together
        // with createImageGetter, which reads each img src as a number.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("[萌新]");
        sb.append(" ").append("<font color='#" + "ffffff" + "'>").append(TextUtils.htmlEncode(nickName)).append("</font>").append(" ");
        // Levels 1 and 2 each choose a different image source; any other level gets no image and
        // goes straight to the closing phrase.
        if (level == 1) {
            sb.append("<img src='2131624306'/>");
        } else if (level == 2) {
            sb.append("<img src='2131624199'/>");
        }
        sb.append(" " + "刚来到音对");
        return sb;
    }

    /**
     * 被拉走提示
     */
    public static SpannableStringBuilder buildLeaveSpannable(String nickName) {
        // Uses the same markup approach as buildNewUserSpannable but with no image: only the
        // escaped nickname is wrapped in a white font tag.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("看看是谁把");
        sb.append(" ").append("<font color='#" + "ffffff" + "'>").append(TextUtils.htmlEncode(nickName)).append("</font>").append(" ");
        sb.append("拉走了");
        return sb;
    }


    /**
     * 创建资源文件图片包装
     */
    public static Html.ImageGetter createImageGetter() {
        // Html calls getDrawable once per img tag, passing that tag's src attribute.
        return new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // NumberUtils.parseInt turns src into a drawable resource id, so every src in
                // these strings must be numeric. App.appContext must be set before the text is
                // parsed.
                Drawable drawable = App.appContext.getResources().getDrawable(NumberUtils.parseInt(source));
                // Without bounds the drawable would have zero size; each icon is drawn as an 18dp
                // square regardless of its intrinsic size.
                drawable.setBounds(0, 0, ScreenUtils.dpToPx(18.0F), ScreenUtils.dpToPx(18.0F));
                return drawable;
            }
        };
    }
}
