/*
 * Base RecyclerView adapter that keeps a mutable list of items of type E. For each bound row, it
 * passes the holder, the holder's ViewBinding and the matching item to the subclass's
 * four-argument onBindViewHolder.
 */
package com.alvevik.quickstart.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonRvAdapter<E, V : ViewBinding> : RecyclerView.Adapter<CommonRvHolder<V>>() {

    /**
     * Assigning a new list replaces the reference and redraws every row through
     * notifyDataSetChanged.
     */
    var data: MutableList<E> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun refreshData(data: MutableList<out E>) {
        this.data.let {
            // The old count is read before clearing so the removal covers every old row; for
            // example, 5 old and 3 new items give removal of range 0..5, then insertion of 0..3.
            var size = it.size
            it.clear()
            notifyItemRangeRemoved(0, size)
            it.addAll(data)
            notifyItemRangeInserted(0, it.size)
        }
    }

    abstract fun onCreateViewHolder_2(parent: ViewGroup, viewType: Int):CommonRvHolder<V>

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int) {
        // The item is looked up by holder.adapterPosition rather than by the position argument.
        onBindViewHolder(holder, holder.adapterPosition, holder.binding, data[holder.adapterPosition])
    }

    abstract fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int, binding: V, bean: E)

}
