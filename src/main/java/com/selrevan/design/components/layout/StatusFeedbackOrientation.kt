/*
 * The two directions, vertical or horizontal, for laying out status feedback.
 */
package com.selrevan.design.components.layout

enum class StatusFeedbackOrientation{Vertical, Horizontal}
