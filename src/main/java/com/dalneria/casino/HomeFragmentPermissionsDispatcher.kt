/*
 * Runs HomeFragment's location- and camera-gated actions only once their permission is held. Each
 * WithPermissionCheck call either runs the action directly or stores a pending request, then shows
 * a rationale or asks the system. onRequestPermissionsResult must then be given the result, so the
 * stored request is granted or the denial is reported. Pending requests live in top-level fields
 * shared by all instances, so a repeat call replaces the earlier one.
 */
@file:JvmName("HomeFragmentPermissionsDispatcher")

package com.dalneria.casino

import android.Manifest
import android.content.pm.PackageManager
import permissions.dispatcher.GrantableRequest
import permissions.dispatcher.PermissionUtils

/**
 * Codes 0 and 1 tell the two flows apart in onRequestPermissionsResult; any other code is ignored
 * there.
 */
internal const val REQUEST_TRIGGERGEOLOCATION = 0

internal const val REQUEST_TRIGGERMISNAP = 1

internal val PERMISSION_TRIGGERGEOLOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

internal val PERMISSION_TRIGGERMISNAP = arrayOf(Manifest.permission.CAMERA)

private var pendingTriggerGeolocation: GrantableRequest? = null

private var pendingTriggerMiSnap: GrantableRequest? = null

fun HomeFragment.triggerGeolocationWithPermissionCheck(
	geolocationReason: String,
	isSupplementary: Boolean
) {
	if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TRIGGERGEOLOCATION)) {
		triggerGeolocation(geolocationReason, isSupplementary)
	} else {
		// Stored before asking, so the rationale or the later result can still run the action with
		// these arguments.
		pendingTriggerGeolocation =
			HomeFragmentTriggerGeolocationPermissionRequest(this, geolocationReason, isSupplementary)
		if (PermissionUtils.shouldShowRequestPermissionRationale(
				this,
				*PERMISSION_TRIGGERGEOLOCATION
			)
		) {
			pendingTriggerGeolocation?.let { showRationaleForLocation(it) }
		} else {
			requestPermissions(PERMISSION_TRIGGERGEOLOCATION, REQUEST_TRIGGERGEOLOCATION)
		}
	}
}

fun HomeFragment.triggerMiSnapWithPermissionCheck(docType: String?) {
	if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_TRIGGERMISNAP)) {
		triggerMiSnap(docType)
	} else {
		pendingTriggerMiSnap = HomeFragmentTriggerMiSnapPermissionRequest(this, docType)
		if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_TRIGGERMISNAP)) {
			pendingTriggerMiSnap?.let { showRationaleForCamera(it) }
		} else {
			requestPermissions(PERMISSION_TRIGGERMISNAP, REQUEST_TRIGGERMISNAP)
		}
	}
}

fun HomeFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_TRIGGERGEOLOCATION -> {
			// Grants only when at least one result came back and every one is granted; an empty
			// array goes down the denial branches.
			if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
				pendingTriggerGeolocation?.grant()
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(
					this,
					*PERMISSION_TRIGGERGEOLOCATION
				)
			) {
				// A denial with no rationale to show is taken as the user having blocked further
				// prompts.
				showNeverAskForLocation()
			} else {
				showDeniedForLocation()
			}
			// Cleared on every outcome, so a later result cannot rerun a stale request.
			pendingTriggerGeolocation = null
		}
		REQUEST_TRIGGERMISNAP -> {
			if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
				pendingTriggerMiSnap?.grant()
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(
					this,
					*PERMISSION_TRIGGERMISNAP
				)
			) {
				showNeverAskForCamera()
			} else {
				showDeniedForCamera()
			}
			pendingTriggerMiSnap = null
		}
	}
}
