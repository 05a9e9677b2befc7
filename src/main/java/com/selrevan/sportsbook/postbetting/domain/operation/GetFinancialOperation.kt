/*
 * Contract for a suspending, paged query of finance operations between two instants, narrowed by a
 * list of integer financial type codes; the signature leaves the meaning of page and limit
 * unstated.
 */
package com.selrevan.sportsbook.postbetting.domain.operation

import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation
import kotlinx.datetime.Instant

interface GetFinancialOperation{
    suspend operator fun invoke(
        page: Int,
        limit: Int,
        from: Instant,
        to: Instant,
        financialTypes: List<Int>
    ): List<FinanceOperation>

}
