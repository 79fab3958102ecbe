/*
 * Captures PointModel as a runtime type for Gson deserialisation.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.taskpoint.PointModel

class PointModelTypeToken : com.google.gson.reflect.TypeToken<PointModel>() {
}
