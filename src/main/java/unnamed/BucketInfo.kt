/*
 * Holds a bucket name and its region as one immutable value.
 */
package unnamed

data class BucketInfo(
    val s3BucketName: String,
    val region: String
)
