/*
 * Marker interface with no members that implementers must provide.
 */
package com.selrevan.core.domain.tools.deeplink

interface Action
