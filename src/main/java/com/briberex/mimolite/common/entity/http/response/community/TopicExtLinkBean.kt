/*
 * Carries an optional external link for a topic, serializable.
 */
package com.briberex.mimolite.common.entity.http.response.community

import java.io.Serializable

class TopicExtLinkBean : Serializable {
    val link: String? = null
}
