/*
 * Holds one pending geolocation call with its arguments, so the permission flow can later run it,
 * ask again, or report a denial.
 */
package com.dalneria.casino

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class HomeFragmentTriggerGeolocationPermissionRequest(
	target: HomeFragment,
	private val geolocationReason: String,
	private val isSupplementary: Boolean
) : GrantableRequest {
	/**
	 * Weak, so a pending request never keeps the fragment alive; once it is collected, each method
	 * returns without effect.
	 */
	private val weakTarget: WeakReference<HomeFragment> = WeakReference(target)

	override fun proceed() {
		val target = this.weakTarget.get() ?: return
		target.requestPermissions(PERMISSION_TRIGGERGEOLOCATION, REQUEST_TRIGGERGEOLOCATION)
	}

	override fun cancel() {
		val target = this.weakTarget.get() ?: return
		target.showDeniedForLocation()
	}

	override fun grant() {
		val target = this.weakTarget.get() ?: return
		target.triggerGeolocation(geolocationReason, isSupplementary)
	}
}
