package com.selrevan.core.ui.architecture

/**
 * What a SharedViewModel does when its component resumes or pauses (ViewModelComponent calls them).
 */
interface LifecycleActions {
    fun onResume() {}

    fun onPause() {}
}
