/*
 * Produces a flow that repeatedly checks whether the app must be force-updated and then waits one
 * hour. A stored last-checked timestamp throttles each check, so a fresh collection within the
 * hour makes no network call. When a check is due, it saves the new timestamp, fetches service
 * info, and emits only when an update is required.
 */
package com.selrevan.app.domain.usecase

import co.touchlab.kermit.Logger
import com.selrevan.app.domain.entity.ForceUpdateData
import com.selrevan.app.domain.operation.ForceUpdateTimestampsOperations
import com.selrevan.app.domain.operation.GetServiceInfoDataOperation
import com.selrevan.app.tool.BuildVersionComparator
import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.network.apimanager.ApiException
import com.selrevan.core.domain.tools.PlatformInfo
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock

class ObserveForceUpdateUseCase(
    private val clock: Clock,
    private val forceUpdateTimestampsOperations: ForceUpdateTimestampsOperations,
    private val getMinAppVersionOperation: GetServiceInfoDataOperation,
    private val buildVersionComparator: BuildVersionComparator,
    private val platformInfo: PlatformInfo
) : FlowUseCase<Unit, ForceUpdateData>() {

    /**
     * The flow never completes on its own and stops only when the collecting coroutine is
     * cancelled.
     */
    override fun build(args: Unit): Flow<ForceUpdateData> = flow {
        while (currentCoroutineContext().isActive) {
            periodicCheck(this)
            delay(CheckInterval)
        }
    }

    private suspend fun periodicCheck(collector: FlowCollector<ForceUpdateData>) {
        // Skip the remote check if the last one happened within the interval
        val checkedAt = forceUpdateTimestampsOperations.getForceUpdateLastCheckedAt()
        // For example, if the last check was 40 minutes ago, 40 min < 1 h, so this pass returns
        // without fetching.
        if (clock.now() - checkedAt < CheckInterval) {
            return
        }

        // The timestamp is saved before the fetch, so an ApiException or a null result still
        // postpones the next attempt by a full interval.
        forceUpdateTimestampsOperations.setForceUpdateLastCheckedAtNow(clock)

        val serviceInfo = try {
            getMinAppVersionOperation.getServiceInfoData()
        } catch (ex: ApiException) {
            Logger.e(ex) { TAG }
            return
        } ?: return

        val currentVersion = platformInfo.buildVersion
        val minVersion = serviceInfo.minVersion
        // An update is needed if the current version compares below minVersion or if any
        // service-disabled message is present, even when the version is current.
        val needsToUpdate =
            buildVersionComparator.compare(currentVersion, minVersion) < 0 ||
                    serviceInfo.serviceDisabledMessage != null

        if (!needsToUpdate) {
            return
        }

        // Only true is ever emitted, and passes that need no update emit nothing.
        collector.emit(ForceUpdateData(needsToUpdate))
    }

    companion object {
        const val TAG = "ObserveForceUpdateUseCase"
        val CheckInterval: Duration = 1.hours
    }
}
