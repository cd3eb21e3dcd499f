package com.dalneria.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates with [navDirections] only when the current destination has an action for it.
 * */
fun NavController.safelyNavigate(navDirections: NavDirections) {

    // A null destination or a missing action skips navigation instead of letting navigate throw.
    if (currentDestination?.getAction(navDirections.actionId) != null) {

        navigate(navDirections)
    }
}
