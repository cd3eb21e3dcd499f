/*
 * Turns the log stream from GetLogsToShowUseCase into display rows exposed through logs, alongside
 * one-shot events for opening filters and sharing a log file. Collection starts in init and again
 * on each updateClicked, and every emission replaces the whole list after mapping through
 * transform. shareClicked builds the file on the IO dispatcher and publishes it through shareFile,
 * guarded by fileIsForming.
 */
package com.dalneria.logging.presentation

import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneria.core.base.BaseViewModel
import com.dalneria.logging.domain.model.Log
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.usecases.GetLogsFileToShareUseCase
import com.dalneria.logging.domain.usecases.GetLogsToShowUseCase
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LogViewModel @Inject constructor(
    private val getLogsToShowUseCase: GetLogsToShowUseCase,
    val getLogsFileToShareUseCase: GetLogsFileToShareUseCase,
): BaseViewModel() {

    private val _logs = MutableLiveData<List<LogPresentation>>()
    val logs: LiveData<List<LogPresentation>> = _logs.asImmutable()

    private val _showFilters = SingleLiveEvent<Unit>()
    val showFilters: LiveData<Unit> = _showFilters.asImmutable()

    private val _shareFile = SingleLiveEvent<File>()
    val shareFile: LiveData<File> = _shareFile.asImmutable()

    /**
     * Set while a share file is being built, so repeated taps in shareClicked are ignored until it
     * completes.
     */
    private var fileIsForming = false

    /**
     * Has no year: a log at 14:07:09 on 5 March reads as "05.03 14:07:09".
     */
    private val timePattern = "dd.MM HH:mm:ss"
    private val sdf = SimpleDateFormat(timePattern, Locale.ENGLISH)

    init {
        setLogsFromCache()
    }

    private fun setLogsFromCache() {
        // onEach runs in viewModelScope on the main thread, so setting value directly is allowed
        // here.
        getLogsToShowUseCase().onEach {
            _logs.value = it.map { log -> transform(log) }
        }.launchIn(viewModelScope)
    }

    private fun transform(log: Log): LogPresentation {
        return LogPresentation(
            datetime = sdf.format(Date(log.datetime)),
            title = "${log.level.shortName}/${log.tag}",
            message = log.message,
            color = when(log.level) {
                LogLevel.Debug, LogLevel.Local -> Color.BLACK
                LogLevel.Error -> Color.RED
                LogLevel.Verbose -> Color.GRAY
                // The literal is a Long because it exceeds Int.MAX_VALUE, so toInt keeps the same
                // 32 ARGB bits.
                LogLevel.Warning -> 0xFFFF6600.toInt()
            }
        )
    }

    fun shareClicked() {
        if (fileIsForming) return
        fileIsForming = true
        viewModelScope.launch {
            // The file is built off the main thread; after await the coroutine is back on the main
            // thread, where the flag is reset and the event posted.
            val file = viewModelScope.async(Dispatchers.IO) {
                getLogsFileToShareUseCase()
            }.await()
            fileIsForming = false
            _shareFile.value = file
        }
    }

    fun filterClicked() {
        _showFilters.value = Unit
    }

    fun updateClicked() {
        setLogsFromCache()
    }
}
