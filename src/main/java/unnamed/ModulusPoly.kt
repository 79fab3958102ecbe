/*
 * An instance plays one of two roles, chosen by the constructor and recorded in kind. It is either
 * a polynomial whose coefficients are reduced mod 929 over a ModulusField, or the response
 * callback of a BundleUploader. Coefficients are stored highest degree first: index 0 holds the
 * leading term and the last index holds the constant. The arithmetic methods cast coefficients and
 * field to the polynomial types, and onResponse casts them to the uploader form, so each method
 * works only on an instance built by the matching constructor. On success onResponse deletes the
 * uploaded queue rows in one transaction, and on failure it marks them for retry.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.SystemClock

class ModulusPoly : UploadCallback {

    // For a polynomial these hold the coefficients and the field; for an upload callback the uploader and a label.
    val coefficients: Any
    val field: Any

    /**
     * Strips leading zero coefficients so the leading term is non-zero. For example, [0, 0, 3, 5]
     * becomes [3, 5] (3x + 5), and [0, 0] becomes [0]. An empty array throws
     * IllegalArgumentException. When no stripping is needed the caller's array is kept by
     * reference, so later writes to it change this polynomial.
     */
    constructor(field: ModulusField, coefficients: IntArray) {
        kind = 2
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        this.field = field
        val coefficientsLength = coefficients.size
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            // Finds the first non-zero index; reaching coefficientsLength means every entry was
            // zero.
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = intArrayOf(0)
            } else {
                this.coefficients = IntArray(coefficientsLength - firstNonZero)
                System.arraycopy(coefficients,
                    firstNonZero,
                    this.coefficients as IntArray,
                    0,
                    (this.coefficients as IntArray).size)
            }
        } else {
            this.coefficients = coefficients
        }
    }

    /**
     * Upload-callback form: coefficients holds the uploader and field holds the label, so none of
     * the polynomial methods apply to it.
     */
    constructor(uploader: BundleUploader, label: String) {
        kind = 1
        this.coefficients = uploader
        this.field = label
    }

    /**
     * Adds term by term from the constant end. The shorter array is right-aligned against the
     * longer one, the longer one's extra high-degree terms are copied unchanged, and overlapping
     * terms are summed mod 929. For example, [1, 2] + [928, 5] gives [0, 7]. The constructor then
     * strips that leading zero and leaves [7].
     */
    fun add(other: ModulusPoly): ModulusPoly {
        return if (field != other.field) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZero()) {
            other
        } else if (other.isZero()) {
            this
        } else {

            var smallerCoefficients = this.coefficients as IntArray
            var largerCoefficients = other.coefficients as IntArray
            if (smallerCoefficients.size > largerCoefficients.size) {
                val temp = smallerCoefficients
                smallerCoefficients = largerCoefficients
                largerCoefficients = temp
            }
            val sumDiff = IntArray(largerCoefficients.size)
            val lengthDiff = largerCoefficients.size - smallerCoefficients.size
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)
            for (i in lengthDiff until largerCoefficients.size) {
                // When both terms are in 0..928 their sum is below 1858, so one % 929 brings it
                // back into range.
                sumDiff[i] = (smallerCoefficients[i - lengthDiff] + largerCoefficients[i]) % 929
            }
            ModulusPoly(field as ModulusField, sumDiff)
        }
    }

    /**
     * Handles the reply for the uploader's pending rows. Status 200 or 204 with a null error
     * counts as success. Any other outcome records the failure time, also records a throttle time
     * for 503 or 429, marks the rows for retry and reschedules.
     */
    override fun onResponse(
        name: String?,
        status: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<String, List<String>>?
    ) {
        // These checks run before the try, so if one throws, the finally block does not reset
        // uploadInProgress.
        val uploader = coefficients as BundleUploader
        uploader.scheduler().checkOnWorkerThread()
        uploader.checkInitialized()
        try {
            // A null body is treated as empty; only its size is used, in the log line.
            val responseBody = body ?: ByteArray(0)
            val rowIds = uploader.pendingUploadRowIds
            // The pending ids are read into a local and then cleared on the uploader, so both
            // branches below work from this copy.
            Checks.notNull(rowIds)
            uploader.pendingUploadRowIds = null
            if ((status == 200 || status == 204) && error == null) {
                try {
                    // Success stamps the success time and resets the failed-upload time to 0.
                    uploader.settings.lastSuccessfulUpload.set(System.currentTimeMillis())
                    uploader.settings.lastFailedUpload.set(0L)
                    uploader.scheduleNextUpload()
                    uploader.logger().verbose.log(status, "Successful upload. Got network response. code, size", responseBody.size)
                    val database = uploader.database
                    BundleUploader.ensureInitialized(database)
                    // setTransactionSuccessful is reached only if every row is handled, and
                    // endTransaction runs in the finally block either way.
                    database.beginTransaction()
                    try {
                        for (rowId in rowIds as ArrayList<Long>) {
                            try {
                                val store = uploader.database
                                BundleUploader.ensureInitialized(store)
                                store.checkOnWorkerThread()
                                store.checkInitialized()
                                val sqLiteDatabase: SQLiteDatabase = store.writableDatabase()
                                val whereArgs = arrayOf(rowId.toString())
                                try {
                                    // A rowid delete should remove exactly one row. Any other
                                    // count is raised as an SQLiteException, so it is logged and
                                    // handled like a real database error.
                                    if (sqLiteDatabase.delete("queue", "rowid=?", whereArgs) != 1) {
                                        throw SQLiteException("Deleted fewer rows from queue than expected")
                                    }
                                } catch (e: SQLiteException) {
                                    val logger = store.host.logger
                                    ComponentHost.ensureInitialized(logger)
                                    logger.error.log(e, "Failed to delete a bundle in a queue table")
                                    throw e
                                }
                            } catch (e: SQLiteException) {
                                // A failed delete is tolerated only for rows listed in
                                // retryRowIds. For any other row the exception escapes the loop,
                                // the transaction ends without being marked successful, and the
                                // outer handler disables uploads.
                                val retryRowIds = uploader.retryRowIds
                                if (retryRowIds == null || !retryRowIds.contains(rowId)) {
                                    throw e
                                }
                            }
                        }
                        val store = uploader.database
                        BundleUploader.ensureInitialized(store)
                        store.setTransactionSuccessful()
                    } finally {
                        val store = uploader.database
                        BundleUploader.ensureInitialized(store)
                        store.endTransaction()
                    }
                    // retryRowIds is cleared only after the transaction has ended without an
                    // escaping exception.
                    uploader.retryRowIds = null
                    val network = uploader.network
                    BundleUploader.ensureInitialized(network)
                    // Uploads again at once if the network is connected and rows still wait;
                    // otherwise nextUploadTime is set to -1 before rescheduling.
                    if (network.isNetworkConnected() && uploader.hasPendingUploads()) {
                        uploader.startUpload()
                    } else {
                        uploader.nextUploadTime = -1L
                        uploader.scheduleNextUpload()
                    }
                    uploader.uploadDisabledSince = 0L
                    return
                } catch (e: SQLiteException) {
                    uploader.logger().error.log(e, "Database error while trying to delete uploaded bundles")
                    uploader.uploadDisabledSince = SystemClock.elapsedRealtime()
                    uploader.logger().verbose.log(uploader.uploadDisabledSince, "Disable upload, time")
                    return
                }
            }
            // Reached for any status other than 200 or 204, and for any non-null error.
            uploader.logger().verbose.log(status, "Network upload failed. Will retry later. code, error", error)
            uploader.settings.lastFailedUpload.set(System.currentTimeMillis())
            if (status == 503 || status == 429) {
                uploader.settings.lastThrottledUpload.set(System.currentTimeMillis())
            }
            val store = uploader.database
            BundleUploader.ensureInitialized(store)
            store.markUploadRetry(rowIds)
            uploader.scheduleNextUpload()
        } finally {
            uploader.uploadInProgress = false
            uploader.onUploadFinished()
        }
    }

    /**
     * Computes this + (-other). For example, [5] - [7] becomes [5] + [922], which gives [927],
     * that is -2 mod 929.
     */
    fun subtract(other: ModulusPoly): ModulusPoly {
        return if (field != other.field) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (other.isZero()) {
            this
        } else {
            add(other.negate())
        }
    }

    /**
     * Relies on the constructor having stripped leading zeros; the zero polynomial [0] reports
     * degree 0.
     */
    fun getDegree(): Int {

        return (coefficients as IntArray).size - 1
    }

    /**
     * Checks only the leading coefficient; after normalization that is zero only for [0].
     */
    fun isZero() = (coefficients as IntArray)[0] == 0

    /**
     * Degree d sits at index size - 1 - d. For [3, 0, 5] (3x^2 + 5), degree 2 maps to index 0 and
     * gives 3. A degree above getDegree() or below 0 falls outside the array and throws.
     */
    fun getCoefficient(degree: Int): Int {
        return (coefficients as IntArray)[((coefficients as IntArray).size - 1 - degree)]
    }

    /**
     * a = 0 gives the constant term. a = 1 gives the coefficient sum mod 929; for example, [500,
     * 500] gives 1000 % 929 = 71. Any other a uses Horner's rule: start from the leading
     * coefficient, then repeatedly multiply by a through field.multiply and add the next
     * coefficient mod 929.
     */
    fun evaluate(a: Int): Int {
        return if (a == 0) { // Just return the x^0 coefficient
            getCoefficient(0)
        } else {
            val field = field as ModulusField
            val coefficients = coefficients
            if (a == 1) { // Just the sum of the coefficients
                var result = 0
                for (coefficient in coefficients as IntArray) {
                    result = (result + coefficient) % 929
                }
                result
            } else {
                var result = (coefficients as IntArray)[0]
                // Index 0 already seeded result, so it is skipped.
                for ((base, value) in coefficients.withIndex()) {
                    if (base == 0) {
                        continue
                    }
                    result = (field.multiply(a, result) + value) % 929
                }
                result
            }
        }
    }

    /**
     * A scalar of 0 returns the field's zero polynomial, and 1 returns this same object. Otherwise
     * each coefficient goes through field.multiply, and the constructor renormalizes the result.
     */
    fun multiplyScalar(scalar: Int) = (field as ModulusField).run {
        if (scalar == 0) {
            zero
        } else if (scalar == 1) {
            this@ModulusPoly
        } else {
            val size = (coefficients as IntArray).size
            val product = IntArray(size)
            for (i in 0 until size) {
                product[i] = multiply((coefficients as IntArray)[i], scalar)
            }
            ModulusPoly(field as ModulusField, product)
        }
    }

    /**
     * Each pair of terms i, j is multiplied through field.multiply and accumulated mod 929 into
     * product[i + j]. Lengths m and n therefore give m + n - 1 coefficients; for example, a 2-term
     * and a 3-term polynomial give 4.
     */
    fun multiplyOtherModulusPoly(other: ModulusPoly) = (field as ModulusField).run {
        if (field != other.field) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        } else if (isZero() || other.isZero()) {
            zero
        } else {


            val aCoefficients = coefficients as IntArray
            val aLength = aCoefficients.size
            val bCoefficients = other.coefficients as IntArray
            val bLength = bCoefficients.size
            val product = IntArray(aLength + bLength - 1)
            for (i in 0 until aLength) {
                val aCoeff = aCoefficients[i]
                for (j in 0 until bLength) {
                    product[i + j] = (multiply(aCoeff, bCoefficients[j]) + product[i + j]) % 929
                }
            }
            ModulusPoly(field as ModulusField, product)
        }
    }

    /**
     * Maps each coefficient c to (929 - c) % 929, so 0 stays 0 and 7 becomes 922. For c in 0..929
     * the result lies in 0..928.
     */
    fun negate() = (field as ModulusField).run {
        val size = (coefficients as IntArray).size
        val negativeCoefficients = IntArray(size)
        for (i in 0 until size) {
            negativeCoefficients[i] =
                (929 - (coefficients as IntArray)[i]) % 929
        }
        ModulusPoly(field as ModulusField, negativeCoefficients)
    }

    /**
     * Only polynomials are formatted; upload callbacks fall back to the default text. Terms run
     * from the highest degree down and zero terms are skipped. A coefficient of 1 is omitted
     * except on the constant, and powers are written as x or x^d. For example, [3, 1, 0, 7] prints
     * "3x^3 + x^2 + 7".
     */
    override fun toString(): String {
        if (kind != 2) {
            return super.toString()
        }

        val result = StringBuilder(getDegree() * 8)
        var degree = getDegree()
        while (degree >= 0) {
            var coefficient = getCoefficient(degree)
            if (coefficient != 0) {
                // A negative coefficient prints as " - " followed by its absolute value.
                if (coefficient < 0) {
                    result.append(" - ")
                    coefficient = Math.abs(coefficient)
                } else {
                    if (result.isNotEmpty()) {
                        result.append(" + ")
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    result.append(coefficient)
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x')
                    } else {
                        result.append("x^")
                        result.append(degree)
                    }
                }
            }
            degree--
        }
        return result.toString()
    }

    // 1 for an upload callback, 2 for a polynomial
    val kind: Int

}
