/*
 * Converts a Drive File to GoogleFileInfo, turning null name or id into empty strings.
 */
@file:JvmName("GoogleFileInfoKt")

package com.briberex.mimolite.common.entity.drive

import com.google.api.services.drive.model.File

fun File.toFileInfo() = GoogleFileInfo(name ?: "", id ?: "")
