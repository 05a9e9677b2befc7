/*
 * Fixed set of menu visibility rules, one singleton object per rule.
 */
package com.selrevan.app.domain.entity.menu

import kotlinx.serialization.Serializable

@Serializable
sealed class Visibility {

    object LoggedOut : Visibility()

    object LoggedIn : Visibility()

    object All : Visibility()

    object Hidden : Visibility()
}
