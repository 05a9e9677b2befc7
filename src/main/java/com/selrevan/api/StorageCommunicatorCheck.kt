package com.selrevan.api

import com.selrevan.entity.BSStorageOrCommunicator

internal class StorageCommunicatorCheck(
    private val clientApi: ClientApiImpl
) : (BSStorageOrCommunicator?) -> Boolean? {
    /**
     * A null input returns null without calling shouldUseStorage.
     */
    override fun invoke(it: BSStorageOrCommunicator?): Boolean? {
        return it?.let { clientApi.shouldUseStorage(it) }
    }
}
