package com.selrevan.core.anticorruption

import androidx.fragment.app.Fragment
import com.arkivanov.decompose.DefaultComponentContext

/**
 * Tie the component to the fragment's lifecycle, saved state registry and view model store, not
 * the view's.
 */
internal fun Fragment.fragmentLifecycleComponentContext(): DefaultComponentContext =
    DefaultComponentContext(
        this.lifecycle,
        this.savedStateRegistry,
        viewModelStore,
        null
    )
