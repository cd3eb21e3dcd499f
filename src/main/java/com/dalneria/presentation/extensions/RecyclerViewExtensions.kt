package com.dalneria.presentation.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import e1.a_2

fun RecyclerView.setDivider(resId: Int) {
    val dividerItemDecoration = o_2(context)
    // If the drawable cannot be resolved, no decoration is added.
    dividerItemDecoration.b =
        a_2.getDrawable(context, resId) ?: return
    addItemDecoration(dividerItemDecoration)
}
