/*
 * Assembles a GetBetGamesConfigUseCase for Koin from six dependencies resolved out of the given
 * scope: configuration, platform info, data server environment, login status, a boolean key-value
 * read and a server time shift operation. Each is fetched by type in turn, then all are passed
 * positionally to the constructor.
 */
package com.selrevan.sportsbook.choice.injection

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.sportsbook.choice.domain.operation.GetKeyValueStorageBooleanOperation
import com.selrevan.sportsbook.choice.domain.operation.GetServerTimeShiftOperation
import com.selrevan.sportsbook.choice.domain.usecase.GetBetGamesConfigUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PrematchModuleKtSportsbookChoicePrematchModule1InvokeInlinedFactoryOfDefault96 : Function2<Scope, ParametersHolder, GetBetGamesConfigUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetBetGamesConfigUseCase {
    // Lookups run one type at a time, and the first missing definition makes scope.get throw, so
    // the remaining lookups never run.
    val configurationProvider: ConfigurationProvider = scope.get<ConfigurationProvider>()
    val platformInfo: PlatformInfo = scope.get<PlatformInfo>()
    val dataServerEnvironmentStore: DataServerEnvironmentStore = scope.get<DataServerEnvironmentStore>()
    val isUserLoggedUseCase: IsUserLoggedUseCase = scope.get<IsUserLoggedUseCase>()
    val getKeyValueStorageBooleanOperation: GetKeyValueStorageBooleanOperation = scope.get<GetKeyValueStorageBooleanOperation>()
    val getServerTimeShiftOperation: GetServerTimeShiftOperation = scope.get<GetServerTimeShiftOperation>()
    // Argument order must match the GetBetGamesConfigUseCase constructor, because the values are
    // passed positionally rather than by name.
    return GetBetGamesConfigUseCase(configurationProvider, platformInfo, dataServerEnvironmentStore, isUserLoggedUseCase, getKeyValueStorageBooleanOperation, getServerTimeShiftOperation)
  }
}
