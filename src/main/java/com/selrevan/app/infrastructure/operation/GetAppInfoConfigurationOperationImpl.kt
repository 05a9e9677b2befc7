/*
 * Builds an app-info request from platform and build details plus stored environment and test-id
 * values, sends it through ApiManager with the AppInfoApiConfig, and maps the response to a domain
 * Configuration. Before mapping, the raw result is serialized to JSON and loaded into
 * Data.changeLog as a side effect. Initial calls send an empty environment name with a 3000 ms
 * timeout, while later calls read the stored server environment and pass a null timeout.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.GetAppInfoConfigurationOperation
import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.request.Params
import com.selrevan.app.infrastructure.api.model.response.AppInfoResult
import com.selrevan.app.infrastructure.api.request.AppInfoRequest
import com.selrevan.app.infrastructure.mapping.configuration.toDomainConfiguration
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import cz.teldedex.lib.Data
import kotlinx.serialization.json.Json

internal class GetAppInfoConfigurationOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: AppInfoApiConfig,
    private val platformInfo: PlatformInfo,
    private val testIdStore: TestIdStore,
    private val appServerEnvironmentStore: AppServerEnvironmentStore,
) : GetAppInfoConfigurationOperation {

    override suspend fun getAppInfoConfiguration(isInitial: Boolean): Configuration {
        // On the initial call the environment store is not read at all, and an empty string is
        // sent as the environment.
        val appServerEnv =
            if (isInitial) "" else appServerEnvironmentStore.getAppServerEnvironment().environmentName
        // Only Debug builds read the stored test id; every other build environment sends an empty
        // appId.
        val testId = when (platformInfo.buildEnvironment) {
            PlatformInfo.BuildEnvironment.Debug -> testIdStore.getTestId()
            else -> ""
        }
        // The platform name is upper-cased before it is sent, and the timeout is set only when
        // isInitial is true.
        val request = AppInfoRequest(
            body = AppInfoBody(
                appVersion = platformInfo.buildVersion,
                params = Params(
                    appId = testId,
                    build = platformInfo.appInfoBuildVersion,
                    platform = platformInfo.platformName.uppercase(),
                    environment = appServerEnv,
                ),
                stationName = platformInfo.xPlatform,
            ),
            timeout = if (isInitial) 3_000L else null,
        )

        // the legacy update dialog reads the response's application and changelog from Data.changeLog
        return apiManager.executeRequest(request, apiConfig)
            .also { Data.changeLog.fillFrom(Json.encodeToString(AppInfoResult.serializer(), it.result)) }
            .toDomainConfiguration()
    }
}
