/*
 * Value holder pairing a betslip file with the text and subject used for sharing.
 */
package com.dalneria.data.sharing

import java.io.File

data class BetslipShareData(val file: File, val text: String, val subject: String)
