package com.selrevan.app.integration.ui.navigation

/**
 * Marker for the screens of the developer settings stack.
 */
interface DevSettingsNavigationChild
