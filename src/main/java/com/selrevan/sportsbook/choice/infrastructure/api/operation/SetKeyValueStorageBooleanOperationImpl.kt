/*
 * Writes a boolean under a caller-given key into a key-value storage opened from the factory under
 * the fixed name "VirtualSportStoreFile".
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.choice.domain.operation.SetKeyValueStorageBooleanOperation

internal class SetKeyValueStorageBooleanOperationImpl(keyValueStorageFactory: KeyValueStorage.Factory) : SetKeyValueStorageBooleanOperation {
    /**
     * The storage is created once per instance, at construction, so every invoke on this instance
     * writes to the same named store.
     */
    private val storage: KeyValueStorage = keyValueStorageFactory.create("VirtualSportStoreFile")
    override fun invoke(
        key: String,
        value: Boolean
    ) = storage.putBoolean(key, value)
}
