/*
 * Builds final link strings from the current configuration's links config, filling URL tags with
 * the supplied values or with defaults from platform info and the app id store. Both entry points
 * read the configuration on every call and pass the app server environment id, if any, as the
 * override name. provideLinkByUrl falls back to replacing tags directly in the given URL.
 */
package com.selrevan.core.infrastructure.services

import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool.TagValues
import com.selrevan.core.domain.model.configuration.valueObject.Link
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.core.domain.tools.PlatformInfo

internal class LinksProviderImpl(
    private val configurationProvider: ConfigurationProvider,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val platformInfo: PlatformInfo,
    private val appIdStore: AppIdStore,
) : LinksProvider {
    /**
     * Returns null when the selector finds no link; null tagValues means a default tag set is
     * built.
     */
    override suspend fun provideLink(selector: (LinksConfig) -> Link?, tagValues: TagValues?): String? {
        val configuration = configurationProvider.getCurrent()
        val link = selector(configuration.data.linksConfig)
        return link?.getWithTagValues(
            tagValues = tagValues ?: getDefaultTagValues(),
            overrideName = dataServerEnvironmentStore.getAppServerEnvironment()?.id,
        )
    }

    // Uses the configured link for the URL's key tag; otherwise only the tags in the URL itself are replaced
    override suspend fun provideLinkByUrl(url: String, tagValues: TagValues?): String? =
        with(AppInfoUrlsTool) { url.parseKeyTag() }?.let {
            val configuration = configurationProvider.getCurrent()
            // A key with no configured link also yields null here, so the elvis below replaces
            // tags in url instead.
            val link = configuration.data.linksConfig.getByKey(it)
            link?.getWithTagValues(
                tagValues = tagValues ?: getDefaultTagValues(),
                overrideName = dataServerEnvironmentStore.getAppServerEnvironment()?.id,
            )
        } ?: AppInfoUrlsTool.replaceUrlTags(url, tagValues ?: getDefaultTagValues())

    /**
     * Default tags are built on each call from platform name, channel, build version and app id.
     */
    private fun getDefaultTagValues() = TagValues(
        platform = platformInfo.platformName,
        channel = platformInfo.channelName,
        appBuild = platformInfo.appInfoBuildVersion,
        appId = appIdStore.getAppId(),
    )
}
