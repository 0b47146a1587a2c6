/*
 * Holds a timetable's notes, the day conditions it applies to and its departure times as "HH:mm"
 * strings. From the clock it works out which departure comes next and which day condition holds
 * now. Both use a service day that runs until 04:00. As a Parcelable it writes the notes, then the
 * condition names, then the times, and reads them back in that same order.
 */
package com.alnonia.libertasapp.data.model

import android.os.Parcel
import android.os.Parcelable
import com.alnonia.libertasapp.R
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimeTable(
    val notes: List<Note>,
    val applies: List<Condition>,
    val times: List<String>?
) : Parcelable {

    /**
     * Gives -1 when times is null or empty. Otherwise gives the index of the first later
     * departure, or 0 when none is left.
     */
    val upcomingTimeIndex: Int
        get() = getNextTime(times)

    /**
     * Gives an empty string when the index is -1, because getOrNull yields null. The next time is
     * worked out again on each read.
     */
    val nextDepartureTime: String
        get() = times?.getOrNull(getNextTime(times)) ?: ""

    /**
     * Only weekday, Saturday or Sunday; holidays are never picked here. The day is the service
     * day, so before 04:00 it is still the day before.
     */
    val condition: Condition
        get() = when (Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -4) }.get(Calendar.DAY_OF_WEEK)) {
            // Example: Sunday 02:00 minus four hours is Saturday 22:00, so the result is SATRUDAY.
            Calendar.SATURDAY -> Condition.SATRUDAY
            Calendar.SUNDAY -> Condition.SUNDAY
            else -> Condition.WEEKDAY
        }


    private fun getNextTime(times: List<String>?): Int {
        if (times == null || times.isEmpty()) {
            return -1
        }

        val dateFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
        val simpleDateFormat = SimpleDateFormat("yyyy-MMM-dd HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getDefault()
        // Formatting now and parsing it back gives the current time cut to whole seconds.
        val currentTime = dateFormat.parse(simpleDateFormat.format(Date()))

        // Scans in list order and returns the first departure later than now. This is the earliest
        // upcoming departure only if the times are sorted.
        times.forEachIndexed { index, s ->
            val c = Calendar.getInstance()
            // Before 04:00 now still belongs to the service day that began yesterday
            if (c.get(Calendar.HOUR_OF_DAY) < 4) {
                c.add(Calendar.DAY_OF_MONTH, -1)
            }
            val departureTime = Calendar.getInstance().also {
                it.time = SimpleDateFormat("HH:mm").parse(s) ?: Date()
            }
            // Only the hour and minute are taken from the parsed time. Example: at Tuesday 01:00,
            // c is Monday, and "00:30" becomes Monday 00:30, then Tuesday 00:30 after the next
            // step. That is not later than 01:00, so it is skipped.
            c.set(Calendar.HOUR_OF_DAY, departureTime.get(Calendar.HOUR_OF_DAY))
            c.set(Calendar.MINUTE, departureTime.get(Calendar.MINUTE))
            // Departures before 04:00 count as the next day
            if(departureTime.get(Calendar.HOUR_OF_DAY) < 4) {
                c.add(Calendar.DAY_OF_MONTH, 1)
            }
            if (currentTime != null) {
                if (currentTime < c.time) {
                    return index
                }
            }
        }
        // No departure is left in this service day, so the first entry of the list is used.
        return 0
    }


    /**
     * Gson reads each constant from its serialized name. In a Parcel it travels as the constant
     * name.
     */
    enum class Condition : Parcelable {
        @SerializedName("weekday")
        WEEKDAY,
        @SerializedName("saturday")
        SATRUDAY,
        @SerializedName("sunday")
        SUNDAY,
        @SerializedName("holiday")
        HOLIDAY,
        @SerializedName("school_holiday")
        SCHOOL_HOLIDAY;

        /**
         * Maps each condition to a string resource id for display.
         */
        fun getText(): Int = when (this) {
            WEEKDAY -> R.string.weekday
            SATRUDAY -> R.string.saturday
            SUNDAY -> R.string.sunday
            HOLIDAY -> R.string.holiday
            SCHOOL_HOLIDAY -> R.string.school_holiday
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Condition> {
            override fun createFromParcel(parcel: Parcel): Condition {
                // Reads back the constant name written above. The !! throws if the string is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Condition?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel: note count, notes, condition count, condition
        // names, then times.
        parcel.writeInt(notes.size)
        // Each note writes itself, and it is read back through Note.CREATOR, so those two must
        // agree.
        notes.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(applies.size)
        applies.forEach {
            parcel.writeString(it.name)
        }
        // A null times list is written as a null list, and createStringArrayList returns null for
        // it, so null survives the round trip.
        parcel.writeStringList(times)
    }

    companion object CREATOR : Parcelable.Creator<TimeTable> {
        override fun createFromParcel(parcel: Parcel): TimeTable {

            val notesSize = parcel.readInt()
            val notes = mutableListOf<Note>()

            repeat(notesSize) { notes.add(Note.CREATOR.createFromParcel(parcel)) }

            val applySize = parcel.readInt()

            val applies = mutableListOf<Condition>()

            repeat(applySize) {
                applies.add(Condition.valueOf(parcel.readString()!!))
            }

            val times = parcel.createStringArrayList()

            return TimeTable(notes, applies, times)
        }

        override fun newArray(size: Int): Array<TimeTable?> {
            return arrayOfNulls(size)
        }
    }
}
