package com.selrevan.api

import com.selrevan.base.BaseApiImpl
import com.selrevan.entity.BSStorageOrCommunicator

class ClientApiImpl : BaseApiImpl(), ClientApi {

    private fun BSStorageOrCommunicator.shouldUseStorage(): Boolean {
        // Uppercasing makes the match case-insensitive, so "storage" also counts.
        val service = service.uppercase()
        return service == "STORAGE"
    }

}
