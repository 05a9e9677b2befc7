/*
 * Restarts the app with its cache deleted when the force-update data demands it; otherwise the
 * result is ignored.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.app.domain.entity.ForceUpdateData

internal class ForceUpdateHandler(private val viewModel: AnticorruptionApplicationViewModel) : (ForceUpdateData) -> Unit {
    override fun invoke(forceUpdateData: ForceUpdateData) {
        if (forceUpdateData.shouldForceUpdate) {
            viewModel.deleteCacheAndRestartApp()
        }
    }
}
