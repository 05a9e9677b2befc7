/*
 * Suspending read of the current settings; the result may be null.
 */
package com.selrevan.app.domain.operation

import com.selrevan.app.integration.domain.entity.Settings

interface GetSettingsOperation {
    suspend operator fun invoke(): Settings?
}
