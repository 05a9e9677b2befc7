/*
 * Unpacks the market args into sport code and market type name and passes both to the injected
 * operation; this use case makes no add-or-remove choice itself and returns nothing.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.domain.operation.AddRemoveFavoriteMarketOperation

class AddRemoveFavoriteMarketUseCase(
    private val addRemoveFavoriteMarketOperation: AddRemoveFavoriteMarketOperation
) : UseCase<AddRemoveFavoriteMarketArgs, Unit>() {

    override suspend fun build(args: AddRemoveFavoriteMarketArgs) {
        addRemoveFavoriteMarketOperation.addRemoveFavoriteMarket(args.sportCode, args.marketTypeName)
    }
}
