package com.briberex.mimolite.common.entity.http.response

import unnamed.mz4

/**
 * Fields bind to the JSON names "key" and "val", so renaming the Kotlin properties leaves the wire
 * format unchanged.
 */
class ExtInfo(
    @mz4("key")
    val extKey: String,
    @mz4("val")
    val extValue: String,
)
