package app.android.ext

import android.os.Handler
import androidx.core.os.HandlerCompat

/**
 * Posts [action] to run at the absolute time [uptimeMillis], tagged with [token].
 *
 * @return the runnable added to the message queue.
 */
fun Handler.postAtTime(uptimeMillis: Long, token: Any? = null, action: () -> Unit): Runnable {
  // Returns the posted runnable so callers can remove it later with removeCallbacks.
  return ActionRunnable(action).also {
    postAtTime(it, token, uptimeMillis)
  }
}

fun Handler.postDelayed(delayMillis: Long, token: Any? = null, action: () -> Unit): Runnable{
  val runnable = DelayedActionRunnable(action)
  // With no token the plain postDelayed is used; a token goes through HandlerCompat so the post
  // can be cancelled by that token.
  if(token == null){
    postDelayed(runnable, delayMillis)
  }else{
    HandlerCompat.postDelayed(this,runnable, token, delayMillis)
  }
  return runnable
}
