/*
 * Handles the menu opened for one entry and keeps the fragment and selected bean so the nested
 * callbacks it creates can reach them. Value 0 opens the user's detail page, 222 asks for
 * confirmation through DeleteConfirmCallback, and 111 opens a ComplexSubmitPopup restored from the
 * draft keyed by the user id, whose send goes through ComplexSubmitCallback. Any other value and
 * cancel do nothing.
 */
package app.accompany;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.bean.ExBean;

import app.dialog2.ListDialog;
import app.gift.panel.ComplexSubmitPopup;
import app.util.AppUtils;
import app.util.RoomNavigator;

public class FriendMenuCallback implements ListDialog.OnItemSelectListener {
        public final ExFriendFragment fragment;
        public final ExBean bean;

        public FriendMenuCallback(ExFriendFragment fragment, ExBean bean) {
            this.fragment = fragment;
            this.bean = bean;
        }

        @Override
        public void onItemSelected(ListDialog.ListItem listItem, int position) {

            if (listItem.value == 0) {
                RoomNavigator.openUserDetailFromTop(bean.getUserInfo().getUserId());
            } else if (listItem.value == 222) {
                AppUtils.showItemDialog(fragment.getActivity(), fragment.getString(R.string.text_ex_del_confirm), fragment.getString(R.string.text_ex_del_confirm_btn), new DeleteConfirmCallback(this));

            } else if (listItem.value == 111) {
                // The popup is created afresh on each choice and anchored to the fragment's
                // recycler view.
                ComplexSubmitPopup popup = new ComplexSubmitPopup(fragment.getActivity());
                popup.restoreDraft(bean.getUserInfo().getUserId() + "", new ComplexSubmitCallback(this));
                popup.showAt(fragment.binding.recyclerView);
            }
        }

        @Override
        public void onCancel() {

        }
    }
