/*
 * Builds and shows one toast card at a time from a ToastNotification model, inside this
 * CoordinatorLayout. showToast is the entry point: it stores the dismiss callback, clears any
 * earlier card, inflates a new one into itself, then configures the card, icon, text and button,
 * slides the card in and may schedule an automatic fade-out. The style picks colours, and whether
 * a background image URL is present switches the card between a solid colour and a Coil-loaded
 * image with a gradient overlay and lighter text. The close button, swipe and timer all end in
 * onToastDismiss, which hides the layout and calls the stored callback.
 */
package com.dalneria.presentation.customview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.dalneria.casino.R
import com.dalneria.casino.databinding.ToastNotificationBinding
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.Position
import com.dalneria.notification.model.Style
import com.dalneria.notification.model.ToastNotification
import com.dalneria.presentation.common.VerticalSwipeDismissBehavior
import com.dalneria.presentation.common.VerticalSwipeDismissBehavior.SwipeDirection
import com.dalneria.presentation.extensions.viewScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ToastNotificationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Set by each showToast call, so only the latest toast's callback is kept; onToastDismiss
     * invokes it on every dismissal path.
     */
    private var toastDismissAction: (() -> Unit)? = null

    /**
     * With no primary action the early return leaves the button as inflated and attaches no click
     * handler.
     */
    private fun configureButtons(
        binding: ToastNotificationBinding,
        notification: ToastNotification,
        onForwardAction: ((Action.Forward) -> Unit),
    ) {
        val action = notification.primaryAction ?: return
        with(binding.primaryButton) {
            visibility = View.VISIBLE
            text = action.title
            // Close only dismisses. Forward dismisses first and then hands the action to the
            // caller, so the card is already removed and the layout hidden when the callback runs.
            // Any other action type gets no listener.
            when (action) {
                is Action.Close -> setOnClickListener { dismissToast() }
                is Action.Forward -> setOnClickListener {
                    dismissToast()
                    onForwardAction.invoke(action)
                }
                else -> Unit
            }
            // Branch order matters because image cases are checked before plain style cases. For
            // example, a WARNING toast with a background image gets primary_light_blue_color
            // rather than warning_toast_secondary_color. A PROMO toast without an image falls
            // through to the else branch.
            val colorId: Int = when {
                notification.backgroundImageURL.isNullOrEmpty().not() &&
                    (notification.style == Style.INFO ||
                        notification.style == Style.SUCCESS ||
                        notification.style == Style.ERROR) -> {
                    R.color.white
                }
                notification.backgroundImageURL.isNullOrEmpty().not() &&
                    notification.style == Style.WARNING -> {
                    R.color.primary_light_blue_color
                }
                notification.backgroundImageURL.isNullOrEmpty().not() &&
                    notification.style == Style.PROMO -> {
                    R.color.menuGold
                }
                notification.style == Style.WARNING -> {
                    R.color.warning_toast_secondary_color
                }
                notification.style == Style.INFO -> {
                    R.color.info_toast_secondary_color
                }
                notification.style == Style.SUCCESS -> {
                    R.color.success_toast_secondary_color
                }
                notification.style == Style.ERROR -> {
                    R.color.error_toast_secondary_color
                }
                else -> {
                    R.color.promo_toast_secondary_color
                }
            }
            setTextColor(context.getColor(colorId))
        }
    }

    /**
     * The tag carries the toast identifier on the card. Width is full-width in portrait and a
     * fixed dimension in landscape, and the position drives both gravity and swipe direction.
     */
    private fun configureCard(binding: ToastNotificationBinding, toast: ToastNotification) {
        binding.toastCard.tag = toast.identifier
        val margin = resources.getDimension(R.dimen.toast_horizontal_margin).toInt()
        val topMargin = resources.getDimension(R.dimen.toast_top_margin).toInt()
        val bottomMargin = resources.getDimension(R.dimen.toast_bottom_margin).toInt()
        val configuration = resources.configuration
        // LayoutParams here is CoordinatorLayout's own class, which is needed for gravity and
        // behavior. The cast holds because showToast inflates the card directly into this layout.
        binding.toastCard.layoutParams = (binding.toastCard.layoutParams as LayoutParams).apply {
            setMargins(
                margin,
                topMargin,
                margin,
                bottomMargin
            )
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                width = resources.getDimension(R.dimen.toast_size_landscape).toInt()
            }
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            // Positions other than TOP and BOTTOM keep the gravity from the inflated layout.
            gravity = when (toast.position) {
                Position.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
                Position.BOTTOM -> Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                else -> gravity
            }
            // Only TOP swipes upward; every other position swipes toward the bottom. A swipe calls
            // onToastDismiss directly, so the card stays attached while the whole layout goes
            // GONE.
            val direction = when (toast.position) {
                Position.TOP -> SwipeDirection.TOP
                else -> SwipeDirection.BOTTOM
            }
            behavior = VerticalSwipeDismissBehavior(direction, { onToastDismiss() })
        }
        binding.toastCard.apply {
            // Without an image the card gets the style's solid colour. With an image, the image
            // view shows a stronger style colour while loading. On success that colour is cleared
            // and a style gradient is drawn as a foreground over the picture. No error handler is
            // set, so on failure the colour remains.
            if (toast.backgroundImageURL.isNullOrEmpty()) {
                val backgroundColorId = when (toast.style) {
                    Style.WARNING -> R.color.warning_toast_primary_color
                    Style.INFO -> R.color.info_toast_primary_color
                    Style.SUCCESS -> R.color.success_toast_primary_color
                    Style.ERROR -> R.color.error_toast_primary_color
                    Style.PROMO -> R.color.promo_toast_primary_color
                }
                setCardBackgroundColor(this@ToastNotificationLayout.context.getColor(backgroundColorId))
            } else {
                with(binding.ivBgImage) {
                    visibility = View.VISIBLE
                    setBackgroundColor(
                        this@ToastNotificationLayout.context.getColor(
                            when (toast.style) {
                                Style.WARNING -> R.color.warning_toast_intensive_bg_color
                                Style.INFO -> R.color.info_toast_intensive_bg_color
                                Style.SUCCESS -> R.color.success_toast_intensive_bg_color
                                Style.ERROR -> R.color.error_toast_intensive_bg_color
                                Style.PROMO -> R.color.promo_toast_intensive_bg_color
                            }
                        )
                    )
                    val imageRequestBuilder = ImageRequest.Builder(context)
                    imageRequestBuilder.data(toast.backgroundImageURL)
                    imageRequestBuilder.target(this)
                    imageRequestBuilder.listener(object : ImageRequest.Listener {

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            binding.ivBgImage.background = null
                            binding.ivBgImage.foreground = AppCompatResources.getDrawable(
                                this@ToastNotificationLayout.context,
                                when (toast.style) {
                                    Style.WARNING -> R.drawable.toast_warning_gradient_bg
                                    Style.INFO -> R.drawable.toast_info_gradient_bg
                                    Style.SUCCESS -> R.drawable.toast_success_gradient_bg
                                    Style.ERROR -> R.drawable.toast_error_gradient_bg
                                    Style.PROMO -> R.drawable.toast_promo_gradient_bg
                                }
                            )
                        }
                    })
                    imageRequestBuilder.crossfade(true)
                    val imageRequest = imageRequestBuilder.build()
                    Coil.imageLoader(context).enqueue(imageRequest)
                }
            }
        }
    }

    private fun configureIcon(binding: ToastNotificationBinding, toast: ToastNotification) {
        val imageURL = toast.imageURL
        // A null or blank URL hides the icon and starts no request; the shimmer view is left
        // untouched.
        if (imageURL.isNullOrBlank()) {
            binding.toastIcon.visibility = View.GONE
        } else {
            // When both title and message are present, the bottom constraints of the icon and
            // shimmer are cleared. They are then held only by their remaining constraints. clone
            // must come first and applyTo last, because applyTo replaces the layout's constraints
            // with this set.
            val fullyFilledToast = toast.title.isNullOrEmpty().not() &&
                toast.message.isNullOrEmpty().not()
            if (fullyFilledToast) {
                ConstraintSet().apply {
                    clone(binding.toastNotification)
                    clear(binding.toastIcon.id, ConstraintSet.BOTTOM)
                    clear(binding.sfBgImage.id, ConstraintSet.BOTTOM)
                }.also {
                    it.applyTo(binding.toastNotification)
                }
            }
            // The icon and shimmer get identical size and margins, so the shimmer occupies exactly
            // the icon's slot while loading.
            binding.toastIcon.apply {
                layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams)
                    .updateDimensForIcon(toast, fullyFilledToast)
            }
            binding.sfBgImage.apply {
                layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams)
                    .updateDimensForIcon(toast, fullyFilledToast)
            }
            // Only PROMO swaps the placeholder drawable; other styles keep the one from the
            // layout.
            if (toast.style == Style.PROMO) binding.sfBgPlaceholder.setBackgroundResource(R.drawable.toast_icon_promo_placeholder)
            val imageRequestBuilder = ImageRequest.Builder(binding.toastIcon.context)
            imageRequestBuilder.data(imageURL)
            imageRequestBuilder.target(binding.toastIcon)
            imageRequestBuilder.listener(object : ImageRequest.Listener {
                // The shimmer runs from request start until either success or error. Both of those
                // stop it, hide it and reveal the icon.
                override fun onStart(request: ImageRequest) {
                    binding.sfBgImage.startShimmer()
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // On a failed load the style's bundled default icon is shown instead. It is
                    // tinted white over a background image to match the light text used there.
                    val defaultIcon: Icon = when (toast.style) {
                        Style.WARNING -> Icon.createWithResource(
                            context,
                            R.drawable.ic_toast_default_warning
                        )
                        Style.INFO -> Icon.createWithResource(
                            context,
                            R.drawable.ic_toast_default_info
                        )
                        Style.SUCCESS -> Icon.createWithResource(
                            context,
                            R.drawable.ic_toast_default_success
                        )
                        Style.ERROR -> Icon.createWithResource(
                            context,
                            R.drawable.ic_toast_default_error
                        )
                        Style.PROMO -> Icon.createWithResource(
                            context,
                            R.drawable.ic_toast_default_promo
                        )
                    }
                    if (toast.backgroundImageURL.isNullOrEmpty().not()) {
                        defaultIcon.setTint(context.getColor(R.color.white))
                    }
                    binding.toastIcon.setImageIcon(defaultIcon)
                    binding.toastIcon.visibility = View.VISIBLE
                    binding.sfBgImage.stopShimmer()
                    binding.sfBgImage.visibility = View.GONE
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    binding.toastIcon.visibility = View.VISIBLE
                    binding.sfBgImage.stopShimmer()
                    binding.sfBgImage.visibility = View.GONE
                }
            })
            imageRequestBuilder.crossfade(true)
            val imageRequest = imageRequestBuilder.build()
            Coil.imageLoader(binding.toastIcon.context).enqueue(imageRequest)
        }
    }

    private fun configureText(binding: ToastNotificationBinding, toast: ToastNotification) {
        binding.toastTitle.text = toast.title
        // A null message leaves the description text null. On API 24+ the legacy HTML mode flag is
        // passed, while older versions use the single-argument form.
        binding.toastDescription.text =
            toast.message?.let { message ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(message)
                }
            }
        // Light text on a background image, except for warnings
        if (toast.backgroundImageURL.isNullOrEmpty().not() && toast.style != Style.WARNING) {
            binding.toastTitle.setTextColor(context.getColor(R.color.toast_light_title_color))
            binding.toastDescription.setTextColor(context.getColor(R.color.toast_light_message_color))
        } else {
            binding.toastTitle.setTextColor(context.getColor(R.color.toast_dark_title_color))
            binding.toastDescription.setTextColor(context.getColor(R.color.toast_dark_message_color))
        }
        // Only one branch runs. A blank title hides the title even if the message is blank too, so
        // "" and "" leaves an empty but visible description. The spacing margin is added only when
        // both texts are present.
        if (toast.title.isNullOrBlank()) {
            binding.toastTitle.visibility = View.GONE
        } else if (toast.message.isNullOrBlank()) {
            binding.toastDescription.visibility = View.GONE
        } else {
            val betweenMargin =
                resources.getDimension(R.dimen.toast_title_description_between_margin).toInt()
            binding.toastDescription.layoutParams =
                (binding.toastDescription.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    setMargins(0, betweenMargin, 0, 0)
                }
        }
    }

    /**
     * Used by the button handlers: the card is removed before the shared dismissal, unlike swipe,
     * which only hides the layout.
     */
    private fun dismissToast() {
        removeAllViews()
        onToastDismiss()
    }

    /**
     * Public so the swipe behavior can call it. It never removes views, it only hides this layout
     * and notifies the stored callback.
     */
    fun onToastDismiss() {
        visibility = View.GONE
        toastDismissAction?.invoke()
    }

    /**
     * The delayed transition must begin before the visibility change so that change is animated.
     * It runs on the parent, so this layout must have a ViewGroup parent or the cast throws.
     * BOTTOM slides from the bottom edge and anything else from the top.
     */
    private fun showAnimated(binding: ToastNotificationBinding, position: Position) {
        Slide(if (position == Position.BOTTOM) Gravity.BOTTOM else Gravity.TOP).apply {
            duration = TOAST_ANIMATED_SHOW_TIME_MS
            addTarget(binding.toastCard)
            interpolator = OvershootInterpolator(0.5f)
        }.also { animation ->
            TransitionManager.beginDelayedTransition(parent as ViewGroup, animation)
            binding.toastCard.visibility = View.VISIBLE
        }
    }

    fun showToast(
        toast: ToastNotification,
        onForwardAction: ((Action.Forward) -> Unit),
        onToastDismiss: () -> Unit
    ) {
        // removeAllViews drops any previous card, which also makes that card's pending fade
        // listener return early. Visibility is restored because an earlier dismissal left this
        // layout GONE.
        toastDismissAction = onToastDismiss
        removeAllViews()
        visibility = View.VISIBLE
        // Attaching to this layout during inflation makes the card a direct child, which
        // configureCard's layout-params cast relies on.
        ToastNotificationBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        ).apply {
            configureCard(this, toast)
            configureIcon(this, toast)
            configureText(this, toast)
            configureButtons(this, toast, onForwardAction)
            // The slide runs after all configuration, so the card appears already styled, and the
            // timer starts only once the slide has begun.
            showAnimated(this, toast.position)
            dismissWhenShown(this, toast.dismissTime)
        }
    }

    private fun dismissWhenShown(binding: ToastNotificationBinding, dismissTimeInSeconds: Int) {
        // Zero or a negative time means the toast stays until the user closes or swipes it.
        if (dismissTimeInSeconds <= 0) return

        viewScope.launch {
            // For example, a dismissTime of 5 waits 5000 ms and then fades the card out over 200
            // ms.
            delay(TimeUnit.SECONDS.toMillis(dismissTimeInSeconds.toLong()))
            binding.toastCard.animate()
                .setDuration(TOAST_ANIMATED_DISMISS_TIME_MS)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A card already closed, swiped or replaced is left alone.
                        if (binding.toastCard.parent !== this@ToastNotificationLayout ||
                            visibility != View.VISIBLE
                        ) return
                        // The parent check catches a card that was replaced or closed by a button,
                        // since removeAllViews detached it. The visibility check catches a swipe,
                        // which left the layout GONE. Only this card is removed before the shared
                        // dismissal.
                        removeView(binding.toastCard)
                        onToastDismiss()
                    }
                })
        }
    }

    companion object {
        /**
         * Slide-in lasts 700 ms with an overshoot tension of 0.5, and the automatic fade-out lasts
         * 200 ms.
         */
        private const val TOAST_ANIMATED_SHOW_TIME_MS = 700L
        private const val TOAST_ANIMATED_DISMISS_TIME_MS = 200L
    }

    /**
     * Sizes the icon or shimmer: PROMO uses the promo image size and every other style the default
     * size. Margins change only for a toast with both title and message. Horizontal margins come
     * from this layout's own params when they are MarginLayoutParams, otherwise 0. PROMO gets
     * margin_12dp above and below. Other styles get margin_14dp on top and a bottom margin taken
     * from this layout's params, which falls to 0 via a fresh MarginLayoutParams. apply returns
     * the same params object so callers can reassign it.
     */
    private fun ConstraintLayout.LayoutParams.updateDimensForIcon(
        toast: ToastNotification,
        fullyFilledToast: Boolean,
    ) = apply {
        if (toast.style == Style.PROMO) {
            width = resources.getDimension(R.dimen.toast_promo_img_size).toInt()
            height = resources.getDimension(R.dimen.toast_promo_img_size).toInt()
            if (fullyFilledToast) {
                val defaultMargin = resources.getDimension(R.dimen.margin_12dp).toInt()
                setMargins(
                    (this@ToastNotificationLayout.layoutParams as? MarginLayoutParams)?.leftMargin
                        ?: 0,
                    defaultMargin,
                    (this@ToastNotificationLayout.layoutParams as? MarginLayoutParams)?.rightMargin
                        ?: 0,
                    defaultMargin
                )
            }
        } else {
            width = resources.getDimension(R.dimen.toast_default_img_size).toInt()
            height = resources.getDimension(R.dimen.toast_default_img_size).toInt()
            if (fullyFilledToast) {
                setMargins(
                    (
                        (this@ToastNotificationLayout.layoutParams as? MarginLayoutParams)
                            ?: MarginLayoutParams(0, 0)
                        ).leftMargin,
                    resources.getDimension(R.dimen.margin_14dp).toInt(),
                    (this@ToastNotificationLayout.layoutParams as? MarginLayoutParams)?.rightMargin
                        ?: 0,
                    ((this@ToastNotificationLayout.layoutParams as? MarginLayoutParams)
                        ?: MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)).bottomMargin
                )
            }
        }
    }
}
