/*
 * Sends one cloud log event to the log operation in a single call. That call carries the event's
 * project and event keys, the build environment as a lowercase string, the platform name, extras
 * and the current time in seconds. The extras are copied into a new map before app_version is
 * added, so the caller's map stays as it was.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.tools.DateTimeUtils
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.PlatformInfo.BuildEnvironment
import com.selrevan.sportsbook.choice.domain.operation.LogCloudEventOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.CloudLogEvent
import com.selrevan.sportsbook.choice.integration.domain.useCase.LogCloudEventUseCase

@Suppress("FunctionName")
class LogCloudEventUseCaseImpl(
    private val platformInfo: PlatformInfo,
    private val logCloudEventOperation: LogCloudEventOperation,
    private val dateTimeUtils: DateTimeUtils
) : LogCloudEventUseCase() {

    override suspend fun build(args: CloudLogEvent) {
        val projectName = args.project.key
        val environment = platformInfo.buildEnvironment.toLogEnvironment()
        val platform = platformInfo.platformName
        val event = args.event.key
        val extras = args.extras.addCommonInfo()
        val timestamp = dateTimeUtils.nowInSeconds

        logCloudEventOperation.logCloudEvent(projectName, environment, platform, event, extras, timestamp)
    }

    private fun Map<String, String>.addCommonInfo(): Map<String, String> = this.toMutableMap().also {
        // put replaces any app_version value the caller already supplied with the build version.
        it.put(KEY_APP_VERSION, platformInfo.buildVersion)
    }

    /**
     * This when has no else branch, so a new BuildEnvironment value needs its own mapping here
     * before the code compiles.
     */
    private fun BuildEnvironment.toLogEnvironment() = when (this) {
        BuildEnvironment.Debug -> "debug"
        BuildEnvironment.Release -> "release"
    }

    companion object {
        private const val KEY_APP_VERSION = "app_version"
    }
}
