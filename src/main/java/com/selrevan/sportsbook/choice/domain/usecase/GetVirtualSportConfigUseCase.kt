/*
 * Builds virtual sport screen settings from a stored flag, the login state and the remote
 * configuration.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetKeyValueStorageBooleanOperation

class GetVirtualSportConfigUseCase(
    private val isUserLogged: IsUserLoggedUseCase,
    private val getKeyValueStorage: GetKeyValueStorageBooleanOperation,
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, VirtualSportConfig>() {
    override suspend fun build(args: Unit): VirtualSportConfig {
        return VirtualSportConfig(
            shouldShowWelcomeModal = !getKeyValueStorage("vs_welcome_modal_shown", false)
                    && isUserLogged(),
            isInMaintenance = configurationProvider
                .getCurrent()
                .remoteConfigData
                ?.vSport30Enabled == false
        )
    }
}
