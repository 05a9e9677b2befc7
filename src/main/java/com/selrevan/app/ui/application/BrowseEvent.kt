/*
 * Application event that carries a url string for the UI to open.
 */
package com.selrevan.app.ui.application

data class BrowseEvent(val url: String): ApplicationEvent()
