/*
 * Payload-free singleton event that has exactly one shared instance.
 */
package com.selrevan.app.ui.anticorruption

object SettingsStoredEvent : AnticoruptionApplicationEvent()
