/*
 * Creates a SyncSettledTicketsOperationImpl with the same five dependencies, in the same order, as
 * the active-tickets factory: ApiManager, MyBetsApiConfig, MyBetsPersistence,
 * TicketOperationsJsonProvider and MyBetsStore, all taken from the Koin scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.SyncSettledTicketsOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncSettledTicketsOperationFactory : Function2<Scope, ParametersHolder, SyncSettledTicketsOperationImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncSettledTicketsOperationImpl {

        val apiManager = scope.get<ApiManager>()
        val apiConfig = scope.get<MyBetsApiConfig>()
        // Here myBetsStore is the MyBetsPersistence, and the MyBetsStore itself is held in
        // ticketsStore.
        val myBetsStore = scope.get<MyBetsPersistence>()
        val jsonProvider = scope.get<TicketOperationsJsonProvider>()
        val ticketsStore = scope.get<MyBetsStore>()

        // Scope.get throws for any type without a Koin definition, so all five types must be
        // registered before this operation can be built.
        return SyncSettledTicketsOperationImpl(
                apiManager,
                apiConfig,
                myBetsStore,
                jsonProvider,
                ticketsStore
        )
    }
}
