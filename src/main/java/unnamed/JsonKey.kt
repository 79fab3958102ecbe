package unnamed

/**
 * JSON field name of a model property; the models are read and written with Gson, so this is Gson's own
 * field-name annotation under the name the models use.
 */
typealias JsonKey = com.google.gson.annotations.SerializedName
