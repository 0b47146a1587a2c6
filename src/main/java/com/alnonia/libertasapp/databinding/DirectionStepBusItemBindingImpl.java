/*
 * Renders a bus leg of a route. A card tinted with the line color shows the line number and name,
 * the first stop, a formatted station count, the middle-stations text and the last stop, and a
 * view gets the same color as its background. Only setData and invalidateAll make it dirty.
 * executeBindings computes every value in one pass under mask 0x3 and picks the color by whether
 * the step is null.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonia.libertasapp.R;

public class DirectionStepBusItemBindingImpl extends DirectionStepBusItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public DirectionStepBusItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DirectionStepBusItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-update bit covered by the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.alnonia.libertasapp.data.model.DirectionStep) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.data.model.DirectionStep Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 marks a new step; the next pass recomputes every view value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMiddleStations = null;
        java.lang.String dataLineCapitalizedName = null;
        java.lang.String dataFirstCapitalizedName = null;
        java.util.List<com.alnonia.libertasapp.data.model.BusStop> dataStops = null;
        com.alnonia.libertasapp.data.model.BusLine dataLine = null;
        int dataStopsSizeInt1 = 0;
        int dataLineColorParsed = 0;
        java.lang.String dataLineNumber = null;
        java.lang.String dataLastCapitalizedName = null;
        com.alnonia.libertasapp.data.model.BusStop dataLast = null;
        com.alnonia.libertasapp.data.model.BusStop dataFirst = null;
        boolean dataNotNull = false;
        int dataStopsSizeInt = 0;
        com.alnonia.libertasapp.data.model.DirectionStep data = mData;
        int dataLineColor5 = 0;
        java.lang.String dataStopsPlural = null;
        java.lang.String dataFirstCapitalizedNameStringFormatMboundView6String = null;

        // All values are read together, because each output depends only on the one step object.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.middleStations
                dataMiddleStations = data.getMiddleStations();
                // read data.line
                dataLine = data.getLine();
                // read data.stops
                dataStops = data.getStops();
            }
            // read (data) != (null)
            dataNotNull = (data) != (null);
            // Records the null check as bit 0x8 (non-null) or 0x4 (null); 0x8 alone gates the
            // color parse below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (dataLine != null) {
                // read data.line.capitalizedName
                dataLineCapitalizedName = dataLine.getCapitalizedName();
                // read data.line.number
                dataLineNumber = dataLine.getNumber();
            }
            // With stops null the size stays 0 and the first stop stays null.
            if (dataStops != null) {
                // read data.stops.size()
                dataStopsSizeInt = dataStops.size();
                // read data.stops[0]
                dataFirst = getFromList(dataStops, 0);
            }
            // read data.stops.size() - 1
            dataStopsSizeInt1 = (dataStopsSizeInt) - (1);

            if (dataFirst != null) {
                // read data.stops[0].capitalizedName
                dataFirstCapitalizedName = dataFirst.getCapitalizedName();
            }
            // Example: 5 stops give a count of 4, first stops[0] and last stops[4]. An empty list
            // gives index -1, for which getFromList returns null, so the last name stays null.
            if (dataStops != null) {
                // read data.stops[data.stops.size() - 1]
                dataLast = getFromList(dataStops, dataStopsSizeInt1);
            }
            // The plural form is picked from the same size-minus-one count that is formatted
            // below, so word and number agree.
            dataStopsPlural = mboundView6.getResources().getQuantityString(R.plurals.stations_plural, dataStopsSizeInt1);
            if (dataLast != null) {
                // read data.stops[data.stops.size() - 1].capitalizedName
                dataLastCapitalizedName = dataLast.getCapitalizedName();
            }
            // Fills the format string with that count and the plural word.
            dataFirstCapitalizedNameStringFormatMboundView6String = java.lang.String.format(mboundView6.getResources().getString(R.string.direction_step_bus_station_num), dataStopsSizeInt1, dataStopsPlural);
        }
        // read Color.parseColor(data.line.color)
        if ((dirtyFlags & 0x8L) != 0) {
            // Color.parseColor needs a color string such as "#RRGGBB"; it runs only when bit 0x8
            // is set.
            dataLineColorParsed = android.graphics.Color.parseColor(dataLine != null ? dataLine.getColor() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null step falls back to black, so the card and background always get a color.
            if (dataNotNull) {
                dataLineColor5 = dataLineColorParsed;
            } else {
                dataLineColor5 = android.graphics.Color.parseColor("#000000");
            }

            this.mboundView1.setCardBackgroundColor(dataLineColor5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataLineNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataLineCapitalizedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFirstCapitalizedName);
            // convertColorToDrawable wraps the color int in a ColorDrawable for the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(dataLineColor5));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataFirstCapitalizedNameStringFormatMboundView6String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataMiddleStations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataLastCapitalizedName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): (data) == (null)
        flag 3 (0x8L): (data) != (null)
    flag mapping end*/
}
