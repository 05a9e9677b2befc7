/*
 * Enumerates the four button actions: cashout, copy, share and delete.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

enum class ButtonAction {
    CASHOUT,
    COPY,
    SHARE,
    DELETE,
}
