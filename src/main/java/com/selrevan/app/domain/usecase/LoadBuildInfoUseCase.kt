/*
 * Produces a short build label for debug builds and null for release builds, combining the stored
 * app server environment's name with the build version.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo

class LoadBuildInfoUseCase(
    private val platformInfo: PlatformInfo,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore
) : UseCase<Unit, String?>() {

    override suspend fun build(args: Unit): String? {
        return when (platformInfo.buildEnvironment) {
            PlatformInfo.BuildEnvironment.Debug -> getBuildInfoText()
            PlatformInfo.BuildEnvironment.Release -> null
        }
    }

    private suspend fun getBuildInfoText(): String {
        val env = dataServerEnvironmentStore.getAppServerEnvironment()
        // With no stored environment, the name prints as the text null. For example, a version of
        // 1.2 gives "S:null B:1.2".
        return "S:${env?.name} B:${platformInfo.buildVersion}"
    }
}
