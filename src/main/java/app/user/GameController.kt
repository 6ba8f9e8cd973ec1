package app.user

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.util.Logger

/**
 * Drives one in-room game for GameContainerView. enter() remembers the room and game and asks the
 * listener for a login code (handleChoice); the code then goes to the game engine, whose view is
 * published in gameViewLiveData (null while there is none). The game engine (the Sud game SDK) is
 * not part of this build, so no game view is produced and the container stays empty; pause,
 * resume and exit only track the state the engine would be told.
 */
class GameController(private val listener: UserActionListener) {

    val gameViewLiveData = MutableLiveData<View?>()

    var roomId: String? = null
    var gameId: Long = 0
    var loginCode: String? = null
    var entered = false
    var paused = false

    fun enter(activity: AppCompatActivity, roomId: String, gameId: Long) {
        this.roomId = roomId
        this.gameId = gameId
        entered = true
        paused = false
        Logger.info(TAG, "enter game $gameId in room $roomId as ${listener.userId}")
        listener.handleChoice(gameId.toString(), roomId)
    }

    /** The login code for the game arrived; an empty one counts as a failure. */
    fun onSuccess(code: String?) {
        if (code.isNullOrEmpty()) {
            onError()
            return
        }
        loginCode = code
        Logger.info(TAG, "login code for game $gameId received; no game engine in this build")
        gameViewLiveData.value = null
    }

    /** The login code could not be had: nothing is shown. */
    fun onError() {
        loginCode = null
        gameViewLiveData.value = null
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /** The user leaves the game; told once per entry. */
    fun notifyServerSelfExit() {
        if (!entered) return
        entered = false
        Logger.info(TAG, "self exit from game $gameId in room $roomId")
    }

    fun onGameDestroyed() {
        loginCode = null
        entered = false
        gameViewLiveData.value = null
    }

    companion object {
        const val TAG = "GameController"
    }
}
