package cz.teldedex.sts.dialog

/**
 * Selects which title and content block LocationPermissionsDialog shows.
 */
enum class LocationPermission {
    /** location permission is not granted inside the app */
    GPS_ENABLED_IN_SETTINGS,

    /** location is permitted neither inside the app nor in system settings */
    GPS_NOT_ENABLED
}
