/*
 * DiffUtil base that supplies both list sizes; subclasses still implement item and content
 * comparison.
 */
package com.dalneria.core.base

import androidx.recyclerview.widget.DiffUtil

abstract class BaseDiffUtilCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

}
