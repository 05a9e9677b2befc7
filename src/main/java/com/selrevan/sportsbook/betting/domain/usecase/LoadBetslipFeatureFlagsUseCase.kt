/*
 * Reads the current configuration and reduces it to betslip feature flags, so callers get one
 * value instead of reading the configuration themselves.
 */
package com.selrevan.sportsbook.betting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.betting.domain.entity.BetslipFeatureFlags

public class LoadBetslipFeatureFlagsUseCase(
  private val configurationProvider: ConfigurationProvider,
) : UseCase<Unit, BetslipFeatureFlags>() {

  override suspend fun build(args: Unit): BetslipFeatureFlags {
    val configuration = configurationProvider.getCurrent()
    return configuration.toBetslipFeatureFlags()
  }

  /**
   * A missing remote config section and a null flag both give false, so recommendations stay off
   * unless the flag is set.
   */
  private fun Configuration.toBetslipFeatureFlags(): BetslipFeatureFlags =
    BetslipFeatureFlags(remoteConfigData?.allowedBetslipRecommendations ?: false)
}
