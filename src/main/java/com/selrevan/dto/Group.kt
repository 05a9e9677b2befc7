/*
 * Maps a serialized Group two ways: into a BSBetGroup whose odds come from converting each event
 * with the live flag, or into a BSOddGroup constant picked by the group's name.
 */
package com.selrevan.dto

import com.selrevan.entity.BSBetGroup
import com.selrevan.entity.BSOdd.BSOddGroup
import com.selrevan.tool.castToDecimal
import kotlinx.serialization.Serializable

// -> BSBetGroup
@Serializable
data class Group(
    val events: List<Event>,
    val name: String,
    var odds_value: String = ""
)

fun convert(dto: Group, live: Boolean): BSBetGroup {
    return BSBetGroup(
        dto.name,
        dto.odds_value.castToDecimal(),
    ).apply {
        // Events are converted in list order through the Event overload of convert.
        odds.addAll(
            dto.events.map {
                convert(
                    it,
                    live
                )
            }
        )
    }
}

fun convert(dto: Group): BSOddGroup {
    val name = dto.name
    // Stays A when the name is empty or matches no constant.
    var oddGroup: BSOddGroup = BSOddGroup.A
    if (!name.isEmpty()) {
        try {
            // For example " first-half" becomes "FIRST_HALF" before the lookup.
            val enumName = name.trim().replace("-", "_").uppercase()
            oddGroup = BSOddGroup.valueOf(enumName)
        } catch (ex: IllegalArgumentException) {
            // The failure is only printed, so A is returned.
            print("Unhandled enum value \'$name\' to \'${BSOddGroup::class.simpleName}\'")
        }
    }
    return oddGroup
}
