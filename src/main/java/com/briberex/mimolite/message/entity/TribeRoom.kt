/*
 * Plain value holder for a room's ids, name and avatar.
 */
package com.briberex.mimolite.message.entity

data class TribeRoom(val mapId: String,
                     val tribeId: String,
                     val name: String,
                     val avatar: String)
