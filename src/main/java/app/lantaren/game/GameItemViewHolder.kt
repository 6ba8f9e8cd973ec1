/*
 * Binds one game entry: it sets the name and icon, then styles the row in one of two modes. With
 * the first flag true, the selection frame is hidden, the game matching the current room's game id
 * is fully opaque and the others are dimmed to half. Otherwise every entry is fully opaque and the
 * selection frame shows only for the selected item.
 */
package app.lantaren.game

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gift.LantaRenManager
import app.util.ImageLoader2
import com.branebex.kuoquan.R
import com.branebex.kuoquan.common.bean.GameConfigItem

class GameItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(inRoom: Boolean, data: GameConfigItem, position: Int, selected: Boolean) {
        // Views are looked up on every bind and null results are skipped, so a layout missing one
        // of these ids still binds.
        val gameNameTv = itemView.findViewById<TextView>(R.id.text_game_name)
        gameNameTv?.text = data.gameName

        val gameIcon = itemView.findViewById<ImageView>(R.id.img_game_icon)
        gameIcon?.let { ImageLoader2.load(it, data.gameIcon) }
        if (inRoom) {
            itemView.findViewById<View>(R.id.fl_view_select)?.visibility = View.GONE
            // Without room info the method returns here, and the alpha values stay as this
            // recycled holder last had them.
            val game = LantaRenManager.getInstance().roomInfo ?: return
            if (game.roomGameId == data.gameId) {
                gameNameTv?.alpha = 1f
                gameIcon?.alpha = 1f
            } else {
                gameNameTv?.alpha = 0.5f
                gameIcon?.alpha = 0.5f
            }
        } else {
            gameNameTv?.alpha = 1f
            gameIcon?.alpha = 1f
            val selectView = itemView.findViewById<View>(R.id.fl_view_select)
            if (selected) {
                selectView?.visibility = View.VISIBLE
            } else {
                selectView?.visibility = View.GONE
            }
        }
    }
}
