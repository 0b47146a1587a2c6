package com.alnonia.libertasapp.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.model.BusStop
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlin.math.roundToInt

private const val STOP_COLOR = 0xFF37474F.toInt()
private const val NEAR_STOP_COLOR = 0xFF2E7D32.toInt()

/**
 * A bus: a circle in the line colour with the line number on it.
 */
fun BusPosition.mapMarker(context: Context): BitmapDescriptor =
    circleMarker(context, 32f, Color.parseColor(line.color), Color.WHITE, line.number)

/**
 * A stop on the stations map: a small white dot with a dark rim.
 */
fun BusStop.mapMarker(context: Context): BitmapDescriptor =
    circleMarker(context, 14f, Color.WHITE, STOP_COLOR)

/**
 * The stop nearest to the user: a larger green dot.
 */
fun BusStop.nearMapMarker(context: Context): BitmapDescriptor =
    circleMarker(context, 20f, NEAR_STOP_COLOR, Color.WHITE)

/**
 * A stop of a line: a white dot with a rim in the line colour ("#RRGGBB").
 */
fun BusStop.lineDetailMapMarker(context: Context, color: String): BitmapDescriptor =
    circleMarker(context, 14f, Color.WHITE, Color.parseColor(color))

/**
 * Draws a filled circle of sizeDp with a 2 dp rim and the text, if any, centred in white.
 */
private fun circleMarker(
    context: Context,
    sizeDp: Float,
    fillColor: Int,
    rimColor: Int,
    text: String? = null
): BitmapDescriptor {
    val density = context.resources.displayMetrics.density
    val size = (sizeDp * density).roundToInt()
    val radius = size / 2f
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = rimColor
    canvas.drawCircle(radius, radius, radius, paint)
    paint.color = fillColor
    canvas.drawCircle(radius, radius, radius - 2 * density, paint)
    if (text != null) {
        paint.color = Color.WHITE
        paint.textSize = size * 0.45f
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = Typeface.DEFAULT_BOLD
        canvas.drawText(text, radius, radius - (paint.descent() + paint.ascent()) / 2, paint)
    }
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
