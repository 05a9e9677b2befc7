// Stand-in for Decompose 2.x's Jetpack Compose extensions (not served here): thin delegates to the served Decompose 3 extensions.
package com.arkivanov.decompose.extensions.compose.jetpack.stack

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.extensions.compose.stack.Children as DecomposeChildren

/**
 * Unlike Decompose 2.x, whose animation defaults to null, each caller here must pass one.
 */
@Composable
fun <C : Any, T : Any> Children(
    stack: ChildStack<C, T>,
    modifier: Modifier = Modifier,
    animation: StackAnimation<C, T>,
    content: @Composable (child: Child.Created<C, T>) -> Unit,
) = DecomposeChildren(stack = stack, modifier = modifier, animation = animation, content = content)

@Composable
fun <C : Any, T : Any> Children(
    stack: Value<ChildStack<C, T>>,
    modifier: Modifier = Modifier,
    animation: StackAnimation<C, T>,
    content: @Composable (child: Child.Created<C, T>) -> Unit,
) = DecomposeChildren(stack = stack, modifier = modifier, animation = animation, content = content)
