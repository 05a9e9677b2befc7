/*
 * Sends a Firebase deeplink event to Analytics only when the stored server environment is Prod; in
 * any other environment the event is dropped silently.
 */
package com.selrevan.core.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.model.AppServerEnvironment
import com.selrevan.core.domain.tools.AppServerEnvironmentStore
import com.selrevan.core.domain.tools.deeplink.DeepLinks

class LogFirebaseDeeplinkUseCase(
    private val analytics: Analytics, private val appServerEnvironmentStore: AppServerEnvironmentStore
) : UseCase<DeepLinks.FirebaseEvent, Unit>() {

    override suspend fun build(args: DeepLinks.FirebaseEvent) {
        // Read on every call, so a switched environment applies to the next event.
        val appServerEnvironment = appServerEnvironmentStore.getAppServerEnvironment()
        if (appServerEnvironment == AppServerEnvironment.Prod) {
            analytics.logFirebaseDeeplink(args)
        }
    }

}
