/*
 * Reads the bundled jurisdictions asset off the main thread, parses it into plain values and keeps
 * only its cage objects, failing when the asset or its cages are missing.
 */
package com.dalneria.cages.data

import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the jurisdiction list bundled with the app, the asset [FILE_NAME_JURISDICTIONS]. */
class ConfigurationPersistentDataSource(
    private val assetReader: AssetReader,
    private val persistentConfigMapper: PersistentConfigMapper,
    private val configParser: ConfigParser,
    private val moshi: Moshi,
) : ConfigurationDataSource {

    override suspend fun fetchCages(): Map<String, Map<*, *>> = withContext(Dispatchers.IO) {
        // A missing asset or an empty cage map throws IllegalStateException, which the flow
        // block's recovery turns into a failed result.
        val json = assetReader.read(FILE_NAME_JURISDICTIONS) ?: error("No asset $FILE_NAME_JURISDICTIONS")
        persistentConfigMapper.map(configParser.parse(json, moshi))
            .ifEmpty { error("No jurisdictions in $FILE_NAME_JURISDICTIONS") }
    }

    companion object {
        const val FILE_NAME_JURISDICTIONS = "jurisdictions_backup"
    }
}
