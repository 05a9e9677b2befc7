/*
 * Supplies Koin with a SearchStoreImpl that wraps the ISearchHistoryDomainQueries it resolves from
 * the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.domain.persistance.ISearchHistoryDomainQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.SearchStoreImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchSearchStoreSingle : Function2<Scope, ParametersHolder, SearchStoreImpl> {
    /**
     * The queries are resolved on every call. If they are not defined in the scope, Koin throws
     * and no store is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SearchStoreImpl(
        scope.get<ISearchHistoryDomainQueries>(),
    )
}
