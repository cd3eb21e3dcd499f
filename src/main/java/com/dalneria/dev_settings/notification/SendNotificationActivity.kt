/*
 * Developer-only screen for composing and sending a test notification. The radio group and the
 * editable field list send user input to the view model. The view model publishes fields,
 * messages, send-button visibility and a completion result as LiveData, and this activity observes
 * them. The toolbar's generate item forwards to generateClicked.
 */
package com.dalneria.dev_settings.notification

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.databinding.ActivitySendNotificationBinding
import com.dalneria.notification.model.NotificationType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendNotificationActivity : Hilt_SendNotificationActivity() {

    private lateinit var adapter: SendNotificationAdapter
    private lateinit var binding: ActivitySendNotificationBinding
    private var generateBtn: MenuItem? = null

    private val viewModel: SendNotificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The check runs after the layout is set. Any build without IS_DEBUGGING_ENABLED throws an
        // uncaught IllegalAccessException from onCreate.
        if (!BuildConfig.IS_DEBUGGING_ENABLED) {
            throw IllegalAccessException("Not in production")
        }

        // Only the two known buttons map to a type. Any other checkedId, such as -1 when the group
        // is cleared, is ignored.
        binding.rgNotificationType.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbAlert.id -> viewModel.typeChanged(NotificationType.ALERT)
                binding.rbToast.id -> viewModel.typeChanged(NotificationType.TOAST)
            }
        }

        // Each edit in a row reports that row's field and the new text, which the view model then
        // applies.
        adapter = SendNotificationAdapter { field, value ->
            viewModel.fieldChanged(field, value)
        }
        binding.rvNotificationParams.adapter = adapter
        binding.btnSend.setOnClickListener { viewModel.sendClicked() }

        setSupportActionBar(binding.toolbar)

        viewModel.fields.observe(this) {
            adapter.items = it
            // The whole list is replaced, so every row rebinds. The adapter detaches its text
            // watcher before resetting text, so rebinding does not echo back as edits.
            adapter.notifyDataSetChanged()
        }

        viewModel.notifyMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.sendBtnVisibility.observe(this) { isVisible ->
            binding.btnSend.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        // Once the notification is sent, show the result and go back to the main screen
        viewModel.actionDone.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            val intent = Intent(this, MainActivity::class.java)
            // If MainActivity is already in the task, this activity and everything above
            // MainActivity are finished rather than a new copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send_notification, menu)
        generateBtn = menu.findItem(R.id.action_generate)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // generateBtn stays null until the menu is created. Before that, every item falls through
        // to the default handling.
        if (generateBtn != null && item.itemId == generateBtn?.itemId) {
            viewModel.generateClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
