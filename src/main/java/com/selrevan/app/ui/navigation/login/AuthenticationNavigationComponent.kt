package com.selrevan.app.ui.navigation.login

import android.os.Parcelable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild

/**
 * Base component for handling authentication navigation flows.
 * Manages a back stack and provides navigation functionality.
 *
 * @param C Type of the configuration/destination.
 * @param T Type of the child instance.
 */
interface AuthenticationNavigationComponent<C : Parcelable, T : Any> : RootSlotChild {
    /**
     * Current navigation stack.
     */
    val stack: Value<ChildStack<C, T>>

    /**
     * Navigates back in the stack.
     */
    fun navigateBack() {}

    /**
     * Clears the back stack.
     */
    fun clearBackStack() {}
}
