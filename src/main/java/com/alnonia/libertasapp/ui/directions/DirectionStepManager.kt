package com.alnonia.libertasapp.ui.directions

import com.alnonia.libertasapp.data.model.DirectionStep
import com.alnonia.libertasapp.data.model.Location

class DirectionStepManager(
    private var departureLocation: Location,
    private var destinationLocation: Location,
    private var steps: List<DirectionStep>
) {

    /**
     * steps[index] throws IndexOutOfBoundsException when index is outside the steps list.
     */
    fun nextStepFor(index: Int): Triple<DirectionStep, Location, Location> {
        val directionStep = steps[index]
        return when (directionStep.type) {

            // LOGIC: To return the current walking step with the departure and
            // destination location of its previous and future location

            DirectionStep.Type.WALKING -> {
                // if the index of the previous step is greater than or equal to 0
                // and the future step is less than the size of the steps,
                // it returns with the departure and destination location of its
                // previous and future stops or their origin or destination

                val previousIndex = index - 1
                // For example, with steps START, WALKING, BUS, WALKING, END, index 1 gets the
                // overall departure and the bus's first stop, and index 3 gets the bus's last stop
                // and the overall destination.
                val nextIndex = index + 1
                // A walking step that is first or last in the list has no neighbour on one side
                // and gets the whole trip's pair.
                if (previousIndex >= 0 && nextIndex < steps.size) {
                    val previousStep = steps[previousIndex]
                    val nextStep = steps[nextIndex]

                    val stepDeparture = if (previousStep.type == DirectionStep.Type.START) {
                        departureLocation
                    } else {
                        // last() throws NoSuchElementException if the stops list is empty; a null
                        // stops list yields null instead.
                        previousStep.stops?.last()?.location
                    }

                    val stepDestination = if (nextStep.type == DirectionStep.Type.END) {
                        destinationLocation
                    } else {
                        // first() throws NoSuchElementException on an empty stops list.
                        nextStep.stops?.first()?.location
                    }

                    // If either end cannot be resolved, both fall back to the whole trip's pair
                    // instead of mixing one resolved end with one fallback end.
                    if (stepDeparture != null && stepDestination != null) {
                        Triple(directionStep, stepDeparture, stepDestination)
                    } else {
                        Triple(directionStep, departureLocation, destinationLocation)
                    }
                } else {
                    Triple(directionStep, departureLocation, destinationLocation)
                }
            }

            // LOGICAL: return the bus, transfer, header and footer step
            // with their respecting departure and destination location
            // which is the same as the origin and destination of the
            // whole direction

            DirectionStep.Type.BUS, DirectionStep.Type.TRANSFER, DirectionStep.Type.START, DirectionStep.Type.END ->
                Triple(directionStep, departureLocation, destinationLocation)

            else -> Triple(directionStep, departureLocation, destinationLocation)
        }
    }
}
