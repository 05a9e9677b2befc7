/*
 * Draws the menu navigation stack and a placeholder screen. MenuNavigationUi passes
 * component.stack to Decompose's Children, which shows the active child and animates the switch
 * whenever the stack changes. ScreenPlaceholder is a standalone layout: a full-size box on the
 * theme background with a "Corner" label in each corner, and a centred column holding a title and
 * a button that calls back to the caller.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.selrevan.app.ui.navigation.menu.MenuNavigationComponent
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.StsTheme

@Composable
fun MenuNavigationUi(component: MenuNavigationComponent, modifier: Modifier = Modifier) {
    // fade() + scale() combines both animators, so a child that enters or leaves fades and scales
    // at the same time.
    Children(
        stack = component.stack,
        modifier = modifier,
        animation = stackAnimation(
            animator = fade() + scale()
        ),
    ) {
        // Each child is drawn by MenuNavigationContent, chosen by its component type.
        MenuNavigationContent(it)
    }
}

/**
 * The modifier goes to the outer Surface only; text becomes the centred title, and onButtonClick
 * runs on each press of the button.
 */
@Composable
internal fun ScreenPlaceholder(
    text: String,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
) {
    Surface(modifier = modifier, color = StsTheme.colors.background) {
        // fillMaxSize stretches the Box over the whole Surface, so the corner labels reach its
        // edges; each child sets its own align, so contentAlignment places none of them.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = "Corner",
                style = StsTheme.typography.body1,
                modifier = Modifier.align(Alignment.TopStart),
            )

            Text(
                text = "Corner",
                style = StsTheme.typography.body1,
                modifier = Modifier.align(Alignment.TopEnd),
            )

            Text(
                text = "Corner",
                style = StsTheme.typography.body1,
                modifier = Modifier.align(Alignment.BottomStart),
            )

            Text(
                text = "Corner",
                style = StsTheme.typography.body1,
                modifier = Modifier.align(Alignment.BottomEnd),
            )

            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 32dp of padding on every side plus the 8dp spacer puts the button 40dp below the
                // title text.
                Text(
                    text = text,
                    style = StsTheme.typography.title,
                    modifier = Modifier.padding(32.dp)
                )
                VerticalSpacer(height = 8.dp)
                Button(onClick = onButtonClick) { Text("Sports") }
            }
        }
    }
}
