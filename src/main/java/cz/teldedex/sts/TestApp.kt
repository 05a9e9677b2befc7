/*
 * Declares a plain Application subclass with no overrides, so default lifecycle behaviour applies.
 */
package cz.teldedex.sts

import android.app.Application

class TestApp : Application()
