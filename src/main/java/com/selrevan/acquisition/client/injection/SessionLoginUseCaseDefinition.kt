/*
 * Builds SessionLoginUseCaseImpl from five scope lookups: the SessionLoginOperation, the two store
 * types SessionStore and KmpSessionStore, and the operations that store the email and the
 * password.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.acquisition.client.domain.usecase.SessionLoginUseCaseImpl
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SessionLoginUseCaseDefinition : Function2<Scope, ParametersHolder, SessionLoginUseCaseImpl> {
	override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionLoginUseCaseImpl {
		// The two store types are resolved independently of each other; any binding the scope
		// lacks makes Koin throw before the use case is built.
		return SessionLoginUseCaseImpl(
			scope.get<SessionLoginOperation>(),
			scope.get<SessionStore>(),
			scope.get<KmpSessionStore>(),
			scope.get<StoreEmailOperation>(),
			scope.get<StorePassOperation>()
		)
	}
}
