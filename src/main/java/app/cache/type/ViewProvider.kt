/*
 * Declares a single contract for supplying a View, which may be null.
 */
package app.cache.type

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
