/*
 * A suspending no-argument invoke that returns nothing and is called on the instance directly.
 */
package com.selrevan.acquisition.client.domain.operation

interface SetSettingsNotificationShownOperation {
    suspend operator fun invoke()
}
