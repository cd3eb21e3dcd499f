/*
 * Shows an AlertNotification in a custom AlertDialog. init builds the dialog with a transparent
 * window background, then fills the image, texts and buttons, and show() sets a fixed width. The
 * close icon, Close actions and Forward actions all call dialog.cancel(), so the cancel listener
 * is what calls onDismissListener. The same happens on back or an outside tap. Calling dismiss()
 * closes the dialog without that callback.
 */
package com.dalneria.presentation.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dalneria.casino.R
import com.dalneria.casino.databinding.AlertNotificationBinding
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.AlertNotification

@SuppressLint("CheckResult")
class AlertNotificationDialog(
	private val context: Context,
	layoutInflater: LayoutInflater,
	private val alertNotification: AlertNotification,
	private val onForwardAction: (Action.Forward) -> Unit,
	private val onDismissListener: () -> Unit,
) {

	private val binding: AlertNotificationBinding = AlertNotificationBinding.inflate(layoutInflater)
	private val dialog: AlertDialog

	init {
		dialog = AlertDialog.Builder(context)
			.setView(binding.root)
			.create()
			.also {
				it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
				it.setOnCancelListener {
					onDismissListener()
				}
				// Outside taps cancel the dialog, and so notify onDismissListener, only when
				// tapToDismiss is true.
				it.setCanceledOnTouchOutside(alertNotification.tapToDismiss)
			}

		configureImage()
		configureTexts()
		configureButtons()
	}

	private fun configureButton(button: Button, action: Action?) {
		if (action == null) button.visibility = View.GONE else {
			button.apply {
				visibility = View.VISIBLE
				text = action.title
			}.run {
				// A Game action still gets a visible, titled button, but it has no click listener.
				when (action) {
					is Action.Close -> setOnClickListener { dialog.cancel() }
					is Action.Forward -> setOnClickListener {
						// The forward callback runs before the cancel, so onForwardAction is
						// called before onDismissListener.
						onForwardAction(action)
						dialog.cancel()
					}
					is Action.Game -> Unit
				}
			}
		}
	}

	private fun configureButtons() {
		with(binding) {
			// When showClose is false, the icon keeps whatever visibility the layout gives it.
			if (alertNotification.showClose) {
				ivClose.apply {
					visibility = View.VISIBLE
					setOnClickListener { dialog.cancel() }
				}
			}
			configureButton(btnPrimary, alertNotification.primaryAction)
			configureButton(btnSecondary, alertNotification.secondaryAction)
			configureButton(btnTertiary, alertNotification.additionalAction)

			// llButtons is nullable because it may be missing from some layout variants. The row
			// is shown if any one button is visible, for example when only primaryAction is set.
			llButtons?.isVisible = btnPrimary.isVisible || btnSecondary.isVisible || btnTertiary.isVisible
		}
	}

	private fun configureImage() {
		// With no image URL, none of this runs, and ivImg and the shimmer keep their layout
		// defaults.
		alertNotification.imageURL?.let { url ->
			with(binding) {
				ivImg.load(url) {
					listener(object : ImageRequest.Listener {
						override fun onStart(request: ImageRequest) {
							sfBgImage.apply {
								visibility = View.VISIBLE
								startShimmer()
							}
						}

						override fun onSuccess(request: ImageRequest, result: SuccessResult) {
							ivImg.visibility = View.VISIBLE
							sfBgImage.apply {
								stopShimmer()
								visibility = View.GONE
							}
						}
					})
				}
				// Shimmer and image are shown as soon as the load is enqueued; onStart starts the
				// shimmer again and onSuccess hides it.
				sfBgImage.apply {
					visibility = View.VISIBLE
					startShimmer()
				}
				ivImg.visibility = View.VISIBLE
			}
		}
	}

	private fun configureTexts() {
		with(binding) {
			tvTitle.text = alertNotification.title
			tvDescription.text = alertNotification.message
		}
	}

	fun show() {
		dialog.show()

		// The width is set after show() so that it applies to the shown window; the float
		// dimension is truncated to whole pixels.
		dialog.window?.setLayout(
			context.resources.getDimension(R.dimen.alert_notification_width).toInt(),
			WindowManager.LayoutParams.WRAP_CONTENT
		)
	}

	fun dismiss() {
		dialog.dismiss()
	}
}
