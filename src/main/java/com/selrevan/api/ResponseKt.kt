@file:JvmName("ResponseKt")

package com.selrevan.api

/**
 * Type holds exactly one value, so exactly one of these checks is true.
 */
fun Response<*>.isError() = type == Response.Type.ERROR

fun Response<*>.isProgress() = type == Response.Type.PROGRESS

fun Response<*>.isSuccess() = type == Response.Type.SUCCESS

/**
 * True only for DISCONNECT responses.
 */
fun Response<*>.isSocketError() = type == Response.Type.DISCONNECT
