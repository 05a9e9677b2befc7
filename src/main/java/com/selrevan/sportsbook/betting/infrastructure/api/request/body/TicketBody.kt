/*
 * Serializable request body for placing a ticket, with each property mapped to a snake_case JSON
 * key. Defaults mean a caller can send only items, and the notification type travels as an enum
 * name string.
 */
package com.selrevan.sportsbook.betting.infrastructure.api.request.body

import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isMultiGroup counts distinct normalized group keys: items in groups null, "P" and "A" all map to
 * "A", which gives one key and returns false. Adding an item in "B" gives two keys, so it returns
 * true.
 */
@Serializable
internal data class TicketBody(
  @SerialName("e_ticket") val isETicket: Boolean? = false,
  @SerialName("use_bonus") val isUsingBonus: Boolean = false,
  @SerialName("notification_type") val notificationType: String = BetNotificationType.OFF.name,
  @SerialName("bets") val combinationStakes: List<CombinationStake>? = null,
  @SerialName("toleration") val tolerance: Tolerance? = null,
  @SerialName("splits") val multiwinSplits: List<MultiwinSplitDAO>? = null,
  @SerialName("verify") val verification: Verification = Verification(),
  @SerialName("items") val ticketItems: List<TicketItem> = emptyList(),
  @SerialName("ip_confirmed") val isIpConfirmed: Boolean = true,
) {
  // Items without a group or in group "P" are counted as group "A".
  fun isMultiGroup(): Boolean = ticketItems
    .groupBy { item -> item.group?.takeIf { value -> value != "P" } ?: "A" }
    .keys.size > 1
}
