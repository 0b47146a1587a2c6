/*
 * Draws the bus-stop markers for a ClusterManager. Single stops get the stop's own marker, or a
 * different one when the stop is the nearest stop. Groups get a bitmap that shows how many stops
 * they hold. The library calls the onBefore…Rendered hooks when it creates a marker and the
 * on…Updated hooks when it reuses one. Both paths go through markerIcon and clusterIcon, so new
 * and updated markers look the same.
 */
package com.alnonia.libertasapp.ui.stations

import android.content.Context
import android.view.LayoutInflater
import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.extensions.mapMarker
import com.alnonia.libertasapp.extensions.nearMapMarker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator

class BusStationClusterItemRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<BusStationClusterItem>
) : DefaultClusterRenderer<BusStationClusterItem>(context, map, clusterManager) {

    /**
     * One generator serves every cluster, and clusterIcon resets its background and content view
     * before each icon.
     */
    private val clusterIconGenerator = IconGenerator(context)

    override fun onBeforeClusterRendered(
        cluster: Cluster<BusStationClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(clusterIcon(cluster))
    }

    override fun onClusterUpdated(
        cluster: Cluster<BusStationClusterItem>,
        marker: Marker,
    ) {
        marker.setIcon(clusterIcon(cluster))
    }

    override fun onClusterItemUpdated(
        item: BusStationClusterItem,
        marker: Marker
    ) {
        marker.setIcon(markerIcon(item))
    }

    override fun onBeforeClusterItemRendered(
        item: BusStationClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(markerIcon(item))
    }

    /**
     * Stops are drawn as one cluster icon only when there are five or more of them, so four nearby
     * stops still show as separate markers.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<BusStationClusterItem>) = cluster.size > 4

    /** Draws a marker for an individual bus stop on the map. */
    private fun markerIcon(item: BusStationClusterItem): BitmapDescriptor {
        // The nearest-stop check decides which of the two marker styles the stop gets.
        return if (item.isNear()) {
            item.busStop.nearMapMarker(context)
        } else {
            item.busStop.mapMarker(context)
        }.apply {
            // Stores the drawn icon on the item as well as returning it.
            item.icon = this
        }
    }

    /** Draws a cluster of bus stops on the map. */
    private fun clusterIcon(cluster: Cluster<BusStationClusterItem>): BitmapDescriptor {
        // A new cluster_view is inflated on each call, so no view is shared between icons.
        val view = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.cluster_view, null, false)

        // Clearing the background removes the generator's default background, so only the inflated
        // view shows.
        clusterIconGenerator.setBackground(null)
        clusterIconGenerator.setContentView(view)

        // The count is the icon's text; for example, a cluster of 12 stops shows "12".
        val icon = clusterIconGenerator.makeIcon(cluster.size.toString())
        return BitmapDescriptorFactory.fromBitmap(icon)
    }
}
