/*
 * Declares an empty internal class with no members.
 */
package com.selrevan.core

internal class CouponCreator
