/*
 * Shows a map screen in one of two modes chosen by the "mode" intent extra: VIEW pins one place
 * read from the intent and offers navigation, while SELECT lets the user pick a nearby point of
 * interest. In SELECT mode, map taps, own-location changes, the locate button and typed queries
 * all go through search, whose asynchronous results arrive in onPoiSearched and fill the list
 * adapter. Tapping a list row moves the camera and the single marker. The complete menu item posts
 * the selected Location as a LocationChosenEvent, and back posts a null one. Lifecycle callbacks
 * are forwarded to the map view.
 */
package com.syvonix.mop.plugins.modules.location.amap

import android.Manifest
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.mop.plugins.R
import com.syvonix.mop.plugins.events.LocationChosenEvent
import com.syvonix.mop.plugins.statusbar.StatusBarActivity
import com.syvonix.mop.plugins.common.util.hideSoftInput
import com.syvonix.mop.plugins.common.util.navigateToLocation
import kotlinx.android.synthetic.main.activity_location.*
import java.io.Serializable

class LocationActivity : StatusBarActivity(), PoiSearch.OnPoiSearchListener {

    /**
     * Serializable, so a chosen place can travel inside an event or a Bundle.
     */
    data class Location(
            val name: String,
            val address: String,
            val latitude: Double,
            val longitude: Double
    ) : Serializable {
        fun toLatLng() = LatLng(latitude, longitude)
    }

    enum class Mode {
        VIEW, SELECT
    }

    /**
     * Lazy, so the map is first touched after setContentView has inflated mapView.
     */
    private val map: AMap by lazy {
        mapView.map
    }
    /**
     * Filled from the first result of each successful search and reused to scope later searches
     * and input tips; null until then.
     */
    private var cityName: String? = null
    private lateinit var searchAdapter: LocationAdapter
    /**
     * Tracks only the marker placed by list selection, so at most one search marker is on the map
     * at a time.
     */
    private val markers = mutableListOf<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // MapView needs its lifecycle forwarded, starting with onCreate, before the map is used.
        mapView.onCreate(savedInstanceState)

        val mode = readMode()

        if (mode == Mode.VIEW) {
            showPlace(readPlaceFromIntent())
        } else {
            initSearchMode()
        }

        with(map.uiSettings) {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
        }
        map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))

        // The my-location style is only applied once the phone-state and location permissions are
        // granted.
        checkPermissions(
                arrayOf(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ), {
            with(MyLocationStyle()) {
                interval(2000)
                // VIEW keeps the camera on the shown place while still drawing the user's dot;
                // SELECT moves the camera to the located position.
                myLocationType(if (mode == Mode.VIEW) MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER else MyLocationStyle.LOCATION_TYPE_LOCATE)
                map.myLocationStyle = this
            }
        })

        locate.setOnClickListener {
            map.isMyLocationEnabled = true
            // Does nothing if no fix is known yet; in SELECT mode a known fix also starts an
            // empty-query nearby search.
            map.myLocation?.let {
                map.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(it.latitude, it.longitude)))
                if (mode == Mode.SELECT)
                    search("", cityName, it.latitude, it.longitude)
            }
        }
    }

    private fun showPlace(place: Location) {
        viewer_loc.visibility = View.VISIBLE
        name.text = place.name
        address.text = place.address

        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(place.toLatLng(), zoomLevel, 0f, 0f)))
        // This marker is not put in markers, so list selection never removes it.
        map.addMarker(MarkerOptions().position(place.toLatLng()).draggable(false).title(place.name))

        navigation.setOnClickListener {
            navigateToLocation(
                    this,
                    place.latitude,
                    place.longitude,
                    place.name
            )
        }
    }

    //查找周边
    private fun search(query: String, city: String?, latitude: Double?, longitude: Double?) {
        // An empty query with a bound returns whatever lies near the point, at most 10 per page.
        val searchQuery = PoiSearch.Query(query, "", city)
        searchQuery.pageSize = 10
        val poiSearch = PoiSearch(this, searchQuery)
        if (latitude != null && longitude != null) {
            // Without coordinates the search is scoped only by city, which is how typed queries
            // run.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 500)
        }
        // Results come back asynchronously to onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult?, errorCode: Int) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            // Each POI becomes a Location from its title, snippet and coordinates.
            result!!.pois.map {
                Location(it.title, it.snippet, it.latLonPoint.latitude, it.latLonPoint.longitude)
            }.apply {
                if (result.pois.size > 0) {
                    cityName = result.pois[0].cityName
                }
                // An empty result list keeps the previous list and selection instead of clearing
                // them.
                if (isNotEmpty()) {
                    searchAdapter.replaceLocations(this)
                    searchAdapter.selectedIndex = 0
                }
            }

        } else {
            // Any non-success code only shows a toast with the number; the list is left as it was.
            Toast.makeText(this, "failed:$errorCode", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
    }

    /**
     * Missing coordinates fall back to 0.0.
     */
    private fun readPlaceFromIntent() = Location(
            intent.getStringExtra("name"),
            intent.getStringExtra("address"),
            intent.getDoubleExtra("latitude", 0.0),
            intent.getDoubleExtra("longitude", 0.0)
    )

    private fun readMode(): Mode {
        val modeStr = intent.getStringExtra("mode")
        // A missing extra means VIEW; an unrecognised name makes valueOf throw.
        return Mode.valueOf(modeStr ?: Mode.VIEW.name)
    }

    /**
     * Must run before any search result arrives, because onPoiSearched uses searchAdapter
     * directly.
     */
    private fun initResultList() {
        with(search_list) {
            layoutManager = LinearLayoutManager(this@LocationActivity)
            setHasFixedSize(true)
            searchAdapter = LocationAdapter(context) {
                val lastSelected = searchAdapter.selectedIndex
                searchAdapter.selectedIndex = it
                // Both the old and the new row are refreshed so the selection highlight moves,
                // e.g. from row 0 to row 3.
                searchAdapter.notifyItemChanged(lastSelected)
                searchAdapter.notifyItemChanged(it)
                val location = searchAdapter.getItem(it)
                map.animateCamera(CameraUpdateFactory.changeLatLng(location.toLatLng()))
                // Clearing first keeps exactly one selection marker on the map.
                markers.forEach { it.remove() }
                markers.clear()
                val marker = map.addMarker(MarkerOptions().position(location.toLatLng()).title(location.name))
                markers.add(marker)
            }
            adapter = searchAdapter
        }
    }

    private fun initSearchMode() {
        etSearch.visibility = View.VISIBLE
        search_list.visibility = View.VISIBLE
        // Turning on my-location makes location updates reach the listener below, so a nearby
        // search starts as soon as a fix arrives.
        map.isMyLocationEnabled = true

        initSearchInput()
        initResultList()

        map.setOnMapClickListener {
            hideSoftInput(this)
            search("", cityName, it.latitude, it.longitude)
        }

        // Fires on each location update, so each fix starts a new nearby search.
        map.setOnMyLocationChangeListener {
            search("", cityName, it.latitude, it.longitude)
        }
    }

    private fun initSearchInput() {
        // Shows the clear button only while there is text.
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    clear.visibility = View.GONE
                } else {
                    clear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        clear.setOnClickListener { etSearch.setText(null) }

        // Created with no query; each text change below gives it a new one before requesting.
        val inputTip = Inputtips(this, null as InputtipsQuery?)
        inputTip.setInputtipsListener { tipList, rCode ->
            if (rCode == 1000) {
                val sugList = tipList!!.map { it.name }
                Log.v("LocationActivity",  "initSearch:onTip result $sugList")
                val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, sugList)
                etSearch.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            } else {
                Log.e("LocationActivity", "initSearch:onTip:$rCode")
            }
        }
        // Remembers the last submitted query so the text-change watcher does not ask for tips for
        // that same text again.
        var lastSearch: String = ""
        val performSearch = { query: String ->
            Log.d("LocationActivity", "performSearch:$query")
            lastSearch = query;
            search(query, cityName, null, null)
            hideSoftInput(this)
        }

        // The dropdown has already put the suggestion into the field, so the field text is what
        // gets searched.
        etSearch.setOnItemClickListener { parent, view, position, id ->
            performSearch(etSearch.text.toString())
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString() ?: null
                // Tips are requested only once the text reaches the field's filter threshold, and
                // not when it equals the last submitted search.
                if (etSearch.enoughToFilter() && (lastSearch.isEmpty() || str != lastSearch)) {
                    Log.d("LocationActivity", "initSearch:textChange $str")
                    val inputQuery = InputtipsQuery(str, cityName)
                    // Limits suggestions to cityName, which is null until a search has returned a
                    // result.
                    inputQuery.cityLimit = true
                    inputTip.query = inputQuery
                    inputTip.requestInputtipsAsyn()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(etSearch.text.toString())
            }
            // Returning false lets the default editor action handling still run.
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_complete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.complete) {
            // In VIEW mode the adapter is never created, so complete does nothing; with an empty
            // list, e.g. itemCount 0 and selectedIndex 0, nothing is posted either and the screen
            // stays open.
            if (::searchAdapter.isInitialized && searchAdapter.itemCount > searchAdapter.selectedIndex) {
                val place = searchAdapter.getItem(searchAdapter.selectedIndex)
                LocationChosenEvent(place).post()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after super, which finishes the activity, so listeners get null as the cancelled
        // result.
        LocationChosenEvent(null).post()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()

    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    companion object {
        /**
         * Shared by all instances and used both for the initial zoom and for the VIEW camera
         * position.
         */
        private var zoomLevel: Float = 17f
        /**
         * Carries only the mode extra; the caller still has to set the target component.
         */
        fun createSelectIntent() = Intent().putExtra("mode", Mode.SELECT.name)
    }
}
