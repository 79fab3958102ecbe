/*
 * Rebuilds the bodies of form-urlencoded POST requests. Every other request proceeds unchanged.
 * Form fields are read as decoded values into a map, any "sign" key is dropped, and
 * YXHttpManager's createFormBody builds the replacement body.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.YXHttpManager

import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.util.HashMap

public class FormSignInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain
        var request = realChain.request()

        val oldBody = request.body
        // A null body turns into the string "null" and passes through. A content type carrying
        // extra parameters, such as "; charset=UTF-8", also fails the match.
        if (!StringUtils.equalsIgnoreCase("POST", request.method, true) ||
            !StringUtils.equalsIgnoreCase("application/x-www-form-urlencoded", oldBody?.contentType().toString(), true)
        ) {
            return realChain.proceed(request)
        }

        LogUtil.log("HttpIntercept", "intercepting body is $oldBody")

        val contentMap: MutableMap<String, String> = HashMap<String, String>()
        // A body that is not a FormBody leaves the map empty, so the new body is built from no
        // fields.
        if (oldBody is FormBody) {
            val formBody = oldBody
            val size = formBody.size
            for (i in 0 until size) {
                val key = formBody.name(i)
                val value = formBody.encodedValue(i)
                val newValue = formBody.value(i)
                // Duplicate keys keep only their last value.
                contentMap[key] = newValue
            }
            if (contentMap.containsKey("sign")) {
                contentMap.remove("sign")
            }
        }
        val newRequestBody = YXHttpManager.instance.value.createFormBody(contentMap)
        request = request.newBuilder()
            .post(newRequestBody)
            .build()

        return realChain.proceed(request)
    }
}
