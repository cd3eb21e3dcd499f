/*
 * Turns one ErrorScreenArgs value into the icon, texts and button visibility of an error screen.
 * Each property is a getter that switches on the subtype and reads localized strings from the
 * repository each time it is accessed, so nothing is cached. The jurisdiction title is the cage
 * name itself. Maintenance with dates instead cuts its title and description out of one HTML
 * content string, and fills the times into the description.
 */
package com.dalneria.error.presentation

import android.os.Build
import android.text.Html
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.R
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ErrorScreenDecorator(
    private val stringsRepo: StringResourceRepository,
    private val args: ErrorScreenArgs
) {
    /**
     * Renders HTML to plain text and drops markup and styles. Legacy mode separates block elements
     * such as paragraphs with blank lines, and the Maintenance title and description split on
     * those. Below API 24 the older overload is used, because the flag version does not exist
     * there.
     */
    private fun parseHtml(text: String): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                text,
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
        } else {
            Html.fromHtml(text).toString()
        }
    }

    val iconResId: Int
        get() = when (args) {
            is ErrorScreenArgs.NetworkError -> R.drawable.ic_no_internet
            is ErrorScreenArgs.UnavailableJurisdiction -> R.drawable.ic_jur_unavailable
            is ErrorScreenArgs.LoadingError -> R.drawable.ic_refresh
            is ErrorScreenArgs.UnavailableContent -> R.drawable.ic_content_error
            is ErrorScreenArgs.Maintenance -> R.drawable.ic_maintenance
        }

    val title: String
        get() = when (args) {
            is ErrorScreenArgs.NetworkError -> stringsRepo.get(StringResourceKey.ANDROID_NO_NETWORK_SCREEN_TITLE)
            is ErrorScreenArgs.UnavailableJurisdiction -> args.cageName
            is ErrorScreenArgs.LoadingError -> stringsRepo.get(StringResourceKey.ANDROID_LOADING_ERROR)
            is ErrorScreenArgs.UnavailableContent -> stringsRepo.get(StringResourceKey.ANDROID_SOMETHING_WENT_WRONG)
            is ErrorScreenArgs.Maintenance -> {
                // Only startDate is checked here. The title is everything up to the first line
                // break, or the whole text if it has none.
                if (args.startDate != null) {
                    // The first line of the update content is the title
                    parseHtml(stringsRepo.get(StringResourceKey.LOGIN_SYSTEM_UPDATE_CONTENT)).substringBefore("\n")
                } else {
                    stringsRepo.get(StringResourceKey.ANDROID_MAINTENANCE_TITLE)
                }
            }
        }

    val description: String
        get() = when (args) {
            is ErrorScreenArgs.NetworkError -> stringsRepo.get(StringResourceKey.ANDROID_NO_NETWORK_SCREEN_DESCRIPTION)
            is ErrorScreenArgs.UnavailableJurisdiction -> stringsRepo.get(StringResourceKey.ANDROID_JURISDICTION_LOAD_FAILED)
            is ErrorScreenArgs.LoadingError -> stringsRepo.get(StringResourceKey.ANDROID_TRY_TO_REFRESH)
            is ErrorScreenArgs.UnavailableContent -> stringsRepo.get(StringResourceKey.ANDROID_CONTENT_IS_UNAVAILABLE)
            is ErrorScreenArgs.Maintenance -> if (args.startDate != null && args.endDate != null) {
                // Example: content rendered as "Title\n\nLine A\n\nLine B until
                // {formattedEndTime}" becomes "Line A\nLine B until 18:30" for an end time of
                // 18:30 local. If the text has no blank line, substringAfter keeps the whole text.
                var description = parseHtml(parseHtml(stringsRepo.get(StringResourceKey.LOGIN_SYSTEM_UPDATE_CONTENT)))
                // Skip the title block and collapse blank lines
                description = description.substringAfter("\n\n").replace("\n\n", "\n")
                // Times are formatted as 24-hour hours and minutes in the device's default locale
                // and time zone, so the day is not shown.
                val sdf: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                sdf.timeZone = TimeZone.getDefault()
                val formattedStartTime = sdf.format(args.startDate)
                description = description.replace("{formattedStartTime}", formattedStartTime)
                val formattedEndTime = sdf.format(args.endDate)
                // This last replace is the value of the branch, so it is what the getter returns.
                description.replace("{formattedEndTime}", formattedEndTime)
            } else {
                stringsRepo.get(StringResourceKey.ANDROID_MAINTENANCE_DESCRIPTION)
            }
        }

    val primaryBtnText: String
        get() = when (args) {
            is ErrorScreenArgs.LoadingError -> stringsRepo.get(StringResourceKey.ANDROID_TAP_TO_REFRESH)
            is ErrorScreenArgs.Maintenance -> stringsRepo.get(StringResourceKey.ANDROID_SUBMIT_REQUEST)
            else -> stringsRepo.get(StringResourceKey.ANDROID_TRY_AGAIN)
        }

    val secondaryBtnText: String
        get() = when (args) {
            is ErrorScreenArgs.NetworkError -> stringsRepo.get(StringResourceKey.ANDROID_SUBMIT_REQUEST)
            is ErrorScreenArgs.Maintenance,
            is ErrorScreenArgs.UnavailableContent,
            is ErrorScreenArgs.UnavailableJurisdiction -> stringsRepo.get(StringResourceKey.ANDROID_SELECT_JURISDICTION)
            else -> ""
        }

    val isShowPrimaryButton: Boolean
        get() = true

    val isShowSecondaryButton: Boolean
        get() = when (args) {
            is ErrorScreenArgs.NetworkError -> true
            is ErrorScreenArgs.Maintenance,
            is ErrorScreenArgs.UnavailableContent,
            is ErrorScreenArgs.UnavailableJurisdiction -> BuildConfig.IS_SINGLE_APP
            else -> false
        }
}
