package com.selrevan.core.infrastructure.persistence.keyvaluestorage

/**
 * Implemented by listeners that can be switched off through deactivate.
 */
internal interface SettingsListener {
    fun deactivate(): Unit
}
