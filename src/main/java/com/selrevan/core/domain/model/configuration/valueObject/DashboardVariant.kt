/*
 * Serializable enum that pairs each variant's integer code with a log label; NOT_DEFINED and E
 * both log as "E".
 */
package com.selrevan.core.domain.model.configuration.valueObject

import kotlinx.serialization.Serializable

@Serializable
enum class DashboardVariant(val value: Int, val logValue: String) {
    NOT_DEFINED(-1, "E"),
    E(0, "E"),
    A(1, "A"),
    B(2, "B"),
    C(3, "C"),
    D(4, "D");

    companion object {
        /**
         * An unmatched code such as 7 falls back to E, never to NOT_DEFINED.
         */
        fun fromValue(value: Int): DashboardVariant {
            return DashboardVariant.values().find { it.value == value } ?: E
        }
    }

    fun isAllowed(): Boolean {
        return this != NOT_DEFINED && this != E
    }
}
