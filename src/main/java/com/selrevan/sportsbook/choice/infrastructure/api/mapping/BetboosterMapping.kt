/*
 * Maps a REST Betbooster insight to the domain one. It keeps the text and converts each oppty,
 * reading handicap and set from that oppty's named params.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.BetboosterInsight as RestBetboosterInsight
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterInsight
import com.selrevan.sportsbook.choice.integration.domain.entity.BetboosterOppty

internal fun RestBetboosterInsight.toInsight(): BetboosterInsight {
    return BetboosterInsight(
        text = this.text,
        opptys = this.opptys.map {
            BetboosterOppty(
                typeId = it.opptyTypeId,
                tipId = it.tipId,
                tipName = it.tipName,
                handicap = it.params?.firstOrNull { it.name == "handicap" }?.value?.toDoubleOrNull(),
                set = it.params?.firstOrNull { it.name == "set" }?.value,
            )
        }
    )
}
