/*
 * Implements LoginScreen.Actions with an empty body and no members of its own.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.acquisition.client.integration.ui.login.LoginScreen

class LoginScreenWrongCredentialsPreviewActions : LoginScreen.Actions
