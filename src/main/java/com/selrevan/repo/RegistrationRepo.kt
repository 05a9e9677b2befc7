/*
 * Contract for asking whether registration is allowed from the current geolocation.
 */
package com.selrevan.repo

interface RegistrationRepo {
    suspend fun isGeoRegistrationAllowed(): Boolean
}
