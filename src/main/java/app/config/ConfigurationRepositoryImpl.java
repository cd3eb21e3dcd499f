/*
 * Exposes cage configuration as a Kotlin Flow. The constructor keeps a remote source, a persistent
 * source, a value converter and an in-memory cache. fetchCages hands the cache, a key, cache
 * options and this repository to a ConfigurationFlowBlock, which reaches the sources and converter
 * through the repository's public final fields. How the block orders cache, persistent and remote
 * reads is decided inside that block.
 */
package app.config;

import com.dalneria.cages.cache.InMemoryDataCache;
import com.dalneria.cages.cache.CacheOptions;

import com.dalneria.cages.data.ConfigurationDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import com.dalneria.cages.data.ValueConverter;

import com.dalneria.cages.data.RepositoryConfigMapper;

import kotlin.jvm.internal.Intrinsics;

import com.dalneria.cages.data.ConfigurationFlowBlock;
import com.dalneria.cages.domain.CageRepository;

public final class ConfigurationRepositoryImpl implements CageRepository {

  public final ValueConverter mapper;

  public final ConfigurationDataSource persistentSource;

  public final ConfigurationDataSource remoteSource;

  public final InMemoryDataCache cache;

  public ConfigurationRepositoryImpl(
          ConfigurationDataSource configurationRemoteDataSource,
          ConfigurationDataSource configurationPersistentDataSource,
          RepositoryConfigMapper configMapper,
          ValueConverter mapper,
          InMemoryDataCache cache
  ) {
    // Each check throws at once on a null argument, so a repository is never built with a null
    // source or cache.
    Intrinsics.checkNotNullParameter(configurationRemoteDataSource, "configurationRemoteDataSource");
    Intrinsics.checkNotNullParameter(configurationPersistentDataSource, "configurationPersistentDataSource");
    Intrinsics.checkNotNullParameter(configMapper, "configMapper");
    Intrinsics.checkNotNullParameter(cache, "cache");

    // Both sources share one type, so which one is remote and which is persistent rests only on
    // constructor argument order.
    this.remoteSource = configurationRemoteDataSource;
    this.persistentSource = configurationPersistentDataSource;
    this.mapper = mapper;
    this.cache = cache;
  }

  @Override
  public final Flow fetchCages() {
    // Each call builds a fresh flow over a ConfigurationFlowBlock keyed "cages" in the cache,
    // using the Default policy and 3 in CacheOptions.
    return FlowKt.flow(new ConfigurationFlowBlock(this.cache, "cages", new CacheOptions(CacheOptions.Policy.Default.INSTANCE, 3), this));
  }
}
