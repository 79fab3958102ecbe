/*
 * Turns an integer code into a QR code kind by scanning the constants, falling back to Normal when
 * none matches.
 */
package com.briberex.mimolite.common.entity.http.response.community

enum class QRCodeType(val type: Int) {
    Normal(0),
    Fast(1);

    companion object {
        fun of(type: Int): QRCodeType {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return Normal
        }
    }
}
