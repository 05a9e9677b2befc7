/*
 * Stateless application event with no payload, shared as a single object instance.
 */
package com.selrevan.app.ui.application

object OneTrustEnabledEvent: ApplicationEvent()
