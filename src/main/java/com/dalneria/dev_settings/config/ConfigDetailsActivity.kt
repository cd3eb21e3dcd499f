/*
 * Shows a debug-only screen listing config values as editable rows and wires it to
 * ConfigDetailsViewModel. Edits in the list flow through ConfigDetailsAdapter into
 * viewModel.fieldChanged, and the view model's LiveData drives the rows, the save button's
 * visibility and the final action. Save and the toolbar reset item both close the keyboard first.
 * Once the view model reports the action done, the screen clears session state and relaunches
 * MainActivity as a fresh task.
 */
package com.dalneria.dev_settings.config

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.databinding.ActivityConfigDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.dalneria.domain.session.UserInfo
import com.dalneria.domain.session.WebPageState

@AndroidEntryPoint
class ConfigDetailsActivity : Hilt_ConfigDetailsActivity() {

    private val viewModel: ConfigDetailsViewModel by viewModels()

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    @Inject
    lateinit var userInfo: UserInfo

    @Inject
    lateinit var webPageState: WebPageState

    private lateinit var binding: ActivityConfigDetailsBinding
    private lateinit var adapter: ConfigDetailsAdapter
    private var resetBtn: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConfigDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This screen is only reachable in builds with debugging enabled
        if (!buildConfigProvider.isDebuggingEnabled()) {
            throw IllegalAccessException("Not in production")
        }

        // Each text edit reports the row's field as it was bound plus the new text, so the view
        // model can compare it against the loaded value.
        adapter = ConfigDetailsAdapter { configField, newValue ->
            viewModel.fieldChanged(configField, newValue)
        }
        binding.rvConfigDetails.adapter = adapter

        binding.btnSave.setOnClickListener {
            closeKeyboard()
            viewModel.saveClicked()
        }

        setSupportActionBar(binding.toolbar)
        title = "Config details"

        viewModel.configFields.observe(this) { configFields ->
            adapter.items = configFields
            // Rebinding the rows also replaces each bound row's text watcher to match the new
            // items.
            adapter.notifyDataSetChanged()
        }
        viewModel.saveBtnVisibility.observe(this) { visible ->
            binding.btnSave.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Runs after either save or reset, and the emitted string is the message shown in the
        // toast.
        viewModel.actionDone.observe(this) { actionName ->
            userInfo.clear()
            webPageState.clear()
            Toast.makeText(this@ConfigDetailsActivity, actionName, Toast.LENGTH_SHORT).show()
            val intent = Intent(this@ConfigDetailsActivity, MainActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK removes this screen and the rest of the task, so the
                // app starts again from MainActivity with no back navigation into the old state.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_config_details, menu)
        resetBtn = menu.findItem(R.id.action_reset)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // resetBtn is null until the menu is inflated; then no id matches and the item falls
        // through to the superclass.
        if (item.itemId ==  resetBtn?.itemId) {
            closeKeyboard()
            viewModel.resetClicked()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * hideSoftInputFromWindow hides the keyboard if it is showing. It is called before save and reset,
     * which both restart the app.
     */
    private fun closeKeyboard() {
        val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
}
