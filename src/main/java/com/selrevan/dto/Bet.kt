/*
 * Holds a deserialized bet, which convert maps into a deposit entity.
 */
package com.selrevan.dto

import com.selrevan.entity.BSBetDeposit
import com.selrevan.tool.castToDecimal
import kotlinx.serialization.Serializable

@Serializable
data class Bet(
	val bet_value: String?,
	val combination: Int
) {
	companion object
}

fun convert(dto: Bet): BSBetDeposit {
    return BSBetDeposit(dto.combination).also {
        // The bet value string goes through castToDecimal, while the combination is passed
        // straight to the constructor.
        it.betValue = dto.bet_value.castToDecimal()
    }
}
