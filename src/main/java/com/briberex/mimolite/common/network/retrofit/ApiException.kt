package com.briberex.mimolite.common.network.retrofit

import java.io.IOException

/**
 * The server answered with an iRet other than 1: [code] is that iRet (or data.iRet), the message its sMsg.
 * An IOException, so OkHttp hands it to the caller's onFailure when an interceptor throws it.
 */
class ApiException(val code: Int, message: String?) : IOException(message)
