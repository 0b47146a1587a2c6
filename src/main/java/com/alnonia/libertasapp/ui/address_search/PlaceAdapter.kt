/*
 * Shows autocomplete predictions as rows inflated from R.layout.place_item.
 */
package com.alnonia.libertasapp.ui.address_search

import com.alnonia.libertasapp.R
import com.alnonia.libertasapp.util.GenericRecyclerViewAdapter
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlaceAdapter: GenericRecyclerViewAdapter<AutocompletePrediction>(R.layout.place_item) {
}
