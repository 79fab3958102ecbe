package unnamed

import com.briberex.mimolite.common.entity.http.response.S3TokenResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Asks the server for temporary S3 credentials and the bucket (name and region) of one storage
 * type ("type" is the storage source's name).
 */
class S3TokenRequester(val type: String) : BaseHttpRequester<S3TokenResponse>() {

    override fun fillParams(params: HashMap<String, Any?>) {
        params["type"] = type
    }

    override fun getPath(): String = "/imservice/v1/GetS3TempToken"
}
