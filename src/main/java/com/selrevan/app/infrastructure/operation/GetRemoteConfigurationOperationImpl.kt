/*
 * Wraps RemoteConfig's callback-based fetch-and-activate in a suspending call. The coroutine stays
 * suspended until a callback fires. It then resumes with RemoteConfigData built from the activated
 * config, or with the reported exception.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.GetRemoteConfigurationOperation
import com.selrevan.app.infrastructure.mapping.RemoteConfigMapper
import com.selrevan.core.domain.services.firebase.RemoteConfig
import com.selrevan.core.domain.services.firebase.model.RemoteConfigData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

internal class GetRemoteConfigurationOperationImpl(
    private val remoteConfig: RemoteConfig,
) : GetRemoteConfigurationOperation {

    override suspend fun getRemoteConfiguration(): RemoteConfigData = suspendCancellableCoroutine { continuation ->
        remoteConfig.fetchAndActivateWithCallback(
            onComplete = {
                continuation.resume(RemoteConfigMapper.createRemoteConfigData(remoteConfig = remoteConfig))
            },
            onError = { exception ->
                if (continuation.isActive) {
                    // This resume runs only while the continuation is still active, so a cancelled
                    // or already resumed call does not receive the error.
                    continuation.resumeWithException(exception)
                }
            },
        )
    }
}
