/*
 * Assembles the PrematchStoreImpl for Koin by combining match and popular-match persistence
 * queries with the operations that list offers and popular offers. All four are resolved from the
 * calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IPopularMatchDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.PrematchStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchStoreSingle : Function2<Scope, ParametersHolder, PrematchStoreImpl> {
    /**
     * The four arguments are resolved in the listed order and passed by position, so this order
     * must match PrematchStoreImpl's constructor. A missing definition stops construction with a
     * Koin exception.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = PrematchStoreImpl(
        scope.get<IMatchDomainQueries>(),
        scope.get<IPopularMatchDomainQueries>(),
        scope.get<GetListPopularOfferOperation>(),
        scope.get<GetListOfferOperation>()
    )
}
