/*
 * Lets a user pick a notification type, shows that type's instance fields as editable name and
 * value rows, and publishes the edited values as a script command. typeChanged stores the type,
 * builds empty rows by reflection and shows the send button. generateClicked instead fills the
 * rows from a randomly built notification, and fieldChanged writes user edits back. All of these
 * paths share paramsToSend, which sendClicked turns into a script string and enqueues after a
 * fixed delay. A type must be chosen first; until then generate and send only post a message.
 */
package com.dalneria.dev_settings.notification

import androidx.core.text.isDigitsOnly
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalneria.core.base.BaseViewModel
import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.AlertNotification
import com.dalneria.notification.model.Notification
import com.dalneria.notification.model.NotificationType
import com.dalneria.notification.model.Position
import com.dalneria.notification.model.Priority
import com.dalneria.notification.model.Style
import com.dalneria.notification.model.ToastNotification
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable

import java.lang.reflect.Modifier
import java.util.UUID

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SendNotificationViewModel @Inject constructor(
    private val uiCommandsRepository: UiCommandsRepository
): BaseViewModel() {

    /**
     * Stays null until typeChanged runs; createScript and generateClicked both check it and post
     * "Select notification type!" while it is null.
     */
    private var type: NotificationType? = null
    private val _fields = MutableLiveData<List<SendNotificationField>>()
    val fields: LiveData<List<SendNotificationField>> = _fields.asImmutable()
    private val _notifyMessage = SingleLiveEvent<String>()
    val notifyMessage: LiveData<String> = _notifyMessage.asImmutable()
    private val _actionDone = SingleLiveEvent<String>()
    val actionDone: LiveData<String> = _actionDone.asImmutable()
    private val _sendBtnVisibility = MutableLiveData(false)
    val sendBtnVisibility: LiveData<Boolean> = _sendBtnVisibility.asImmutable()
    /**
     * Maps field name to text value and is the only input to the script. It is cleared and
     * refilled whenever rows are rebuilt, so edits made before a type change or a generate are
     * lost. mutableMapOf keeps insertion order, so the script lists fields in row order.
     */
    private val paramsToSend = mutableMapOf<String, String>()

    // Numbers, objects and booleans are passed as is, everything else is quoted
    private fun createScript(): String? {
        // Example: title "Title B", flag "true", count "0" and note "it's" give title:'Title
        // B',flag:true,count:0,note:'it\'s', and every entry, the last included, ends with a
        // comma. Blank values are filtered out first, so an empty string never reaches
        // isDigitsOnly. "-5" is quoted because the minus sign is not a digit.
        val paramsStr = buildString {
            paramsToSend.entries
                .filter { (_, v) -> !v.isBlank() }
                .forEach { param ->
                    append(param.key)
                    append(":")
                    if (param.value.isDigitsOnly() || param.value.startsWith("{") || param.value.toBooleanStrictOrNull() != null) {
                        append("${param.value},")
                    } else {
                        // Backslashes are escaped before quotes, so the backslash added in front
                        // of a quote is not doubled a second time.
                        append("'${param.value.replace("\\", "\\\\").replace("'", "\\'")}',")
                    }
                }
        }
        if (type == null) {
            _notifyMessage.value = "Select notification type!"
            return null
        } else {
            // type is a mutable property and cannot be smart-cast, hence the !! inside the branch
            // where it was checked.
            val typeStr = when (type!!) {
                NotificationType.ALERT -> "alert"
                NotificationType.TOAST -> "toast"
            }
            // Wraps the parameters in a data object beside the lowercase type name, for example {
            // data: { title:'Title B', }, type: 'toast' }.
            return "RSIEventBus.publish(RSIEventBus.eventTypes.DISPLAY_NOTIFICATION, { data: { $paramsStr }, type: '$typeStr' })"
        }
    }

    /**
     * Builds a sample with random values for prefilling rows. A toast's image address depends on
     * its randomly chosen style, and only PROMO also gets a background image.
     */
    private fun generateNotification(type: NotificationType): Notification {
        val notification =  when (type) {
            NotificationType.ALERT -> {
                AlertNotification(Random.nextBoolean(), Random.nextBoolean(), null, null).apply {
                    imageURL = "https://e00-marca.uecdn.es/assets/multimedia/imagenes/2021/12/28/16407114115545.jpg"
                }
            }
            NotificationType.TOAST -> {
                ToastNotification(
                    0,
                    Position.values().random(),
                    Style.values().random()
                ).apply {
                    this.imageURL = when (this.style) {
                        Style.INFO -> "https://toppng.com/uploads/preview/free-icons-info-icon-11553443890pmaubjcmu1.png"
                        Style.SUCCESS -> "https://ipio-books.com/wp-content/uploads/2018/03/success-icon.png"
                        Style.WARNING -> "https://w7.pngwing.com/pngs/821/338/png-transparent-warning-sign-computer-icons-warning-icon-angle-triangle-warning-sign-thumbnail.png"
                        Style.ERROR -> "https://mpng.subpng.com/20180820/iyz/kisspng-computer-icons-vector-graphics-image-icon-design-i-flat-delete-icon-bing-images-5b7b43bfdfb3e4.1170827415348049279163.jpg"
                        Style.PROMO -> "https://w7.pngwing.com/pngs/380/764/png-transparent-paper-box-computer-icons-symbol-random-icons-miscellaneous-angle-text.png"
                    }
                    if (this.style == Style.PROMO) {
                        this.backgroundImageURL = "https://www.americanfootballinternational.com/wp-content/uploads/Picture11292021.png"
                    }
                }
            }
        }
        // Common properties are set after the when so that both subclasses receive them.
        notification.identifier = java.util.UUID.randomUUID().toString()
        // A single random letter is reused, so title and message match, e.g. 'Q' gives "Title Q"
        // and "Message Q".
        val letter = ('A'..'Z').random()
        notification.title = "Title " + letter
        notification.message = "Message " + letter
        notification.priority = Priority.values().random()
        notification.primaryAction = listOf<Action>(
            Action.Forward("forward", title = "Go to Promo", Action.Forward.ForwardAction("GO_TO_PROMO", true)),
            Action.Close("close", title = "OK")
        ).random()
        return notification
    }

    /**
     * The reified T makes T's class readable at runtime. Like each branch of proceedFieldsForType,
     * it fills both the rows and paramsToSend from the fields of T and its direct superclass.
     */
    private inline fun <reified T : Any> proceedFieldsForNotification(defaultValuesFrom: T? = null) {
        paramsToSend.clear()
        val list = mutableListOf<SendNotificationField>()
        (T::class.java.superclass.declaredFields + T::class.java.declaredFields)
            .filter { !Modifier.isStatic(it.modifiers) }
            .forEach { field ->
                field.isAccessible = true
                // With no source object, or with a null field value, the row value is an empty
                // string.
                var strValue = defaultValuesFrom?.let { field.get(it)?.toString() ?: "" } ?: ""
                // Enum values are lowercased, so a constant printing as WARNING becomes warning.
                if(field.type.isEnum) {
                    strValue = strValue.lowercase()
                }
                list.add(SendNotificationField(field.name, strValue ))
                paramsToSend[field.name] = strValue
            }
        _fields.value = list
    }

    /**
     * Each branch repeats the same reflection with its concrete class. Superclass fields come
     * first, then the class's own; fields of further ancestors are not listed, and static fields
     * are skipped. A notification of the other subclass fails the as? cast and yields empty
     * values.
     */
    private fun proceedFieldsForType(type: NotificationType, notification: Notification?) {
        when(type) {
            NotificationType.ALERT -> {
                val alert = notification as? AlertNotification
                paramsToSend.clear()
                val list = mutableListOf<SendNotificationField>()
                (AlertNotification::class.java.superclass.declaredFields +  AlertNotification::class.java.declaredFields)
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .forEach { field ->
                        field.isAccessible = true
                        var strValue = alert?.let { field.get(alert)?.toString() ?: "" } ?: ""
                        if(field.type.isEnum) {
                            strValue = strValue.lowercase()
                        }
                        list.add(SendNotificationField(field.name, strValue ))
                        paramsToSend[field.name] = strValue
                    }
                _fields.value = list
            }
            NotificationType.TOAST -> {
                val toast = notification as? ToastNotification
                paramsToSend.clear()
                val list = mutableListOf<SendNotificationField>()
                (ToastNotification::class.java.superclass.declaredFields +  ToastNotification::class.java.declaredFields)
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .forEach { field ->
                        field.isAccessible = true
                        var strValue = toast?.let { field.get(toast)?.toString() ?: "" } ?: ""
                        if(field.type.isEnum) {
                            strValue = strValue.lowercase()
                        }
                        list.add(SendNotificationField(field.name, strValue ))
                        paramsToSend[field.name] = strValue
                    }
                _fields.value = list
            }
        }
    }

    /**
     * Replaces the current rows and paramsToSend with values from a freshly generated notification
     * of the selected type.
     */
    fun generateClicked() {
        if (type != null) {
            val generatedNotification = generateNotification(type!!)
            proceedFieldsForType(type!!, generatedNotification)
        } else {
            _notifyMessage.value = "Select notification type!"
        }
    }

    fun sendClicked() {
        val script = createScript()
        script?.let {
            // Once the withContext block has started, NonCancellable keeps the delay and the
            // enqueue running even if viewModelScope is cancelled.
            viewModelScope.launch {
                withContext(Dispatchers.IO + NonCancellable) {
                    delay(SEND_DELAY)
                    uiCommandsRepository.enqueue(UICommand.EvaluateScript(script))
                }
            }
            // Posted at once, before the delayed enqueue; 5000 / 1000 shows "5 sec".
            _actionDone.value = "Notification will be published in ${SEND_DELAY / 1000} sec"
        }
    }

    fun typeChanged(type: NotificationType) {
        this.type = type
        // Rows are rebuilt with empty values, discarding earlier edits and generated values.
        proceedFieldsForType(type, null)
        _sendBtnVisibility.value = true
    }

    fun fieldChanged(field: SendNotificationField, newValue: String) {
        // The row title equals the field name set when the rows were built; an unknown title adds
        // a new entry that the script will also include.
        paramsToSend[field.title] = newValue
    }

    companion object {
        /**
         * Given in milliseconds and used both for the delay and for the seconds shown to the user.
         */
        const val SEND_DELAY: Long = 5 * 1000
    }
}
