/*
 * Acts on a force-update result: when shouldForceUpdate is true, the view model deletes the cache
 * and restarts the app; otherwise nothing happens.
 */
package com.selrevan.app.ui.application

import com.selrevan.app.domain.entity.ForceUpdateData

import kotlin.Unit

internal class ForceUpdateHandler(
    private val viewModel: ApplicationViewModel
) : (ForceUpdateData) -> Unit {
    override fun invoke(forceUpdateData: ForceUpdateData) {
        if (forceUpdateData.shouldForceUpdate) {
            viewModel.deleteCacheAndRestartApp()
        }
    }
}
