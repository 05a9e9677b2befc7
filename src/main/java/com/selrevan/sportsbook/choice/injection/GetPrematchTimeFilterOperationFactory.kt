/*
 * Creates a GetPrematchTimeFilterOperationImpl over the PrematchTimeFilterCache found in the Koin
 * scope. Whether that cache is shared depends on how it is declared.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.cache.PrematchTimeFilterCache
import com.selrevan.sportsbook.choice.infrastructure.cache.operation.GetPrematchTimeFilterOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun Scope.getPrematchTimeFilterOperationFactory(
    it: ParametersHolder
): GetPrematchTimeFilterOperationImpl =
    GetPrematchTimeFilterOperationImpl(get<PrematchTimeFilterCache>())
