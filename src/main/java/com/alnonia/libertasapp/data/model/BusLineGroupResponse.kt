/*
 * Top-level holder whose lineGroups field takes the JSON list of groups.
 */
package com.alnonia.libertasapp.data.model

data class BusLineGroupResponse(val lineGroups: List<BusLineGroup>)
