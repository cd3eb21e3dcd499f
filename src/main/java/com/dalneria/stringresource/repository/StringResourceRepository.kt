/*
 * Keeps translated strings for one locale in a local table, with an in-memory copy for synchronous
 * lookups. Construction fixes the locale, loads the stored rows into memory, then starts a remote
 * fetch if the stored last-fetch time is at least three days old. The fetch writes each received
 * map into the table, re-reads the whole table, updates the in-memory copy and reports progress
 * through a replaying StringsState subject. Callers can force a fetch with refreshStringResources,
 * or observe the table reactively with observeAll and observeStringResource.
 */
package com.dalneria.stringresource.repository

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dalneria.casino.BuildConfig
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl
import com.dalneria.database.dao.StringResourceDao
import com.dalneria.database.entity.StringResource
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.stringresource.StringResourceKey
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.reactivestreams.Subscription
import com.dalneria.data.storage.KeyValueStorage

class StringResourceRepository(
    val configurationRepository: ConfigurationRepository,
    private val context: Context,
    private val moshi: Moshi,
    private val stringResourceDao: StringResourceDao,
    private val configurationServiceFactory: ConfigurationServiceFactoryImpl,
    private val logger: Logger,
    private val sharedPreferences: KeyValueStorage
) {

    companion object {
        private const val BASE_FILE_PREFIX = "translations-"
        private const val BASE_FILE_SUFFIX = ".json"

        /**
         * Holds the epoch millis of the last successful fetch, and 0 when no fetch has succeeded
         * yet.
         */
        private const val PREF_KEY_LAST_FETCH_TIME = "pref_key_last_fetch_time"
        private const val CACHE_DURATION_DAYS = 3L
    }

    private val locale: String
    /**
     * Replays the latest state, so a caller subscribing after refreshStringResources still sees
     * the current state.
     */
    private val stringsState = BehaviorSubject.create<StringsState>()
    /**
     * Read by get(), and replaced only from subscribers that observe on the main thread.
     */
    private var stringResources = emptyList<StringResource>()
    private var disposable = Disposable.empty()

    init {
        // The locale must be set before the fetch, which uses it for both the remote call and the
        // asset file name.
        locale = getLocale()
        loadStringResources()
        fetchStringResources()
    }

    private fun loadStringResources() {
        stringResourceDao.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::assignStringResources,
                ::logLocalDbFailure
            )
    }

    private fun logLocalDbFailure(throwable: Throwable) =
        logger.log(
            LogLevel.Error,
            LogTag.LOCAL_DB,
            "fetching strings from local db failed",
            throwable
        )

    /**
     * refreshStringResources passes the timestamp it stores, because a fetch that succeeds in the
     * meantime stores its own time on the main thread, and reading that back would skip the fetch.
     */
    private fun fetchStringResources(
        lastFetchTime: Long = sharedPreferences.getPreferences().getLong(PREF_KEY_LAST_FETCH_TIME, 0)
    ) {
        val now = System.currentTimeMillis()
        // With lastFetchTime 0, nextFetchTime is 259,200,000 ms, long past, so the fetch runs.
        // After a fetch stored at time T, the next one waits until T + 259,200,000.
        val nextFetchTime = lastFetchTime + TimeUnit.DAYS.toMillis(CACHE_DURATION_DAYS)

        if (now >= nextFetchTime) {
            // retry(3) resubscribes only the remote call, up to three more times, because the
            // local fallback is added after it. Each emitted map then becomes Saving, an insert, a
            // full re-read and Saved, in that order.
            disposable = configurationServiceFactory.getTranslations(locale).toFlowable(BackpressureStrategy.BUFFER)
                .retry(3)
                .doOnSubscribe(::markLoading)
                .compose { applyLocalFallback(lastFetchTime, it) }
                .map(::toStringResourceList)
                .doOnNext(::markSaving)
                .doOnNext(::insertStringResources)
                .flatMap(::loadAllStringResources)
                .doOnNext(::markSaved)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        stringResources = it
                        // The time is stored for each list that reaches here, including the one
                        // built from the bundled fallback.
                        sharedPreferences.putLong(PREF_KEY_LAST_FETCH_TIME, System.currentTimeMillis())
                        stringsState.onNext(StringsState.Completed)
                    },
                    {
                        // The stored time is left unchanged, so the next construction tries the
                        // fetch again.
                        logger.log(LogLevel.Error, LogTag.HTTP_ERROR, "failed to load strings", it)
                        stringsState.onNext(StringsState.Failed)
                    }
                )
        }
    }

    // Before the first successful fetch, the bundled translations are emitted ahead of the remote ones.
    private fun applyLocalFallback(
        lastFetchTime: Long,
        translations: Flowable<Map<String, String>>
    ): Flowable<Map<String, String>> = if (lastFetchTime == 0L) {
        // startWith subscribes to the bundled Single first, emits its map, and only then
        // subscribes to the remote translations.
        translations.startWith(getLocalStringResources())
    } else {
        translations
    }

    private fun markLoading(subscription: Subscription) {
        stringsState.onNext(StringsState.Loading)
    }

    /**
     * Ignores the inserted list and re-reads the table, so the result also holds older rows that
     * the new map did not include.
     */
    private fun loadAllStringResources(resources: List<StringResource>) =
        stringResourceDao.getAll()

    private fun markSaving(resources: List<StringResource>) {
        stringsState.onNext(StringsState.Saving)
    }

    private fun insertStringResources(resources: List<StringResource>) {
        stringResourceDao.insertAll(*resources.toTypedArray())
    }

    private fun toStringResourceList(strings: Map<String, String>): List<StringResource> {
        val result = mutableListOf<StringResource>()
        // Each map entry becomes one entity, so an empty map gives an empty list and an empty
        // insert.
        strings.forEach { result.add(StringResource(it.key, it.value)) }
        return result
    }

    private fun markSaved(resources: List<StringResource>) {
        stringsState.onNext(StringsState.Saved)
    }

    private fun assignStringResources(stringResources: List<StringResource>) {
        this.stringResources = stringResources
    }

    private fun getLocalStringResources(): Single<Map<String, String>> {
        // A parameterized type makes Moshi read the values as Strings rather than as generic
        // objects.
        val type = Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        )
        val jsonAdapter = moshi.adapter<Map<String, String>>(type)

        return Single
            .just(BASE_FILE_PREFIX + locale + BASE_FILE_SUFFIX)
            .map { readLocalStringFile(context, it) }
            .map { parseLocalStringResources(jsonAdapter, it) }
            .cache()
    }

    private fun parseLocalStringResources(
        jsonAdapter: JsonAdapter<Map<String, String>>,
        json: String
    ) =
        jsonAdapter.fromJson(json) ?: emptyMap()

    private fun readLocalStringFile(context: Context, filename: String) =
        context.assets.open(filename).bufferedReader().use {
            it.readText()
        }

    private fun getLocale(): String =
        if (BuildConfig.DEFAULT_CAGE_CODE.isEmpty()) "ENG" else configurationRepository.getConfiguration().LANGUAGE

    fun refreshStringResources(): Observable<StringsState> {
        // A non-zero old timestamp forces a remote fetch without the bundled fallback.
        sharedPreferences.putLong(PREF_KEY_LAST_FETCH_TIME, 1L)
        // Loading is pushed before the subject is returned, so a new subscriber gets it replayed
        // at once.
        stringsState.onNext(StringsState.Loading)
        fetchStringResources(1L)
        return stringsState
    }

    fun observeAll(): Flowable<Map<String, String>> {
        return stringResourceDao.getAll()
            .map(this::toStringMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeStringResource(key: StringResourceKey): Flowable<String> {
        return stringResourceDao.getFor(key.key)
            .map { firstValueOrMissing(key, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturnItem("ERROR[$key]")
    }

    private fun toStringMap(resources: List<StringResource>) = resources.associate { it.key to it.value }

    private fun firstValueOrMissing(key: StringResourceKey, resources: List<StringResource>) =
        resources.firstOrNull()?.value ?: "MISSING[$key]"

    fun get(key: StringResourceKey): String =
        stringResources.firstOrNull { it.key == key.key }?.value ?: "MISSING[$key]"

    enum class StringsState {
        /**
         * A fetch that succeeds emits Loading, then Saving, Saved and Completed for each received
         * map. Failed follows Loading once the retries are used up.
         */
        Loading, Saving, Saved, Completed, Failed
    }
}
