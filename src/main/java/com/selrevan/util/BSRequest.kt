/*
 * Declares an empty class with no members or behavior.
 */
package com.selrevan.util

class BSRequest
