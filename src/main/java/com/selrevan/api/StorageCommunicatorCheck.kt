/*
 * Adapts ClientApiImpl.shouldUseStorage into a function type over a nullable
 * BSStorageOrCommunicator.
 */
package com.selrevan.api

import com.selrevan.entity.BSStorageOrCommunicator

internal class StorageCommunicatorCheck(
    private val clientApi: ClientApiImpl
) : (BSStorageOrCommunicator?) -> Boolean? {
    override fun invoke(storageOrCommunicator: BSStorageOrCommunicator?): Boolean? {
        // A null input yields null without calling clientApi.
        return storageOrCommunicator?.let { clientApi.shouldUseStorage(it) }
    }
}
