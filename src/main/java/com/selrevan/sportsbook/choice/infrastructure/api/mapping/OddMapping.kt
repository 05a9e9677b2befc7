/*
 * Converts a REST odd response into the domain Odd, putting fixed defaults in place of missing
 * ids, names, price and order.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.core.domain.extensions.parseBoolean
import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.OddResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Odd
import com.selrevan.sportsbook.choice.integration.domain.valueObject.OddValue

/**
 * A missing idOdd becomes -1, while missing oppty and tip ids become 0; oldValue, lastChange and
 * betgamesWin pass through as they are, and the state is looked up from oddsStatus.
 */
fun OddResponse.toDomainOdd(): Odd = Odd (
    id = this.idOdd ?: -1L,
    opptyId = this.idOppty ?: 0L,
    groupId = this.idTip ?: 0L,
    name = this.tipName ?: "",
    nameLong = this.oddsTipLongname ?: "",
    value = OddValue.create(odds = this.oddsValue ?: 0.0, oldOddValue = this.oldValue, lastChange = this.lastChange),
    order = this.tipOrder ?: 0,
    state = Odd.OddState.getById(this.oddsStatus),
    win = this.betgamesWin,
    isHome = this.homeTeam.parseBoolean(),
)
