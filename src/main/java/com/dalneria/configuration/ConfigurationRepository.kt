/*
 * Keeps the app's current Config, chosen by a cage code held in key-value storage, and publishes
 * it through a BehaviorSubject. Construction stores a build-time cage code if one is set and then
 * starts a fetch. With a cage code, the Firebase source is asked for that cage's config, falling
 * back to the local source on any error; the result is cached as JSON under PREF_KEY_CONFIGURATION
 * and pushed to subscribers. Without a cage code, every config is loaded into an in-memory map
 * keyed by cage. All reads resolve through getConfiguration, which prefers a saved override, then
 * the cached JSON, then the local config for the cage.
 */
package com.dalneria.configuration

import com.dalneria.analytics.SingleAppAnalytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dalneria.casino.BuildConfig
import com.dalneria.di.qualifiers.LocalConfiguration
import com.dalneria.domain.configuration.models.ConfigurationDomain
import com.dalneria.firebase.database.model.Config
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx3.asFlow
import com.dalneria.data.storage.KeyValueStorage
import timber.log.Timber

class ConfigurationRepository(
    @com.dalneria.di.qualifiers.FirebaseConfiguration
    private val firebaseConfigurationDataSource: ConfigurationDataSource,
    @LocalConfiguration
    private val localConfigurationProvider: ConfigurationDataSource,
    private val sharedPreferences: KeyValueStorage,
    private val singleAppAnalytics: SingleAppAnalytics,
    moshi: Moshi
) {
    companion object {
        const val PREF_KEY_CAGE = "pref_key_cage"
        const val PREF_KEY_CONFIGURATION = "pref_key_configuration"
        const val PREF_KEY_MODIFIED_CONFIGURATION = "pref_key_modified_configuration"
    }

    /**
     * Replays the latest config to each new subscriber, and supportsGoogleSignIn reads its current
     * value synchronously.
     */
    private val configSubject = BehaviorSubject.create<Config>()
    val config: Observable<Config> = configSubject.observeOn(Schedulers.io())
    private val configurationAdapter: JsonAdapter<Config> =
        moshi.adapter(Config::class.java)
    /**
     * Maps cage code to fetched config; an all-cages fetch replaces it wholesale, a single-cage
     * fetch adds one entry, and updateCageCode and getCageCode(config) read it.
     */
    private var configs = emptyMap<String, Config>()

    /**
     * The order matters here: the default cage code is written before fetchConfiguration, so the
     * first fetch uses it.
     */
    init {
        if (BuildConfig.IS_SINGLE_APP) {
            singleAppAnalytics.enableAnalytics(getCageCode())
        }
        // A build with a fixed cage overwrites the stored cage code. The analytics call above saw
        // the previous value.
        if (BuildConfig.DEFAULT_CAGE_CODE.isNotEmpty()) {
            sharedPreferences.write(PREF_KEY_CAGE, BuildConfig.DEFAULT_CAGE_CODE)
        }
        fetchConfiguration()
    }

    /**
     * Reads the cage code at call time; the subscriptions are not kept, so results land later on
     * an io thread.
     */
    private fun fetchConfiguration() {
        val cageCode = getCageCode()
        if (cageCode.isNullOrEmpty()) {
            // Without a cage code all configurations are loaded, falling back to the local ones
            firebaseConfigurationDataSource.fetchConfigurations()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { e ->
                    Timber.d(e)
                    // Runs on any upstream error, including the ten-second timeout of the Firebase
                    // source.
                    localConfigurationProvider.fetchConfigurations()
                }
                .subscribe(
                    { configs = it },
                    { Timber.e("fetching all configurations failed") }
                )
        } else {
            firebaseConfigurationDataSource.fetchConfiguration(cageCode)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { e ->
                    Timber.d(e)
                    localConfigurationProvider.fetchConfiguration(cageCode)
                }
                .doOnSuccess { config ->
                    sharedPreferences.write(
                        PREF_KEY_CONFIGURATION,
                        configurationAdapter.toJson(config)
                    )
                }
                .subscribe(
                    { config ->
                        configs = configs + (cageCode to config)
                        // submitConfig re-reads through getConfiguration, so a saved override is
                        // emitted in place of the config just fetched.
                        submitConfig()
                    },
                    { Timber.e("fetching configuration for $cageCode failed") }
                )
        }
    }

    /**
     * Null until a cage is stored; rollbackNewCageCode(null) leaves an empty string instead.
     */
    fun getCageCode(): String? = sharedPreferences.read(PREF_KEY_CAGE)

    /**
     * Throws IllegalStateException when no cage is stored or the chosen JSON does not parse to a
     * Config.
     */
    fun getConfiguration(): Config {
        val cageCode =
            getCageCode() ?: error("Cage code is empty")
        // Computed on every call, even when an override or cached JSON makes it unused.
        val fallbackCages =
            configurationAdapter.toJson(localConfigurationProvider.getConfiguration(cageCode))
        // Example: with no override and nothing cached, getString returns the local config's JSON,
        // which is then parsed back.
        val config = sharedPreferences.read(PREF_KEY_MODIFIED_CONFIGURATION)
            ?: sharedPreferences.preferences
                .getString(PREF_KEY_CONFIGURATION, fallbackCages)
        config?.let {
            return configurationAdapter.fromJson(config)
                ?: error("Error parsing fallback config")
        } ?: error("Error parsing fallback config")
    }

    /**
     * The current config (the override if one is saved) for the dev tools; fails as getConfiguration does.
     */
    fun getConfig(): Single<Config> = Single.fromCallable { getConfiguration() }

    /**
     * Emits once if a config resolves now; otherwise it starts a fetch and relays every later
     * subject emission. The whole flow runs on Dispatchers.IO.
     */
    fun getConfigurationAsync(): Flow<ConfigurationDomain> =
        callbackFlow {
            val configuration = try {
                getConfiguration()
            } catch (e: IllegalStateException) {
                null
            }
            if (configuration != null) {
                trySend(configuration.mapToDomainModel())
            } else {
                fetchConfiguration()

                try {
                    // Suspends for as long as the subject stays open, relaying each config as it
                    // arrives.
                    configSubject.asFlow().collect {
                        trySend(it.mapToDomainModel())
                    }
                } catch (e: Exception) {
                    Timber.e(e, "sending config to configSubject failed")
                }
            }

            // Keeps the channel open until the collector cancels.
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    /**
     * Reads only the local source's config, not the fetched one; a null cage code gives null.
     */
    fun getLoggingUrl(cageCode: String?): String? {
        cageCode?.let {
            return try {
                localConfigurationProvider.getConfiguration(it).API.LOGGING_BASE_URL
            } catch (e: IllegalStateException) {
                Timber.w(e, "empty configuration")
                null
            }
        } ?: run {
            return null
        }
    }

    /**
     * The override outranks the cached config until resetModifiedConfig or updateCageCode removes
     * it.
     */
    fun modifyConfig(config: Config) {
        sharedPreferences.write(
            PREF_KEY_MODIFIED_CONFIGURATION,
            configurationAdapter.toJson(config)
        )
        submitConfig()
    }

    fun resetModifiedConfig() {
        sharedPreferences.remove(PREF_KEY_MODIFIED_CONFIGURATION)
        // Re-emits whatever getConfiguration now resolves, that is, the cached or local config.
        configSubject.onNext(getConfiguration())
    }

    /**
     * False before the subject has emitted anything.
     */
    fun supportsGoogleSignIn() =
        configSubject.value?.SUPPORTS_GOOGLE_SIGN_IN ?: false

    /**
     * The cage is written first, so getConfiguration and the fetch below both see it. The override
     * is cleared so it cannot mask the new cage's config. The subject returned is not shifted to
     * io, and it replays its latest value at once, which may still be the previous cage's config
     * until the fetch emits.
     */
    fun updateCageCode(cageCode: String): Observable<Config> {
        sharedPreferences.write(PREF_KEY_CAGE, cageCode)
        if (BuildConfig.IS_SINGLE_APP) {
            singleAppAnalytics.enableAnalytics(cageCode)
        }
        sharedPreferences.remove(PREF_KEY_MODIFIED_CONFIGURATION)
        // A cage not fetched yet has no config to cache (toJson(null) stored "null", which no read
        // could parse); its asset config serves until the fetch below stores the fetched one.
        configs[cageCode]?.let { sharedPreferences.write(PREF_KEY_CONFIGURATION, configurationAdapter.toJson(it)) }
            ?: sharedPreferences.remove(PREF_KEY_CONFIGURATION)
        // A cage already in configs is emitted synchronously; any other cage is emitted only after
        // the asynchronous fetch succeeds.
        configs[cageCode]?.let {
            submitConfig()
        } ?: run {
            fetchConfiguration()
        }

        return configSubject
    }

    /**
     * Returns the key of the first entry whose value equals config; it throws when nothing
     * matches, for example while configs is still empty.
     */
    fun getCageCode(config: Config): String {
        return configs.entries.firstOrNull {
            it.value == config
        }?.key ?: error("Cage code is empty")
    }

    private fun submitConfig() {
        configSubject.onNext(getConfiguration())
    }

    /**
     * False for both a missing and an empty stored cage code.
     */
    fun hasCageCode(): Boolean {
        return sharedPreferences.read(PREF_KEY_CAGE)?.isNotEmpty() == true
    }

    fun rollbackNewCageCode(cageCode: String?) {
        // A null argument stores an empty string, so hasCageCode then reports false.
        sharedPreferences.write(PREF_KEY_CAGE, cageCode ?: "")
    }
}
