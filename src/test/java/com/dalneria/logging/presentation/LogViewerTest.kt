/*
 * Drives LogActivity under Robolectric after three entries, at different levels and tags, are
 * logged through the application's logger. One test checks each row's title colour per level. It
 * also checks that the share menu item sends the log file through a chooser, as a content URI
 * whose text holds the logged lines. The other test ticks and unticks tags in the filter dialog,
 * applies one tick, and checks that reopening shows the stored tick and that select all restores
 * every tag. Rows are read by binding adapter positions rather than laid-out children.
 */
package com.dalneria.logging.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.R
import com.dalneria.casino.RushApplication
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.testing.StandIn
import com.dalneria.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The log viewer, its filter dialog and the shared log file. */
@RunWith(RobolectricTestRunner::class)
class LogViewerTest {
    companion object {
        /**
         * Runs once before any test in the class, so every test's application uses whatever
         * StandIn.use() sets up.
         */
        @BeforeClass @JvmStatic fun server() { StandIn.use() }
    }

    private val app = RuntimeEnvironment.getApplication() as RushApplication
    private lateinit var activity: LogActivity
    private lateinit var list: RecyclerView

    @Before
    fun logAndOpen() {
        settle() // the app's own start-up logs first
        app.logger.log(LogLevel.Error, LogTag.AUTHENTICATION, "login refused")
        app.logger.log(LogLevel.Warning, LogTag.NAVIGATION, "page slow")
        app.logger.log(LogLevel.Verbose, LogTag.ACTION, "button tapped")
        // The activity is built only after the three entries are logged, so they exist before it
        // first reads the logs.
        activity = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        list = activity.requireViewById(R.id.rv_logs)
        settle()
    }

    /** Every row's "L/TAG" title with its text colour, each bound by the list's adapter. */
    private fun rows(): Map<String, Int> {
        val adapter = list.adapter!!
        // A new view holder is created with view type 0 and bound for each adapter position, so
        // the result does not depend on which rows the RecyclerView laid out. Duplicate titles
        // would collapse into one key, keeping the last colour.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) } }
            .map { it.itemView.requireViewById<TextView>(R.id.tv_log_title) }.associate { it.text.toString() to it.currentTextColor }
    }

    @Test
    fun logsAreListedColouredByLevelAndTheLogFileIsSharedThroughTheFileProvider() {
        val rows = rows()
        // A title is the level's letter and the tag name joined by a slash, and each level has its
        // own fixed opaque ARGB text colour.
        assertEquals(0xFFFF0000.toInt(), rows["E/AUTHENTICATION"])
        assertEquals(0xFFFF6600.toInt(), rows["W/NAVIGATION"])
        assertEquals(0xFF888888.toInt(), rows["V/ACTION"])

        shadowOf(activity).clickMenuItem(R.id.action_share)
        settle()
        // nextStartedActivity takes the intent the share action started, so it is read only after
        // settle() lets the menu handler run.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI has the FileProvider form: the authority, then the configured path name, then
        // logs/logs.txt beneath it.
        assertEquals("content://com.dalneria.casino.provider/external_files/logs/logs.txt", "$uri")
        // Reading through the content resolver shows the provider resolves the URI to the written
        // file. The assertion message is the whole text, so a failure prints it.
        val text = activity.contentResolver.openInputStream(uri)!!.reader().readText()
        assertTrue(text, text.contains("E/AUTHENTICATION login refused") && text.contains("W/NAVIGATION page slow"))
    }

    @Test
    fun theFilterDialogSelectsAllOrNoneAndAppliesTheTicks() {
        // Each call opens a new dialog and expects exactly one DialogFragment in the activity's
        // manager, so single() fails if an earlier one were still attached.
        fun openFilter(): View {
            shadowOf(activity).clickMenuItem(R.id.action_filter)
            settle()
            return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        }
        // Only laid-out children of the filter list are read, so every tag row must fit on screen
        // for the checks to see them all.
        fun View.boxes() = requireViewById<RecyclerView>(R.id.rv_filters).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).requireViewById<CheckBox>(R.id.cb_filter) }
        }
        fun View.click(id: Int) = requireViewById<View>(id).performClick().also { settle() }
        fun View.selectAll() = requireViewById<TextView>(R.id.tv_select_all).text.toString()

        val dialog = openFilter()
        // Pairing label and state lets one assertion cover both: with every tag ticked, the toggle
        // reads Unselect all.
        assertEquals("Unselect all" to true, dialog.selectAll() to dialog.boxes().all { it.isChecked })
        dialog.click(R.id.tv_select_all)
        assertEquals("Select all" to true, dialog.selectAll() to dialog.boxes().none { it.isChecked })
        dialog.boxes().single { it.text == "AUTHENTICATION" }.performClick() // only this tag stays shown
        dialog.click(R.id.btn_apply)
        // substringAfter drops the level letter and the slash, so only the tags of the remaining
        // rows are compared.
        assertEquals(setOf("AUTHENTICATION"), rows().keys.map { it.substringAfter("/") }.toSet())

        // Reopened, it shows the stored ticks; select all brings every tag back.
        val again = openFilter()
        assertEquals(listOf("AUTHENTICATION"), again.boxes().filter { it.isChecked }.map { it.text.toString() })
        again.click(R.id.tv_select_all)
        again.click(R.id.btn_apply)
        // containsAll rather than equality, because the app's own start-up logs may add further
        // rows.
        assertTrue(rows().keys.containsAll(listOf("E/AUTHENTICATION", "W/NAVIGATION", "V/ACTION")))
    }
}
