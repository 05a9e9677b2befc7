package com.selrevan.base

/**
 * Internal, so only visible inside this module.
 */
internal const val ANDROID: String = "android"
