/*
 * Payload-free singleton event that `when` branches can match by identity.
 */
package com.selrevan.app.ui.anticorruption

object RestartAppEvent : AnticoruptionApplicationEvent()
