/*
 * Assembles SyncConfigurationUseCase from thirteen dependencies resolved in the Koin scope. They
 * are: operations for app info, dashboard variant read, update and compute, and remote
 * configuration; the data and app server environment stores; the test id store; the configuration
 * cache and provider; platform info; and the dashboard variant and analytics tools. Call
 * parameters are ignored.
 */
package com.selrevan.app.injection

import com.selrevan.app.domain.operation.ComputeDashboardVariantOperation
import com.selrevan.app.domain.operation.GetAppInfoConfigurationOperation
import com.selrevan.app.domain.operation.GetDashboardVariantOperation
import com.selrevan.app.domain.operation.GetRemoteConfigurationOperation
import com.selrevan.app.domain.operation.UpdateDashboardVariantOperation
import com.selrevan.app.domain.tool.AnalyticsTool
import com.selrevan.app.domain.tool.DashboardVariantTool
import com.selrevan.app.domain.usecase.SyncConfigurationUseCase
import com.selrevan.core.domain.cache.ConfigurationCache
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.TestIdStore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SyncConfigurationUseCaseFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are evaluated in the order written, so resolution runs from
        // GetAppInfoConfigurationOperation down to AnalyticsTool. The first type with no Koin
        // definition throws, and reordering lines changes which missing type is reported.
        // AppServerEnvironmentStore, TestIdStore, PlatformInfo and ConfigurationCache are also
        // requested by other factories here, so changing their definitions affects those factories
        // too.
        return SyncConfigurationUseCase(
            getAppInfoConfigurationOperation = scope.get<GetAppInfoConfigurationOperation>(),
            getDashboardVariantOperation = scope.get<GetDashboardVariantOperation>(),
            updateDashboardVariantOperation = scope.get<UpdateDashboardVariantOperation>(),
            computeDashboardVariantOperation = scope.get<ComputeDashboardVariantOperation>(),
            remoteConfigOperation = scope.get<GetRemoteConfigurationOperation>(),
            dataServerEnvironmentStore = scope.get<DataServerEnvironmentStore>(),
            appServerEnvironmentStore = scope.get<AppServerEnvironmentStore>(),
            testIdStore = scope.get<TestIdStore>(),
            cache = scope.get<ConfigurationCache>(),
            configProvider = scope.get<ConfigurationProvider>(),
            platformInfo = scope.get<PlatformInfo>(),
            dashboardVariantTool = scope.get<DashboardVariantTool>(),
            analyticsTool = scope.get<AnalyticsTool>(),
        )
    }
}
