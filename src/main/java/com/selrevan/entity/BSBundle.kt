/*
 * Declares BSBundle as a class with no properties, constructor parameters or methods.
 */
package com.selrevan.entity

class BSBundle
