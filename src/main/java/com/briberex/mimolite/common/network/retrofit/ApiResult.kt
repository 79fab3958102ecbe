package com.briberex.mimolite.common.network.retrofit

/**
 * The outcome of one backend call. Four cases carry it: [Success] (iRet 1 with data), [Failure] (a
 * transport error or an exception thrown while asking), [Failure2] (the server answered with another iRet
 * and its sMsg) and [Empty] (a non-2xx HTTP reply). [Error], [ServerError], [HttpError] and [Loading] are
 * views over the unsuccessful cases that older screens match on: every unsuccessful case is an [Error] and
 * a [Loading] (nothing to show), [Failure2] is the [ServerError], [Empty] the [HttpError].
 */
sealed class ApiResult<out T> {

    /** An unsuccessful result, seen as its error. */
    sealed interface Error {
        val exception: Throwable
        val throwable: Throwable get() = exception
        val message: String get() = exception.message ?: ""
    }

    /** A result that has no data to show (yet): every unsuccessful case. */
    sealed interface Loading

    /** The server answered, but not with success. */
    sealed interface ServerError {
        val code: Int
        val msg: String
    }

    /** The HTTP exchange itself failed (non-2xx). */
    sealed interface HttpError {
        val code: Int
    }

    data class Success<out T>(override val data: T) : ApiResult<T>() {
        val value: T get() = data
        val response: T get() = data
    }

    /** A transport failure or an exception; an [ApiException] keeps the server's code. */
    class Failure(override val exception: Throwable) : ApiResult<Nothing>(), Error, Loading {
        val error: Throwable get() = exception
        val code: Int get() = (exception as? ApiException)?.code ?: -1
        val msg: String get() = exception.message ?: ""
        override val message: String get() = msg
        override fun toString() = "Failure(exception=$exception)"
    }

    /** The server's own error: its iRet and sMsg. */
    class Failure2(override val code: Int, override val msg: String) : ApiResult<Nothing>(), Error, Loading,
        ServerError {
        constructor(exception: Throwable, code: Int) : this(code, exception.message ?: "")

        override val exception: Throwable get() = ApiException(code, msg)
        override val message: String get() = msg
        val reason: String get() = msg
        override fun toString() = "Failure2(code=$code, msg=$msg)"
    }

    /** A non-2xx HTTP reply: its status code and status message. */
    class Empty(override val code: Int, override val message: String) : ApiResult<Nothing>(), Error, Loading,
        HttpError {
        constructor(exception: Throwable, code: Int) : this(code, exception.message ?: "")

        override val exception: Throwable get() = ApiException(code, message)
        val msg: String get() = message
        val reason: String get() = message
        override fun toString() = "Empty(code=$code, message=$message)"
    }

    /** The data of a [Success], null otherwise. */
    open val data: T? get() = null

    val isSuccess: Boolean get() = this is Success

    /** The data of a [Success]; asking an unsuccessful result for it throws its error. */
    fun requiredData(): T = when (this) {
        is Success -> data
        is Error -> throw exception
    }

    /** The error of an unsuccessful result; a [Success] has none and answers an IllegalStateException. */
    fun errorException(): Throwable = when (this) {
        is Success -> IllegalStateException("success has no error")
        is Error -> exception
    }

    /** The server's or HTTP code of an unsuccessful result, -1 for an exception, 0 for a [Success]. */
    fun errorCode(): Int = when (this) {
        is Success -> 0
        is Failure -> code
        is Failure2 -> code
        is Empty -> code
    }

    /** The text to show for an unsuccessful result; empty for a [Success]. */
    fun errorMessage(): String = when (this) {
        is Success -> ""
        is Error -> message
    }

    fun message(): String = errorMessage()

    fun requestError(): String = errorMessage()

    companion object {
        fun exception(e: Throwable): ApiResult<Nothing> = Failure(e)
    }
}
