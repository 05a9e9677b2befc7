/*
 * Serializable request body for a betting ticket. It holds flags, bets, tolerance settings, stake
 * splits, a block of totals and the odds items. isMultiGroup reads only the items list.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
data class BSTicketRequest(
    var e_ticket: Boolean? = null,
    var ip_confirmed: Boolean? = null,
    var use_bonus: Boolean? = null,
    var notification_type: String? = null,
    var bets: ArrayList<Bet>? = null,
    var toleration: Toleration? = null,
) {

    enum class Type {
        LIVE, PREM, COMBI
    }

    @Serializable
    data class Bet(
        val combination: Int, val bet_value: String
    )

    var splits: List<Split>? = null

    @Serializable
    data class Split(
        val count: Int, var stake: String, var win_to_pay: String
    )

    val verify = Verify()

    @Serializable
    class Verify {
        var total_odds_value: String? = null
        var total_stake: String = ""
        var total_win_to_pay: String = ""
    }

    @Serializable
    data class Item(
        val id_odds: String, val odds_value: String
    ) {
        var group: String? = null
    }

    @Serializable
    data class Toleration(
        var down: Boolean? = null, var up: Boolean? = null
    )

    /**
     * Fixed list that callers fill in place. isMultiGroup reads its contents.
     */
    val items = ArrayList<Item>()

    // Items without a group or in group "P" are counted as group "A".
    fun isMultiGroup(): Boolean {
        /**
         * Example: groups null, "P" and "A" all map to key "A", so the result is false. Groups "A"
         * and "B" give true. Empty items give zero keys, so the result is false.
         */
        val groups = items.groupBy {
            if (it.group == null || it.group == "P") {
                "A"
            } else {
                it.group.toString()
            }
        }
        return groups.size > 1
    }
}
