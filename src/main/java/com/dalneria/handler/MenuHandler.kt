/*
 * Binds toolbar and side-menu views to a configured list of navigation items, sends taps to a
 * listener, and shows, hides, pads and highlights those views from session and page state.
 * Construction finds the views, wires click listeners and records the display width in dp.
 * setNavigationItems must run before setMenus has any effect, because setMenus returns early while
 * the item list is empty. Each setMenus call reads in-game, orientation and login state, toggles
 * every item's visibility, and re-pads the toolbar only when the stored width has changed. Tap
 * highlights fade on background threads that post colour changes to one Handler and share a
 * companion counter, so the newest tap wins.
 */
package com.dalneria.handler

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.HomeFragment
import com.dalneria.casino.LoyaltyLevelColorItem
import com.dalneria.casino.NavigationItem
import com.dalneria.casino.R
import com.dalneria.casino.databinding.FragmentHomeBinding
import com.dalneria.component.BaseButton
import com.dalneria.component.BingoButton
import com.dalneria.component.BonusButton
import com.dalneria.component.CashierButton
import com.dalneria.component.LogoButton
import com.dalneria.component.MyAccountButton
import com.dalneria.component.TournamentButton
import com.dalneria.domain.configuration.models.LogoFileDomainModel
import com.dalneria.handler.listeners.MenuListener
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import com.dalneria.utils.ui.isPortraitMode
import com.dalneria.domain.session.UserInfo
import timber.log.Timber
import com.dalneria.domain.session.WebPageState

class MenuHandler(
	private val homeFragment: HomeFragment,
	private val binding: FragmentHomeBinding,
	private val toolbar: View,
	private val listener: MenuListener,
	private val stringResourceRepository: StringResourceRepository,
	private val userSessionDataSource: UserInfo,
	private val webSessionStateDataCache: WebPageState) {

	/**
	 * Assigned in initMenuComponents through non-null casts, so a missing or mistyped toolbar view
	 * makes construction throw rather than leaving a field null.
	 */
	private var casinoButton: BaseButton? = null
	private var sportsButton: BaseButton? = null
	private var menuButton: BaseButton? = null
	private var chatButton: BaseButton? = null
	private var cashierButton: CashierButton? = null
	private var myAccountButton: MyAccountButton? = null
	private var tournamentButton: TournamentButton? = null
	private var bonusButton: BonusButton? = null
	private var bingoButton: BingoButton? = null
	private var loginButton: Button? = null
	private var joinNowButton: Button? = null
	private var toolBarLogoButton: LogoButton? = null
	private var sideMenuLogoButton: LogoButton? = null
	/**
	 * Starts at 0, so the first setMenus call sees it differ from displayWidth and applies
	 * padding. calculateSizeForScreenWidth reads this value, not displayWidth.
	 */
	private var currentScreenWidth = 0
	/**
	 * Width in dp, set only by getDisplayWidth, which runs once from init.
	 */
	private var displayWidth = 0
	/**
	 * Once true, resizeBorderDelayed schedules no more attempts.
	 */
	private var borderResized = false

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object; fade
	 * threads and the delayed border resize post their view changes through it.
	 */
	val handler = Handler()

	private val navigationItems: MutableList<NavigationItem> = ArrayList()

	/**
	 * Views must be found before listeners are wired, because the wiring uses safe calls and would
	 * silently skip fields that are still null.
	 */
	private fun init() {
		initMenuComponents()
		initButtonListeners()
		getDisplayWidth()
	}

	/**
	 * Both dimensions are read in pixels and truncated to Int before being interpolated by the
	 * current width.
	 */
	private fun calcPadding(smallId: Int, defaultId: Int): Int {
		return calculateSizeForScreenWidth(
			homeFragment.resources.getDimension(smallId).toInt(),
			homeFragment.resources.getDimension(defaultId).toInt()
		)
	}

	private fun getDisplayWidth() {
		val displayMetrics = homeFragment.resources.displayMetrics
		// Converts pixels to dp, for example 1080 px at density 3.0 gives 360.
		displayWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()
	}

	private fun hideKeyboard() {
		val imm = homeFragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(toolbar.windowToken, 0)
	}

	/**
	 * Every tap hides the keyboard first. Only the casino, cashier, bingo, tournament, my-account,
	 * bonus and sports buttons start a highlight fade; some do so before notifying the listener
	 * and some after.
	 */
	private fun initButtonListeners() {
		menuButton?.setOnClickListener {
			hideKeyboard()
			listener.burgerTapped()
		}
		casinoButton?.setOnClickListener {
			hideKeyboard()
			setActive(casinoButton)
			listener.gamesTapped()
		}
		loginButton?.setOnClickListener {
			hideKeyboard()
			listener.loginTapped()
		}
        joinNowButton?.setOnClickListener {
			hideKeyboard()
			listener.signupTapped()
		}
		cashierButton?.setOnClickListener {
			hideKeyboard()
			listener.balanceTapped()
			setActive(cashierButton)
		}
		bingoButton?.setOnClickListener {
			hideKeyboard()
			listener.bingoTapped()
			setActive(bingoButton)
		}
		tournamentButton?.setOnClickListener {
			hideKeyboard()
			// The event id is read at tap time, so it reflects the latest updateTournamentButton
			// call.
			listener.tournamentTapped(tournamentButton!!.getEventId())
			setActive(tournamentButton)
		}
		myAccountButton?.setOnClickListener {
			hideKeyboard()
			listener.myAccTapped()
			setActive(myAccountButton)
		}
		chatButton?.setOnClickListener {
			hideKeyboard()
			listener.chatTapped()
		}
		bonusButton?.setOnClickListener {
			hideKeyboard()
			listener.bonusTapped()
			setActive(bonusButton)
		}
		sportsButton?.setOnClickListener {
			hideKeyboard()
			listener.sportsTapped()
			setActive(sportsButton)
		}
		toolBarLogoButton?.setOnClickListener {
			hideKeyboard()
			listener.logoTapped()
		}
	}

	private fun initMenuComponents() {
		sideMenuLogoButton = binding.sideMenu.lgBtnSideMenu
		menuButton = toolbar.findViewById<View>(R.id.nav_menu_btn) as BaseButton
		// Generic BaseButton views receive a type string; the typed subclasses below do not.
		menuButton?.setType("MENU_BTN")
		casinoButton = toolbar.findViewById<View>(R.id.nav_casino_btn) as BaseButton
		casinoButton?.setType("CASINO_BTN")
		sportsButton = toolbar.findViewById<View>(R.id.nav_sports_btn) as BaseButton
		sportsButton?.setType("SPORTS_BTN")
		chatButton = toolbar.findViewById<View>(R.id.nav_chat_btn) as BaseButton
		chatButton?.setType("CHAT_BTN")
		// The badge is set up here, before updateChatButton can set its text.
		chatButton?.initBadgeView()
		toolBarLogoButton = toolbar.findViewById<View>(R.id.nav_logo_btn) as LogoButton
		cashierButton = toolbar.findViewById<View>(R.id.nav_cashier_btn) as CashierButton
		bonusButton = toolbar.findViewById<View>(R.id.bonus_btn) as BonusButton
		myAccountButton = toolbar.findViewById<View>(R.id.nav_myacc_btn) as MyAccountButton
		bingoButton = toolbar.findViewById<View>(R.id.bingo_btn) as BingoButton
		loginButton = toolbar.findViewById<View>(R.id.btn_login) as Button
        joinNowButton = toolbar.findViewById<View>(R.id.btn_join_now) as Button
		tournamentButton = toolbar.findViewById<View>(R.id.tournament_button) as TournamentButton
	}

	/**
	 * For each configured item, copies its label onto the matching button and hands the item that
	 * view, so later toggleVisibility calls act on it. Unknown types are ignored, and if a type
	 * repeats, the last label wins.
	 */
	private fun linkItems() {
		for (item in navigationItems) {
			when (item.type) {
				"SIGNUP" -> {
					joinNowButton?.text = item.label
					item.setViewObj(joinNowButton)
				}
				"CHAT" -> {
					chatButton?.setText(item.label)
					item.setViewObj(chatButton)
				}
				"LOGO" -> {
					item.setViewObj(toolBarLogoButton)
					// The logo text comes from the string repository, not from the item label.
					toolBarLogoButton?.setText(stringResourceRepository.get(StringResourceKey.JURISDICTION))
				}
				"BINGO" -> item.setViewObj(bingoButton)
				"BONUS" -> {
					bonusButton?.setText(item.label)
					item.setViewObj(bonusButton)
				}
				"LOGIN" -> {
					loginButton?.text = item.label
					item.setViewObj(loginButton)
				}
				"SPORTSBOOK" -> {
					sportsButton?.setText(item.label)
					item.setViewObj(sportsButton)
				}
				"CASHIER" -> {
					cashierButton?.setText(item.label)
					item.setViewObj(cashierButton)
				}
				"BURGER" -> item.setViewObj(menuButton)
				"CASINO" -> {
					casinoButton?.setText(item.label)
					item.setViewObj(casinoButton)
				}
				"MY_ACCOUNT" -> {
					myAccountButton?.text = item.label
					item.setViewObj(myAccountButton)
				}
			}
		}
	}

	private fun resizeBorderDelayed() {
		if (!borderResized) {
			// Runs 300 ms later. Because the flag is only set inside the posted block, several
			// setMenus calls in that window can queue several attempts.
			handler.postDelayed({
				val casinoResized = casinoButton?.resizeBorder()
				val sportsResized = sportsButton?.resizeBorder()
				// Becomes true only when both borders report success; otherwise the next setMenus
				// call tries again.
				borderResized = casinoResized!! && sportsResized!!
			}, 300)
		}
	}

	// Fades the highlight out; a newer call stops the running fade and clears it.
	private fun setActive(view: View?) {
		object : Thread() {
			override fun run() {
				// Each call increments the shared count under a lock on the companion object and
				// keeps its own number. The loop stops as soon as another call has moved the count
				// on.
				val localCount = synchronized(MenuHandler) { ++count }
				// 256 steps with a 10 ms sleep each take roughly 2.6 seconds. If a second tap
				// arrives 1 second in, this thread posts a transparent background and breaks at
				// its next step.
				for (alpha in 255 downTo 0) {
					if (localCount != count) {
						handler.post {
							view?.setBackgroundColor(Color.argb(0, 38, 75, 109))
						}
						break
					}
					handler.post {
							view?.setBackgroundColor(Color.argb(alpha, 38, 75, 109))
					}
					try {
						sleep(10)
					} catch (e: InterruptedException) {
                        Timber.e(e, "setActive")
					}
				}
			}
		}.start()
	}

	private fun setPadding() {
		val sidePadding = calcPadding(
			R.dimen.menu_side_small_padding,
			R.dimen.menu_side_default_padding
		)
		// At 400 dp wide, each value lands midway between its small and default dimension.
		val padding = calcPadding(R.dimen.menu_small_padding, R.dimen.menu_default_padding)
		toolbar.setPadding(sidePadding, 0, sidePadding, 0)
		menuButton?.setPadding(padding)
		toolBarLogoButton?.setPadding(padding)
		casinoButton?.setPadding(padding)
		sportsButton?.setPadding(padding)
		chatButton?.setPadding(padding)
		cashierButton?.setPadding(padding)
		bonusButton?.setPadding(padding)
		myAccountButton?.setPadding(padding)
		bingoButton?.setPadding(padding)
	}

	/**
	 * Only a logged-in user sees these buttons. Bingo takes priority over tournament, which takes
	 * priority over bonus; bonus shows only when the configuration contains a BONUS item.
	 */
	private fun updateBonusAndSubstitutesVisibility() {
		if (userSessionDataSource.isLoggedIn) {
			if (userSessionDataSource.isBingoPlayer) {
				setBingoIconBlink(true)
				bingoButton?.visibility = View.VISIBLE
				bonusButton?.visibility = View.GONE
				tournamentButton?.visibility = View.GONE
			} else if (userSessionDataSource.isTournamentPlayer) {
				setTournamentIconBlink(true)
				tournamentButton?.visibility = View.VISIBLE
				bonusButton?.visibility = View.GONE
			} else {
				bingoButton?.visibility = View.GONE
				tournamentButton?.visibility = View.GONE
				bonusButton?.visibility =
					if (navigationItems.any { item -> item.type == "BONUS" }) View.VISIBLE else View.GONE
				setBingoIconBlink(false)
			}
		} else {
			bingoButton?.visibility = View.GONE
			setBingoIconBlink(false)
			bonusButton?.visibility = View.GONE
			tournamentButton?.visibility = View.GONE
			setTournamentIconBlink(false)
		}
	}

	/**
	 * Both logos get the branding state cached at call time.
	 */
	fun setDualBranding(dualLogo: LogoFileDomainModel) {
		sideMenuLogoButton?.setDualBranding(dualLogo, webSessionStateDataCache.brandingState)
		toolBarLogoButton?.setDualBranding(dualLogo, webSessionStateDataCache.brandingState)
	}

	fun setEnabled(enabled: Boolean) {
		loginButton?.isEnabled = enabled
        joinNowButton?.isEnabled = enabled
		menuButton?.isEnabled = enabled
		chatButton?.isEnabled = enabled
		casinoButton?.isEnabled = enabled
		sportsButton?.isEnabled = enabled
		toolBarLogoButton?.isEnabled = enabled
		myAccountButton?.isEnabled = enabled
		bonusButton?.isEnabled = enabled
		bingoButton?.isEnabled = enabled
		cashierButton?.isEnabled = enabled
	}

	fun setMenus() {
		// Guards against being called before setNavigationItems; in that case nothing changes.
		if (navigationItems.isEmpty()) {
			Timber.d("Trying to setMenu before navigationItems configuration")
			return
		}
		val isInGame = webSessionStateDataCache.isInGame
		val portraitMode = homeFragment.requireContext().isPortraitMode
		val isLoggedIn: Boolean = userSessionDataSource.isLoggedIn
		for (item in navigationItems) {
			item.toggleVisibility(item.shouldShow(isInGame, portraitMode, isLoggedIn))
		}
		// In portrait during a game the dual logo is hidden; in any other case it is refreshed.
		if (portraitMode && isInGame) {
			toolBarLogoButton?.setDualLogoVisibility(false)
		} else {
			toolBarLogoButton?.updateDualLogo()
		}
		toolBarLogoButton?.setArrowVisibility(BuildConfig.IS_SINGLE_APP)
		cashierButton?.toggleBalance(!isInGame)
		// Casino counts as selected on the all-games page or whenever a game is open; sports only
		// on the sportsbook page outside a game.
		casinoButton?.toggleSelected("all-games" == webSessionStateDataCache.currentPage || isInGame)
		sportsButton?.toggleSelected("sportsbook" == webSessionStateDataCache.currentPage && !isInGame)
		resizeBorderDelayed()
		// Padding depends only on width, so it is recomputed only when the width changes.
		// currentScreenWidth is assigned first, so setPadding uses the new value.
		if (currentScreenWidth != displayWidth) {
			currentScreenWidth = displayWidth
			setPadding()
		}
		updateBonusAndSubstitutesVisibility()
	}

	/**
	 * Replaces the list and relinks the views; visibility is applied only on the next setMenus
	 * call.
	 */
	fun setNavigationItems(navigationItems: List<NavigationItem>) {
		this.navigationItems.clear()
		this.navigationItems.addAll(navigationItems)
		linkItems()
	}

	fun updateDualBranding() {
		sideMenuLogoButton?.updateDualLogo(webSessionStateDataCache.brandingState)
		toolBarLogoButton?.updateDualLogo(webSessionStateDataCache.brandingState)
	}

	// Interpolates between min and max for screen widths from 320 to 480 dp.
	private fun calculateSizeForScreenWidth(min: Int, max: Int): Int {
		return when {
			currentScreenWidth < 320 -> {
				min
			}
			currentScreenWidth > 480 -> {
				max
			}
			else -> {
				// Example: width 400 gives (80 × 100) / 160 = 50 percent. With min 8 and max 16,
				// the result is 4 + 8 = 12, and the fraction is truncated to Int.
				val basePercentage = ((currentScreenWidth - 320) * 100).toFloat() / 160
				(basePercentage * (max - min) / 100).toInt() + min
			}
		}
	}

	private fun setBingoIconBlink(blink: Boolean) {
		bingoButton?.setBlink(blink)
	}

	private fun setTournamentIconBlink(blink: Boolean) {
		tournamentButton?.setBlink(blink)
	}

	fun setActiveBonus(isActiveBonus: Boolean) {
		bonusButton?.setActiveBonus(isActiveBonus)
	}

	fun setAvatarImage(url: String?) {
		// A null url leaves the current avatar unchanged.
		url?.let { myAccountButton?.setAvatarImage(it) }
	}

	fun setBonusBalance(bonusBalance: Double) {
		bonusButton?.setBonusBalance(bonusBalance)
	}

	fun setBonusProgress(bonusProgress: Int) {
		bonusButton?.setBonusProgress(bonusProgress)
	}

	fun setLoyaltyColorItems(loyaltyLevelColorItems: List<LoyaltyLevelColorItem>?) {
		myAccountButton?.setLoyaltyColorItems(loyaltyLevelColorItems)
	}

	fun updateBalanceButton(balance: CharSequence) {
		// Passes the dp width measured at construction along with the text.
		cashierButton?.setBalance(balance.toString(), displayWidth)
	}

	fun updateBingoButton(timerValue: CharSequence?) {
		// A null timer value leaves the bingo timer untouched.
		timerValue?.let { bingoButton?.updateTimer(it) }
	}

	fun updateChatButton(unreadCount: String?) {
		// A null count leaves the existing badge text in place.
		unreadCount?.let { chatButton?.setBadgeText(it) }
	}

	fun updateMyAccButton(level: Int, xpPoints: Int) {
		myAccountButton?.setLevel(level, xpPoints)
	}

	fun updateTournamentButton(eventId: Int, timerValue: CharSequence?) {
		// Unlike the bingo update, a null timer value is passed through as is.
		tournamentButton?.updateTimer(eventId, timerValue)
	}

	companion object {
		@Volatile
		var count = 0
	}

	/**
	 * Runs after the property initializers, so the handler and navigationItems already exist when
	 * the views are found and wired.
	 */
	init {
		init()
	}
}
