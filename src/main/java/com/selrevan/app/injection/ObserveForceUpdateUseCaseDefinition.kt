/*
 * Builds ObserveForceUpdateUseCase for Koin, passing the system clock directly rather than
 * resolving one, and taking the timestamp operations, minimum-version operation, version
 * comparator and platform info from the scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.usecase.ObserveForceUpdateUseCase
import kotlinx.datetime.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveForceUpdateUseCaseDefinition {
	@Suppress("UnusedParameter")
	fun invoke(scope: Scope, parameters: ParametersHolder): ObserveForceUpdateUseCase =
		ObserveForceUpdateUseCase(
			clock = Clock.System,
			forceUpdateTimestampsOperations = scope.get(),
			getMinAppVersionOperation = scope.get(),
			buildVersionComparator = scope.get(),
			platformInfo = scope.get()
		)
}
