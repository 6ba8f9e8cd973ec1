/*
 * Shows GameConfigItem entries in a RecyclerView through GameItemViewHolder and tracks one
 * selected position. setData replaces the items and clears the selection. The selectable flag is
 * passed to each holder as its first bind argument and also decides whether rows respond to
 * clicks. A click selects the row, redraws the list and reports the position to the listener.
 */
package app.lantaren.game

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameSelectDialogItemBinding
import com.branebex.kuoquan.common.bean.GameConfigItem

class GameListAdapter(val listener: GameSelectListener?) :
    RecyclerView.Adapter<GameItemViewHolder>() {

    private val dataList = ArrayList<GameConfigItem>()
    /**
     * -1 means nothing is selected; any other value is an index into dataList.
     */
    private var selectedPosition = -1
    private var selectable = false

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<GameConfigItem>?, selectable: Boolean) {
        this.selectable = selectable
        if (!list.isNullOrEmpty()) {
            dataList.clear()
            dataList.addAll(list)
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }

    fun getSelectedItem(): GameConfigItem? {
        return if (selectedPosition == -1) null
        else dataList[selectedPosition]
    }

    /**
     * The click lambda captures the position at bind time, which is why the lint warning is
     * suppressed.
     */
    override fun onBindViewHolder(holder: GameItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bind(selectable, dataList[position], position, selectedPosition == position)
        // When selectable is false, tapping row 2 while row 0 is selected sets selectedPosition to
        // 2, rebinds all rows and calls onSelected(2). Tapping row 2 again skips the rebind but
        // still calls onSelected(2).
        if (!selectable) {
            holder.itemView.setOnClickListener {
                if (selectedPosition != position) {
                    selectedPosition = position
                    notifyDataSetChanged()
                }
                listener?.onSelected(position)
            }
        } else {
            // Removes any listener left from an earlier bind, so recycled rows stop reacting to
            // clicks.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        val view = GameSelectDialogItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
        return GameItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
