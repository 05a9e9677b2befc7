/*
 * Builds a LoadTicketDetailOperationImpl that takes both network collaborators (ApiManager,
 * MyBetsApiConfig) and storage ones (MyBetsPersistence, TicketOperationsJsonProvider), all
 * resolved from the Koin scope on each invoke.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.LoadTicketDetailOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LoadTicketDetailOperationFactory : Function2<Scope, ParametersHolder, LoadTicketDetailOperationImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadTicketDetailOperationImpl {
        val apiManager = scope.get<ApiManager>()
        val apiConfig = scope.get<MyBetsApiConfig>()
        // Despite its name, myBetsStore holds the MyBetsPersistence instance, not a MyBetsStore.
        val myBetsStore = scope.get<MyBetsPersistence>()
        val jsonProvider = scope.get<TicketOperationsJsonProvider>()

        // All four dependencies must be resolvable, and they are passed in this positional order.
        return LoadTicketDetailOperationImpl(apiManager, apiConfig, myBetsStore, jsonProvider)
    }
}
