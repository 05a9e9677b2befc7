/*
 * Holds one bet selection and derives display labels from raw name fields, using fallbacks when a
 * preferred name is blank or null.
 */
package com.selrevan.sportsbook.postbetting.integration.domain.entity

private const val OPPTY_TREE_TYPE_GAMER = 2

data class CustomBet(
    val oddId: Long,
    val oddLongName: String?,
    val oddName: String,
    val opptyTypeLongName: String?,
    val opptyTypeName: String,
    val opptyName: String? = null,
    val opptyTreeTypeId: Int? = null,
    val oddIsWinning: Boolean? = null
) {
    val displayOpptyName: String
        get() = if (opptyTypeLongName.isNullOrBlank()) opptyTypeName else opptyTypeLongName

    /**
     * A blank oddName with tree type 2 shows opptyName, otherwise oddLongName, and a null result
     * ends as empty.
     */
    val oddDisplayName: String
        get() = oddName.takeIf(String::isNotBlank) ?: (if (isTypeGamer()) opptyName else oddLongName) ?: ""

    private fun isTypeGamer() =
        opptyTreeTypeId != null && opptyTreeTypeId == OPPTY_TREE_TYPE_GAMER
}
