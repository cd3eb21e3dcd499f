/*
 * Shortens LiveData observation: activities observe with themselves as owner, fragments with their
 * view lifecycle owner, and asImmutable returns a MutableLiveData under its read-only LiveData
 * type.
 */
package com.dalneria.presentation.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

fun <T, L : LiveData<T>> AppCompatActivity.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, Observer { v -> body(v) })
}

fun <T, L : LiveData<T>> Fragment.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, Observer { v -> body(v) })
}

fun <T> MutableLiveData<T>.asImmutable(): LiveData<T> = this
