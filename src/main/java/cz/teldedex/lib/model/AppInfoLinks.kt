/*
 * Holds a fixed set of named Link values plus a map of further links keyed by string, and resolves
 * tag strings against that map. A caller passes a tag such as "[:chat:]" to tryGetLinkByTag. It
 * checks the outer delimiters, takes the first delimited token with a regex, strips the delimiters
 * and looks up the remaining key in links. Any step that fails yields null rather than throwing.
 * INITIAL has an empty map, so every tag lookup on it returns null.
 */
package cz.teldedex.lib.model

data class AppInfoLinks(
    val cashOutRules: Link,
    val chat: Link,
    val chat02: Link,
    val forgottenPassword: Link,
    val homeFooter: Link,
    val myBonuses: Link,
    val bonusSerie: Link,
    val bonusSerieSocket: Link,
    val payoutInfo: Link,
    val paywall: Link,
    val privateMessages: Link,
    val privateMessagesSocket: Link,
    val registration: Link,
    val statistics: Link,
    val newVerification: Link,
    val withdrawals: Link,
    val twain: Link,
    val betting: Link,
    val baseApi: Link,
    val live: Link,
    val liveSocket: Link,
    val clientInfoSocket: Link,
    val redirect: Link,
    val spoon: Link,
    val storage: Link,
    val matchStatistics: Link,
    val webStream: Link,
    val virtualSportsBase: Link,
    val vfLiveAitCloud: Link,
    val vblLiveAitCloud: Link,
    val liveAitCloud: Link,
    val cloudLogging: Link,
    val recommendations: Link,
    val betBooster: Link,
    val featuredEvents: Link,
    val cmsContent: Link,
    val sportIcon: Link,
    val regionIcon: Link,
    val bintu: Link,
    val socialApi: Link,
    val betGamesFaq: Link,
    val sourceOfMoney: Link,
    val marketingConsent: Link,

    val links: Map<String, Link>,
    val personalData: Link
) {
    companion object {

        /**
         * The delimiters checked in parseKeyTag; findFirstTag and stripTagIndicators repeat them
         * as literals, so a change here must be made there too.
         */
        private const val TAG_START = "[:"
        private const val TAG_END = ":]"

        /**
         * Starting value whose links map is empty, so tryGetLinkByTag on it returns null for any
         * tag.
         */
        val INITIAL = AppInfoLinks(
            cashOutRules = Link(""),
            chat = Link(""),
            chat02 = Link(""),
            forgottenPassword = Link(""),
            homeFooter = Link(""),
            myBonuses = Link(""),
            bonusSerie = Link(""),
            bonusSerieSocket = Link(""),
            payoutInfo = Link(""),
            paywall = Link(""),
            privateMessages = Link(""),
            privateMessagesSocket = Link(""),
            registration = Link(""),
            statistics = Link(""),
            newVerification = Link(""),
            withdrawals = Link(""),
            twain = Link(""),
            betting = Link(""),
            baseApi = Link(""),
            live = Link(""),
            liveSocket = Link(""),
            clientInfoSocket = Link(""),
            redirect = Link(""),
            spoon = Link(""),
            storage = Link(""),
            matchStatistics = Link(""),
            webStream = Link(""),
            virtualSportsBase = Link(""),
            vfLiveAitCloud = Link(""),
            vblLiveAitCloud = Link(""),
            liveAitCloud = Link(""),
            cloudLogging = Link(""),
            recommendations = Link(""),
            betBooster = Link(""),
            featuredEvents = Link(""),
            cmsContent = Link(""),
            sportIcon = Link(""),
            regionIcon = Link(""),
            bintu = Link(""),
            socialApi = Link(""),
            betGamesFaq = Link(""),
            sourceOfMoney = Link(""),
            marketingConsent = Link(""),
            links = emptyMap(),
            personalData = Link("")
        )
    }

    /**
     * Returns null when the tag is malformed or its key has no entry in links. Only the map is
     * consulted, never the named properties, so "[:chat:]" finds links["chat"], not the chat
     * property.
     */
    fun tryGetLinkByTag(tag: String): Link? {
        val key = parseKeyTag(tag)
        return key?.let { links[it] }
    }

    private fun parseKeyTag(tag: String): String? {
        // The delimiters must open and close the whole string, so "x[:a:]" and "[:a" are rejected
        // before the regex runs.
        if (!(tag.startsWith(TAG_START) && tag.endsWith(TAG_END))) return null

        val extractedTag = findFirstTag(tag)
        return extractedTag?.let { stripTagIndicators(it) }
    }

    private fun findFirstTag(tag: String): String? {
        // Anchored at the start, so only the leading token is taken: for "[:a:][:b:]" the match is
        // "[:a:]", giving key "a". The key must be word characters, so "[:my-key:]" fails to match
        // and the lookup yields null.
        val match = Regex("^\\[:\\w+:\\]*").find(tag)
        return match?.value
    }

    /**
     * Removes every occurrence of both delimiters, so "[:a:]" becomes "a".
     */
    private fun stripTagIndicators(tag: String): String {
        return tag.replace("[:", "").replace(":]", "")
    }
}
