/*
 * Declares a scope that adds nothing to RowScope, so content gets row layout functions.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.RowScope

interface BottomMenuScope : RowScope
