/*
 * Assembles a ClientUseCases value from ten client-session use cases, each taken from the Koin
 * scope under its default definition. Consumers such as ApplicationViewModelFactory can then
 * receive all ten through one dependency. The ParametersHolder is unused and nothing is cached, so
 * each call performs the lookups again.
 */
package com.selrevan.app.injection

import com.selrevan.acquisition.client.integration.domain.usecase.ClearClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchPrivateMessageCountUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.InitializeSessionUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.KeepAliveUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SilentReloginUseCase
import com.selrevan.app.domain.usecase.ClientUseCases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This factory is public, unlike HeaderViewModelFactory, so code outside this Kotlin module can
 * reference it.
 */
public class ClientUseCasesFactory() : Function2<Scope, ParametersHolder, ClientUseCases> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientUseCases {
        // These lookups pass no qualifier, so they resolve the unqualified definition of each
        // type. If any one is missing, Koin throws before ClientUseCases is constructed.
        val fetchClientInfoUseCase = scope.get<FetchClientInfoUseCase>(FetchClientInfoUseCase::class, null, null)
        val clearClientInfoUseCase = scope.get<ClearClientInfoUseCase>(ClearClientInfoUseCase::class, null, null)
        val fetchClientCreditInfoUseCase = scope.get<FetchClientCreditInfoUseCase>(FetchClientCreditInfoUseCase::class, null, null)
        val getCurrentClientInfoUseCase = scope.get<GetCurrentClientInfoUseCase>(GetCurrentClientInfoUseCase::class, null, null)
        val keepAliveUseCase = scope.get<KeepAliveUseCase>(KeepAliveUseCase::class, null, null)
        val logoutUseCase = scope.get<LogoutUseCase>(LogoutUseCase::class, null, null)
        val silentReloginUseCase = scope.get<SilentReloginUseCase>(SilentReloginUseCase::class, null, null)
        val observeLoginStatusUseCase = scope.get<ObserveLoginStatusUseCase>(ObserveLoginStatusUseCase::class, null, null)
        val fetchPrivateMessageCountUseCase = scope.get<FetchPrivateMessageCountUseCase>(FetchPrivateMessageCountUseCase::class, null, null)
        val initializeSessionUseCase = scope.get<InitializeSessionUseCase>(InitializeSessionUseCase::class, null, null)
        // Every argument has a distinct type, so a mismatch with the ClientUseCases constructor
        // order is a compile error rather than a silent mix-up.
        return ClientUseCases(fetchClientInfoUseCase, clearClientInfoUseCase, fetchClientCreditInfoUseCase, getCurrentClientInfoUseCase, keepAliveUseCase, logoutUseCase, silentReloginUseCase, observeLoginStatusUseCase, fetchPrivateMessageCountUseCase, initializeSessionUseCase)
    }
}
