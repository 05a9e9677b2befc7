/*
 * Stateless application event signalling that the user is now logged out.
 */
package com.selrevan.app.ui.application

object LoggedOutEvent: ApplicationEvent()
