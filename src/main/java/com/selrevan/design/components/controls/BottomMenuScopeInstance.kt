package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.RowScope

/** The BottomMenuScope of BottomMenu's items: the Row's own scope. */
internal class BottomMenuScopeInstance(rowScope: RowScope) : BottomMenuScope, RowScope by rowScope
