package com.alnonia.libertasapp.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions

fun GoogleMap.zoomTo(latitude: Double, longitude: Double, zoom: Float = 14f) {
    zoomTo(LatLng(latitude, longitude), zoom)
}

fun GoogleMap.zoomTo(latLng: LatLng, zoom: Float) {
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
}

/**
 * Moves the camera so that all locations fit, with padding pixels to spare on each side.
 */
fun GoogleMap.zoomToCenter(locations: List<LatLng>, padding: Int = 100) {
    val builder = LatLngBounds.builder()
    locations.forEach { builder.include(it) }
    animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
}

/**
 * Without a context (fragment detached) the style stays as it is.
 */
fun GoogleMap.loadMapStyle(context: Context?, @RawRes resId: Int) {
    context ?: return
    setMapStyle(MapStyleOptions.loadRawResourceStyle(context, resId))
}

/**
 * Draws the drawable of this id at its own size into a marker icon.
 */
fun @receiver:DrawableRes Int.toBitmapDescriptor(context: Context): BitmapDescriptor {
    val drawable = ContextCompat.getDrawable(context, this)!!
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    drawable.setBounds(0, 0, bitmap.width, bitmap.height)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
