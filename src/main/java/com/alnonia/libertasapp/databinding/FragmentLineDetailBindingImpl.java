/*
 * Binds the views of a line-detail screen to a LineDetailViewModel. Nine LiveData values drive
 * text, visibility and background colour: title, subtitle, line colour, error text, error flag,
 * live location, route, timetable and next departure. Each LiveData change, and each swap of the
 * view model, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits in one step and writes only the views whose
 * inputs changed. While computing, it sets higher bits on its local copy to record which branch a
 * condition took, so values that depend on a condition are built only when needed, such as the
 * formatted departure text or the parsed colour.
 */
package com.alnonia.libertasapp.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.alnonia.libertasapp.R;
import com.alnonia.libertasapp.ui.lines.detail.LineDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class FragmentLineDetailBindingImpl extends FragmentLineDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag. Each value is the slot the view
        // lands in within the 16-entry array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailBottomSheet, 12);
        sViewsWithIds.put(R.id.detailTopLayoutContainer, 13);
        sViewsWithIds.put(R.id.toggleLineButton, 14);
        sViewsWithIds.put(R.id.toggleLineBottomButton, 15);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final CardView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public FragmentLineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 16 slots. Tagged views go in by tag
        // index, and the four id-only views go in slots 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is how many LiveData slots this binding may observe. It matches
        // localFieldId 0 to 8 in onFieldChange and the registration indexes in executeBindings.
        super(bindingComponent, root, 9
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TabLayout) bindings[10]
            , (TextView) bindings[9]
            , (MaterialButton) bindings[15]
            , (ImageView) bindings[14]
            , (ViewPager2) bindings[11]
            );
        // mapBindings has already used the binding tags to place these views, so each tag is
        // cleared.
        this.errorTextView.setTag(null);
        this.liveLocationTextView.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tabLayout.setTag(null);
        this.timeTableTextView.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding from that
        // view finds it.
        setRootTag(root);
        // Starts with 0x400, which every view mask in executeBindings includes. The first pass
        // therefore writes every view, even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. 0x400 alone is enough because
                // every update mask contains it.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including a bit set by a LiveData
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell it was not applied.
        if (3 == variableId) {
            setViewModel((LineDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LineDetailViewModel ViewModel) {
        // Null is allowed. With no view model, every text becomes null, error, tabs and pager
        // become GONE, and the colours fall back to their defaults.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 is in every view mask, so a new view model refreshes all views. It also moves
            // every LiveData registration to the new model's objects.
            mDirtyFlags |= 0x200L;
        }
        // Tells any listener on this binding that variable id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // case n maps to dirty bit 1 << n. For example, slot 7 (next departure) maps to 0x80.
        // Returning true makes the caller request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasLiveLocation((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasRoute((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelError((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBusLineTitle((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBusLineSubtitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelHasTimeTable((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelNextDeparture((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeViewModelBusLineColor((MutableLiveData<String>) object, fieldId);
        }
        // An unknown slot marks nothing and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelHasLiveLocation(MutableLiveData<Boolean> ViewModelHasLiveLocation, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the view dirty. The
        // eight handlers below follow the same rule with bits 0x2 to 0x100.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelHasRoute(MutableLiveData<Boolean> ViewModelHasRoute, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelError(MutableLiveData<String> ViewModelError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelBusLineTitle(MutableLiveData<String> ViewModelBusLineTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelHasError(MutableLiveData<Boolean> ViewModelHasError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewModelBusLineSubtitle(MutableLiveData<String> ViewModelBusLineSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeViewModelHasTimeTable(MutableLiveData<Boolean> ViewModelHasTimeTable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeViewModelNextDeparture(MutableLiveData<String> ViewModelNextDeparture, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeViewModelBusLineColor(MutableLiveData<String> ViewModelBusLineColor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a LiveData change that arrives while
        // views are being written sets a fresh bit. That bit triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section below uses the same one even if
        // setViewModel runs meanwhile.
        LineDetailViewModel ViewModel = mViewModel;
        String viewModelHasLiveLocationText = null;
        String viewModelHasRouteText = null;
        String viewModelErrorValue = null;
        String viewModelBusLineTitleValue = null;
        int viewModelHasErrorVisibility = 0;
        String viewModelBusLineSubtitleValue = null;
        boolean viewModelNotNull = false;
        int viewModelHasTimeTableVisibility = 0;
        String viewModelHasTimeTableText = null;
        String viewModelNextDepartureValue = null;
        boolean viewModelNextDepartureNotNull = false;
        String nextDepartureAvailableText = null;
        int viewModelBusLineColorParsed = 0;
        int cardBackgroundColor = 0;
        int headerBackgroundColor = 0;
        String nextDepartureText = null;

        // 0x7ff covers bits 0 to 10. Any higher bit can only be set later in this method.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is a full rebind, a view model swap, or a hasLiveLocation change.
            if ((dirtyFlags & 0x601L) != 0) {
                MutableLiveData<Boolean> ViewModelHasLiveLocation;
                if (ViewModel != null) {
                    ViewModelHasLiveLocation = ViewModel.getHasLiveLocation();
                }
                else {
                    ViewModelHasLiveLocation = null;
                }
                // Points slot 0's observer at the current LiveData. When the view model changes,
                // the observer follows; when there is no LiveData, it is dropped.
                updateLiveDataRegistration(0, ViewModelHasLiveLocation);
                // safeUnbox turns a missing or null value into false, so an unset flag shows the
                // not-available text.
                boolean hasLiveLocation = ViewDataBinding.safeUnbox(ViewModelHasLiveLocation != null ? ViewModelHasLiveLocation.getValue() : null);
                if (hasLiveLocation) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
                viewModelHasLiveLocationText = ((hasLiveLocation) ? (liveLocationTextView.getResources().getString(R.string.live_location_available)) : (liveLocationTextView.getResources().getString(R.string.live_location_not_available)));
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<Boolean> ViewModelHasRoute;
                if (ViewModel != null) {
                    ViewModelHasRoute = ViewModel.getHasRoute();
                }
                else {
                    ViewModelHasRoute = null;
                }
                updateLiveDataRegistration(1, ViewModelHasRoute);
                boolean hasRoute = ViewDataBinding.safeUnbox(ViewModelHasRoute != null ? ViewModelHasRoute.getValue() : null);
                if (hasRoute) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
                viewModelHasRouteText = ((hasRoute) ? (mboundView7.getResources().getString(R.string.route_available)) : (mboundView7.getResources().getString(R.string.route_not_available)));
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> ViewModelError;
                if (ViewModel != null) {
                    ViewModelError = ViewModel.getError();
                }
                else {
                    ViewModelError = null;
                }
                updateLiveDataRegistration(2, ViewModelError);
                // A null LiveData leaves the text null, which clears the error view.
                if (ViewModelError != null) {
                    viewModelErrorValue = ViewModelError.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<String> ViewModelBusLineTitle;
                if (ViewModel != null) {
                    ViewModelBusLineTitle = ViewModel.getBusLineTitle();
                }
                else {
                    ViewModelBusLineTitle = null;
                }
                updateLiveDataRegistration(3, ViewModelBusLineTitle);
                if (ViewModelBusLineTitle != null) {
                    viewModelBusLineTitleValue = ViewModelBusLineTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> ViewModelHasError;
                if (ViewModel != null) {
                    ViewModelHasError = ViewModel.getHasError();
                }
                else {
                    ViewModelHasError = null;
                }
                updateLiveDataRegistration(4, ViewModelHasError);
                boolean hasError = ViewDataBinding.safeUnbox(ViewModelHasError != null ? ViewModelHasError.getValue() : null);
                if (hasError) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
                // GONE rather than INVISIBLE, so a hidden error takes no space.
                viewModelHasErrorVisibility = ((hasError) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<String> ViewModelBusLineSubtitle;
                if (ViewModel != null) {
                    ViewModelBusLineSubtitle = ViewModel.getBusLineSubtitle();
                }
                else {
                    ViewModelBusLineSubtitle = null;
                }
                updateLiveDataRegistration(5, ViewModelBusLineSubtitle);
                if (ViewModelBusLineSubtitle != null) {
                    viewModelBusLineSubtitleValue = ViewModelBusLineSubtitle.getValue();
                }
            }
            // 0x700 is a full rebind, a view model swap or a colour change, and these are what
            // decide both background colours.
            if ((dirtyFlags & 0x700L) != 0) {
                viewModelNotNull = ViewModel != null;
                if (viewModelNotNull) {
                    // Setting 0x10000 here is what lets the colour block below run. Without a view
                    // model, neither bit that block checks is set, so the colour LiveData is
                    // neither read nor registered.
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                MutableLiveData<Boolean> ViewModelHasTimeTable;
                if (ViewModel != null) {
                    ViewModelHasTimeTable = ViewModel.getHasTimeTable();
                }
                else {
                    ViewModelHasTimeTable = null;
                }
                updateLiveDataRegistration(6, ViewModelHasTimeTable);
                boolean hasTimeTable = ViewDataBinding.safeUnbox(ViewModelHasTimeTable != null ? ViewModelHasTimeTable.getValue() : null);
                if (hasTimeTable) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                // The tab layout and the pager share this visibility.
                viewModelHasTimeTableVisibility = ((hasTimeTable) ? (View.VISIBLE) : (View.GONE));
                viewModelHasTimeTableText = ((hasTimeTable) ? (timeTableTextView.getResources().getString(R.string.timetable_implemented)) : (timeTableTextView.getResources().getString(R.string.timetable_not_implemented)));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<String> ViewModelNextDeparture;
                if (ViewModel != null) {
                    ViewModelNextDeparture = ViewModel.getNextDeparture();
                }
                else {
                    ViewModelNextDeparture = null;
                }
                updateLiveDataRegistration(7, ViewModelNextDeparture);
                if (ViewModelNextDeparture != null) {
                    viewModelNextDepartureValue = ViewModelNextDeparture.getValue();
                }
                // Only null counts as missing, so an empty string still takes the formatted
                // branch.
                viewModelNextDepartureNotNull = (viewModelNextDepartureValue) != (null);
                if (viewModelNextDepartureNotNull) {
                    // 0x400000 gates the String.format below, so the format string is filled only
                    // when there is a value.
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // This sits outside the 0x7ff block because it depends on a bit set inside it. For
        // example, the value "5 min" is substituted into next_departure_available.
        if ((dirtyFlags & 0x400000L) != 0) {
            nextDepartureAvailableText = String.format(mboundView8.getResources().getString(R.string.next_departure_available), viewModelNextDepartureValue);
        }
        // Runs only when the 0x700 block found a view model. Color.parseColor needs a string in a
        // form it accepts; for example, "#FF0000" becomes 0xFFFF0000, and both backgrounds get
        // that value.
        if ((dirtyFlags & 0x4010000L) != 0) {
            MutableLiveData<String> ViewModelBusLineColor;
            if (ViewModel != null) {
                ViewModelBusLineColor = ViewModel.getBusLineColor();
            }
            else {
                ViewModelBusLineColor = null;
            }
            // Slot 8 is registered only on this branch, so the colour observer exists only while a
            // view model is present.
            updateLiveDataRegistration(8, ViewModelBusLineColor);
            viewModelBusLineColorParsed = Color.parseColor(ViewModelBusLineColor != null ? ViewModelBusLineColor.getValue() : null);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // without a view model the card falls back to black and the header view to white
            cardBackgroundColor = ((viewModelNotNull) ? (viewModelBusLineColorParsed) : (Color.parseColor("#000000")));
            headerBackgroundColor = ((viewModelNotNull) ? (viewModelBusLineColorParsed) : (Color.parseColor("#FFFFFF")));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Picks the formatted text when a value exists, otherwise the not-available string.
            nextDepartureText = ((viewModelNextDepartureNotNull) ? (nextDepartureAvailableText) : (mboundView8.getResources().getString(R.string.next_departure_not_available)));
        }
        // Views are written only after every value is computed, each under the mask used to
        // compute it. If only hasError changes (0x10), only the setVisibility call below runs.
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.errorTextView, viewModelErrorValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.errorTextView.setVisibility(viewModelHasErrorVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.liveLocationTextView, viewModelHasLiveLocationText);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The card and the view in slot 4 get the same line colour. Slot 4 takes it as a
            // drawable background.
            this.mboundView1.setCardBackgroundColor(cardBackgroundColor);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(headerBackgroundColor));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBusLineTitleValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBusLineSubtitleValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelHasRouteText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, nextDepartureText);
        }
        // Timetable visibility and text switch together, so the tabs and the pager hide as one.
        if ((dirtyFlags & 0x640L) != 0) {
            this.tabLayout.setVisibility(viewModelHasTimeTableVisibility);
            TextViewBindingAdapter.setText(this.timeTableTextView, viewModelHasTimeTableText);
            this.viewPager.setVisibility(viewModelHasTimeTableVisibility);
        }
    }
    // bits 0-8: view model LiveData fields, bit 9: viewModel, bit 10: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
