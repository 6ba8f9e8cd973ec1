/*
 * Times each OkHttp call and reports slow or non-2xx responses to ApiErrorReporter, unless the
 * request url contains the host configured under app_trace. The request proceeds first and
 * reporting runs afterwards, with any failure in it caught, so the response is returned even when
 * reporting fails.
 */
package net

import app.config2.ConfigUtils
import app.stats.ApiErrorReporter
import java.io.IOException
import java.net.InetAddress
import okhttp3.Interceptor
import okhttp3.Response

class TraceInterceptor : Interceptor {

	private fun shouldReport(reqUrl: String): Boolean {
		val blockUrlHost = ConfigUtils.getConfigValue("app_trace")
		if ("app_trace" == blockUrlHost) {
			// 没有配置，则不拦截
			return false
		}
		return if (reqUrl.contains(blockUrlHost)) {
			// 命中拦截域名不上报
			false
		} else true
	}

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		val response = chain.proceed(chain.request())
		val url = chain.request().url.toUrl().toString()
		val code = response.code
		// The duration comes from OkHttp's sent and received timestamps. For example, a 200
		// response taking 620 ms triggers a report, and so does any 404, while a 200 response in
		// 120 ms does not.
		val requestAtMillis = response.receivedResponseAtMillis - response.sentRequestAtMillis
		if (code > 299 || code < 200 || requestAtMillis >= 500L) {
			try {
				if (shouldReport(url)) {
					var ip: String? = ""
					try {
						// The host is resolved again so its IP can be put before the url as
						// ip#url. If the lookup throws, ip keeps its initial value, and a null
						// address makes the prefix the text null.
						ip = InetAddress.getByName(chain.request().url.host).hostAddress
					} catch (e: Exception) {
						e.printStackTrace()
					}
					ApiErrorReporter.reportApiError(
							(if (ip != null) "$ip#" else null).toString() + url, code, requestAtMillis)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		return response
	}
}
