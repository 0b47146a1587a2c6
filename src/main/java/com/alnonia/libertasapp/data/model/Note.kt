/*
 * Holds a text value tagged with a language and implements Parcelable so it can travel in a
 * Parcel; the write and read order must match.
 */
package com.alnonia.libertasapp.data.model

import android.os.Parcel
import android.os.Parcelable

class Note(
    val lang: String,
    val value: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(value)
    }

    companion object CREATOR: Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            // Reads lang then value, as writeToParcel wrote them; the !! operator throws on a null
            // string.
            return Note(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
