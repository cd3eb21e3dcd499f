package app.config;

import cache.Cache;
import cache.CacheOptions;

import datasource.ConfigurationDataSource;

import fg.j0_2;

import mappers.Mapper;

import mapping.ConfigMapper;

import nd.h_2;

import repository.ConfigurationRepository;

/**
 * Configuration repository holding remote and persistent sources and a cache; the flow block is
 * handed this repository.
 */
public final class ConfigurationRepository2 implements ConfigurationRepository {

  public final Mapper mapper;

  public final ConfigurationDataSource persistentSource;

  public final ConfigurationDataSource remoteSource;

  public final Cache cache;

  public ConfigurationRepository2(
          ConfigurationDataSource configurationRemoteDataSource,
          ConfigurationDataSource configurationPersistentDataSource,
          ConfigMapper configMapper,
          Mapper mapper,
          Cache cache
  ) {
    h_2.f(configurationRemoteDataSource, "configurationRemoteDataSource");
    h_2.f(configurationPersistentDataSource, "configurationPersistentDataSource");
    h_2.f(configMapper, "configMapper");
    h_2.f(cache, "cache");

    this.remoteSource = configurationRemoteDataSource;
    this.persistentSource = configurationPersistentDataSource;
    this.mapper = mapper;
    this.cache = cache;
  }

  @Override
  public final j0_2 getConfiguration() {
    // Each call builds a fresh j0_2 over a ConfigurationFlowBlock keyed "cages" in the cache,
    // using the Default policy and 3 in CacheOptions.
    return new j0_2<>(new ConfigurationFlowBlock(this.cache, "cages", new CacheOptions(CacheOptions.Policy.Default.INSTANCE, 3), null, this));
  }
}
