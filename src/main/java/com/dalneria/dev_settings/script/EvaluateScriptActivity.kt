/*
 * Debug-only screen that forwards a script typed into a text field to MainActivity. onCreate
 * inflates and shows the layout, then throws unless debugging is enabled, so non-debug builds
 * crash as soon as the screen opens. Otherwise it sets the toolbar up with an up button and wires
 * the evaluate button, which starts MainActivity with a fixed action and the script text as an
 * extra.
 */
package com.dalneria.dev_settings.script

import android.content.Intent
import android.os.Bundle
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.casino.MainActivity
import com.dalneria.casino.databinding.ActivityEvaluateScriptBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EvaluateScriptActivity : Hilt_EvaluateScriptActivity() {

    private lateinit var binding: ActivityEvaluateScriptBinding
    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEvaluateScriptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!buildConfigProvider.isDebuggingEnabled()) {
            throw IllegalAccessException("Not in production")
        }

        binding.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.btnEvaluate.setOnClickListener {
            val intent = Intent(this@EvaluateScriptActivity, MainActivity::class.java).apply {
                // If MainActivity is already in the task, the activities above it, including this
                // one, are closed instead of a new copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                action = "Action.EvaluateScript"
                putExtra("KeyScript", binding.etScript.text.toString())
            }
            startActivity(intent)
        }
    }
}
