/*
 * Sealed set of six singleton statuses, each returning a fixed integer code from 0 to 5 that
 * matches its name.
 */
package unnamed

/**
 * 状态码
 */
sealed class ResultStatus {
    object StatusZero : ResultStatus() {
        override fun code() = 0
    }

    object StatusOne : ResultStatus() {
        override fun code() = 1
    }

    object StatusTwo : ResultStatus() {
        override fun code() = 2
    }

    object StatusThree : ResultStatus() {
        override fun code() = 3
    }

    object StatusFour : ResultStatus() {
        override fun code() = 4
    }

    object StatusFive : ResultStatus() {
        override fun code() = 5
    }

    /**
     * Every object overrides this, and a when over ResultStatus needs no else branch.
     */
    abstract fun code(): Int
}
