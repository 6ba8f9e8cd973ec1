/*
 * Shared base for the user row holders. It fixes the item type to UserInfo, supplies the
 * search-match colouring that subclasses apply in updateHighlight, and declares the InviteListener
 * callback they report to.
 */
package app.blacklist;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import app.recycler.AdapterContracts;

import com.branebex.kuoquan.login.bean.UserInfo;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class BaseUserViewHolder<T extends ViewBinding> extends AdapterContracts.BaseViewHolder2<UserInfo, T> {
    public BaseUserViewHolder(T binding) {
        super(binding);
    }

    public abstract void updateHighlight(String keyword);


    @NonNull
    public SpannableStringBuilder highlightText(String keyword, String target, int normal, int highlight) {
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        // Matching is case-insensitive and finds only the first occurrence, and keyword and target
        // must be non-null. With keyword ab and target xAbc, start is 1, so x gets the normal
        // colour, Ab the highlight and c the normal colour. An empty keyword matches at 0 and
        // leaves the whole text in the normal colour.
        int start = target.toLowerCase().indexOf(keyword.toLowerCase());
        if (start < 0) {
            return builder;
        }

        if (target.length() < keyword.length())
            return builder;

        String preTarget = target.substring(0, start);
        String nextTarget = target.substring(start, start + keyword.length());
        // 匹配字符串前部分单独设置颜色
        builder.setSpan(new ForegroundColorSpan(normal), 0, preTarget.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 将符合模糊查询字段颜色
        ForegroundColorSpan span = new ForegroundColorSpan(highlight);
        builder.setSpan(span, preTarget.length(), preTarget.length() + nextTarget.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 匹配字符串后部分单独设置颜色
        builder.setSpan(new ForegroundColorSpan(normal), preTarget.length() + nextTarget.length(), target.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public interface InviteListener {
        void onInvite(UserInfo user);
    }
}
