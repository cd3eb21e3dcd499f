/*
 * Gathers app log entries into two in-memory replay buffers, forwards each entry to Timber, and
 * forwards it to a database use case unless its level is Local. When debugging is enabled, it also
 * persists the buffers as JSON lines in app-specific external storage. `liveLogs` receives entries
 * from `log` and `logCrash`, and `fileLogs` is refilled from the JSON file by
 * `retrieveLogsFromFile`. Every reader joins live entries before file entries: `prepareLogsToShow`
 * filters out excluded tags kept in key-value storage, `getLogsFileToShare` writes readable text,
 * and `saveLogsToFile` rewrites the JSON file.
 */
package com.dalneria.logging.data

import android.content.Context
import android.media.MediaScannerConnection
import com.squareup.moshi.Moshi
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.casino.BuildConfig
import com.dalneria.logging.domain.contracts.LoggerRepository
import com.dalneria.logging.domain.model.Log
import com.dalneria.logging.domain.model.LogJsonAdapter
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.portallogs.domain.usecases.CheckPortalLogsUseCase
import com.dalneria.portallogs.domain.usecases.SaveLogsToDBUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalneria.data.storage.KeyValueStorage
import timber.log.Timber
import com.dalneria.domain.session.WebPageState
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LoggerRepositoryImpl(
    private val context: Context,
    private val keyValueStorage: KeyValueStorage,
    private val buildConfigProvider: BuildConfigProvider,
    private val moshi: Moshi,
    private val saveLogsToDBUseCase: SaveLogsToDBUseCase,
    private val checkPortalLogsUseCase: CheckPortalLogsUseCase,
    private val webSessionStateDataCache: WebPageState,
) : LoggerRepository {

    /**
     * Counts `log` calls since the last portal check and is reset to 0 whenever a check runs.
     */
    private var localLogsCounter = 0L

    /**
     * Each replay cache keeps only the latest 800 emissions, so older entries drop out as new ones
     * arrive.
     */
    private val logsCapacity = 800
    private val fileLogs =
        MutableSharedFlow<Log>(replay = logsCapacity)
    private val liveLogs =
        MutableSharedFlow<Log>(replay = logsCapacity)


    /**
     * The 15-minute portal check interval is measured from construction, not from the first log.
     */
    private var lastCheckLogsTime = System.currentTimeMillis()
    private val logsDir = File(context.getExternalFilesDir(null), "/logs")
    private val adapter = LogJsonAdapter(moshi)
    /**
     * There is no replay, so new collectors get the current list from `onStart`, and
     * `setExcludedTags` pushes later updates with `tryEmit`.
     */
    private val logsToShow = MutableSharedFlow<List<Log>>(extraBufferCapacity = 1)
    /**
     * Read once at construction and gates the file directory, `retrieveLogsFromFile` and
     * `saveLogsToFile`.
     */
    private val savingLogsToFile = buildConfigProvider.isDebuggingEnabled()
    /**
     * Stays null unless `savingLogsToFile` is true, and every file operation on it goes through
     * `?.`.
     */
    private var logsFile: File? = null

    init {
        if (savingLogsToFile) {
            if (!logsDir.exists()) {
                logsDir.mkdir()
            }
            val file = File(logsDir, "logs_json.txt")
            // `createNewFile` returns true only when the file did not exist, so the readable flag
            // and media scan run once per new file.
            if (file.createNewFile()) {
                file.setReadable(true, false)
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf("text/plain"),
                    null,
                )
            }
            logsFile = file
        }
    }


    /**
     * Parses the comma-joined enum names written by `setExcludedTags`. For example, "CRASH,X"
     * gives {CRASH} when X is not a `LogTag`, and null or "" gives an empty set.
     */
    private fun loadExcludedTags(): Set<LogTag> {
        val storedTags = keyValueStorage.getString(KEY_LOG_EXCLUDED_TAGS)

        return if (storedTags.isNullOrEmpty()) {
            emptySet()
        } else {
            storedTags
                .split(",")
                .mapNotNull {
                    // Unknown tag names are skipped
                    try {
                        LogTag.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                .toSet()
        }
    }

    private fun prepareLogsToShow(): List<Log> {
        val fileLogs = fileLogs.replayCache
        val liveLogs = liveLogs.replayCache
        // `replayCache` lists the oldest emission first, so the list is oldest-to-newest live
        // entries, then oldest-to-newest file entries.
        val fullLogs = liveLogs + fileLogs
        // Filters before capping at 200. With 800 live entries none of them excluded, no file
        // entries reach the result.
        return fullLogs.filterNot { it.tag in loadExcludedTags() }
            .take(MAX_LOGS_TO_SHOW)
    }


    /**
     * Rebuilds `logs.txt` on each call, because `FileOutputStream` without append truncates
     * existing content, and returns the same `File`.
     */
    override suspend fun getLogsFileToShare(): File {
        val file = File(logsDir, "logs.txt")
        if (file.createNewFile()) {
            file.setReadable(true, false)
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("text/plain"),
                null,
            )
        }
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
        // `SimpleDateFormat.format` accepts the Long millis directly as a Number.
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val writer = OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8).buffered()
        try {
            val fileLogs = fileLogs.replayCache
            val liveLogs = liveLogs.replayCache
            val fullLogs = liveLogs + fileLogs
            // Uses the current time when both caches are empty; the header date is taken from
            // the first live entry if there is one.
            val firstLog = fullLogs.take(logsCapacity).firstOrNull()
            writer.write(
                "------- Logs date: " +
                        "${dateFormat.format(Date(firstLog?.datetime ?: System.currentTimeMillis()))} --------" + "\n"
            )
            writer.write("------- App version: 2022.25.1-78bd557f --------" + "\n")
            writer.write("------- Environment: production --------" + "\n")
            writer.write("------- Cage: nj_sh --------" + "\n")
            // Writes at most 800 lines of the form "[HH:mm:ss] shortName/TAG message", live
            // entries first.
            fullLogs.take(logsCapacity).forEach {
                writer.write("[${timeFormat.format(it.datetime)}] ${it.level.shortName}/${it.tag} ${it.message}" + "\n")
            }
            writer.flush()
        } finally {
            writer.close()
        }

        return file
    }

    // Each new collector first receives the current filtered logs
    override fun getLogsToShow(): Flow<List<Log>> = logsToShow.onStart {
        emit(prepareLogsToShow())
    }

    override fun log(logLevel: LogLevel, tag: LogTag, message: String, extra: String?, error: Throwable?) {
        // Session state is read up front but attached only to the database entry.
        val sessionState = webSessionStateDataCache.getSessionState()

        val logTime = System.currentTimeMillis()

        localLogsCounter++

        // Portal logs are checked every 15 minutes or after enough local logs
        if (logTime - lastCheckLogsTime >= LOGS_CHECK_INTERVAL || localLogsCounter >= LOGS_THRESHOLD) {
            // The interval or the 1000th call since the last reset triggers the check, and both
            // the time and the counter are reset.
            checkPortalLogsUseCase()
            lastCheckLogsTime = logTime
            localLogsCounter = 0
        }

        // Only the database copy is cut. A 12,000-character message sends its first 10,000
        // characters there, while the in-memory entry and Timber keep the whole text.
        val logMessage = if (message.length > MAX_MESSAGE_LENGTH) message.substring(0, MAX_MESSAGE_LENGTH) else message

        if (logLevel != LogLevel.Local) {
            saveLogsToDBUseCase(SaveLogsToDBUseCase.Args(logLevel.shortName.uppercase(), tag, logMessage, extra, sessionState))
        }

        val log =
            Log(
                level = logLevel,
                tag = tag,
                message = "$message${error?.stackTraceToString() ?: ""}",
                datetime = logTime,
            )

        // Without this flag, `liveLogs` holds only crash entries from `logCrash`.
        if (BuildConfig.IS_DEBUGGING_ENABLED) {
            liveLogs.tryEmit(log)
        }

        val tagLog = "TAG_${tag.name}"
        // Local entries go to Timber at debug priority, and any other level is not printed.
        when (logLevel) {
            LogLevel.Verbose -> Timber.tag(tagLog).v(error, message)
            LogLevel.Debug -> Timber.tag(tagLog).d(error, message)
            LogLevel.Warning -> Timber.tag(tagLog).w(error, message)
            LogLevel.Error -> Timber.tag(tagLog).e(error, message)
            LogLevel.Local -> Timber.tag(tagLog).d(error, message)
            else -> Unit
        }
    }

    /**
     * The crash entry is emitted whatever the debug flag. The file save runs fire-and-forget on a
     * new Default-dispatcher scope, so this method returns at once.
     */
    override fun logCrash(throwable: Throwable) {
        liveLogs.tryEmit(
            Log(
                level = LogLevel.Error,
                tag = LogTag.CRASH,
                message = "App crash: ${throwable.stackTraceToString()}",
                datetime = System.currentTimeMillis(),
            ),
        )
        CoroutineScope(Dispatchers.Default).launch {
            saveLogsToFile()
        }
    }

    /**
     * Parses each line as one JSON `Log` and skips lines that decode to null. Calling it again
     * re-emits the same entries, so duplicates can sit in `fileLogs` until the 800 cap pushes them
     * out.
     */
    override suspend fun retrieveLogsFromFile() {
        if (!savingLogsToFile) {
            return
        }
        withContext(Dispatchers.IO) {
            logsFile?.forEachLine(Charsets.UTF_8) { line ->
                val log = adapter.fromJson(line)
                log?.let {
                    fileLogs.tryEmit(it)
                }
            }
        }
    }

    override suspend fun saveLogsToFile() {
        if (!savingLogsToFile) {
            return
        }
        withContext(Dispatchers.IO) {
            // Loads the previous file contents first, because the writer below truncates the file
            // and would otherwise drop earlier sessions' entries.
            if (fileLogs.replayCache.isEmpty()) {
                retrieveLogsFromFile()
            }
            val writer = logsFile?.bufferedWriter()
            val fileLogs = fileLogs.replayCache
            val liveLogs = liveLogs.replayCache
            val fullLogs = liveLogs + fileLogs
            // Rewrites the file with at most 800 JSON lines, live entries before file entries.
            fullLogs.take(logsCapacity).forEach {
                writer?.write(adapter.toJson(it) + "\n")
            }
            writer?.flush()
            writer?.close()
            writer
        }
    }


    override fun setExcludedTags(tags: Collection<LogTag>) {
        // An empty collection stores "", which `loadExcludedTags` reads back as no exclusions.
        keyValueStorage.putString(KEY_LOG_EXCLUDED_TAGS, tags.joinToString(",") { it.name })
        // Pushes the re-filtered list to current collectors of `getLogsToShow`.
        logsToShow.tryEmit(prepareLogsToShow())
    }

    override fun getExcludedTags(): Collection<LogTag> {
        return loadExcludedTags()
    }


    companion object {
        private const val KEY_LOG_EXCLUDED_TAGS = "logExcludedTags"

        private const val MAX_LOGS_TO_SHOW = 200

        private const val LOGS_THRESHOLD = 1000

        /**
         * Equals 900,000 ms, which is 15 minutes, compared against millisecond timestamps.
         */
        private const val LOGS_CHECK_INTERVAL = 1000 * 60 * 15

        /**
         * Limits only the message sent to the database use case.
         */
        private const val MAX_MESSAGE_LENGTH = 10_000

        private const val MIN_LOGS_COUNT = 1000L
    }
}
