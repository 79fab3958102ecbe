/*
 * Carries an AWSData value, declared non-null and set only through the constructor.
 */
package com.briberex.mimolite.common.entity.http.response

class S3TokenResponse(
    val data: AWSData
) : BaseResponse()
