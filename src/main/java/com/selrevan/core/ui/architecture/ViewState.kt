package com.selrevan.core.ui.architecture

/**
 * Marker of the state a SharedViewModel exposes to its screen.
 */
interface ViewState
