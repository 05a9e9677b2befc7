/*
 * Stateless application event requesting that the app be restarted.
 */
package com.selrevan.app.ui.application

object RestartAppEvent: ApplicationEvent()
