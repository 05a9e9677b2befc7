/*
 * Stateless application event signalling that the settings have been stored.
 */
package com.selrevan.app.ui.application

object SettingsStoredEvent: ApplicationEvent()
