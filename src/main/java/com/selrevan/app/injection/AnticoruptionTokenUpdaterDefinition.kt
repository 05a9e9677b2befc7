/*
 * Builds an AnticoruptionTokenUpdater for Koin from the TokenUpdater registered under the
 * "NewTokenUpdater" qualifier and the configuration provider, both taken from the given scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.AnticoruptionTokenUpdater
import com.selrevan.core.domain.TokenUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnticoruptionTokenUpdaterDefinition {
	/**
	 * The parameters holder is ignored.
	 */
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): AnticoruptionTokenUpdater =
		AnticoruptionTokenUpdater(
			newTokenUpdater = scope.get(
				qualifier = named("NewTokenUpdater"),
				clazz = TokenUpdater::class
			),
			configurationProvider = scope.get()
		)
}
