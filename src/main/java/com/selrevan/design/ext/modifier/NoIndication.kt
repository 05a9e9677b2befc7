/*
 * Supplies an indication that draws nothing extra and only reports press state to a callback, so
 * callers can style presses themselves. A press reports true at once, while a release or cancel
 * reports false after pressedDelay milliseconds, keeping short taps visible. The suppression lets
 * the deprecated IndicationInstance API compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.selrevan.design.ext.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoIndication(
  val isPressed: (Boolean) -> Unit,
  private val pressedDelay: Long = 100L
) : Indication {
  @Composable
  override fun rememberUpdatedInstance(
    interactionSource: InteractionSource
  ): IndicationInstance {
    val scope = rememberCoroutineScope()
    val instance = remember {
      NoIndicationInstance()
    }

    // Keyed on the source, so a new source restarts collection.
    LaunchedEffect(key1 = interactionSource) {
      interactionSource.interactions.collect { interaction ->
        when (interaction) {
          is PressInteraction.Press -> {
            isPressed(true)
          }

          is PressInteraction.Release,
          is PressInteraction.Cancel -> {
            // A separate coroutine keeps the delay from holding up collection of the next
            // interaction.
            scope.launch {
              delay(pressedDelay)
              isPressed(false)
            }
          }
        }
      }
    }

    return instance
  }

  private class NoIndicationInstance : IndicationInstance {
    override fun ContentDrawScope.drawIndication() {
      drawContent()
    }
  }
}
