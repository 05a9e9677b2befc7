/*
 * Holds the optional deep link given to PIN setup, null unless supplied.
 */
package com.selrevan.app.ui.pinsetup

import com.selrevan.core.domain.tools.deeplink.DeepLinks

data class SetPinArgs(
    val deepLink: DeepLinks? = null
)
