/*
 * Creates a GetPrematchSportOperationImpl backed by the DomainSportQueries resolved from the Koin
 * scope, for use as a Koin definition.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.DomainSportQueries
import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.GetPrematchSportOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun Scope.getPrematchSportOperationFactory(it: ParametersHolder): GetPrematchSportOperationImpl =
    GetPrematchSportOperationImpl(get<DomainSportQueries>())
