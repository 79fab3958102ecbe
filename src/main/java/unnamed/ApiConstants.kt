/*
 * Holds two fixed string arrays: API request paths and request parameter names, with no logic of
 * their own.
 */
package unnamed

object ApiConstants {
    val apiPaths = arrayOf(
        "/user/forget",
        "/user/setUser",
        "/user/loginIndex",
        "/user/VerifyPwd",
        "/user/bind",
        "/user/BindList",
        "/imservice/v1/GetUserImToken",
        "/imservice/v1/GetS3TempToken"
    )
    val signedParamNames = arrayOf("sign", "sessid", "pwd", "opwd")
}
