/*
 * Builds a service-info request from the running build's version, platform, station and selected
 * server environment, sends it through the shared ApiManager with the app-info API config, and
 * maps the typed response into the domain ServiceInfo. Every input is read fresh on each call, so
 * a changed server environment or test id takes effect on the next request.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.entity.ServiceInfo
import com.selrevan.app.domain.operation.GetServiceInfoDataOperation
import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.api.model.request.AppInfoBody
import com.selrevan.app.infrastructure.api.model.request.Params
import com.selrevan.app.infrastructure.api.model.response.ServiceInfoResponse
import com.selrevan.app.infrastructure.api.request.ServiceInfoRequest
import com.selrevan.app.infrastructure.mapping.toDomainServiceInfo
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class GetServiceInfoDataOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: AppInfoApiConfig,
    private val platformInfo: PlatformInfo,
    private val appServerEnvironmentStore: AppServerEnvironmentStore,
    private val testIdStore: TestIdStore
) : GetServiceInfoDataOperation {

    override suspend fun getServiceInfoData(): ServiceInfo {
        // Suspends until ApiManager completes the call; its failures are not caught here, so they
        // propagate to the caller.
        val response: ServiceInfoResponse = apiManager.executeRequest(
            ServiceInfoRequest(
                AppInfoBody(
                    appVersion = platformInfo.buildVersion,
                    method = "application.serviceinfo",
                    params = Params(
                        appId = if (platformInfo.buildEnvironment == PlatformInfo.BuildEnvironment.Debug) {
                            // Only Debug builds send the stored test id; every other build
                            // environment sends an empty string.
                            testIdStore.getTestId()
                        } else {
                            ""
                        },
                        build = platformInfo.appInfoBuildVersion,
                        platform = platformInfo.platformName.uppercase(),
                        environment = appServerEnvironmentStore.getAppServerEnvironment().environmentName
                    ),
                    stationName = platformInfo.xPlatform
                )
            ),
            apiConfig
        )
        return response.toDomainServiceInfo()
    }
}
