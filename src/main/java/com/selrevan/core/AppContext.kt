package com.selrevan.core

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper

/**
 * The application context, set by ApplicationContextProvider (or AppContextProvider) when the
 * process starts.
 */
lateinit var appContext: Context
    internal set

fun getApplicationContext(): Context = appContext

fun getApplication(): Application = appContext.applicationContext as Application

/**
 * True for a context that must not be kept for the process's life: an activity, a service, or a
 * wrapper around one.
 */
fun Context.canLeakMemory(): Boolean = when (this) {
    is Application -> false
    is Activity, is Service -> true
    is ContextWrapper -> baseContext === this || baseContext.canLeakMemory()
    else -> applicationContext == null
}
