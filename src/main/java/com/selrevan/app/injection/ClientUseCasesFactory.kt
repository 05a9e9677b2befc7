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
 * Builds a ClientUseCases bundle from the scope. As a Function2 of Scope and ParametersHolder, it
 * has the shape of a Koin definition body, so an instance can be given straight to a definition.
 */
public class ClientUseCasesFactory() : Function2<Scope, ParametersHolder, ClientUseCases> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClientUseCases {
        // Each lookup passes no qualifier and no parameters, so it takes the unqualified
        // definition of that type. Koin throws if none is registered, and then no bundle is built.
        val fetchClientInfoRaw = scope.get<FetchClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientInfoUseCase::class.java), null, null)
        val clearClientInfoRaw = scope.get<ClearClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ClearClientInfoUseCase::class.java), null, null)
        val fetchClientCreditInfoRaw = scope.get<FetchClientCreditInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchClientCreditInfoUseCase::class.java), null, null)
        val getCurrentClientInfoRaw = scope.get<GetCurrentClientInfoUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(GetCurrentClientInfoUseCase::class.java), null, null)
        val keepAliveRaw = scope.get<KeepAliveUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(KeepAliveUseCase::class.java), null, null)
        val logoutRaw = scope.get<LogoutUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(LogoutUseCase::class.java), null, null)
        val silentReloginRaw = scope.get<SilentReloginUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(SilentReloginUseCase::class.java), null, null)
        val observeLoginStatusRaw = scope.get<ObserveLoginStatusUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(ObserveLoginStatusUseCase::class.java), null, null)
        val fetchPrivateMessageCountRaw = scope.get<FetchPrivateMessageCountUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(FetchPrivateMessageCountUseCase::class.java), null, null)
        val initializeSessionUseCase = scope.get<InitializeSessionUseCase>(kotlin.jvm.`internal`.Reflection.getOrCreateKotlinClass(InitializeSessionUseCase::class.java), null, null)
        // These renames do not affect which instance lands in which slot. Only the argument order
        // in the constructor call below does that.
        val fetchPrivateMessageCountUseCase = fetchPrivateMessageCountRaw
        val observeLoginStatusUseCase = observeLoginStatusRaw
        val silentReloginUseCase = silentReloginRaw
        val logoutUseCase = logoutRaw
        val keepAliveUseCase = keepAliveRaw
        val getCurrentClientInfoUseCase = getCurrentClientInfoRaw
        val fetchClientCreditInfoUseCase = fetchClientCreditInfoRaw
        val clearClientInfoUseCase = clearClientInfoRaw
        val fetchClientInfoUseCase = fetchClientInfoRaw
        // The ten arguments are positional, so their order must match the ClientUseCases
        // constructor. InitializeSessionUseCase is resolved last and passed last.
        return ClientUseCases(fetchClientInfoUseCase, clearClientInfoUseCase, fetchClientCreditInfoUseCase, getCurrentClientInfoUseCase, keepAliveUseCase, logoutUseCase, silentReloginUseCase, observeLoginStatusUseCase, fetchPrivateMessageCountUseCase, initializeSessionUseCase)
    }
}
