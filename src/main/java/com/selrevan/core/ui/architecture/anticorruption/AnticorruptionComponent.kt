/*
 * Declares an empty marker interface that adds no members or behavior.
 */
package com.selrevan.core.ui.architecture.anticorruption

interface AnticorruptionComponent
