/*
 * A suspending stream fetch that takes request parameters and separate suspending callbacks for
 * JSON objects and for text.
 */
package unnamed

import org.json.JSONObject

interface JsonStreamSource {
    suspend fun fetchStream(
        params: Map<String, String>, // 请求参数
        onJson: suspend (json: JSONObject) -> Unit, // JSON解析回调
        onText: suspend (text: String) -> Unit // 文本解析回调
    )
}
