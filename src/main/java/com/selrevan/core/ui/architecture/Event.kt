package com.selrevan.core.ui.architecture

/**
 * One-shot message a SharedViewModel with state VS sends to its component and screen.
 */
abstract class Event<VS : ViewState>
