/*
 * Hosts a game inside a full-size FrameLayout and relays UI and lifecycle events to a
 * GameController that is created with this view as its UserActionListener. After enterGame, the
 * controller's game view arrives through gameViewLiveData and is placed into the binding's
 * gameView container. When the controller calls handleChoice, this view fetches a login code and
 * hands it back through onSuccess or onError. Hiding the view pauses the game and showing it
 * resumes it. Detaching from the window reports the exit to the server and then destroys the game.
 */
package app.lantaren.game

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.binding.GameViewBinding
import app.config2.ConfigUtils
import app.config2.HttpManager
import app.dialog2.TipDialog2
import app.rx.IoMainSchedulers
import app.session.SessionManager
import app.user.GameController
import app.user.UserActionListener
import app.util.Logger
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.lantaren.activity.RoomActivity
import observer.ResultObserver

class GameContainerView(context: Context) : FrameLayout(context), UserActionListener {
    private val gameController: GameController
    private var binding: GameViewBinding? = null
    private var roomActivity: RoomActivity? = null
    /**
     * On confirm, removes the float view from the RoomActivity given to setRoomActivity. If none
     * was set, confirming does nothing, and cancel has no effect here.
     */
    fun showExitDialog() {
        val dialog: TipDialog2 = TipDialog2.createExitGameTip(getContext())
        dialog.setListener(object : TipDialog2.TipListener {
            override fun onConfirm() {
                val activity: RoomActivity? = roomActivity
                activity?.removeFloatView()
            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }

    fun notifyGameServerSelfExit() {
        gameController.notifyServerSelfExit()
        Logger.info("ActivityLifecycleCallback_", "game notifyGameServerSelfExit")
    }

    fun pauseGame() {
        gameController.pause()
        Logger.info("ActivityLifecycleCallback_", "game onPause")
    }

    fun resumeGame() {
        gameController.resume()
        Logger.info("ActivityLifecycleCallback_", "game onResume")
    }


    /**
     * The server is notified of the exit before the controller is told the game is destroyed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.info("ActivityLifecycleCallback_", "game onDetachedFromWindow")
        notifyGameServerSelfExit()
        gameController.onGameDestroyed()
    }

    /**
     * The id sent to getSudLoginCode is the sud_login config value. The response goes through
     * DataUnwrapper, and the IoMainSchedulers transformer is applied before subscribing.
     */
    fun requestGameCode(gameId:String?,roomId:String?){
        val sudId = ConfigUtils.getConfigValue("sud_login")
        val apiService = HttpManager.getInstance().apiService
        apiService.getSudLoginCode(sudId)
            .map(HttpManager.DataUnwrapper()).compose(IoMainSchedulers.getTransformer())
            .subscribe(object : ResultObserver<String?>() {
                override fun onSuccess(code: String?) {
                    Log.d("requestGameCode", "code  = " + code)
                    // Passes the code back to the controller that asked for it through
                    // handleChoice. The code may be null.
                    gameController.onSuccess(code)
                }

                override fun onApiError(apiException: ApiException?) {
                   gameController.onError()
                }
            })
    }

    fun enterGame(gameId: Long, roomId: String, act: AppCompatActivity) {
        gameController.enter(act,roomId,gameId)
        // The observer is bound to the activity's lifecycle: it only gets updates while the
        // activity is at least started, and it is removed when the activity is destroyed.
        gameController.gameViewLiveData.observe(act) { view ->
            if(view == null) {
                binding?.gameView?.removeAllViews()
            }  else {
                (view.parent as? ViewGroup)?.removeView(view)
                binding?.gameView?.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }

        }
    }

    init {
        gameController = GameController(this)
        // Inflated with attachToRoot false and then added explicitly, so the root gets
        // MATCH_PARENT layout params.
        this.binding = GameViewBinding.inflate(LayoutInflater.from(context), this, false)
        this.binding?.root?.let { bindRoot ->
            this.addView(bindRoot, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        this.binding?.exitButton?.setOnClickListener { v -> onExitClick(v) }
        this.binding?.hideButton?.setOnClickListener { v -> onMaskClick(v) }
        this.binding?.root?.setOnClickListener { v -> onRootClick(v) }
    }

    private fun onExitClick(view: View) {
        showExitDialog()
    }

    /**
     * Hides through the overridden setVisibility, which also pauses the game.
     */
    private fun onMaskClick(view: View) {
        setVisibility(GONE)
    }

    private fun onRootClick(view: View) {

    }

    fun setRoomActivity(act: RoomActivity) {
        roomActivity = act
    }

    /**
     * Only GONE and VISIBLE reach the controller. INVISIBLE changes the view without pausing or
     * resuming.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.GONE -> {
                gameController.pause()
            }
            View.VISIBLE -> {
                gameController.resume()
            }
        }
    }

    /**
     * Entry point from the controller. It starts the login code request, whose result comes back
     * through gameController.onSuccess or onError.
     */
    override fun handleChoice(gameId: String?, roomId: String?) {
        requestGameCode(gameId, roomId)
    }

    /**
     * Read on each access from the session's self user and converted to a string.
     */
    override val userId: String
        get() = SessionManager.getInstance().getSelfUser().userId.toString()
}
