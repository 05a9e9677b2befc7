/*
 * Assembles a FetchBonusSerieUseCaseImpl from three scope lookups: the ObserveBonusSerieOperation,
 * the ClientInfoCache and the ConfigurationProvider.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ObserveBonusSerieOperation
import com.selrevan.acquisition.client.domain.usecase.FetchBonusSerieUseCaseImpl
import com.selrevan.core.domain.services.ConfigurationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FetchBonusSerieUseCaseDefinition : Function2<Scope, ParametersHolder, FetchBonusSerieUseCaseImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FetchBonusSerieUseCaseImpl {
		// Arguments are positional, so their order must follow the constructor; any binding the
		// scope lacks makes Koin throw before the use case exists.
		return FetchBonusSerieUseCaseImpl(
			scope.get<ObserveBonusSerieOperation>(),
			scope.get<ClientInfoCache>(),
			scope.get<ConfigurationProvider>()
		)
	}
}
