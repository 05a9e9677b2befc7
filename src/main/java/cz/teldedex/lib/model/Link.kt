/*
 * Wraps a URL template and fills its tags through AppInfoUrlsTool.replaceUrlTags; both
 * parameterised overloads pass null as the third argument.
 */
package cz.teldedex.lib.model

import cz.teldedex.lib.tool.AppInfoUrlsTool

data class Link(private val value: String) {

    fun getLink(jweToken: String? = null, hashClient: String? = null, newBuild: Boolean = true, deposit: String? = null, appBuild: String? = null, appId: String? = null) = AppInfoUrlsTool.replaceUrlTags(value, jweToken, null, hashClient, newBuild, deposit, appBuild, appId)

    /**
     * Same as the overload above, but without appBuild and appId.
     */
    fun getLink(jweToken: String? = null, hashClient: String? = null, newBuild: Boolean = true, deposit: String? = null) = AppInfoUrlsTool.replaceUrlTags(value, jweToken, null, hashClient, newBuild, deposit)

    /**
     * Fills tags from the template alone, with no token, client hash or deposit.
     */
    fun getLink() = AppInfoUrlsTool.replaceUrlTags(this.value)

    // Without the query part after '?'
    fun getLinkWithoutParams(): String = value.split("?").firstOrNull() ?: value

}
