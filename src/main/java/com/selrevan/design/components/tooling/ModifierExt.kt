/*
 * Checks whether a positioned node lies wholly inside its host View's visible area and reports
 * changes of that result. Each positioning rewrites a remembered nullable state; a LaunchedEffect
 * keyed on that state calls the listener only when the stored value changes. The other modifiers
 * set test tags, optionally prefixed.
 */
package com.selrevan.design.components.tooling

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

fun LayoutCoordinates.isCompletelyVisible(view: View): Boolean {
    return if (!isAttached) false else {
        val windowRect = Rect()
        // A View with no visible portion makes getGlobalVisibleRect return false, so every node
        // inside it counts as not visible.
        if (!view.getGlobalVisibleRect(windowRect)) false else {
            val viewRect = boundsInWindow()

            // Edges that touch count as inside; a node whose top is at -10 against a visible top
            // of 0 is reported not visible.
            viewRect.left >= windowRect.left &&
                    viewRect.top >= windowRect.top &&
                    viewRect.right <= windowRect.right &&
                    viewRect.bottom <= windowRect.bottom
        }
    }
}

// Reports changes of complete visibility; the first callback fires once the layout has been positioned.
fun Modifier.onVisibilityChanged(onVisibilityChanged: (isVisible: Boolean) -> Unit) = composed {
    val view = LocalView.current
    val isVisible = remember { mutableStateOf<Boolean?>(null) }
    LaunchedEffect(isVisible.value) { isVisible.value?.let { onVisibilityChanged(it) } }

    onGloballyPositioned { coordinates -> isVisible.value = coordinates.isCompletelyVisible(view) }
}

const val STS_TEST_TAG_PREFIX = "cz.teldedex.sts:id/"

fun Modifier.stsTestTag(tag: String, enableStsPrefix: Boolean = true): Modifier =
    this.testTag(if (enableStsPrefix) STS_TEST_TAG_PREFIX + tag else tag)

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.stsTestTagAndId(tag: String, enableStsPrefix: Boolean = true): Modifier =
    this.semantics(mergeDescendants = false) {
        // Lets UI Automator see the test tags of this node and its descendants as resource ids.
        testTagsAsResourceId = true
    }.testTag(if (enableStsPrefix) STS_TEST_TAG_PREFIX + tag else tag)
