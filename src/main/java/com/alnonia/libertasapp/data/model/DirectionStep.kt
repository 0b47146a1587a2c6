/*
 * Gson-mapped leg of a route, typed by an enum whose companion converts types to and from integer
 * codes, with a getter listing the intermediate stops.
 */
package com.alnonia.libertasapp.data.model

import com.google.gson.annotations.SerializedName

class DirectionStep(
    val type: Type,
    val distance: Int,
    val time: Int,
    val line: BusLine?,
    val stops: List<BusStop>?,
    val walkingRoute: List<Location>?,
) {
    enum class Type {
        @SerializedName("Walking")
        WALKING,

        @SerializedName("Bus")
        BUS,

        @SerializedName("Start")
        START,

        @SerializedName("End")
        END,

        @SerializedName("Transfer")
        TRANSFER;

        companion object {
            /**
             * Codes run from 1 to 5, and asEnum maps each code back to the same type.
             */
            fun asInt(type: Type): Int {
                return when (type) {
                    START -> 1
                    WALKING -> 2
                    BUS -> 3
                    END -> 4
                    TRANSFER -> 5
                }
            }

            /**
             * Any code outside 1 to 5 maps to END.
             */
            fun asEnum(viewType: Int): Type {
                return when (viewType) {
                    1 -> START
                    2 -> WALKING
                    3 -> BUS
                    4 -> END
                    5 -> TRANSFER
                    else -> END
                }
            }
        }
    }

    /**
     * Drops the first and last stop and puts each remaining name on its own line; null stops, or
     * two or fewer, give an empty string.
     */
    val middleStations: String
        get() = stops?.drop(1)?.dropLast(1)?.joinToString("\n") { it.capitalizedName } ?: ""
}
