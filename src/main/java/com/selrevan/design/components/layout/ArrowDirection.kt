package com.selrevan.design.components.layout

/** Whether a tooltip's arrow points up (drawn above the bubble) or down (below it). */
enum class ArrowDirection { Up, Down }

/** Where a tooltip's arrow sits along the bubble's width. */
enum class ArrowPosition { Start, Center, End }
