/*
 * Hosts the chat section's Decompose child stack, which starts with the global chat screen, and
 * publishes three bar-visibility flags for the surrounding UI. On every stack change, the init
 * block cancels the previous collection job and starts a new one. That job copies the active
 * child's bottom-menu, header and betslip values into private MutableValue fields, so the public
 * flags follow whichever child is on top. Back navigation pops the stack, and clearBackStack trims
 * it to the root or asks the root screen to scroll up.
 */
package com.selrevan.app.ui.navigation.chat

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.backStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationDestination
import com.selrevan.app.ui.chat.ChatGlobalComponent
import com.selrevan.app.ui.chat.ChatGlobalScreen
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatNavigationComponentImpl(
    componentContext: ComponentContext,
) : ChatNavigationComponent, ComponentContext by componentContext {

    private val navigator = StackNavigation<ChatNavigationDestination>()

    /**
     * With serializer null the stack is not saved or restored with component state, and the key
     * must not clash with another childStack in the same context.
     */
    override val stack: Value<ChildStack<ChatNavigationDestination, ChatNavigationChild>> = childStack(
        source = navigator,
        initialStack = { listOf(ChatNavigationDestination.ChatGlobal) },
        serializer = null,
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Each flag reads true until the active child's first value is collected.
     */
    private val privateShowBottomBar = MutableValue(true)
    override val showBottomBar: Value<Boolean>
        get() = privateShowBottomBar

    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean>
        get() = privateShowHeader

    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean>
        get() = privateShowBetslip

    /**
     * Holds the job collecting the current top child's flags, so it can be cancelled when the
     * stack changes.
     */
    private var flagsJob: Job? = null

    init {
        componentCoroutineScope().launch {
            // On every stack change, including the initial one, mirror the active child's bar visibility flags
            stack.subscribe {
                // Without this cancel, collectors for a child that is no longer on top would keep
                // overwriting the flags.
                flagsJob?.cancel()
                flagsJob = componentCoroutineScope().launch {
                    launch {
                        stack.active.instance.showBottomMenu().asFlow().collect {
                            privateShowBottomBar.value = it
                        }
                    }
                    launch {
                        stack.active.instance.showHeader().asFlow().collect {
                            privateShowHeader.value = it
                        }
                    }
                    launch {
                        stack.active.instance.showBetslip().asFlow().collect {
                            privateShowBetslip.value = it
                        }
                    }
                }
            }
        }
    }

    /**
     * Each destination gets its own child context, which the stack owns and destroys when that
     * entry is removed.
     */
    private fun createChild(
        configuration: ChatNavigationDestination,
        childComponentContext: ComponentContext,
    ): ChatNavigationChild = when (configuration) {
        ChatNavigationDestination.ChatGlobal -> {
            ChatGlobalComponent(
                componentContext = childComponentContext,
                type = WebViewType.GenericWebLink("https://goonlinetools.com/online-notepad/v/#inspiring8427")
            ) {
            }
        }
    }

    override fun navigateBack() {
        navigator.pop()
    }

    override fun clearBackStack() {
        // With stack [ChatGlobal] there is nothing to clear, so the root scrolls up; with
        // [ChatGlobal, A, B], take(1) leaves [ChatGlobal].
        if (stack.backStack.isEmpty()) {
            // we call a method in component to scroll up
            (stack.active.instance as? ChatGlobalScreen)?.actions?.onScrollToTop()
        } else {
            navigator.navigate(
                transformer = { stackState ->
                    stackState.take(1)
                },
                onComplete = { newStack, oldStack -> }
            )
        }
    }
}
