/*
 * Builds a GetActiveTicketsFlowOperationImpl for Koin by resolving its five collaborators from the
 * requesting scope: ApiManager, MyBetsApiConfig, MyBetsPersistence, Json and MyBetsStore. Because
 * the class is itself a function type, an instance can be passed wherever Koin expects a
 * definition lambda, and each call creates a new operation.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.persistence.infrastructure.MyBetsPersistence
import com.selrevan.sportsbook.postbetting.infrastructure.api.config.MyBetsApiConfig
import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.GetActiveTicketsFlowOperationImpl
import com.selrevan.sportsbook.postbetting.infrastructure.persistance.MyBetsStore
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetActiveTicketsFlowOperationFactory : (Scope, ParametersHolder) -> GetActiveTicketsFlowOperationImpl {
    /**
     * The parameters argument is never read, so any values passed at injection time do not affect
     * the result.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetActiveTicketsFlowOperationImpl {
        // Each scope.get call throws if the type has no binding, so all five types must be
        // registered before this runs.
        return GetActiveTicketsFlowOperationImpl(
            scope.get<ApiManager>(),
            scope.get<MyBetsApiConfig>(),
            scope.get<MyBetsPersistence>(),
            scope.get<Json>(),
            scope.get<MyBetsStore>()
        )
    }
}
