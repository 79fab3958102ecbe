package com.briberex.mimolite.common.util

import android.content.res.AssetManager
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import unnamed.Logger2

val assetsJson = Json { ignoreUnknownKeys = true }

/** Reads one field of a JSON object in the app's assets as a [T]; null when the file or field is missing or bad. */
inline fun <reified T> readJsonField(assets: AssetManager, fileName: String, fieldName: String): T? {
    Logger2.i("AssetsReader", "readJsonField() called with: fileName = $fileName, fieldName = $fieldName")
    return try {
        val text = assets.open(fileName).bufferedReader().use { it.readText() }
        val element = assetsJson.parseToJsonElement(text).jsonObject[fieldName] ?: return null
        assetsJson.decodeFromJsonElement<T>(element)
    } catch (e: Exception) {
        Logger2.e("AssetsReader", "readJsonField $fileName/$fieldName failed: $e")
        null
    }
}
