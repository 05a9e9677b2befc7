package com.selrevan.dto

import com.selrevan.entity.BSBetCashout
import com.selrevan.tool.castToDecimal

fun convert(dto: Cashout): BSBetCashout {
    // The arguments go in the order permitted, value, value_gross, with both amounts through
    // castToDecimal.
    return BSBetCashout(dto.permitted, dto.value.castToDecimal(), dto.value_gross.castToDecimal())
}
