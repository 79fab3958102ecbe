/*
 * Generic Gson-mapped envelope with an id, a name, a network and an optional payload under the
 * "object" key.
 */
package com.briberex.mimolite.club.model

import com.google.gson.annotations.SerializedName

data class H5Data<OBJECT: Any>(
    @SerializedName("id")
    val id:Long=0L,
    @SerializedName("name")
    val name:String="",
    @SerializedName("network")
    val network:String="",
    @SerializedName("object")
    var jsonObject: OBJECT? =null,
){

    /**
     * The name must match exactly, so "Tron" gives false.
     */
    fun isTron(): Boolean {
        return name=="tron"
    }
}
