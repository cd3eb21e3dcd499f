/*
 * Builds a NavigationRepository from its real local and remote data sources, pointed through the
 * configuration's BASE_URL at a TestServer, and reads the first navigation value it emits. The
 * first test serves conf/navigation.json. It checks that items not enabled for the Android app are
 * dropped and that custom image and logo file names become URLs under the server's
 * cms/navigationAssets. The second test shows the fallback when the file can't be fetched: the
 * asset backup before any fetch has succeeded, then the last fetched menu.
 */
package com.dalneria.navigation

import com.dalneria.analytics.AnalyticsBackend
import com.dalneria.analytics.AnalyticsController
import com.dalneria.analytics.MainAnalytics
import com.dalneria.casino.R
import com.dalneria.data.storage.SharedPrefsStorage
import com.dalneria.domain.configuration.models.NavigationBaseDomainModel
import com.dalneria.domain.utils.StringUtilsImpl
import com.dalneria.navigation.datasource.local.NavigationItemsLocalDataSource
import com.dalneria.navigation.datasource.remote.NavigationItemRemoteDataSource
import com.dalneria.navigation.repository.NavigationRepository
import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutineImpl
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.network.retrofit.SuspendCallAdapterFactory
import com.dalneria.testing.TestServer
import com.dalneria.testing.configurationRepository
import com.dalneria.testing.deadUrl
import com.dalneria.testing.moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@RunWith(RobolectricTestRunner::class)
class NavigationRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = TestServer()
    /**
     * deadUrl() is the configuration's source, and BASE_URL is then overwritten so the navigation
     * fetch goes to the test server.
     */
    private val configuration = configurationRepository(context, deadUrl()).apply {
        modifyConfig(getConfiguration().copy(BASE_URL = server.url))
    }
    /**
     * Every helper the service factory creates uses a plain OkHttpClient with no interceptors, and
     * the shared moshi instance for JSON.
     */
    private val retrofitHelperFactory = object : RetrofitHelper.RetrofitHelperFactory {
        override fun create(baseUrl: String) = RetrofitHelper(
            OkHttpClient(), ScalarsConverterFactory.create(), MoshiConverterFactory.create(moshi),
            RxJava3CallAdapterFactory.create(), SuspendCallAdapterFactory(), baseUrl
        )
    }
    private val navigation = NavigationRepository(
        NavigationItemsLocalDataSource(context, SharedPrefsStorage(context), StringUtilsImpl(context), moshi),
        NavigationItemRemoteDataSource(ConfigurationServiceFactoryCoroutineImpl(retrofitHelperFactory, configuration)),
        com.dalneria.utils.CustomImageUrlHelper(configuration),
        MainAnalytics(AnalyticsController(AnalyticsBackend())),
    )

    @After
    fun stop() = server.close()

    /**
     * first() takes the first emission and cancels the flow, and runBlocking makes each test step
     * wait for it.
     */
    private fun load(): NavigationBaseDomainModel = runBlocking { navigation.getNavigation().first() }

    private fun NavigationBaseDomainModel.sideLinks() = sideNavigation.items.map { it.appLabel to it.link }

    @Test
    fun `the menu comes from the config's conf navigation json, images under the CMS`() {
        server.route("/conf/navigation.json") {
            // Of the two top items, the one with androidApp false is expected to be filtered out.
            200 to """{"config": {"logoFiles": {"dual": {"CASINO": "logo.png"}}},
                "topNavigation": {"enabled": true, "items": [
                  {"type": "LINK", "appLabel": "Casino", "link": "/casino", "platforms": {"androidApp": true}, "customImage": "icon.png"},
                  {"type": "LINK", "appLabel": "Web only", "platforms": {"androidApp": false}}]},
                "sideNavigation": {"enabled": true, "items": []}}"""
        }

        val menu = load()

        assertEquals(listOf("Casino"), menu.topNavigation.items.map { it.appLabel })
        // customImage arrives as a bare file name and comes back as a full URL on the server base.
        assertEquals("${server.url}/cms/navigationAssets/icon.png", menu.topNavigation.items[0].customImage)
        assertEquals("${server.url}/cms/navigationAssets/logo.png", menu.config.logoFiles.dual.casino)
    }

    @Test
    fun `without the file the menu is the last one fetched, else the asset backup with the help centre link`() {
        // No route exists yet for the file, so the menu comes from the backup, whose help link is
        // the help_center_url string resource.
        assertEquals(
            listOf("Home" to "/", "Help" to context.getString(R.string.help_center_url)),
            load().sideLinks()
        )

        server.route("/conf/navigation.json") {
            200 to """{"config": {}, "topNavigation": {"enabled": true, "items": []},
                "sideNavigation": {"enabled": true, "items": [{"type": "LINK", "appLabel": "Fetched", "link": "/f", "platforms": {"androidApp": true}}]}}"""
        }
        // This load succeeds, and its menu becomes the one the next load falls back to.
        load()
        // The same path is routed again, so the next fetch gets a 500 with an empty body.
        server.route("/conf/navigation.json") { 500 to "" }
        assertEquals(listOf("Fetched" to "/f"), load().sideLinks())
    }
}
