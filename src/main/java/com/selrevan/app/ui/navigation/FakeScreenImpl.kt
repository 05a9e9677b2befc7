/*
 * A minimal FakeScreen that only carries the title given when it is constructed.
 */
package com.selrevan.app.ui.navigation

class FakeScreenImpl(override val title: String) : FakeScreen
