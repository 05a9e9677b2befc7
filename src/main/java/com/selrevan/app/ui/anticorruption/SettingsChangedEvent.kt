/*
 * Event carrying a Settings value, whose data class equality compares that value.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.app.integration.domain.entity.Settings

data class SettingsChangedEvent(
  val settings: Settings
) : AnticoruptionApplicationEvent()
