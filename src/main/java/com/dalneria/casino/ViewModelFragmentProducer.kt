package com.dalneria.casino

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * View model fragment producer
 *
 * @property fragment Fragment
 */
private class ViewModelFragmentProducer(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * Always returns the same fragment it was built with.
     */
    override fun invoke() = fragment
}
