/*
 * Maps integer codes to live start modes; an unknown code such as 5 falls back to SCORE.
 */
package com.selrevan.app.integration.domain.entity

enum class LiveStartType(val value: Int) {
    SCORE(0),
    TRACKER(1);

    companion object {
        fun fromValue(value: Int) = values().firstOrNull {
            it.value == value
        } ?: SCORE
    }

}
