package unnamed

import com.briberex.mimolite.common.network.retrofit.YXHttpManager

import java.io.IOException
import java.util.HashMap

public class FormSignInterceptor : RequestInterceptor {

    @Throws(IOException::class)
    override fun intercept(chain: RequestInterceptor.CallChain): HttpResponse {
        val realChain = chain as RealChain
        var request = realChain.request

        val oldBody = request.body
        // Only POST form-urlencoded requests are rewritten. Every other request proceeds
        // unchanged.
        if (!StringUtils.equalsIgnoreCase("POST", request.method, true) ||
            !StringUtils.equalsIgnoreCase("application/x-www-form-urlencoded", oldBody?.contentType().toString(), true)
        ) {
            return realChain.proceed(request)
        }

        LogUtil.log("HttpIntercept", "intercepting body is $oldBody")

        val contentMap: MutableMap<String, String> = HashMap<String, String>()
        if (oldBody is EncodedFormBody) {
            val formBody = oldBody
            val size = formBody.size
            for (i in 0 until size) {
                // Names are decoded while values stay percent-encoded when passed to
                // ParamEncoder.encode.
                val key = formBody.decodeNameAt(i)
                val value = formBody.encodedValues[i]
                val newValue = ParamEncoder.encode(
                    ParamEncoder.key,
                    value,
                    0,
                    0,
                    true,
                    3
                )
                // A duplicate name keeps only its last value.
                contentMap[key] = newValue
            }
            // Any incoming sign field is dropped from the rebuilt body.
            if (contentMap.containsKey("sign")) {
                contentMap.remove("sign")
            }
        }
        // The body is rebuilt from contentMap and replaces the original on a new request.
        val newRequestBody = YXHttpManager.instance.createFormBody(contentMap)
        request = request.newBuilder()
            .body(newRequestBody)
            .build()

        return realChain.proceed(request)
    }
}
