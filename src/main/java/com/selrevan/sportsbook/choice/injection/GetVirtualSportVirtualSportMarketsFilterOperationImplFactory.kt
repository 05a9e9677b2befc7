/*
 * Builds the concrete GetVirtualSportVirtualSportMarketsFilterOperationImpl for Koin, giving it
 * the ApiManager and MarketsFilterApiConfig resolved from the calling scope.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.infrastructure.api.config.market.MarketsFilterApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.operation.GetVirtualSportVirtualSportMarketsFilterOperationImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class GetVirtualSportVirtualSportMarketsFilterOperationImplFactory :
    Function2<Scope, ParametersHolder, GetVirtualSportVirtualSportMarketsFilterOperationImpl> {
  /**
   * Returns the implementation class rather than an interface; ApiManager goes first and
   * MarketsFilterApiConfig second, matching the constructor, and a missing definition for either
   * makes the call throw.
   */
  override fun invoke(scope: Scope, params: ParametersHolder):
      GetVirtualSportVirtualSportMarketsFilterOperationImpl =
      GetVirtualSportVirtualSportMarketsFilterOperationImpl(scope.get<ApiManager>(),
      scope.get<MarketsFilterApiConfig>())
}
