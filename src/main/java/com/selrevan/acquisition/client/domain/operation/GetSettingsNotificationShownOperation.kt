/*
 * A suspending invoke with no arguments that returns a Boolean and is called on the instance
 * directly.
 */
package com.selrevan.acquisition.client.domain.operation

interface GetSettingsNotificationShownOperation {
    suspend operator fun invoke(): Boolean
}
