package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

// Preview actions relying entirely on the interface defaults.
class GeoBlockedPreviewActions : LoginScreen.Actions
