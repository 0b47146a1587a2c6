/*
 * Binds a station-detail view model to a scrolling bottom sheet. Its title and subtitle LiveData
 * fill two text views, and its hasUpcomingLines LiveData shows or hides an arrivals label, a
 * recycler view and an included banner. A new model, or a change in any observed LiveData, ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the object lock, reads only the values whose bits are set, re-registers the LiveData
 * observers and pushes the values to the views. The included banner binding is invalidated, given
 * the lifecycle owner and executed together with this one, and its pending state counts as pending
 * here.
 */
package com.alnonia.libertasapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BusStationDetailBottomSheetBindingImpl extends BusStationDetailBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots exist; slot 3 holds one included layout, whose binding lands in slot
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"no_upcoming_arrivals_banner"},
            new int[] {6},
            new int[] {com.alnonia.libertasapp.R.layout.no_upcoming_arrivals_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no expression, so it is only mapped to slot 7 for the superclass
        // field.
        sViewsWithIds.put(com.alnonia.libertasapp.R.id.busLinesRecyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BusStationDetailBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-element array by slot index, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BusStationDetailBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.alnonia.libertasapp.databinding.NoUpcomingArrivalsBannerBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.arrivalsContainer.setTag(null);
        this.arrivalsTv.setTag(null);
        // Registers the banner binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.bannerView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.upcomingLinesRecyclerView.setTag(null);
        setRootTag(root);
        // Forces a first pass in which every value is read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit, and every mask tested in executeBindings (0x31, 0x32,
                // 0x38) includes it. Plain assignment also drops any older bits.
                mDirtyFlags = 0x20L;
        }
        // The banner keeps its own flags, so it must be invalidated separately.
        bannerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A banner with pending work also makes this binding report pending work.
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the view model; any other id returns false, so the caller knows it was
        // not applied.
        if (1 == variableId) {
            setData((com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x10 is in all three masks, so a new model makes the next pass re-read title,
            // subtitle and hasUpcomingLines and move the observers to the new LiveData objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner needs the same owner for its own LiveData observers to be active.
        this.bannerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 title, 1
        // hasUpcomingLines, 3 subtitle; slot 2 is the banner binding. Returning true means a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDataTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataHasUpcomingLines((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBannerView((com.alnonia.libertasapp.databinding.NoUpcomingArrivalsBannerBinding) object, fieldId);
            case 3 :
                return onChangeDataSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        // Only fieldId 0 marks the title dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHasUpcomingLines(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerView(com.alnonia.libertasapp.databinding.NoUpcomingArrivalsBannerBinding BannerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps any change that arrives during this
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> dataSubtitle = null;
        int dataHasUpcomingLinesViewRecyclerViewArrivalsTvAndroidVisibilityGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> dataHasUpcomingLines = null;
        java.lang.String dataSubtitleGetValue = null;
        com.alnonia.libertasapp.ui.stations.detail.StationDetailViewModel data = mData;
        java.lang.Boolean dataHasUpcomingLinesGetValue = null;
        boolean dataHasUpcomingLinesGetValueBoolean = false;
        int dataHasUpcomingLinesRecyclerVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is title, model or full update. Example: the title LiveData posts a value, only
            // 0x1 is set, so only this block and the title setText run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                    }
                    // Re-registering slot 0 moves the observer to the current title LiveData; when
                    // the model is null it registers null.
                    updateLiveDataRegistration(0, dataTitle);


                if (dataTitle != null) {
                    // read data.title.getValue()
                    dataTitleGetValue = dataTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (data != null) {
                        // read data.hasUpcomingLines
                        dataHasUpcomingLines = data.getHasUpcomingLines();
                    }
                    // Slot 1 follows the current hasUpcomingLines LiveData in the same way.
                    updateLiveDataRegistration(1, dataHasUpcomingLines);


                if (dataHasUpcomingLines != null) {
                    // read data.hasUpcomingLines.getValue()
                    dataHasUpcomingLinesGetValue = dataHasUpcomingLines.getValue();
                }
                // a missing value counts as false
                dataHasUpcomingLinesGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataHasUpcomingLinesGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataHasUpcomingLinesGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(dataHasUpcomingLinesGetValueBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read data.hasUpcomingLines.getValue() ? View.VISIBLE : View.GONE
                dataHasUpcomingLinesViewRecyclerViewArrivalsTvAndroidVisibilityGONEViewVISIBLE = ((dataHasUpcomingLinesGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.hasUpcomingLines.getValue() ? View.VISIBLE : View.GONE
                dataHasUpcomingLinesRecyclerVisibility = ((dataHasUpcomingLinesGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (data != null) {
                        // read data.subtitle
                        dataSubtitle = data.getSubtitle();
                    }
                    // Slot 3 follows the current subtitle LiveData.
                    updateLiveDataRegistration(3, dataSubtitle);


                if (dataSubtitle != null) {
                    // read data.subtitle.getValue()
                    dataSubtitleGetValue = dataSubtitle.getValue();
                }
            }
        }
        // Example: hasUpcomingLines is false or unset, so the arrivals label and the recycler view
        // become GONE and the banner gets isVisible true; with true, the reverse.
        if ((dirtyFlags & 0x32L) != 0) {

            this.arrivalsTv.setVisibility(dataHasUpcomingLinesViewRecyclerViewArrivalsTvAndroidVisibilityGONEViewVISIBLE);
            // the banner shows when there are no upcoming lines
            this.bannerView.setIsVisible(androidx.databinding.ViewDataBinding.safeUnbox(!dataHasUpcomingLinesGetValueBoolean));
            this.upcomingLinesRecyclerView.setVisibility(dataHasUpcomingLinesRecyclerVisibility);
        }
        // The title text is set only when title, model or full-update bits were set, using the
        // value read above.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSubtitleGetValue);
        }
        // Runs the banner's own pending bindings in this same pass, so the setIsVisible call above
        // takes effect now.
        executeBindingsOn(bannerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.title
        flag 1 (0x2L): data.hasUpcomingLines
        flag 2 (0x4L): bannerView
        flag 3 (0x8L): data.subtitle
        flag 4 (0x10L): data
        flag 5 (0x20L): null
        flag 6 (0x40L): data.hasUpcomingLines.getValue() is false
        flag 7 (0x80L): data.hasUpcomingLines.getValue() is true
        flag 8 (0x100L): data.hasUpcomingLines.getValue() is false
        flag 9 (0x200L): data.hasUpcomingLines.getValue() is true
    flag mapping end*/
}
