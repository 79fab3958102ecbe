package com.briberex.mimolite.club.model

import unnamed.mz4

data class H5Data<OBJECT: Any>(
    @mz4("id")
    val id:Long=0L,
    @mz4("name")
    val name:String="",
    @mz4("network")
    val network:String="",
    @mz4("object")
    var jsonObject: OBJECT? =null,
){

    /**
     * The match is exact and case-sensitive, so "Tron" returns false.
     */
    fun isTron(): Boolean {
        return name=="tron"
    }
}
