// Stand-in for Decompose 2.x's Jetpack Compose extensions (not served here): thin delegates to the served Decompose 3 extensions.
package com.arkivanov.decompose.extensions.compose.jetpack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.extensions.compose.subscribeAsState as decomposeSubscribeAsState

@Composable
fun <T : Any> Value<T>.subscribeAsState(): State<T> = decomposeSubscribeAsState()
