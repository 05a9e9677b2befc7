/*
 * Turns a deserialized odds entry, its opportunity and a market state string into a BSOdd, mapping
 * the state text onto BSOdd.State.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable
import com.selrevan.entity.BSOdd
import com.selrevan.entity.BSOppty
import com.selrevan.tool.castToDecimal
import java.util.Locale

@Serializable
data class Market(
    val id: Long,
    val name: String,
    val odds_id: Long,
    val odds_name_long: String?,
    val odds_name_short: String?,
    val odds_value: String?,
    val oppty_handicap_value: String? = null,
    val custom_bets: List<CustomBet>? = null
)

fun convert(dto: Market, oppty: BSOppty, marketState: String?): BSOdd {
    /**
     * Missing names become empty strings and missing custom bets an empty list.
     */
    val conv = BSOdd(dto.odds_id, dto.odds_name_short ?: "", dto.odds_name_long ?: "", oppty, dto.custom_bets ?: listOf())
    conv.value = dto.odds_value.castToDecimal()
    conv.state = try {
        // Null or empty text gives UNRESOLVED; otherwise " a-b" becomes A_B, while whitespace-only
        // or unknown text throws into the catch below.
        marketState?.takeIf { it.isNotEmpty() }?.trim()
            ?.replace("-", "_")
            ?.uppercase(Locale.ROOT)
            ?.let<String, BSOdd.State> { BSOdd.State.valueOf(it) } ?: BSOdd.State.UNRESOLVED
    } catch (ex: IllegalArgumentException) {
        BSOdd.State.UNRESOLVED.also {
            print("Unhandled enum value '$marketState' to '${BSOdd.State::class.simpleName}'")
        }
    }
    return conv
}

private const val OPPTY_TREE_TYPE_GAMER = 2
