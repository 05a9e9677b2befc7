/*
 * Builds SessionStoreImpl with the system clock as its only argument, so it takes nothing from the
 * Koin scope or the parameters.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.SessionStoreImpl
import kotlinx.datetime.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionStoreImplDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): SessionStoreImpl =
		SessionStoreImpl(
			clock = Clock.System,
		)
}
