/*
 * Builds the app's configuration for a sync. It starts by fetching the remote configuration and
 * the app-info configuration concurrently. If either fetch fails, it falls back to the
 * configuration that was current before the call. It then compares the new dashboard variant
 * distribution with the one saved in the previous configuration to decide whether the variant must
 * be recomputed. Finally it merges everything into one Configuration, rehydrates the cache with it
 * and initializes the data server store from its server list.
 */
package com.selrevan.app.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.app.domain.exception.NoConfigurationLoadedException
import com.selrevan.app.domain.operation.ComputeDashboardVariantOperation
import com.selrevan.app.domain.operation.GetAppInfoConfigurationOperation
import com.selrevan.app.domain.operation.GetDashboardVariantOperation
import com.selrevan.app.domain.operation.GetRemoteConfigurationOperation
import com.selrevan.app.domain.operation.UpdateDashboardVariantOperation
import com.selrevan.app.domain.tool.AnalyticsTool
import com.selrevan.app.domain.tool.DashboardVariantTool
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.cache.ConfigurationCache
import com.selrevan.core.domain.model.AppServerEnvironment
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.domain.network.apimanager.apiExceptionOrUnknown
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.firebase.model.RemoteConfigData
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.TestIdStore
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SyncConfigurationUseCase(
    private val getAppInfoConfigurationOperation: GetAppInfoConfigurationOperation,
    private val getDashboardVariantOperation: GetDashboardVariantOperation,
    private val updateDashboardVariantOperation: UpdateDashboardVariantOperation,
    private val computeDashboardVariantOperation: ComputeDashboardVariantOperation,
    private val remoteConfigOperation: GetRemoteConfigurationOperation,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val appServerEnvironmentStore: AppServerEnvironmentStore,
    private val testIdStore: TestIdStore,
    private val cache: ConfigurationCache,
    private val configProvider: ConfigurationProvider,
    private val platformInfo: PlatformInfo,
    private val dashboardVariantTool: DashboardVariantTool,
    private val analyticsTool: AnalyticsTool,
) : UseCase<SyncConfigurationArgs, SyncConfigurationOutput>() {

    override suspend fun build(args: SyncConfigurationArgs): SyncConfigurationOutput = coroutineScope {
        // Read once up front, so the fallbacks of both fetches and the variant comparison all use
        // the same snapshot; it is null when the provider throws IllegalStateException.
        val previousConfig = getPreviousConfig()
        Logger.d("previousConfig: $previousConfig", tag = "[ABCD]")
        // The environment is stored before the app-info fetch starts, because that fetch compares
        // the fetched environment with this store in debug builds.
        args.appInfoEnvironmentId?.let {
            val environment = AppServerEnvironment.getFromString(it)
            appServerEnvironmentStore.updateAppServerEnvironment(environment)
        }
        args.testId?.let {
            testIdStore.saveTestId(it)
        }
        // If the fetch fails, the previous remote data is used instead; with no previous data the
        // exception is rethrown at await, which fails the whole coroutineScope and so the build.
        val remoteConfigurationRef = async {
            try {
                remoteConfigOperation.getRemoteConfiguration()
            } catch (e: Exception) {
                val previousRemoteConfig = previousConfig?.remoteConfigData
                previousRemoteConfig ?: throw e
            }
        }
        // Runs alongside the remote fetch and handles its own errors through
        // synchronizeAppInfoConfiguration, so it is only awaited after the variant is settled.
        val appInfoConfiguration = async {
            synchronizeAppInfoConfiguration(previousConfig)
        }
        val remoteConfig = remoteConfigurationRef.await()
        val dashboardVariantDistributionSnapshot = mapOf(
            DashboardVariant.E to remoteConfig.dashboardE30,
            DashboardVariant.A to remoteConfig.dashboardA30,
            DashboardVariant.B to remoteConfig.dashboardB30,
            DashboardVariant.C to remoteConfig.dashboardC30,
            DashboardVariant.D to remoteConfig.dashboardD30,
        )

        Logger.d("dashboardVariantDistributionSnapshot : $dashboardVariantDistributionSnapshot", tag = "[ABCD]")

        // With no previous configuration this is an empty map, which sends the code below into the
        // first-load branch.
        val lastDashboardVariantDistributionSnapshot =
            previousConfig?.client?.dashboardVariantDistribution ?: emptyMap()
        val previousDashboardVariant =
            previousConfig?.client?.dashboardVariant ?: DashboardVariant.NOT_DEFINED
        // On first load the variant is always recalculated
        var shouldDeterminateNewDashboardVariant = true

        // The recalculation flag stays true in the first-load case, meaning no previous variant or
        // an empty previous distribution. Otherwise compareDashboardVariantSnapshots decides
        // whether the variant must be recomputed.
        val dashboardVariantDistributionSnapshotFiltered =
            if (previousDashboardVariant != DashboardVariant.NOT_DEFINED && lastDashboardVariantDistributionSnapshot.isNotEmpty()) {
                Logger.d("Not first load | Dashboard variant / Distribution defined", tag = "[ABCD]")

                shouldDeterminateNewDashboardVariant = dashboardVariantTool.compareDashboardVariantSnapshots(
                    lastDashboardVariantDistributionSnapshot,
                    dashboardVariantDistributionSnapshot,
                    previousDashboardVariant
                )
                // takeIf turns a false result into null, so the elvis passes the full snapshot
                // through unchanged. On true, only the variants returned by
                // processDistributionChanges are kept. For example, if it returns A and C, the
                // filtered map holds just the A and C entries.
                shouldDeterminateNewDashboardVariant.takeIf { it }?.let {
                    val strings = dashboardVariantTool.processDistributionChanges(
                        lastDashboardVariantDistributionSnapshot,
                        dashboardVariantDistributionSnapshot,
                        false
                    )
                    dashboardVariantDistributionSnapshot.filterKeys { it in strings }
                } ?: dashboardVariantDistributionSnapshot
            } else {
                Logger.d("First load | Dashboard variant / Distribution not defined", tag = "[ABCD]")
                dashboardVariantDistributionSnapshot
            }
        // Awaited immediately below, so the variant is settled before analytics is updated and
        // before the app-info result is read.
        val dashboardTypeRef = async {
            synchronizeDashboardVariant(
                shouldDeterminateNewDashboardVariant,
                dashboardVariantDistributionSnapshotFiltered
            )
        }
        val dashboard = dashboardTypeRef.await()
        analyticsTool.setDashBoardVariantUserProperty(dashboard)
        val appInfoConfig = appInfoConfiguration.await()
        // The stored distribution is the full, unfiltered snapshot, so the next sync compares
        // against exactly what remote config sent. When the variant is NOT_DEFINED, the client
        // section is left as fetched.
        val appInfoWithDashboard = if (dashboard != DashboardVariant.NOT_DEFINED) {
            appInfoConfig.copy(
                client = appInfoConfig.client.copy(
                    dashboardVariant = dashboard,
                    dashboardVariantDistribution = dashboardVariantDistributionSnapshot
                )
            )
        } else {
            appInfoConfig
        }
        // The hybrid dashboard stays allowed only when the remote flag is true and the chosen
        // variant reports isAllowed.
        val remoteConfigWithAllowedHybridDashboard = remoteConfig.copy(
            allowedHybridDashboard = remoteConfig.allowedHybridDashboard && dashboard.isAllowed()
        )
        // With both an app-info config and remote data present, combineConfigs attaches the remote
        // data to the app-info config.
        val config = combineConfigs(appInfoWithDashboard, remoteConfigWithAllowedHybridDashboard, previousConfig)
            ?: throw NoConfigurationLoadedException("Config not loaded either from api or cache")
        // The cache is rehydrated with the merged config before the server store is initialized
        // from it.
        cache.rehydrate(config)
        Logger.d(
            "Dashboard variant : ${config.client.dashboardVariant} allowedHybridDashboard = ${config.remoteConfigData?.allowedHybridDashboard}",
            tag = "[ABCD]"
        )
        val servers = config.server.servers
        // The requested data environment id from args is passed along with the server list.
        val serversData = dataServerEnvironmentStore.initializeStoreServers(servers, args.environmentId)
        SyncConfigurationOutput(config, serversData)
    }

    /**
     * Recomputes when forced or when preferences hold NOT_DEFINED. The computed variant is saved
     * through the update operation, so a later call that is not forced loads it back from
     * preferences.
     */
    private suspend fun synchronizeDashboardVariant(
        forceRecalculation: Boolean,
        dashboardVariantDistributionSnapshot: Map<DashboardVariant, Int>
    ): DashboardVariant {
        val variantFromPrefs = getDashboardVariantOperation.invoke()
        return if (forceRecalculation || variantFromPrefs == DashboardVariant.NOT_DEFINED) {
            Logger.d("Dashboard variant not defined. Start computing.", tag = "[ABCD]")
            val dashboardVariant = computeDashboardVariantOperation.invoke(dashboardVariantDistributionSnapshot)
            updateDashboardVariantOperation.invoke(dashboardVariant)
            Logger.d("Dashboard variant computed and stored : $dashboardVariant", tag = "[ABCD]")
            dashboardVariant
        } else {
            variantFromPrefs.also {
                Logger.d("Dashboard variant loaded : $variantFromPrefs", tag = "[ABCD]")
            }
        }
    }

    /**
     * Fetches with true first. In debug builds, when the fetched environment name differs from the
     * stored app server environment, it fetches again with false and keeps only the server section
     * of the first result. Any failure falls back to previousConfig. Without one, the error is
     * rethrown through apiExceptionOrUnknown.
     */
    private suspend fun synchronizeAppInfoConfiguration(previousConfig: Configuration?): Configuration {
        return runCatching {
            val appInfoConfiguration = getAppInfoConfigurationOperation.getAppInfoConfiguration(true)
            if (isDebug() && isDifferentEnvironment(appInfoConfiguration)) {
                val cachedAppInfoConfiguration = getAppInfoConfigurationOperation.getAppInfoConfiguration(false)
                cachedAppInfoConfiguration.copy(server = appInfoConfiguration.server)
            } else {
                appInfoConfiguration
            }
        }.getOrElse { exception ->
            previousConfig ?: throw exception.apiExceptionOrUnknown()
        }
    }

    /**
     * Only IllegalStateException is treated as "no previous config"; any other exception
     * propagates out of build.
     */
    private suspend fun getPreviousConfig(): Configuration? {
        return try {
            configProvider.getCurrent()
        } catch (ex: IllegalStateException) {
            Logger.e("Could not get previous config", ex, tag = Logger.tag)
            null
        }
    }

    private fun isDebug() =
        platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Debug

    /**
     * Compares the configuration's environment string with the environmentName of the app server
     * environment currently stored.
     */
    private suspend fun isDifferentEnvironment(configuration: Configuration): Boolean {
        val environment = configuration.application.environment
        val currentEnvironment = appServerEnvironmentStore.getAppServerEnvironment().environmentName
        return environment != currentEnvironment
    }

    /**
     * Merge cases: with both present, the app-info config gets the remote data. With only remote
     * data, the previous configuration gets the remote data, or the result is null if there is no
     * previous one. With only an app-info config, it keeps the previous remote data, or null. With
     * neither, the previous configuration is returned unchanged.
     */
    private fun combineConfigs(
        appInfoConfig: Configuration?,
        remoteConfigData: RemoteConfigData?,
        previousConfiguration: Configuration?,
    ): Configuration? {
        return if (appInfoConfig != null && remoteConfigData != null) {
            appInfoConfig.copy(
                remoteConfigData = remoteConfigData
            )
        } else if (appInfoConfig != null || remoteConfigData != null) {
            if (appInfoConfig == null) {
                previousConfiguration?.copy(
                    remoteConfigData = remoteConfigData
                )
            } else {
                appInfoConfig.copy(
                    remoteConfigData = previousConfiguration?.remoteConfigData
                )
            }
        } else {
            previousConfiguration
        }
    }
}
