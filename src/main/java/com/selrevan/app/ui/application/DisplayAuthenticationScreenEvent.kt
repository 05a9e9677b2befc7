/*
 * Stateless application event telling the UI to show the authentication screen.
 */
package com.selrevan.app.ui.application

object DisplayAuthenticationScreenEvent: ApplicationEvent()
