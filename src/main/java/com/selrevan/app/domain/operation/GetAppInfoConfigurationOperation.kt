/*
 * Suspending fetch of the app-info configuration, flagged as initial or not.
 */
package com.selrevan.app.domain.operation

import com.selrevan.core.domain.model.configuration.Configuration

interface GetAppInfoConfigurationOperation {
    suspend fun getAppInfoConfiguration(isInitial: Boolean): Configuration
}
