/*
 * Supplies a factory lambda for Koin that builds the event-detail use case from three services
 * resolved from the scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetEventDetailOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetEventDetailUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The three dependencies are fetched in order before construction, so a missing binding for any
 * one stops the build. Injection parameters are ignored.
 */
@Suppress("FunctionName")
internal fun GetEventDetailUseCaseImplFactory(): (Scope, ParametersHolder) -> GetEventDetailUseCaseImpl =
    { scope, _ ->
        val eventDetailOperation: GetEventDetailOperation = scope.get()
        val matchOperation: GetPrematchMatchOperation = scope.get()
        val configurationProvider: ConfigurationProvider = scope.get()

        GetEventDetailUseCaseImpl(eventDetailOperation, matchOperation, configurationProvider)
    }
