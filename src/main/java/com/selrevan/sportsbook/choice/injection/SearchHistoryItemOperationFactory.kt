/*
 * Builds the search history item operation for Koin over the SearchStore from the persistence
 * store package, resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.SearchHistoryItemOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.persistence.store.SearchStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.SearchHistoryItemOperationFactory(it: ParametersHolder) =
    SearchHistoryItemOperationImpl(get<SearchStore>())
