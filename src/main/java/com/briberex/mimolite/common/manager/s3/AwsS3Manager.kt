/*
 * Builds and caches per-user Amazon S3 access: bucket name and region come from a server token
 * request, then an AmazonS3Client with per-user credentials, and finally a TransferUtility bound
 * to that client. Three concurrent maps keyed by user id hold bucket info, clients and transfer
 * utilities. Each get method returns the cached entry if there is one, otherwise creates it and
 * stores only a non-null result, so a failed step is retried on the next call. getTransferUtility
 * leads to createTransferUtility, which needs both suspendGetBucketInfo and getClient; getClient
 * in turn calls createClient, which also needs the bucket info.
 */
package com.briberex.mimolite.common.manager.s3

import android.os.SystemClock

import androidx.annotation.WorkerThread

import com.amazonaws.ClientConfiguration
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.BucketAccelerateStatus
import com.amazonaws.http.HttpMethodName
import com.amazonaws.services.s3.internal.S3XmlResponseHandler
import com.amazonaws.services.s3.model.GetBucketAccelerateConfigurationRequest
import com.amazonaws.services.s3.model.transform.Unmarshallers.BucketAccelerateConfigurationUnmarshaller
import com.amazonaws.util.ValidationUtils
import com.briberex.mimolite.common.entity.http.response.S3TokenResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.briberex.mimolite.common.network.retrofit.ApiResult

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

import unnamed.AppContextHolder
import unnamed.BucketInfo
import unnamed.EnvConfig
import unnamed.Catching
import unnamed.Logger2
import unnamed.S3TokenRequester

class AwsS3Manager {
    /**
     * Holds one client per user id; an entry appears only after createClient has returned a
     * configured client.
     */
    @JvmField
    val clients = ConcurrentHashMap<String, AmazonS3Client>()
    @JvmField
    val transferUtilities = ConcurrentHashMap<String, TransferUtility>()

    @JvmField
    val bucketInfos = ConcurrentHashMap<String, BucketInfo>()

    init {
        // On non-release builds, commons-logging output goes to SimpleLog at DEBUG level for the
        // HTTP and AWS SDK packages; this is set before any client is built here.
        if (!AppContextHolder.isReleaseBuild()) {
            // print SDK log
            System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog")
            System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.http", "DEBUG")
            System.setProperty("org.apache.commons.logging.simplelog.log.com.amazonaws", "DEBUG")
        }

        // The network-loss handler is set up in the constructor, so it exists before any
        // TransferUtility is built by this class.
        TransferNetworkLossHandler.getInstance(AppContextHolder.app())
        Logger2.info(TAG, "init")
    }

    /**
     * Any result other than ApiResult.Success gives null, and callers treat that as "no bucket
     * info".
     */
    suspend fun fetchBucketInfo(userId: String): BucketInfo? {
        val requester: BaseHttpRequester<S3TokenResponse> = S3TokenRequester(userId)
        val bucketInfo = when (val result = requester.request()) {
            is ApiResult.Success -> BucketInfo(result.data.data.bucket, result.data.data.region)
            else -> null
        }
        Logger2.info(TAG, "[$userId] fetchBucketInfo $bucketInfo")
        return bucketInfo
    }

    /**
     * Only a successful fetch is cached, so after a failure the next call asks the server again.
     */
    suspend fun suspendGetBucketInfo(userId: String): BucketInfo? {
        val cache = bucketInfos[userId]
        if (cache != null) {
            return cache
        }

        val fetchBucketInfo = fetchBucketInfo(userId)
        if (fetchBucketInfo != null) {
            bucketInfos[userId] = fetchBucketInfo
        }
        return fetchBucketInfo
    }

    suspend fun suspendGetS3BucketName(userId: String): String? = suspendGetBucketInfo(userId)?.s3BucketName

    suspend fun createTransferUtility(userId: String): TransferUtility? {
        val bucketInfo = suspendGetBucketInfo(userId)
        if (bucketInfo == null) {
            Logger2.warn(TAG, "[$userId] create transfer no bucket info")
            return null
        }

        val client = getClient(userId)
        if (client == null) {
            Logger2.warn(TAG, "[$userId] create transfer $userId cannot get client")
            return null
        }

        // Produces {"S3TransferUtility":{"Region":region,"Bucket":bucket}}, the section
        // AWSConfiguration reads to give the TransferUtility its default bucket and region.
        val awsJSONObject = JSONObject()
        val s3JSONObject = JSONObject()
        awsJSONObject.putOpt("S3TransferUtility", s3JSONObject)
        s3JSONObject.put("Region", bucketInfo.region)
        s3JSONObject.put("Bucket", bucketInfo.s3BucketName)

        val awsConfiguration = AWSConfiguration(awsJSONObject)
        Logger2.info(TAG, "[$userId] createTransferUtility $userId")
        return TransferUtility.builder()
            .s3Client(client)
            .awsConfiguration(awsConfiguration)
            .context(AppContextHolder.app().applicationContext)
            .build()
            // The builder sets the configured region on the client, which resets its endpoint: the setting again.
            .also { EnvConfig.current().s3Endpoint?.let { client.setEndpoint(it) } }
    }

    @WorkerThread
    suspend fun getTransferUtility(userId: String): TransferUtility? {
        transferUtilities[userId]?.let { return it }

        // A null result is not stored, so a later call retries the whole chain of bucket info,
        // client and utility.
        val newTu = createTransferUtility(userId)
        if (newTu != null) {
            transferUtilities[userId] = newTu
        }
        return newTu
    }

    @WorkerThread
    suspend fun createClient(userId: String): AmazonS3Client? {
        val bucketInfo = suspendGetBucketInfo(userId)
        if (bucketInfo == null) {
            Logger2.warn(TAG, "[$userId] create client no bucket info")
            return null
        }

        val credentialsProvider = FetchFromServerCredentialsProvider(userId)
        val region = RegionUtils.getRegion(bucketInfo.region)
        // Connection and socket timeouts are 60000 ms (60 s), and a failed request is retried up
        // to 3 more times.
        val configuration = ClientConfiguration().apply {
            this.connectionTimeout = 60000
            this.socketTimeout = 60000
            this.maxErrorRetry = 3
        }

        val client = AmazonS3Client(credentialsProvider, region, configuration)
        // The S3 host is a setting where one is given (the stand-in here); else AWS's own endpoint.
        EnvConfig.current().s3Endpoint?.let { client.setEndpoint(it) }
        // The elapsed-realtime start time lets the log below report how many milliseconds the
        // accelerate query took.
        val s = SystemClock.elapsedRealtime()
        val ba = Catching.attempt(TAG) {
            val bucketName = bucketInfo.s3BucketName
            val generic = GetBucketAccelerateConfigurationRequest(bucketName)
            val bucketName2 = generic.bucketName
            // If the bucket name is null, this check throws before any network request is sent.
            ValidationUtils.assertParameterNotNull(
                bucketName2,
                "The bucket name parameter must be specified when querying accelerate configuration",
            )
            // A GET of the bucket's "accelerate" subresource, answered with its accelerate
            // configuration rather than the bucket listing.
            client.getBucketAccelerateConfiguration(generic)
        }

        Logger2.info(
            TAG,
            "[$userId] create client get configuration spent ${SystemClock.elapsedRealtime() - s}",
        )

        // If the accelerate query gives no result, no client is returned or cached, so getClient
        // tries again on its next call.
        if (ba == null) {
            Logger2.warn(TAG, "[$userId] create client get configuration error")
            return null
        }

        // The status is compared as a string. For example, "Enabled" turns acceleration on, while
        // "Suspended" or a null status leaves it off.
        val enabled = BucketAccelerateStatus.Enabled.toString() == ba.status
        client.setS3ClientOptions(S3ClientOptions(S3ClientOptions.builder().setAccelerateModeEnabled(enabled).build()))
        Logger2.info(TAG, "[$userId] createClient $userId accelerate=$enabled")
        return client
    }

    /**
     * A cached client skips the accelerate query entirely, so the accelerate mode is read only
     * once for each cached user.
     */
    suspend fun getClient(userId: String): AmazonS3Client? {
        val cache = clients[userId]
        if (cache != null) {
            return cache
        }
        val newClient = createClient(userId)
        if (newClient != null) {
            clients[userId] = newClient
        }
        return newClient
    }

    companion object {
        private const val TAG = "AwsS3Manager"
    }
}
