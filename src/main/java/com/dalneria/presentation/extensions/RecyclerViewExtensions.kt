/*
 * Adds a vertical divider, drawn from a drawable resource, to a RecyclerView.
 */
package com.dalneria.presentation.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

fun RecyclerView.setDivider(resId: Int) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(context, resId) ?: return)
    addItemDecoration(dividerItemDecoration)
}
