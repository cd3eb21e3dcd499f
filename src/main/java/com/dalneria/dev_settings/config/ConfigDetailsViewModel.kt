/*
 * Loads the current Config once at creation, turns its String and Int properties into ConfigField
 * rows by reflection, and tracks which rows the user has edited. fieldChanged keeps the pending
 * edits and toggles the save button. saveClicked writes those edits onto oldConfig.copy() and
 * hands the result to the repository, and resetClicked asks the repository to drop modifications.
 * Both then emit a message on actionDone. Saving depends on the config having loaded first.
 */
package com.dalneria.dev_settings.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.base.BaseViewModel
import com.dalneria.firebase.database.model.Config
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConfigDetailsViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository,
    private val logger: Logger,
) : BaseViewModel() {

    /**
     * Set only in onConfigLoaded, and being lateinit, reading it before that throws.
     */
    private lateinit var oldConfig: Config

    private val _configFields = MutableLiveData<List<ConfigField>>()
    val configFields: LiveData<List<ConfigField>> =
        _configFields.asImmutable()

    private val _saveBtnVisibility = MutableLiveData(false)
    val saveBtnVisibility: LiveData<Boolean> =
        _saveBtnVisibility.asImmutable()

    private val _actionDone  = SingleLiveEvent<String>()
    val actionDone: LiveData<String> =
        _actionDone.asImmutable()

    private val compositeDisposable = CompositeDisposable()

    init {
        val observer = ConsumerSingleObserver<Config>(::onConfigLoaded, Functions.ON_ERROR_MISSING)
        configurationRepository.getConfig().subscribe(observer)
        // Adding the observer lets onCleared dispose it, so onConfigLoaded is not called after the
        // view model is cleared.
        compositeDisposable.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Holds one entry per differing edit, not per field: editing a field loaded as "10" to "1" and
     * then "15" leaves entries "1" and "15" for that title.
     */
    private val changedConfigFields: MutableList<ConfigField> = mutableListOf()

    fun fieldChanged(configField: ConfigField, newValue: String) {
        if (configField.value != newValue) {
            val changedField = configField.copy(value = newValue)
            changedConfigFields.add(changedField)
        } else {
            // Typing back the loaded value drops every entry with that title, so in the example
            // above returning to "10" empties the list, if no other field was edited, and hides
            // the save button.
            changedConfigFields.removeIf {
                it.title == configField.title
            }
        }
        _saveBtnVisibility.value = changedConfigFields.isNotEmpty()
    }

    fun saveClicked() {
        val newConfig = oldConfig.copy()
        // Entries are applied in list order, so for a title with several entries the last edit
        // wins.
        for (field in changedConfigFields) {
            // The title is the Java field name taken in onConfigLoaded, so getDeclaredField finds
            // the matching property.
            val configField = Config::class.java.getDeclaredField(field.title).apply {
                isAccessible = true
            }
            val type = configField.type
            if (type == String::class.java) {
                configField.set(newConfig, field.value)
            } else if (type == Int::class.java) {
                // toIntOrNull gives null for text that isn't a whole number, including an empty
                // field, and such an entry is skipped.
                field.value.toIntOrNull()?.let { configField.set(newConfig, it) }
            }
        }
        configurationRepository.modifyConfig(newConfig)
        logger.log(LogLevel.Verbose, LogTag.CONFIG, "Modifying configuration, new config: $newConfig")
        _actionDone.value = "Config saved"
    }

    fun resetClicked() {
        configurationRepository.resetModifiedConfig()
        _actionDone.value = "Config modifications have been removed"
    }

    // Exposes every String and Int property of the config as an editable field
    private fun onConfigLoaded(config: Config) {
        this.oldConfig = config
        val newConfigFields = ArrayList<ConfigField>()
        // A field declared as Integer rather than primitive int does not match Int::class.java and
        // is skipped.
        val declaredFields = Config::class.java.declaredFields
        for (field in declaredFields) {
            val type = field.type
            if (type == String::class.java) {
                field.isAccessible = true
                val value = field.get(config) as String
                val configField = ConfigField(
                    field.name,
                    value
                )
                newConfigFields.add(configField)
            } else if (type == Int::class.java) {
                field.isAccessible = true
                val value = (field.get(config) as Int).toString()
                val configField = ConfigField(
                    field.name,
                    value
                )
                newConfigFields.add(configField)
            }
        }
        // postValue delivers the list on the main thread, so the Single may emit on any thread.
        _configFields.postValue(newConfigFields)
    }
}
