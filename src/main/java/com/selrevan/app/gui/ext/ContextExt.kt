/*
 * Walks a Context and any wrapped base contexts to find the hosting AppCompatActivity, returning
 * null when none is found.
 */
package com.selrevan.app.gui.ext

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity

fun Context.getActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}
