/*
 * Reads Boolean values by key from a single key-value storage that the factory creates under a
 * fixed name.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.domain.operation.GetKeyValueStorageBooleanOperation

class GetKeyValueStorageBooleanOperationImpl(keyValueStorageFactory: KeyValueStorage.Factory
): GetKeyValueStorageBooleanOperation {
    /**
     * Created once at construction and shared by every invoke call.
     */
    val storage = keyValueStorageFactory.create("VirtualSportStoreFile")
    override fun invoke(key: String, defaultValue: Boolean): Boolean =
        storage.getBoolean(
            key = key,
            defaultValue = defaultValue
        )
}
