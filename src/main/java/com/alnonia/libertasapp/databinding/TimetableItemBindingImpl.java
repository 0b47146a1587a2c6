/*
 * Shows one timetable entry in a single TextView. setData stores the entry, sets dirty bit 0x1 and
 * requests a rebind. executeBindings reads and clears the bits under the lock, and then sets the
 * time text, the text colour and the background colour. The isUpcoming flag decides which pair of
 * colours is used. The constructor calls invalidateAll, so the view is written once even before
 * any entry is set.
 */
package com.alnonia.libertasapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Writes one departure time; the upcoming one gets the highlight colours.
 */
public class TimetableItemBindingImpl extends TimetableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public TimetableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, index 0, holds the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TimetableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields, so only setData causes a rebind.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within the 0x3 mask, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the all-ones start value, means a pass is still due.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable; other ids return false.
        if (1 == variableId) {
            // A non-TimeEntry value throws ClassCastException here. Null is accepted.
            setData((com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment.TimeEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment.TimeEntry Data) {
        // Written outside the lock, which only guards mDirtyFlags.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that property 1 changed, then schedules executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step lets a concurrent setData set a fresh
            // bit and get its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataTimeText = null;
        boolean dataIsUpcoming = false;
        int dataIsUpcomingTextColor = 0;
        int dataIsUpcomingBackground = 0;
        com.alnonia.libertasapp.ui.lines.detail.timetable.TimetableFragment.TimeEntry data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entry, the text stays null and isUpcoming stays false, so the row shows
            // no time, the timeText colour and a transparent background.
            if (data != null) {
                // read data.timeText
                dataTimeText = data.getTimeText();
                // read data.isUpcoming
                dataIsUpcoming = data.isUpcoming();
            }
            // read data.isUpcoming ? @color/upcomingTime : @color/timeText
            dataIsUpcomingTextColor = ((dataIsUpcoming) ? (getColorFromResource(mboundView0, com.alnonia.libertasapp.R.color.upcomingTime)) : (getColorFromResource(mboundView0, com.alnonia.libertasapp.R.color.timeText)));
            // read data.isUpcoming ? @color/upcomingTimeBackground : @color/transparent
            dataIsUpcomingBackground = ((dataIsUpcoming) ? (getColorFromResource(mboundView0, com.alnonia.libertasapp.R.color.upcomingTimeBackground)) : (getColorFromResource(mboundView0, com.alnonia.libertasapp.R.color.transparent)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every pass writes the background, text and text colour together. The colour int is
            // wrapped into a drawable by Converters.convertColorToDrawable before it becomes the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(dataIsUpcomingBackground));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataTimeText);
            this.mboundView0.setTextColor(dataIsUpcomingTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
