package com.selrevan.dto

import kotlinx.serialization.Serializable

/**
 * The last three fields may be absent from input; they default to null.
 */
@Serializable
data class CustomBet(
    val odds_id: Long,
    val odds_name_long: String?,
    val odds_name: String,
    val oppty_type_name_long: String?,
    val oppty_type_name: String,
    val oppty_name: String? = null,
    val oppty_tree_type_id: Int? = null,
    val odds_is_winning: Boolean? = null
) {
    /**
     * Returns the display name for the opportunity/market.
     * Logic: oppty_type_name_long ?: oppty_type_name
     * Treats null/blank as missing and uses fallback.
     */
    val displayOpptyName: String
        get() = oppty_type_name_long?.takeIf { it.isNotBlank() } ?: oppty_type_name

    /**
     * Returns the display name for the specific odd/selection.
     * Logic:
     * - If oppty_tree_type_id is 2 (GAMER): use oppty_name
     * - Else: use odds_name_long
     * Falls back to odds_name when the chosen value is null or blank.
     */
    val oddDisplayName: String
        get() {
            val candidate = if (isTypeGamer()) oppty_name else odds_name_long
            // odds_name is non-null, so a name is always returned, though it may be blank.
            return candidate?.takeIf { it.isNotBlank() } ?: odds_name
        }

    private fun isTypeGamer(): Boolean {
        // A null id is not 2, so bets with no tree type use odds_name_long.
        return oppty_tree_type_id == 2
    }
}
