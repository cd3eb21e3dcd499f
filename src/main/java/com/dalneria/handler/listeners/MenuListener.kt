package com.dalneria.handler.listeners

/**
 * Callbacks for taps on each menu element; the tournament tap also carries its numeric id.
 */
interface MenuListener {
    fun sportsTapped()
    fun gamesTapped()
    fun bonusTapped()
    fun loginTapped()
    fun signupTapped()
    fun burgerTapped()
    fun logoTapped()
    fun myAccTapped()
    fun chatTapped()
    fun bingoTapped()
    fun balanceTapped()
    fun tournamentTapped(tournamentId: Int)
}
