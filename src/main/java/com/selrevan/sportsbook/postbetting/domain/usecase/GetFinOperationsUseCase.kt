/*
 * Forwards the fields of FinOperationsArgs unchanged to GetFinancialOperation and returns the list
 * of operations it gives back.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.postbetting.domain.operation.GetFinancialOperation
import com.selrevan.sportsbook.postbetting.integration.domain.entity.FinanceOperation

class GetFinOperationsUseCase(private val financialOperation: GetFinancialOperation) :
    UseCase<FinOperationsArgs, List<FinanceOperation>>() {
    /**
     * The arguments are passed by position, so their order must match the operation's parameter
     * order.
     */
    override suspend fun build(args: FinOperationsArgs): List<FinanceOperation> = with(args) {
        financialOperation(
            page,
            limit,
            from,
            to,
            financialTypes
        )
    }
}
