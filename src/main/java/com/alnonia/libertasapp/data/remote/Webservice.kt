/*
 * Declares the Retrofit endpoints for stops, line groups, lines, timetables, live bus positions,
 * routing and app features. Each method returns an unexecuted Call, which the repositories
 * complete through onCompletion and turn into an ActionResult.
 */
package com.alnonia.libertasapp.data.remote

import com.alnonia.libertasapp.data.model.AppFeaturesResponse
import com.alnonia.libertasapp.data.model.BusLineGroupResponse
import com.alnonia.libertasapp.data.model.BusLineResponse
import com.alnonia.libertasapp.data.model.BusPosition
import com.alnonia.libertasapp.data.model.BusStopResponse
import com.alnonia.libertasapp.data.model.Location
import com.alnonia.libertasapp.data.model.MultiDirectionResponse
import com.alnonia.libertasapp.data.model.NearestBusStationResponse
import com.alnonia.libertasapp.data.model.OpenRouteDirectionsRequest
import com.alnonia.libertasapp.data.model.OpenRouteResponse
import com.alnonia.libertasapp.data.model.PathFindingRequest
import com.alnonia.libertasapp.data.model.TimeTableResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Webservice {


    @GET("stops/active")
    fun getStops(): Call<BusStopResponse>

    /**
     * BusLineRepository relies on the default, so only active groups are requested there.
     */
    @GET("lineGroups")
    fun getLineGroups(@Query("isActive") isActive: Boolean = true): Call<BusLineGroupResponse>

    @GET("lineGroups/{groupId}")
    fun getLineGroup(@Path("groupId") groupId: Int): Call<BusLineResponse>

    @GET("lines/{lineId}/stops")
    fun getStopsForLine(@Path("lineId") lineId: Int): Call<BusStopResponse>

    @GET("itinerary/{lineId}")
    fun getItineraryForLine(@Path("lineId") lineId: Int): Call<TimeTableResponse>

    /**
     * POST sends the location in the JSON body rather than as query parameters.
     */
    @POST("stops/nearest-stop")
    fun getNearestStop(@Body location: Location): Call<NearestBusStationResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * in the base URL, unlike the other endpoints; mode fills the path segment.
     */
    @POST("/ors/v2/directions/{mode}/geojson")
    fun getOpenRouteServiceDirections(@Path("mode") mode: String, @Body body: OpenRouteDirectionsRequest): Call<OpenRouteResponse>

    @GET("busLocations")
    fun getLivePositions(): Call<List<BusPosition>>

    @POST("pathfinding")
    fun getDirections(@Body body: PathFindingRequest): Call<MultiDirectionResponse>

    @GET("stops/{libertasStationId}/arrival-time")
    fun getLinesArrivingAtStop(@Path("libertasStationId") libertasStationId: Int): Call<BusLineResponse>

    @GET("features")
    fun getAppFeatures(): Call<AppFeaturesResponse>
}
