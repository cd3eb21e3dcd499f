/*
 * Holds one pending triggerMiSnap call and its docType, so the camera permission flow can later
 * run it, ask again, or report a denial.
 */
package com.dalneria.casino

import permissions.dispatcher.GrantableRequest
import java.lang.ref.WeakReference

internal class HomeFragmentTriggerMiSnapPermissionRequest(
	target: HomeFragment,
	private val docType: String?
) : GrantableRequest {
	/**
	 * Weakly held; after the fragment is collected, each method does nothing.
	 */
	private val weakTarget: WeakReference<HomeFragment> = WeakReference(target)

	override fun proceed() {
		val target = this.weakTarget.get() ?: return
		target.requestPermissions(PERMISSION_TRIGGERMISNAP, REQUEST_TRIGGERMISNAP)
	}

	override fun cancel() {
		val target = this.weakTarget.get() ?: return
		target.showDeniedForCamera()
	}

	override fun grant() {
		val target = this.weakTarget.get() ?: return
		target.triggerMiSnap(docType)
	}
}
