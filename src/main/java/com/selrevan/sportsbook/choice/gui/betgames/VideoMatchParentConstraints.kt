/*
 * Constraint block giving an element the parent's full width while its height follows its own
 * content.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object VideoMatchParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.width = Dimension.matchParent
        constraints.height = Dimension.wrapContent
    }
}
