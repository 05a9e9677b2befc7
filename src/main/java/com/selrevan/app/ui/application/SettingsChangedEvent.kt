/*
 * Application event that carries the updated Settings entity after a change.
 */
package com.selrevan.app.ui.application

import com.selrevan.app.integration.domain.entity.Settings

data class SettingsChangedEvent(val settings: Settings): ApplicationEvent()
