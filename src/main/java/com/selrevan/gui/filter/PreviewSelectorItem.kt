/*
 * A plain SelectorItem that returns the start and end texts it was given.
 */
package com.selrevan.gui.filter

import com.selrevan.sportsbook.choice.domain.entity.SelectorItem
import dev.icerock.moko.resources.desc.StringDesc

class PreviewSelectorItem(
    override val startText: StringDesc,
    override val endText: String
) : SelectorItem
