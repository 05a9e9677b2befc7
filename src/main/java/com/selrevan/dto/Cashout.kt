/*
 * Serializable cashout data with a permission flag and string amounts; convert maps it to
 * BSBetCashout, parsing both amounts through castToDecimal.
 */
package com.selrevan.dto

import com.selrevan.entity.BSBetCashout
import com.selrevan.tool.castToDecimal
import kotlinx.serialization.Serializable

@Serializable
data class Cashout(
    val permitted: Boolean,
    var value: String,
    var value_gross: String = ""
)

fun convert(dto: Cashout): BSBetCashout {
    return BSBetCashout(dto.permitted, dto.value.castToDecimal(), dto.value_gross.castToDecimal())
}
