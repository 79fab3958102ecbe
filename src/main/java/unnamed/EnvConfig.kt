package unnamed

/**
 * The backend environment the app talks to. Each value is a setting: a JVM system property
 * ("mimo.baseUrl", "mimo.officeLink", "mimo.imAppKey", "mimo.agoraAppId", "mimo.tronNodeUrl",
 * "mimo.s3Endpoint", "mimo.dappsUrl", "mimo.msgKey") wins, else the built-in value (no s3Endpoint: the S3 client keeps AWS's own
 * endpoint; no msgKey: the IM message key keeps its built-in one). The start command and the tests point "mimo.baseUrl" at the backend
 * stand-in (and "mimo.dappsUrl", the DApp directory's host, at its "/api/dapps/") and set "mimo.msgKey" (the AES key of encrypted
 * messages); the office (H5 / share link) host defaults to the API host, so shared links open here.
 */
class EnvConfig(
    val baseUrl: String,
    val officeLink: String,
    val imAppKey: String,
    val agoraAppId: String,
    val tronNodeUrl: String,
    val s3Endpoint: String? = null,
    val dappsUrl: String = DEFAULT_DAPPS_URL,
    val msgKey: String? = null,
) {
    companion object {
        private const val DEFAULT_BASE_URL = "https://api.app.example"
        private const val DEFAULT_DAPPS_URL = "https://dapps.example"

        /** Resolved on every call, so a changed setting is picked up by the next request. */
        fun current(): EnvConfig {
            val baseUrl = setting("mimo.baseUrl") ?: DEFAULT_BASE_URL
            return EnvConfig(
                baseUrl = baseUrl.trimEnd('/'),
                officeLink = setting("mimo.officeLink") ?: baseUrl.trimEnd('/'),
                imAppKey = setting("mimo.imAppKey") ?: "mimo#app",
                agoraAppId = setting("mimo.agoraAppId") ?: "",
                tronNodeUrl = setting("mimo.tronNodeUrl") ?: "${baseUrl.trimEnd('/')}/tron",
                s3Endpoint = setting("mimo.s3Endpoint"),
                dappsUrl = setting("mimo.dappsUrl") ?: DEFAULT_DAPPS_URL,
                msgKey = setting("mimo.msgKey"),
            )
        }

        private fun setting(name: String): String? = System.getProperty(name)?.takeIf { it.isNotBlank() }
    }
}
