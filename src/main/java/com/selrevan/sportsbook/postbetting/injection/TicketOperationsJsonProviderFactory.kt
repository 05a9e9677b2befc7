/*
 * Supplies a TicketOperationsJsonProvider to Koin by calling its no-argument constructor. It
 * resolves nothing from the scope, and the database and ticket sync factories request this
 * provider.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.infrastructure.api.operation.TicketOperationsJsonProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TicketOperationsJsonProviderFactory : Function2<Scope, ParametersHolder, TicketOperationsJsonProvider> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): TicketOperationsJsonProvider {
    return TicketOperationsJsonProvider()
  }
}
