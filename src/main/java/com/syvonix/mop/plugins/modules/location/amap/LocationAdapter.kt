/*
 * RecyclerView adapter for a list of PlaceInfo results. It keeps its own mutable copy of the items
 * and binds each row through LocationViewHolder together with selectedIndex. Row taps reach
 * onLocationClicked as positions.
 */
package com.syvonix.mop.plugins.modules.location.amap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.mop.plugins.R

class LocationAdapter(private val context: Context, private val onLocationClicked: (Int) -> Unit) : RecyclerView.Adapter<LocationViewHolder>() {
  /**
   * Position of the row that shows the selection mark; assigning it does not redraw any rows by
   * itself.
   */
  var selectedIndex = 0
  private val locations by lazy { mutableListOf<LocationActivity.PlaceInfo>() }

  fun getItem(i: Int): LocationActivity.PlaceInfo {
    return locations[i]
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
    val view = LayoutInflater.from(context).inflate(R.layout.item_location_search, null)
    return LocationViewHolder(view, onLocationClicked)
  }

  override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
    holder.bind(selectedIndex, position, getItem(position))
  }

  override fun getItemCount(): Int {
    return locations.size
  }

  /**
   * Replaces the whole list and refreshes every row, while selectedIndex keeps its old value.
   */
  fun replaceLocations(menus: List<LocationActivity.PlaceInfo>) {
    locations.clear()
    locations.addAll(menus)
    notifyDataSetChanged()
  }
}
