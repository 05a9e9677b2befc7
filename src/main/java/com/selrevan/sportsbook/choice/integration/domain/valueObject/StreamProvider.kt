/*
 * Turns a game's optional stream ids and primary URL into a single provider value, which holds a
 * type and either an id or a URL. It returns null when no input applies. The companion's create
 * checks the inputs in a fixed priority order and stops at the first match, so a later input is
 * ignored whenever an earlier one is set. The nested enum gives each type a display id.
 */
package com.selrevan.sportsbook.choice.integration.domain.valueObject

data class StreamProvider(
    val type: StreamProviderType,
    val id: Long? = null,
    val url: String? = null,
) {
    /**
     * True only for PERFORM; every other type returns false.
     */
    fun shouldUseDefaultSizes(): Boolean {
        return type == StreamProviderType.PERFORM
    }

    companion object {
        /**
         * Inclusive bounds of the mobile id range that maps to UNAS_TV_WEB. Mobile ids outside
         * this range fall through to the later branches.
         */
        private const val UNASTV_WEB_MIN = 999999850L
        private const val UNASTV_WEB_MAX = 999999899L

        /**
         * Picks the stream provider from the available game stream ids.
         * A primary URL wins, then UnasTV+ ids in the web range, then IMG, Perform and Betradar.
         */
        fun create(
            gameStreamId: Long? = null,
            gameStreamIdImg: Long? = null,
            gameStreamIdPerform: Long? = null,
            gameStreamIdUnasMobile: Long? = null,
            gameStreamPrimaryUrl: String? = null,
            gameDataProviderId: Long? = null,
        ): StreamProvider? {
            return when {
                // The id stays null here, so callers of a result built from a URL must read url
                // rather than id.
                gameStreamPrimaryUrl != null ->
                    StreamProvider(StreamProviderType.BETRADAR, url = gameStreamPrimaryUrl)
                // Example: a mobile id of 999999860 lies inside the range and yields UNAS_TV_WEB
                // with that id, even when IMG, Perform or Betradar ids are also given.
                gameStreamIdUnasMobile != null && gameStreamIdUnasMobile in UNASTV_WEB_MIN..UNASTV_WEB_MAX ->
                    StreamProvider(StreamProviderType.UNAS_TV_WEB, gameStreamIdUnasMobile)
                gameStreamIdImg != null ->
                    StreamProvider(StreamProviderType.IMG, gameStreamIdImg)
                gameStreamIdPerform != null ->
                    StreamProvider(StreamProviderType.PERFORM, gameStreamIdPerform)
                gameStreamId != null ->
                    StreamProvider(StreamProviderType.BETRADAR, gameStreamId)
                // Reached only by a mobile id outside the web range with no other input set. The
                // id then comes from gameDataProviderId, which may itself be null.
                gameStreamIdUnasMobile != null ->
                    StreamProvider(StreamProviderType.DATA_PROVIDER_BETRADAR, gameDataProviderId)
                else -> null
            }
        }
    }

    enum class StreamProviderType(val id: String) {
        IMG("IMG"),
        PERFORM("Perform"),
        UNAS_TV("UnasTV"),
        UNAS_TV_WEB("UnasTV+"),
        /**
         * BETRADAR and DATA_PROVIDER_BETRADAR share the same id string, so comparing by id cannot
         * tell them apart.
         */
        BETRADAR("Betradar"),
        DATA_PROVIDER_BETRADAR("Betradar"),
    }
}
