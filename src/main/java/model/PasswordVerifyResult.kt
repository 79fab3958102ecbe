package model

import com.google.gson.annotations.SerializedName

/** The server's answer to a login-password check: [result] true when the password is the account's. */
data class PasswordVerifyResult(
    @SerializedName("result") val result: Boolean? = null,
)
