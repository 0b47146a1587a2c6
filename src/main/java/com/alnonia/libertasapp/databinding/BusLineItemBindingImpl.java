/*
 * Copies one BusLineGroup onto four views: the card background colour, the number and
 * capitalised-name texts, and an error icon shown only when hasError is true. setData stores the
 * group, sets dirty bit 0 and requests a rebind. executeBindings then snapshots and clears
 * mDirtyFlags under the lock and writes the views if bit 0 or bit 1 was set. invalidateAll sets
 * bit 1 to force a full refresh.
 */
package com.alnonia.libertasapp.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alnonia.libertasapp.data.model.BusLineGroup;

@SuppressWarnings("unchecked")
public class BusLineItemBindingImpl extends BusLineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public BusLineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: index 0 is the root CardView, indexes 1 and 2 are
        // the text views, and index 3 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BusLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 makes executeBindings refresh all four views even when no variable has
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the "data" variable
        if (1 == variableId) {
            setData((BusLineGroup) variable);
        }
        else {
            // Any other variable id leaves mData untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable BusLineGroup Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0 is set under the same lock that executeBindings uses to read and clear the
            // flags, so the two cannot interleave.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under property id 1, the same id that setVariable matches for data.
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
            // The flags are copied and then cleared, so a setData that arrives while the views are
            // being written marks the binding dirty again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataGetCapitalizedName = null;
        String dataColor = null;
        int colorParseColorDataColor = 0;
        BusLineGroup data = mData;
        String dataGetNumber = null;
        int dataHasErrorViewVISIBLEViewGONE = 0;
        boolean dataHasError = false;

        // 0x3 covers bit 0 (data set) and bit 1 (full invalidation); either one triggers a
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every local keeps its default: null texts, colour 0 (fully
                // transparent) and hasError false, which hides the icon. Color.parseColor accepts
                // forms such as #RRGGBB and throws IllegalArgumentException for strings it cannot
                // parse.
                if (data != null) {
                    // read data.getCapitalizedName()
                    dataGetCapitalizedName = data.getCapitalizedName();
                    // read data.getNumber()
                    dataGetNumber = data.getNumber();
                    // read data.getHasError()
                    dataHasError = data.getHasError();
                    // read data.getColor()
                    dataColor = data.getColor();
                    // read Color.parseColor(data.color)
                    colorParseColorDataColor = Color.parseColor(dataColor);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHasError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read data.hasError ? View.VISIBLE : View.GONE
                dataHasErrorViewVISIBLEViewGONE = ((dataHasError) ? (View.VISIBLE) : (View.GONE));
        }
        // Views are written only when bit 0 or bit 1 was set, so a rebind with no changes leaves
        // them alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setCardBackgroundColor(colorParseColorDataColor);
            TextViewBindingAdapter.setText(this.mboundView1, dataGetNumber);
            TextViewBindingAdapter.setText(this.mboundView2, dataGetCapitalizedName);
            // The icon is GONE when there is no error, so it takes no space in the row.
            this.mboundView3.setVisibility(dataHasErrorViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits start set, so the binding is pending from creation; the mapping below lists what
     * each bit stands for.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.hasError ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.hasError ? View.VISIBLE : View.GONE
    flag mapping end*/
}
