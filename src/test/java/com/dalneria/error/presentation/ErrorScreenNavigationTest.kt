/*
 * Checks that each error screen variant survives the trip from the select-cage directions to the
 * error fragment. The arguments are written to a Parcel, read back, and parsed both from the
 * bundle and from a SavedStateHandle. A second test inflates the navigation graph with a stub
 * navigator and follows the directions' action from the start destination.
 */
package com.dalneria.error.presentation

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import com.dalneria.casino.R
import com.dalneria.selectcage.presentation.SelectCageFragmentDirections
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The select-cage screen opens the error screen with its variant. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenNavigationTest {

    @Test
    fun eachVariantReachesTheErrorScreenThroughTheSavedBackStackAndItsViewModelState() {
        val variants = listOf(
            ErrorScreenArgs.UnavailableJurisdiction("NJ_SH", "New Jersey"),
            ErrorScreenArgs.NetworkError("https://support.example/"),
            ErrorScreenArgs.LoadingError,
            ErrorScreenArgs.UnavailableContent,
            ErrorScreenArgs.Maintenance("https://support.example/", Date(0), null),
        )
        for (args in variants) {
            val arguments = SelectCageFragmentDirections
                .actionSelectCageFragmentToSelectCageErrorFragment(args).arguments
            // Writing and reading through a Parcel forces the args to be serialized as a saved
            // back stack would, instead of handing back the same object.
            val parcel = Parcel.obtain().apply { writeBundle(arguments); setDataPosition(0) }
            // The test's class loader lets the bundle find the app's argument classes while
            // reading.
            val restored = parcel.readBundle(javaClass.classLoader)!!
            parcel.recycle()

            assertEquals(args, ErrorFragmentArgs.fromBundle(restored).screenArgs)
            // ErrorViewModel reads its arguments from the SavedStateHandle built from the bundle.
            val handle = SavedStateHandle(restored.keySet().associateWith { restored.get(it) })
            // The handle is built from every key of the restored bundle, mirroring the state the
            // view model receives.
            assertEquals(args, ErrorFragmentArgs.fromSavedStateHandle(handle).screenArgs)
        }
    }

    @Test
    fun theSelectCageGraphLeadsTheDirectionsActionToTheErrorDialog() {
        val provider = NavigatorProvider()
        provider.addNavigator(NavGraphNavigator(provider))
        // One do-nothing navigator serves both the fragment and dialog tags, so the graph inflates
        // without a fragment manager. NavGraphNavigator handles the graph element itself.
        val plain = object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination("fragment")
        }
        provider.addNavigator("fragment", plain)
        provider.addNavigator("dialog", plain)
        val graph = NavInflater(RuntimeEnvironment.getApplication(), provider)
            .inflate(R.xml.nav_select_cage)

        val actionId = SelectCageFragmentDirections
            .actionSelectCageFragmentToSelectCageErrorFragment(ErrorScreenArgs.LoadingError).actionId
        // The action is looked up on the start destination, so the test fails if the directions'
        // action id is not defined there.
        val action = graph.findNode(graph.startDestinationId)!!.getAction(actionId)!!
        val errorDestination = graph.findNode(action.destinationId)!!

        assertEquals(R.id.selectCageErrorFragment, errorDestination.id)
        // The screenArgs argument's declared type must be named after ErrorScreenArgs.
        assertEquals(
            ErrorScreenArgs::class.java.name,
            errorDestination.arguments.getValue("screenArgs").type.name
        )
    }
}
