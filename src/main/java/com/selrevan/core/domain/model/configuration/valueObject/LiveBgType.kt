/*
 * Categories a LiveBgItem resolves to, each with a fixed integer id.
 */
package com.selrevan.core.domain.model.configuration.valueObject

enum class LiveBgType(val id: Int) {
    TYPE_MATCH(1),
    TYPE_LEAGUE(2),
    TYPE_REGION(3),
    TYPE_SPORT(4),
    TYPE_NONE(5),
}
