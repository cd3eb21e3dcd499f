/*
 * Makes a string map Parcelable by writing its size followed by each key and value, then reading
 * them back in that order into an insertion-ordered map.
 */
package com.dalneria.presentation.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class SessionStorageData(val data: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The count written first tells createFromParcel how many key-value pairs to read
            // back.
            writeInt(data.size)
            data.forEach {
                writeString(it.key)
                writeString(it.value)
            }
        }
    }

    class Creator : Parcelable.Creator<SessionStorageData> {
        // Entries are taken as read, without null checks
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SessionStorageData {
            val size = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written to the parcel.
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readString()
            }
            return SessionStorageData(map as Map<String, String>)
        }

        override fun newArray(size: Int): Array<SessionStorageData?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * reading a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SessionStorageData> = Creator()
    }
}
