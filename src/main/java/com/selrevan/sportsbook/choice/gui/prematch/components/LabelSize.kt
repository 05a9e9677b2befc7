/*
 * Maps each of three heading levels to its vertical padding and to a text style read from the
 * current sports typography, so one enum value picks a label's spacing and type scale together.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.selrevan.design.theme.LocalSportsTypography

enum class LabelSize {
  H1 {
    override val verticalPadding: PaddingValues = PaddingValues(top = 24.dp, bottom = 16.dp)

    @Composable
    override fun textStyle(): TextStyle = LocalSportsTypography.current.h1
  },
  H2 {
    override val verticalPadding: PaddingValues = PaddingValues(top = 24.dp, bottom = 24.dp)

    @Composable
    override fun textStyle(): TextStyle = LocalSportsTypography.current.h2
  },
  H3 {
    override val verticalPadding: PaddingValues = PaddingValues(top = 23.dp, bottom = 15.dp)

    @Composable
    override fun textStyle(): TextStyle = LocalSportsTypography.current.h3
  };

  abstract val verticalPadding: PaddingValues

  /**
   * Must be composable because it reads a CompositionLocal, so call it only during composition.
   */
  @Composable
  abstract fun textStyle(): TextStyle
}
