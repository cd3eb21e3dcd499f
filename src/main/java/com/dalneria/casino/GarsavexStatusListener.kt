/*
 * Callback taking a status string and handing it to the home view model with session details from
 * the verification wrapper.
 */
package com.dalneria.casino

import com.dalneria.verification.VerificationWrapper
import kotlin.jvm.internal.Lambda

/**
 * Garsavex status listener
 *
 * @property homeFragment HomeFragment
 * @property wrapper VerificationWrapper
 */
private class GarsavexStatusListener(private val homeFragment: HomeFragment, private val wrapper: VerificationWrapper) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * Wrapper fields are read at each call, not when the listener is built.
     */
    override fun invoke(value: String) =
        homeFragment.viewModel.onGarsavexStatus(value, wrapper.sessionUrl, wrapper.sessionId, wrapper.priority, wrapper.portalConfiguration)
}
