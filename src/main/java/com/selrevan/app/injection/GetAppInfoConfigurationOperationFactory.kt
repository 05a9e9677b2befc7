/*
 * Constructs GetAppInfoConfigurationOperationImpl from five dependencies pulled out of the Koin
 * scope. The ParametersHolder is ignored, so callers cannot pass per-call values and every input
 * comes from the scope's definitions.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.api.AppInfoApiConfig
import com.selrevan.app.infrastructure.operation.GetAppInfoConfigurationOperationImpl
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.TestIdStore
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetAppInfoConfigurationOperationFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Named arguments are evaluated in written order, so the scope.get calls run top to
        // bottom. The first unresolved type stops construction with a Koin error.
        return GetAppInfoConfigurationOperationImpl(
            apiManager = scope.get<ApiManager>(),
            apiConfig = scope.get<AppInfoApiConfig>(),
            platformInfo = scope.get<PlatformInfo>(),
            testIdStore = scope.get<TestIdStore>(),
            appServerEnvironmentStore = scope.get<AppServerEnvironmentStore>(),
        )
    }
}
