/*
 * Holds an AWS access key, secret, session token, region and bucket; only expires_in may be null.
 */
package com.briberex.mimolite.common.entity.http.response

class AWSData(val AccessKeyId:String,
              val SecretAccessKey:String,
              val SessionToken:String,
              val region:String,
              val bucket:String,
              val expires_in:String?)
