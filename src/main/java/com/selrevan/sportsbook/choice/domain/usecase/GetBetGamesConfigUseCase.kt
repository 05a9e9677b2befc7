/*
 * Builds a BetGamesConfiguration from remote configuration, platform info, the server environment,
 * login state, a stored boolean flag and the server time shift. Each field is computed on its own
 * in a single pass. The current configuration is read twice: once for the maintenance flag and
 * once for the FAQ link.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.sportsbook.choice.domain.operation.GetKeyValueStorageBooleanOperation
import com.selrevan.sportsbook.choice.domain.operation.GetServerTimeShiftOperation

class GetBetGamesConfigUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val platformInfo: PlatformInfo,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val isUserLogged: IsUserLoggedUseCase,
    private val getKeyValueStorage: GetKeyValueStorageBooleanOperation,
    private val getServerTimeShiftOperation: GetServerTimeShiftOperation
) : UseCase<Unit, BetGamesConfiguration>() {
    override suspend fun build(args: Unit): BetGamesConfiguration {
        return BetGamesConfiguration(
            // Disabled only when remote config is present and explicitly turns the feature off
            isInMaintenance = configurationProvider.getCurrent().remoteConfigData?.betGames30Enabled == false,
            howToPlayUrl = configurationProvider.getCurrent().data.linksConfig.betGamesFaq.getWithTagValues(
                tagValues = AppInfoUrlsTool.TagValues(platformInfo.platformName, platformInfo.channelName),
                overrideName = dataServerEnvironmentStore.getAppServerEnvironment()?.id
            ),
            shouldShowWelcomeModal = !getKeyValueStorage("betgames_welcome_modal_shown", false) && isUserLogged(),
            serverTimeShift = getServerTimeShiftOperation.fetchServerTimeShift().toLong(),
            isUAT = dataServerEnvironmentStore.isUAT()
        )
    }
}
