/*
 * Gives four Modifier extensions that make an element clickable or selectable through Compose's
 * clickable and selectable, differing mainly in the indication they pass. The two noRipple
 * variants pass a null indication, so presses draw no visual feedback. The two pressedState
 * variants pass a NoIndication built from onPressedChange. Each body runs inside composed so it
 * can remember its own interaction source when the caller supplies none.
 */
package com.selrevan.design.ext.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * Clickable without ripple effect
 */
fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    // A caller-supplied source is used as is, so the caller can observe the same interactions;
    // otherwise remember keeps one source across recompositions of this call site.
    val clickToUse = interactionSource ?: remember { MutableInteractionSource() }

    // Passing indication = null is what removes the ripple, while onClickLabel and role still feed
    // the accessibility semantics.
    clickable(
        interactionSource = clickToUse,
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { onClick() }
    )
}

/**
 * Same pattern as noRippleClickable but through selectable, which also reports the selected state
 * to accessibility; it takes no click label.
 */
fun Modifier.noRippleSelectable(
    enabled: Boolean = true,
    selected: Boolean = false,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit
): Modifier = composed {
    val clickToUse = interactionSource ?: remember { MutableInteractionSource() }

    selectable(
        selected = selected,
        interactionSource = clickToUse,
        indication = null,
        enabled = enabled,
        role = role,
        onClick = onClick
    )
}

fun Modifier.pressedStateClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onPressedChange: (Boolean) -> Unit = { },
    onClick: () -> Unit
): Modifier = composed {
    // onPressedChange reaches clickable only through this indication object, which is paired with
    // clickToUse below.
    val indication = NoIndication(onPressedChange)
    val clickToUse = interactionSource ?: remember { MutableInteractionSource() }

    clickable(
        interactionSource = clickToUse,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { onClick() }
    )
}

/**
 * Here selected has no default and must be passed, unlike noRippleSelectable, where it defaults to
 * false.
 */
fun Modifier.pressedStateSelectable(
    selected: Boolean,
    enabled: Boolean = true,
    role: Role? = null,
    interactionSource: MutableInteractionSource? = null,
    onPressedChange: (Boolean) -> Unit = { },
    onClick: () -> Unit
): Modifier = composed {
    val indication = NoIndication(onPressedChange)
    val clickToUse = interactionSource ?: remember { MutableInteractionSource() }

    selectable(
        selected = selected,
        interactionSource = clickToUse,
        indication = indication,
        enabled = enabled,
        role = role,
        onClick = { onClick() }
    )
}
