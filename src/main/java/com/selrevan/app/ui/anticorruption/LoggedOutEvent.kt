/*
 * Payload-free singleton event, so every use refers to one shared instance.
 */
package com.selrevan.app.ui.anticorruption

object LoggedOutEvent : AnticoruptionApplicationEvent()
