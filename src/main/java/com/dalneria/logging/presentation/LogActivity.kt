/*
 * Debug-only screen that lists logs, opens a tag filter dialog and shares a log file. Menu clicks
 * are forwarded to LogViewModel, which answers through three LiveData streams observed in
 * onCreate: logs rebuild the list adapter, showFilters opens a new filter dialog, and shareFile
 * launches a share chooser. The view binding exists only between onCreate and onDestroy.
 */
package com.dalneria.logging.presentation

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.casino.R
import com.dalneria.casino.databinding.ActivityLogsBinding
import com.dalneria.logging.presentation.filter.LogFilterDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class LogActivity : Hilt_LogActivity() {

    private var _binding: ActivityLogsBinding? = null
    /**
     * Throws NullPointerException if read before onCreate inflates the layout or after onDestroy
     * clears it.
     */
    private val binding: ActivityLogsBinding get() = _binding!!

    private val viewModel: LogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityLogsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hilt injects buildConfigProvider during super.onCreate, so it is set here; when
        // debugging is disabled the activity throws, after the layout is already inflated.
        if (!buildConfigProvider.isDebuggingEnabled()) {
            throw IllegalAccessException("Not in production")
        }
        setSupportActionBar(binding.toolbar)
        title = "Logs"

        // Observers are tied to this activity's lifecycle, so updates arrive only while it is at
        // least started and stop at destroy.
        viewModel.logs.observe(this) { setLogsAdapter(it) }
        viewModel.showFilters.observe(this) { showFilterDialog(it) }
        viewModel.shareFile.observe(this) { shareFile(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view hierarchy so it is not held past destroy; later binding reads throw.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logs, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each known item forwards to the view model and returns true to consume the click; other
        // items fall back to default handling.
        return when (item.itemId) {
            R.id.action_update -> {
                viewModel.updateClicked()
                true
            }
            R.id.action_filter -> {
                viewModel.filterClicked()
                true
            }
            R.id.action_share -> {
                viewModel.shareClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The Unit value carries no data; every emission opens a fresh dialog with no fragment
         * tag.
         */
        private fun LogActivity.showFilterDialog(unit: Unit) {
            LogFilterDialogFragment().show(supportFragmentManager, null)
        }

        /**
         * A new adapter is built per emission, replacing the whole list rather than updating rows.
         */
        private fun LogActivity.setLogsAdapter(logs: List<LogPresentation>) {
            binding.rvLogs.adapter = LogAdapter(logs)
        }

        private fun LogActivity.shareFile(file: File) {
            // The authority must match a FileProvider declared for this package whose paths cover
            // the file, otherwise getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(this, "${applicationContext.packageName}.provider", file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/*"
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            startActivity(Intent.createChooser(shareIntent, "share file with"))
        }
    }

    /**
     * Field injection; Hilt fills it before the body of onCreate runs.
     */
    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider
}
