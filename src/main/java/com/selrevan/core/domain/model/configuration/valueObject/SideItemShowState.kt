/*
 * Maps integer show codes to visibility states.
 */
package com.selrevan.core.domain.model.configuration.valueObject

enum class SideItemShowState(val value: Int) {
    UNKNOWN(-1),
    DISABLE(0),
    LOGIN_LOGOUT(1),
    LOGIN_ONLY(2),
    LOGOUT_ONLY(3);

    companion object {
        fun parse(value: Int): SideItemShowState {
            // Any code with no matching entry, for example 7, becomes UNKNOWN.
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
