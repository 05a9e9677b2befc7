/*
 * Contract for a developer navigation child exposing a Decompose child stack; the back-stack
 * methods have empty default bodies, so implementers may ignore them.
 */
package com.selrevan.app.ui.navigation.developer

import android.os.Parcelable
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild

interface DeveloperNavigationComponent<C : Parcelable, T : Any> : RootSlotChild {

    fun clearBackStack() {}

    fun navigateBack() {}

    val stack: Value<ChildStack<C, T>>
}
