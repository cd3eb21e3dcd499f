/*
 * Shows a fixed list of LogPresentation rows in a RecyclerView, drawing each row's time, title and
 * message in the log's own color. The list is taken at construction and never changes, so new data
 * needs a new adapter. Tapping a row opens a dialog with the full message that can be scrolled and
 * selected.
 */
package com.dalneria.logging.presentation

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Scroller
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.databinding.ItemLogBinding

class LogAdapter(private val logs: List<LogPresentation>) :
    RecyclerView.Adapter<LogAdapter.LogViewHolder>() {

    /**
     * attachToParent is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder =
        LogViewHolder(
            ItemLogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = logs.size

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        val log = logs[position]
        holder.bind(log)
    }

    inner class LogViewHolder(private val binding: ItemLogBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every rebind, so the click listener is replaced each time and always captures
         * the log now shown in this row.
         */
        fun bind(log: LogPresentation) {
            val color = log.color
            binding.apply {
                tvLogTime.run {
                    text = log.datetime
                    setTextColor(color)
                }
                tvLogTitle.run {
                    text = log.title
                    setTextColor(color)
                }
                tvLogMessage.run {
                    text = log.message
                    setTextColor(color)
                }
                root.setOnClickListener {
                    val context = binding.root.context
                    showFullLog(log, context)
                }
            }
        }

        /**
         * findViewById is called after show() because the dialog builds its views when shown; if
         * the message view is not found, the safe call skips the scroll setup.
         */
        private fun showFullLog(log: LogPresentation, context: Context) {
            val alertDialog = AlertDialog.Builder(context).apply {
                setTitle("Log info")
                setMessage(log.message)
            }.show()
            (alertDialog.findViewById<View>(android.R.id.message) as TextView?)?.apply {
                // Scroller plus ScrollingMovementMethod let long messages scroll inside the
                // dialog, and selectable text allows copying.
                setScroller(Scroller(context))
                isVerticalScrollBarEnabled = true
                movementMethod = ScrollingMovementMethod()
                setTextIsSelectable(true)
            }
        }
    }
}
