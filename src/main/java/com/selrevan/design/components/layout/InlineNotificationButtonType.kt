package com.selrevan.design.components.layout

/** Where an inline notification puts its button: under the text or beside it. */
enum class InlineNotificationButtonType { Vertical, Horizontal }
