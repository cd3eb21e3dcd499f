package com.dalneria.configuration

import com.dalneria.firebase.database.model.Config
import io.reactivex.rxjava3.core.Observable

/**
 * TEMP: stand-in for the configuration area's ConfigurationRepository (issue 4), only the `config`
 * stream the GeoComply classes read; dropped at merge.
 */
class ConfigurationRepository(val config: Observable<Config>)
