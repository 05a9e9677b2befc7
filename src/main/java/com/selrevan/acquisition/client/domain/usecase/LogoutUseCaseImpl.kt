/*
 * Logs the user out: in both login designs it clears the sessionStore tokens and the cached client
 * info. The new design also clears the stored password and the kmpSessionStore tokens, clears the
 * PIN and resets the PIN attempt counter to 0. The design flag is forced on whenever
 * platformInfo.isApp30 is true. Steps run in sequence with no error handling, so an exception from
 * one skips every later step.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.acquisition.client.domain.operation.ClearPassOperation
import com.selrevan.acquisition.client.domain.operation.ClearPinOperation
import com.selrevan.acquisition.client.domain.operation.SetPinAttemptCounterOperation
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.PlatformInfo

internal class LogoutUseCaseImpl(
    private val kmpSessionStore: TokenStore,
    private val sessionStore: TokenStore,
    private val clientInfoCache: ClientInfoCache,
    private val clearPassOperation: ClearPassOperation,
    private val clearPinOperation: ClearPinOperation,
    private val setPinInvalidPinCounterUseCase: SetPinAttemptCounterOperation,
    private val configurationProvider: ConfigurationProvider,
    private val platformInfo: PlatformInfo,
) : LogoutUseCase() {
    override suspend fun build(args: Unit) {
        Logger.d { "[LOGIN] LogoutUseCase" }
        val currentConfiguration = configurationProvider.getCurrent()
        val remoteConfigData = currentConfiguration.remoteConfigData
        // Remote config takes precedence over the client configuration when present
        val isNewLoginDesign = (if (remoteConfigData != null) {
            remoteConfigData.allowedNewLoginDesign
        } else {
            currentConfiguration.client.allowedNewLoginDesign
        }) || platformInfo.isApp30
        if (isNewLoginDesign) {
            Logger.e { "[LOGOUT] - clearing password from logout" }
            clearPassOperation.invoke()
            kmpSessionStore.clearTokens()
        }
        sessionStore.clearTokens()
        clientInfoCache.clearCache()

        // The old design stops here, so its PIN and counter stay untouched.
        if (isNewLoginDesign.not()) return

        Logger.d { "[LOGIN] LogoutUseCase | clearPIN & clearPinCounter" }
        clearPinOperation.invoke()
        setPinInvalidPinCounterUseCase.invoke(0)
    }
}
