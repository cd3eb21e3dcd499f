/*
 * Hosts the menu screen: it inflates the layout, refuses to run unless the build's debugging flag
 * is set, and wires a RecyclerView adapter to the view model. A row click travels from the adapter
 * to the view model, which turns the item into a Navigation value. The observer here maps that
 * value to an explicit Intent for one screen. The item list flows the other way, from the view
 * model's LiveData into the adapter. Both observers are bound to this activity's lifecycle, so
 * values are delivered only while it is active.
 */
package com.dalneria.dev_settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.databinding.ActivityDevSettingsBinding
import com.dalneria.dev_settings.config.ConfigDetailsActivity
import com.dalneria.dev_settings.notification.SendNotificationActivity
import com.dalneria.dev_settings.script.EvaluateScriptActivity
import com.dalneria.logging.presentation.LogActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevSettingsActivity : Hilt_DevSettingsActivity() {
    private val viewModel: DevSettingsViewModel by viewModels()
    private lateinit var adapter: DevSettingsAdapter
    private lateinit var binding: ActivityDevSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDevSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With the flag off this throws inside onCreate after the content view is set, so the
        // activity fails before any adapter, toolbar or observer is attached.
        if (!BuildConfig.IS_DEBUGGING_ENABLED) throw (IllegalAccessException("Not in production"))
        adapter = DevSettingsAdapter {
            viewModel.devItemClicked(it)
        }
        binding.rvDevItems.adapter = adapter
        setSupportActionBar(binding.toolbar)
        title = "Dev settings"

        viewModel.devItems.observe(this) {
            adapter.items = it
        }
        viewModel.navigate.observe(this) {
            when (it) {
                DevSettingsViewModel.Navigation.ConfigDetails -> startActivity(
                    Intent(
                        this,
                        ConfigDetailsActivity::class.java
                    )
                )
                DevSettingsViewModel.Navigation.LogsScreen -> startActivity(
                    Intent(
                        this,
                        LogActivity::class.java
                    )
                )
                DevSettingsViewModel.Navigation.SendNotificationScreen -> startActivity(
                    Intent(
                        this,
                        SendNotificationActivity::class.java
                    )
                )

                DevSettingsViewModel.Navigation.EvaluateScript -> startActivity(
                    Intent(
                        this,
                        EvaluateScriptActivity::class.java
                    )
                )
            }
        }
    }
}
