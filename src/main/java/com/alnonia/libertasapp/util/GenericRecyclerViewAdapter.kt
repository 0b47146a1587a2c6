package com.alnonia.libertasapp.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alnonia.libertasapp.BR

/**
 * Inflates one data-binding layout per row and binds each item to its `data` variable, so the
 * layout must declare a variable named data of type T.
 */
open class GenericRecyclerViewAdapter<T>(@LayoutRes private val layoutId: Int) :
    RecyclerView.Adapter<GenericRecyclerViewAdapter.ViewHolder>() {

    private var items: List<T> = emptyList()

    /**
     * Called with the item of a tapped row; rows do nothing on tap while this is null.
     */
    var onItemClick: ((T) -> Unit)? = null

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setVariable(BR.data, item)
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the shown items with these and rebinds every row.
     */
    fun addData(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }
}
