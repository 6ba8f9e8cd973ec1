/*
 * Runs Runnables on one shared cached thread pool that is created lazily on first use.
 */
package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPool {
  /**
   * Calling shutdown before any execute still creates the pool, and after shutdown the executor
   * rejects further execute calls.
   */
  private val pool by lazy(PoolFactory)
  
  fun execute(runnable: Runnable) {
    pool.execute(runnable)
  }
  
  fun shutdown() {
    pool.shutdown()
  }
  
  object PoolFactory : () -> ExecutorService {
    override fun invoke(): ExecutorService {
      return Executors.newCachedThreadPool()
    }
  }
}
