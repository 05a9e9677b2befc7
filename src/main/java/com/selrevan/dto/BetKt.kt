package com.selrevan.dto

import com.selrevan.entity.BSBetDeposit
import com.selrevan.tool.castToDecimal

/**
 * Only the combination goes to the constructor; betValue is assigned afterwards.
 */
fun convert(dto: Bet): BSBetDeposit {
    return BSBetDeposit(dto.combination).also {
        it.betValue = dto.bet_value.castToDecimal()
    }
}
