/*
 * Holds one place row's views, fills in name and address, and shows the select icon only where
 * position equals the selected index.
 */
package com.syvonix.mop.plugins.modules.location.amap

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.mop.plugins.R

class LocationViewHolder(itemView: View, private val onLocationClicked: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
  private val nameView: TextView = itemView.findViewById<TextView>(R.id.name)!!
  private val addressView: TextView = itemView.findViewById<TextView>(R.id.address)!!
  private val selectView: ImageView = itemView.findViewById<ImageView>(R.id.select)!!

  fun bind(selectedIndex: Int, position: Int, location: LocationActivity.PlaceInfo) {
    nameView.text = location.name
    addressView.text = location.address
    // GONE rather than INVISIBLE, so unselected rows reserve no space for the icon.
    selectView.visibility = if (selectedIndex == position) View.VISIBLE else View.GONE
    // Each bind sets a new listener, so a recycled view reports the position it was last bound to.
    itemView.setOnClickListener { onLocationClicked(position) }
  }
}
