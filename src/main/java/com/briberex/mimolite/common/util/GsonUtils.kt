/*
 * Keeps one shared, lazily built Gson set up to accept loosely typed JSON, along with helpers that
 * serialize, parse objects and parse lists through it. The builder registers lenient adapters for
 * String and for primitive int, double, float and long. These turn null, booleans, quoted numbers
 * and unparsable text into empty strings or zero instead of failing. It also registers a factory
 * that reads an empty array or empty string, given where an object is expected, as null. The Gson
 * is built on the first gson() or create() call and reused after that. fromJson returns null on
 * any failure, and parseList returns an empty list for null, empty or non-array text.
 */
package com.briberex.mimolite.common.util

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.internal.bind.DefaultDateTypeAdapter
import com.google.gson.internal.sql.SqlTypesSupport
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.Logger2
import unnamed.QuotationFormatUtil
import com.google.gson.TypeAdapterFactory

object GsonUtils {

    /**
     * Built once on first access and read only by instance below, so any change to this
     * configuration takes effect only if made before the first gson() call.
     */
    private val gsonBuilder: Lazy<GsonBuilder> = lazy {
        GsonBuilder().apply {
            disableHtmlEscaping()
            registerTypeAdapter(String::class.java, StringAdapter())
            registerTypeAdapter(Integer.TYPE, IntegerDefaultAdapter())
            registerTypeAdapter(java.lang.Double.TYPE, DoubleDefaultAdapter())
            registerTypeAdapter(java.lang.Float.TYPE, FloatDefaultAdapter())
            registerTypeAdapter(java.lang.Long.TYPE, LongDefaultAdapter())
            registerTypeAdapterFactory(EmptyArrayCompatReflectiveTypeAdapterFactory())
            // Fields holding null are still written instead of being dropped from the output.
            serializeNulls()
            // 排除 transient 与 static 修饰的字段: only transient and static fields are skipped.
            excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
        }
    }

    /**
     * Kotlin's lazy defaults to synchronized mode, so callers racing on first access still share
     * one Gson.
     */
    private val instance: Lazy<Gson> = lazy { gsonBuilder.value.create() }

    /**
     * 获取Gson实例
     */
    fun gson(): Gson {
        return instance.value
    }

    /**
     * Returns the same shared instance as gson(); no new Gson is built per call.
     */
    fun create(): Gson = gson()

    /** Parses a JSON array of [classOfT] elements; see [parseList]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJsonList(classOfT: Class<T>, jsonString: String?): List<T> = parseList(classOfT, jsonString) as List<T>

    /**
     * 解析对象成json字符串
     */
    fun toJson(obj: Any?): String {
        // A null object gives an empty string rather than Gson's "null" text.
        return if (obj == null) {
            ""
        } else {
            gson().toJson(obj)
        }
    }

    /**
     * 解析string到分类型
     */
    @Throws(JsonSyntaxException::class)
    fun <T> fromJson(string: String?, type: Type?): T? {
        // Logs the whole input string at debug level before parsing.
        Logger2.d("GsonUtils", "fromJson() called with: string = $string, type = $type")
        // Any exception, including malformed JSON, is printed and turned into a null result, so
        // callers check for null instead of catching.
        return try {
            gson().fromJson(string, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 解析string到Any
     */
    @Throws(JsonSyntaxException::class)
    fun <T : Any?> fromJson(classOfT: Class<T>?, string: String?): Any? {
        Logger2.d("GsonUtils", "fromJson() called with: string = $string, classOfT = $classOfT")
        // Turns the class into a Type and delegates, so it shares the null-on-failure behaviour;
        // the result is untyped and callers cast it.
        return fromJson<Any>(string, TypeToken.get(classOfT).type)
    }

    /**
     * 解析字符串为列表
     * @param classOfT 列表元素的类型
     */
    @Throws(JsonSyntaxException::class)
    fun parseList(classOfT: Class<*>?, jsonString: String?): List<*> {
        // Null, empty or non-array text returns an empty list without touching Gson; for example
        // "{}" and "abc" both give [].
        if (!jsonString.isNullOrEmpty() && isJson(jsonString)) {
            // Builds the type List<classOfT> so each element is read with the registered adapters,
            // for example "[\"a\",null]" with String gives ["a", ""] through StringAdapter.
            val type = TypeToken.getParameterized(List::class.java, classOfT).type
            // The Elvis operator turns a null result from Gson into an empty list.
            return gson().fromJson<List<*>?>(jsonString, type)
                ?: listOf<Any>()
        }
        return listOf<Any>()
    }

    /**
     * 是否是合法Json
     */
    private fun isJson(string: String): Boolean {
        // List's raw type is not an array class, so this branch is always entered.
        if (!TypeToken.get(List::class.java).rawType.isArray) {
            val clazz = TypeToken.get(List::class.java).rawType
            // List is assignable from itself, so isCollection is true and the JSONObject test is
            // skipped; validity comes down to whether org.json can parse the text as a JSONArray.
            var isCollection = clazz?.let {
                try {
                    List::class.java.isAssignableFrom(it) || it.newInstance() is Collection<*>
                } catch (e: Exception) {
                    false
                }
            } ?: false

            if (!isCollection) {
                return try {
                    JSONObject(string)
                    true
                } catch (e: JSONException) {
                    false
                }
            }
        }
        // Succeeds for text such as "[1,2]" and fails for "{}" or "x".
        return try {
            JSONArray(string)
            true
        } catch (e: JSONException) {
            false
        }
    }


    /**
     * 字符串解析兼容
     */

    class StringAdapter : TypeAdapter<String?>() {
        /**
         * A null String is written as an empty JSON string, so this adapter never emits JSON null.
         */
        override fun write(writer: JsonWriter?, value: String?) {
            if (writer == null) {
                return
            }
            writer.value(value ?: "")
        }

        override fun read(reader: JsonReader?): String {
            if (reader == null) {
                return ""
            }
            // Reads any scalar token as text: numbers keep their source text (3.50 stays "3.50"),
            // true becomes "true", and JSON null or any other token becomes "".
            return when (reader.peek()) {
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    // Uppercasing with the default locale folds "Null" or "nUlL" to "NULL", so the
                    // literal word null in any letter case becomes "".
                    return if (jsonString.uppercase(Locale.getDefault()) == "NULL") "" else jsonString
                }
                // An object key peeked here is consumed and handled the same way as a string
                // value.
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    return if (jsonString.uppercase(Locale.getDefault()) == "NULL") "" else jsonString
                }
                JsonToken.NUMBER -> reader.nextString()
                JsonToken.BOOLEAN -> reader.nextBoolean().toString()
                JsonToken.NULL -> {
                    reader.nextNull()
                    ""
                }
                else -> ""
            }
        }
    }

    class IntegerDefaultAdapter : TypeAdapter<Int?>() {
        override fun write(writer: JsonWriter?, value: Int?) {
            if (writer == null) {
                return
            }
            // A null Int is written as 0.
            writer.value(value ?: 0)
        }

        override fun read(reader: JsonReader?): Int {
            if (reader == null) {
                return 0
            }
            // true maps to 1 and false to 0, quoted text goes to
            // QuotationFormatUtil.parseIntOrZero, and null or any other token gives 0.
            return when (reader.peek()) {
                // nextInt throws NumberFormatException for a non-integral number such as 2.5, and
                // this method does not catch it.
                JsonToken.NUMBER -> reader.nextInt()
                JsonToken.BOOLEAN -> {
                    return if (reader.nextBoolean()) {
                        1
                    } else {
                        0
                    }
                }
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    return QuotationFormatUtil.parseIntOrZero(jsonString)
                }
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    return QuotationFormatUtil.parseIntOrZero(jsonString)
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    0
                }
                else -> 0
            }
        }
    }

    class DoubleDefaultAdapter : TypeAdapter<Double?>() {
        override fun write(writer: JsonWriter?, value: Double?) {
            if (writer == null) {
                return
            }
            writer.value(value ?: 0.0)
        }

        override fun read(reader: JsonReader?): Double {
            if (reader == null) {
                return 0.0
            }
            // NULL is consumed by nextNull and then, like any token not matched above, ends at the
            // final return 0.0.
            when (reader.peek()) {
                JsonToken.NUMBER -> {
                    return reader.nextDouble()
                }
                JsonToken.BOOLEAN -> {
                    return if (reader.nextBoolean()) {
                        1.0
                    } else {
                        0.0
                    }
                }
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    return QuotationFormatUtil.parseDoubleOrDefault(jsonString, 0.0)
                }
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    return QuotationFormatUtil.parseDoubleOrDefault(jsonString, 0.0)
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                }
                else -> {
                }
            }
            return 0.0
        }
    }

    class FloatDefaultAdapter : TypeAdapter<Float?>() {
        override fun write(writer: JsonWriter?, value: Float?) {
            if (writer == null) {
                return
            }
            writer.value(value ?: 0.0f)
        }

        override fun read(reader: JsonReader?): Float {
            if (reader == null) {
                return 0.0f
            }
            return when (reader.peek()) {
                // Numbers are read as double and then narrowed, so 0.1 becomes the nearest float
                // value.
                JsonToken.NUMBER -> reader.nextDouble().toFloat()
                JsonToken.BOOLEAN -> {
                    return if (reader.nextBoolean()) {
                        1.0f
                    } else {
                        0.0f
                    }
                }
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    // Empty text skips parsing. Text that Kotlin's toFloat rejects, such as "abc",
                    // falls through to 0.0f, while "1.5" returns 1.5f.
                    if (!TextUtils.isEmpty(jsonString)) {
                        try {
                            return jsonString.toFloat()
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                    0.0f
                }
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    if (!TextUtils.isEmpty(jsonString)) {
                        try {
                            return jsonString.toFloat()
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                    0.0f
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    0.0f
                }
                else -> 0.0f
            }
        }
    }

    class LongDefaultAdapter : TypeAdapter<Long?>() {
        override fun write(writer: JsonWriter?, value: Long?) {
            if (writer == null) {
                return
            }
            writer.value(value ?: 0L)
        }

        override fun read(reader: JsonReader?): Long {
            if (reader == null) {
                return 0L
            }
            // Uses the same token mapping as the int adapter but through nextLong and
            // parseLongOrZero, so a number such as 3000000000, above Int.MAX_VALUE, is kept.
            return when (reader.peek()) {
                JsonToken.NUMBER -> reader.nextLong()
                JsonToken.BOOLEAN -> {
                    if (reader.nextBoolean()) 1L else 0L
                }
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    return QuotationFormatUtil.parseLongOrZero(jsonString)
                }
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    return QuotationFormatUtil.parseLongOrZero(jsonString)
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    0L
                }
                else -> 0L
            }
        }
    }

    /**
     * Reads and writes Long values with exactly the same token mapping and defaults as
     * LongDefaultAdapter.
     */
    class ListDefaultAdapter : TypeAdapter<Long?>() {
        override fun write(writer: JsonWriter?, value: Long?) {
            if (writer == null) {
                return
            }
            writer.value(value ?: 0L)
        }

        override fun read(reader: JsonReader?): Long {
            if (reader == null) {
                return 0L
            }
            return when (reader.peek()) {
                JsonToken.NUMBER -> reader.nextLong()
                JsonToken.BOOLEAN -> {
                    if (reader.nextBoolean()) 1L else 0L
                }
                JsonToken.NAME -> {
                    val jsonString = reader.nextName()
                    return QuotationFormatUtil.parseLongOrZero(jsonString)
                }
                JsonToken.STRING -> {
                    val jsonString = reader.nextString()
                    return QuotationFormatUtil.parseLongOrZero(jsonString)
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    0L
                }
                else -> 0L
            }
        }
    }

    class ListTypeAdapter : JsonDeserializer<List<*>> {

        /**
         * Only a JSON array is deserialized. Non-array input, a null result or any exception
         * during reading all give an empty list.
         */
        override fun deserialize(json: JsonElement?, type: java.lang.reflect.Type?, context: JsonDeserializationContext?): List<*> {
            return try {
                if (json is JsonArray) {
                    // A new Gson with default settings is built on each call, so none of the
                    // adapters registered in this object apply to the elements.
                    val gson = com.google.gson.Gson()
                    gson.fromJson<List<*>>(JsonTreeReader(json), type) ?: Collections.emptyList<Any>()
                } else Collections.emptyList<Any>()
            } catch (e: Exception) {
                Collections.emptyList<Any>()
            }
        }
    }

    /**
     * 这个CompatAdapter解决了两个问题:
     * 1. 空数组兼容(注意，不兼容空对象)
     * 2. 空字符串兼容
     */
    @VisibleForTesting
    class EmptyArrayCompatReflectiveTypeAdapterFactory : TypeAdapterFactory {
        /**
         * Returns null to decline primitive types, whose class objects are not assignable to
         * Object, and every Collection type, leaving both to other adapters.
         */
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val rawType: Class<*> = type.rawType
            if (!Object::class.java.isAssignableFrom(rawType)) {
                return null
            }
            if (Collection::class.java.isAssignableFrom(rawType)) {
                return null
            }
            // The delegate is the adapter Gson would have picked without this factory; all real
            // reading and writing goes through it.
            val adapter = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                @Throws(IOException::class)
                override fun write(out: JsonWriter, value: T?) {
                    adapter.write(out, value)
                }

                override fun read(reader: JsonReader): T? {
                    val token: JsonToken = reader.peek()
                    // An array token where a non-array, non-Any value is expected is read as
                    // absent, so a bean field sent as [] becomes null; array and Any targets still
                    // receive the array.
                    if (token == JsonToken.BEGIN_ARRAY && !rawType.isArray && rawType != Any::class.java) {
                        // Only an empty array is accepted here, because endArray throws if any
                        // element remains.
                        reader.beginArray()
                        reader.endArray()
                        return null
                    } else if (rawType != String::class.java && token == JsonToken.STRING) {
                        // For a non-String target given a string, "" yields null. Any other text
                        // is wrapped in a JsonPrimitive and read by the delegate from that tree,
                        // so an object field sent as "" reads as null.
                        val jsonString = reader.nextString()
                        return if (jsonString.isEmpty()) null else adapter.fromJsonTree(JsonPrimitive(jsonString))
                    } else {
                        // Everything else, including string tokens for String targets, passes
                        // straight to the delegate.
                        return adapter.read(reader)
                    }
                }
            }
        }
    }
}
