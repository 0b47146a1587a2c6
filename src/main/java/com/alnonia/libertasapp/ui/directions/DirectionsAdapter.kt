/*
 * Shows direction steps, each with a layout chosen by its Type. getItemViewType turns the step's
 * type into an int, and onCreateViewHolder turns that int back into the enum to pick the header,
 * walking, transfer, bus or footer layout. onBindViewHolder then hands the step to that layout's
 * data variable.
 */
package com.alnonia.libertasapp.ui.directions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.libertasapp.BR
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.data.model.DirectionStep
import com.alnonia.libertasapp.data.model.DirectionStep.Type.BUS
import com.alnonia.libertasapp.data.model.DirectionStep.Type.END
import com.alnonia.libertasapp.data.model.DirectionStep.Type.START
import com.alnonia.libertasapp.data.model.DirectionStep.Type.TRANSFER
import com.alnonia.libertasapp.data.model.DirectionStep.Type.WALKING

class DirectionsAdapter : RecyclerView.Adapter<DirectionsAdapter.ViewHolder<DirectionStep>>() {
    /**
     * Assigning this directly, instead of through updateData, doesn't notify the RecyclerView.
     */
    var data: List<DirectionStep> = emptyList()

    /**
     * One holder class serves all five layouts because it needs only the generic ViewDataBinding.
     * Each layout must declare a variable named data, or setVariable binds nothing.
     */
    class ViewHolder<T>(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) =
            with(binding) {
                setVariable(BR.data, item)
                // The binding is applied at once rather than on the next frame, so a recycled view
                // shows the new step before it is drawn.
                executePendingBindings()
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<DirectionStep> {
        val directionStepType = DirectionStep.Type.asEnum(viewType)
        // This when has no else, so it must cover every Type. asEnum and asInt must map each type
        // to the same int in both directions.
        val layoutId = when (directionStepType) {
            START -> R.layout.direction_step_header
            WALKING -> R.layout.direction_step_walking_item
            TRANSFER -> R.layout.direction_step_transfer_item
            BUS -> R.layout.direction_step_bus_item
            END -> R.layout.direction_step_footer
        }
        val binding: ViewDataBinding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder<DirectionStep>,
        position: Int
    ) {
        holder.bind(data[position])
    }

    override fun getItemViewType(position: Int): Int =
        DirectionStep.Type.asInt(data[position].type)

    override fun getItemCount(): Int =
        data.size

    fun updateData(data: List<DirectionStep>) {
        this.data = data
        // No diff of old and new lists is computed, so every row is rebound.
        notifyDataSetChanged()
    }
}
