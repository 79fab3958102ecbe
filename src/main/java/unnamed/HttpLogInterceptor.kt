/*
 * Times every HTTP call. For successful JSON responses it parses the body, logs the URL, iRet and
 * duration through ReportLogHelper, and turns any iRet other than 1 into an ApiException. Reading
 * the body consumes it, so the response is rebuilt with a new body made from the read string.
 * Responses that are not JSON, or not successful, are returned unchanged.
 */
package unnamed

import android.os.SystemClock
import com.briberex.mimolite.common.network.retrofit.ApiException
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.common.util.ThreadUtil
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class HttpLogInterceptor : Interceptor {
    /**
     * Creates the shared ReportLogHelper on first use and checks again inside the lock before
     * creating it.
     */
    private val helper: ReportLogHelper
        get() {
            if (ReportLogHelper.instance == null) {
                synchronized(ReportLogHelper::class.java) {
                    if (ReportLogHelper.instance == null) {
                        ReportLogHelper.instance = ReportLogHelper()
                    }
                }
            }
            return ReportLogHelper.getInstance()!!
        }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        val request = chain.request()
        val response = chain.proceed(request)
        val endTime = SystemClock.elapsedRealtime()
        // Converts elapsed milliseconds to seconds with three decimals; for example, 1234 ms gives
        // "1.234s".
        val duration = String.format("%.03fs", (endTime - startTime) / 1000.0f)
        val contentType = response.headers["Content-Type"]
        var tContentType: String? = ""
        if (contentType != null) {
            tContentType = contentType
        }
        // A missing Content-Type is treated as empty, so the response passes through uninspected.
        if (tContentType != null && tContentType.contains("application/json")) {
            if (response.isSuccessful) {
                val body: ResponseBody = response.body ?: return response.newBuilder().build()
                val responseBodyString: String = body.string() ?: return response.newBuilder().build()
                val responseJson: JsonObject = JsonParser.parseString(responseBodyString).asJsonObject
                val members: Map<String, JsonElement> = responseJson.asMap()
                val iRet =
                    if (members.containsKey("iRet")) responseJson.get("iRet").asInt else 0
                helper.reportLog("request done[" + MapFactory.describe(request.url) + "][" + iRet + "][" + duration + "]")

                // An object-valued data holding its own iRet supplies the error code in place of
                // the top-level one; for example, iRet 0 with data {iRet: 5} reports 5.
                if (members.containsKey("iRet") && responseJson.get("iRet")
                        .asInt != 1
                ) {
                    //error code
                    var errorCode = 0
                    if (members.containsKey("data")) {
                        val dataObj = responseJson.get("data")
                        if (dataObj is JsonObject && dataObj.asJsonObject.asMap()
                                .containsKey("iRet")
                        ) {
                            errorCode = dataObj.asJsonObject.get("iRet").asInt

                        } else {
                            errorCode = responseJson.get("iRet").asInt
                        }
                    } else {
                        errorCode = responseJson.get("iRet").asInt
                    }
                    val errorMessage = responseJson.get("sMsg").asString
                    helper.reportLog("request failure[" + MapFactory.describe(request.url) + "][$responseBodyString]")
                    // The custom-error hook runs before the exception is thrown, so retry work is
                    // queued even though the caller receives the failure.
                    catchCustomError(errorCode, errorMessage)
                    throw ApiException(errorCode, errorMessage)
                }
                // Wraps the already-read string in a new body with the original content type, so
                // later readers can still consume it.
                val newBody = responseBodyString.toResponseBody(body.contentType())
                val outRe: Response = response.newBuilder()
                    .body(newBody)
                    .build()
                return outRe
            } else
                return response
        } else {
            return response
        }
    }

    private fun catchCustomError(code: Int, msg: String?) {
        Logger2.i("HttpIntercept", "catchCustomError() called with: errorCode = $code," +
                " errorMessage = $msg")
        // Only -100 and -101 post a RetryRunnable through ThreadUtil; all other codes are only
        // logged.
        if (code == -101 || code == -100) {
            val runnable: Runnable = RetryRunnable(0)
            ThreadUtil.post2(runnable)
        }
    }
}
