/*
 * The states an overlay button can show, including loading, disabled and won.
 */
package com.selrevan.sportsbook.choice.domain.entity

enum class OverlayButtonState {
    IDLE, SELECTED, LOADING, DISABLED, WON;
}
