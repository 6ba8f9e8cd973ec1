package listener;

import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;

/**
 * 标签选择控件里点了一个标签。
 */
public interface OnLabelClickListener {
    void onLabelClick(PersonalLabelItemBean label);
}
