/*
 * Contract for a settings observer handle that can be deactivated on request.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

interface SettingsListener {
    fun deactivate(): Unit
}
