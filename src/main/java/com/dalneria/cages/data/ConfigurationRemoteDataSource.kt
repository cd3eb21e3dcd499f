package com.dalneria.cages.data

import com.dalneria.buildconfig.BuildConfigFacade
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the jurisdiction list from the Realtime Database at the path the build names (e.g.
 * "jurisdictionsBR"), waiting at most [TIMEOUT_MS]. An empty or missing list is an error, so the
 * repository falls back to the bundled one. The snapshot's values are converted by
 * [remoteConfigMapper]; the [ValueConverter] the component also hands in is not needed here.
 */
class ConfigurationRemoteDataSource(
    private val firebaseDatabase: FirebaseDatabase,
    private val remoteConfigMapper: RemoteConfigMapper,
    valueConverter: ValueConverter,
    private val buildConfigFacade: BuildConfigFacade,
) : ConfigurationDataSource {

    override suspend fun fetchCages(): Map<String, Map<*, *>> = withContext(Dispatchers.IO) {
        val path = buildConfigFacade.getJurisdiction()
        val snapshot = Tasks.await(firebaseDatabase.getReference(path).get(), TIMEOUT_MS, TimeUnit.MILLISECONDS)
        remoteConfigMapper.map(snapshot).ifEmpty { throw NoSuchElementException("No jurisdictions at $path") }
    }

    companion object {
        const val TIMEOUT_MS = 10000L
    }
}
