/*
 * Names the kinds of app item: a web view carrying its URL, or three fixed screens.
 */
package com.selrevan.app.integration.domain.entity

sealed class AppItemTypes {
    data class WebView(val url: String) : AppItemTypes()

    object GameLimits : AppItemTypes()
    object PersonalData : AppItemTypes()
    object ChangePassword : AppItemTypes()
}
