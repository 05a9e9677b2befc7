/*
 * Builds the virtual sport all-offers operation for Koin by resolving VirtualSportsStore from the
 * calling scope and handing it to the implementation.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.sportsbook.choice.infrastructure.persistence.operation.VirtualSportAllOffersOperationImpl
import com.selrevan.sportsbook.choice.infrastructure.store.VirtualSportsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

 fun Scope.VirtualSportAllOffersOperationFactory(it: ParametersHolder) =
     VirtualSportAllOffersOperationImpl(get<VirtualSportsStore>())
