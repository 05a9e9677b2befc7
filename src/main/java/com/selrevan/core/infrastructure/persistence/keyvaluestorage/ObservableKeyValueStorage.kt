package com.selrevan.core.infrastructure.persistence.keyvaluestorage

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A KeyValueStorage that reports changes of a key; the listener stays active until deactivated.
 */
interface ObservableKeyValueStorage : KeyValueStorage {

    /**
     * Calls onChange after every change of key (also when it is removed or the storage cleared).
     */
    fun addListener(key: String, onChange: () -> Unit): SettingsListener
}

/**
 * Emits the current value, then each new one.
 */
fun ObservableKeyValueStorage.getBooleanFlow(key: String, defaultValue: Boolean): Flow<Boolean> =
    observe(key) { getBoolean(key, defaultValue) }

fun ObservableKeyValueStorage.getStringOrNullFlow(key: String): Flow<String?> =
    observe(key) { getStringOrNull(key) }

private fun <T> ObservableKeyValueStorage.observe(key: String, read: () -> T): Flow<T> = callbackFlow {
    trySend(read())
    val listener = addListener(key) { trySend(read()) }
    awaitClose { listener.deactivate() }
}
