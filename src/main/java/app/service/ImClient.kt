/*
 * Drives IM login: sendText logs in with the token cached for the current user, or fetches a new
 * token from UserApi and retries failed fetches with growing delays on the main thread. Most
 * ChatView calls go straight to the RongImManager instance. Arrival callbacks become
 * MessageReadEvent posts, a login error triggers a fresh token fetch, and a status that needs
 * login clears the token and forces a logout.
 */
package app.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.api.UserApi
import app.callback.CompletionCallback
import app.callback.DataCallback
import app.im2.RongImManager
import app.listener.Callback2
import app.mapping.OriginCallback
import app.net.ImFailEntity
import app.net.ImLogger
import app.net.ImStatus
import app.net.PendingMessage
import app.report.ImTokenReporter
import app.session.SessionManager
import app.stats.YunxinEvents
import org.greenrobot.eventbus.EventBus
import com.branebex.kuoquan.base.application.App
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.bussinessModel.api.bean.ImToken
import app.conversation.ConversationCallback
import holder.MessageReadEvent
import messaging.ChatView
import observer.ResultObserver

object ImClient : ChatView, OriginCallback, Callback2, CompletionCallback {
    /**
     * Runs on first access to ImClient and hands this object to the delegate as the receiver of
     * both message and session callbacks.
     */
    init {
        onMessageReceived(this)
        onSessionChanged(this)
    }

    /**
     * Counts failed token fetches and sets the retry delay; it is reset to 0 whenever a new fetch
     * starts from sendText or onError.
     */
    var retryCount: Int = 0
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    override fun updateMessage(property: String?, customData: Any) = delegate.updateMessage(property, customData)
    override fun onMessageReceived(lis: OriginCallback) = delegate.onMessageReceived(lis)

    override fun onAppear(observer: ConversationCallback) = delegate.onAppear(observer)
    override fun onSessionChanged(receive: Callback2) = delegate.onSessionChanged(receive)
    override fun onDisappear(observer: ConversationCallback) = delegate.onDisappear(observer)

    override fun onSuccess() {
        // 登录成功
        ImLogger.log("login sdk success")
    }

    override fun onCallback(data: PendingMessage) {
        // 消息到达
        EventBus.getDefault().post(MessageReadEvent(data.uid, data.time))
    }

    /**
     * A login failure does not retry the cached token: it restarts the token fetch with the
     * counter at 0.
     */
    override fun onError(entity: ImFailEntity) {
        // 登录失败
        ImLogger.log("login sdk fail $entity")
        retryCount = 0
        requestToken()
    }

    override fun onResult(state: ImStatus) {
        // 退出登录
        if (state.needLogin) {
            ImLogger.log("clear token")
            ImTokenStore.clearToken()
            SessionManager.getInstance().forceLogout(true)
        }
    }


    private class TokenCallback : ResultObserver<ImToken>() {
        override fun onApiError(e: ApiException?) {
            ImLogger.log("get token fail $e")
            val code = e?.code?.toString() ?: "-9"
            YunxinEvents.reportYunxinTokenResult(code)
            ImTokenReporter.report(code)
            // The delay grows by 500 ms per failure, giving 1000 ms for the first retry, then 1500
            // and 2000; requestToken clears pending posts, so only one retry is queued at a time.
            mainHandler.postDelayed({ requestToken() }, 500L * (++retryCount) + 500)
        }

        override fun onSuccess(t: ImToken) {
            // 获取到 Token
            YunxinEvents.reportYunxinTokenResult("0")
            ImLogger.log("get im token $t")
            ImTokenReporter.report("0", t.thirdId)
            // The token is saved before login, so later sendText calls can log in from the cache,
            // and thirdId updates the stored SDK config value.
            ImTokenStore.saveToken(t.thirdToken)
            ImSwitchManager.setConfigValue(t.thirdId)
            loginWithToken(t.thirdToken)
        }

    }

    override fun init(context: Context) = delegate.init(context)

    /**
     * Login results reach onSuccess and onError on ImClient, because loginWithToken passes this
     * object as the callback.
     */
    override fun sendText(token: String, callback: CompletionCallback?) {
        // 登录入口：优先缓存token
        val cache = ImTokenStore.getSavedToken()
        if (TextUtils.isEmpty(cache)) {
            retryCount = 0
            requestToken()
        } else {
            ImLogger.log("login with cache Token $cache")
            loginWithToken(cache)
        }
    }

    /**
     * The delegate is initialized with the application context only when isSending reports false.
     */
    fun loginWithToken(token: String) {
        // 执行登录
        if (!delegate.isSending()) {
            delegate.init(App.getInstance())
            ImLogger.log("before login sdk init sdk")
        }
        delegate.sendText(token, this)
    }

    fun requestToken() {
        // 请求最新token
        mainHandler.removeCallbacksAndMessages(null)
        YunxinEvents.reportYunxinToken()
        ImLogger.log("requestToken ---- $retryCount")
        UserApi.getChatTokenWithThirdId(TokenCallback())
    }

    override fun hideLoading() = delegate.hideLoading()

    override fun queryUnread(callback: DataCallback<Int>?) = delegate.queryUnread(callback)

    override fun onResume() = delegate.onResume()

    override fun isSending(): Boolean = delegate.isSending()

    override fun clearSession() = delegate.clearSession()

    /**
     * ImSwitchManager calls this when the SDK config value changes.
     */
    override fun reset() {
        clearSession();
        delegate.reset()
    }


    /**
     * Read on every access, so each forwarded call uses whatever RongImManager.getInstance returns
     * at that moment.
     */
    private val delegate: ChatView get() = RongImManager.getInstance()
}
