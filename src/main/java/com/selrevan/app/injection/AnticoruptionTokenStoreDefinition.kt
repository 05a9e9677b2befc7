/*
 * Builds an AnticoruptionTokenStore for Koin from three TokenStore instances, each resolved under
 * its own named qualifier, plus the configuration provider and platform info from the same scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.persistence.AnticoruptionTokenStore
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnticoruptionTokenStoreDefinition {
	/**
	 * Each name must match a TokenStore registered under exactly that qualifier, or scope.get
	 * throws when this runs; parameters are ignored.
	 */
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): AnticoruptionTokenStore =
		AnticoruptionTokenStore(
			newTokenStore = scope.get(
				qualifier = named("NewTokenStore"),
				clazz = TokenStore::class
			),
			oldTokenStore = scope.get(
				qualifier = named("OldTokenStore"),
				clazz = TokenStore::class
			),
			kmpSessionStore = scope.get(
				qualifier = named("KmpSessionStore"),
				clazz = TokenStore::class
			),
			configurationProvider = scope.get(),
			platformInfo = scope.get(),
		)
}
