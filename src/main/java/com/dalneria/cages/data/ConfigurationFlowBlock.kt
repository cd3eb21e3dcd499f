package com.dalneria.cages.data

import app.config.ConfigurationRepositoryImpl
import com.dalneria.cages.cache.CacheOptions
import com.dalneria.cages.cache.InMemoryDataCache
import com.dalneria.cages.domain.CageDetails
import com.dalneria.cages.domain.CageKey
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * The body of the repository's cages flow: a fresh cached list under [key] is emitted as it is;
 * otherwise the database is read, falling back to the bundled list, and one result is emitted.
 * Only a database list is cached, so a later collection tries the database again.
 */
class ConfigurationFlowBlock(
    private val cache: InMemoryDataCache,
    private val key: String,
    private val options: CacheOptions,
    private val repository: ConfigurationRepositoryImpl,
) : suspend (FlowCollector<Result<Map<CageKey, CageDetails>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<Map<CageKey, CageDetails>>>) {
        cache.get<Map<CageKey, CageDetails>>(key, options.maxAgeMillis)?.let {
            collector.emit(Result.success(it))
            return
        }
        val result = runCatching {
            repository.mapper.toCages(repository.remoteSource.fetchCages())
        }.onSuccess {
            cache.put(key, it)
        }.recoverCatching { remoteError ->
            Timber.d(remoteError)
            repository.mapper.toCages(repository.persistentSource.fetchCages())
        }
        collector.emit(result)
    }
}
