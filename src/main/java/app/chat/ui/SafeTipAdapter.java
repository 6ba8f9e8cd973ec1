/*
 * Shows a RecyclerView list of chat safety tips, one text row per ChatSafeTipMessageBean. Rows
 * with warningType 3 hand their TextView and message to the OnWarningClickListener, which then
 * fills in the text. Every other row, or a type 3 row with no listener, shows the message as plain
 * text.
 */
package app.chat.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SystemSafeTipItemBinding;

import com.branebex.kuoquan.bussinessModel.api.bean.ChatSafeTipMessageBean;

import androidx.annotation.NonNull;

import java.util.List;

import app.recycler.AdapterContracts.BaseViewHolder2;

public class SafeTipAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    public List<ChatSafeTipMessageBean> messages;
    public OnWarningClickListener listener;

    public SafeTipAdapter(List<ChatSafeTipMessageBean> messages, OnWarningClickListener listener) {
        this.messages = messages;
        this.listener = listener;
    }

    public class WarningViewHolder extends BaseViewHolder2<ChatSafeTipMessageBean, SystemSafeTipItemBinding> {

        public WarningViewHolder(SystemSafeTipItemBinding bindView) {
            super(bindView);
        }

        @Override
        public void bindData(ChatSafeTipMessageBean data, int position) {
            // For type 3 with a listener, this code never sets the text. The listener must write
            // warningMessage into the TextView itself, or the recycled row keeps its old text.
            if (data.warningType == 3) {
                if (listener != null) {
                    listener.onWarningClick(binding.tipText, data.warningMessage);
                } else {
                    binding.tipText.setText(data.warningMessage);
                }
            } else {
                binding.tipText.setText(data.warningMessage);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        holder.bind(messages.get(position), position);
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WarningViewHolder(
                SystemSafeTipItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return messages == null ? 0 : messages.size();
    }

    public interface OnWarningClickListener {
        void onWarningClick(TextView view, String warningMessage);
    }
}
