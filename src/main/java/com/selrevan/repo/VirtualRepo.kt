/*
 * Declares the VirtualRepo repository type, which has no members.
 */
package com.selrevan.repo

interface VirtualRepo {
}
