package com.dalneria.error.presentation

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every screen variant is Parcelable so it can be passed as screen arguments. The variants without
 * fields are objects.
 */
sealed class ErrorScreenArgs : Parcelable {
    data class UnavailableJurisdiction(val cageCode: String, val cageName: String) : ErrorScreenArgs()

    data class NetworkError(val fallbackUrl: String) : ErrorScreenArgs()

    object LoadingError : ErrorScreenArgs()

    object UnavailableContent : ErrorScreenArgs()

    data class Maintenance(val fallbackUrl: String, val startDate: Date?, val endDate: Date?) : ErrorScreenArgs()

    // Written by hand: the Maven build has no Parcelize compiler plugin. The variant's name, then its fields.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.simpleName)
        when (this) {
            is UnavailableJurisdiction -> { dest.writeString(cageCode); dest.writeString(cageName) }
            is NetworkError -> dest.writeString(fallbackUrl)
            is Maintenance -> { dest.writeString(fallbackUrl); dest.writeSerializable(startDate); dest.writeSerializable(endDate) }
            LoadingError, UnavailableContent -> Unit
        }
    }

    companion object {
        // Parcel finds this through each variant's class, since getField also searches superclasses.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorScreenArgs> {
            override fun createFromParcel(source: Parcel): ErrorScreenArgs = when (source.readString()) {
                "UnavailableJurisdiction" -> UnavailableJurisdiction(source.readString()!!, source.readString()!!)
                "NetworkError" -> NetworkError(source.readString()!!)
                "Maintenance" -> Maintenance(source.readString()!!, source.readSerializable() as Date?, source.readSerializable() as Date?)
                "LoadingError" -> LoadingError
                else -> UnavailableContent
            }

            override fun newArray(size: Int) = arrayOfNulls<ErrorScreenArgs>(size)
        }
    }
}
