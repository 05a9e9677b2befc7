/*
 * Contract for a suspending lookup of cashout info by a uuid string, returning a non-null result.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.CashoutInfo

interface CashoutInfoOperation{
    suspend operator fun invoke(uuid:String): CashoutInfo
}
