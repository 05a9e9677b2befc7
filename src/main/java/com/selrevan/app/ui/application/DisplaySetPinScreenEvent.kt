/*
 * Stateless application event telling the UI to show the set-PIN screen.
 */
package com.selrevan.app.ui.application

object DisplaySetPinScreenEvent: ApplicationEvent()
