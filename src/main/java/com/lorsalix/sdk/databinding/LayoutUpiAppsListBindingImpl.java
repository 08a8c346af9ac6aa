/*
 * Binds the layout_upi_apps_list layout to a LorsaLixViewModel through three observables on
 * viewModel.dataModel: transactionAmt fills the amount text, isUpiAppListVisible shows or hides
 * gridView, and isProgressBarVisible shows or hides the progressBar container. Each observable
 * owns one dirty bit (0x1, 0x2 and 0x4), the view model owns 0x8, and invalidateAll uses 0x10.
 * Setting the model or a change notification sets bits and schedules a rebind. executeBindings
 * then clears the bits under the lock and recomputes only the groups whose mask overlaps them.
 */
package com.lorsalix.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.BR;
import com.lorsalix.sdk.R;

public class LayoutUpiAppsListBindingImpl extends LayoutUpiAppsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 hold views found only by id. Slots 1 to 3 (amount, progressBar, gridView)
        // are bound views, and slot 0 is the root ScrollView, giving the 9 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.warning, 4);
        sViewsWithIds.put(R.id.don_t_worry, 5);
        sViewsWithIds.put(R.id.select_any_app, 6);
        sViewsWithIds.put(R.id.qr_note, 7);
        sViewsWithIds.put(R.id.bar_code_view, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutUpiAppsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutUpiAppsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is transactionAmt, 1 is isUpiAppListVisible and 2 is
        // isProgressBarVisible, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Once these views are held in fields, the tags that mapBindings used to locate them are
        // cleared.
        this.amount.setTag(null);
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask (0x19, 0x1a and 0x1c), so this one bit forces
                // all three groups to recompute on the next pass.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.lorsalix.sdk.LorsaLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorsalix.sdk.LorsaLixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also inside every group mask, because a new model can change all three
            // observables at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers here must match the indices given to updateRegistration; slot 0 is
                // cast to ObservableField<String>, and slots 1 and 2 are cast to
                // ObservableBoolean.
                return onChangeViewModelDataModelTransactionAmt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDataModelIsUpiAppListVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDataModelIsProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataModelTransactionAmt(androidx.databinding.ObservableField<java.lang.String> ViewModelDataModelTransactionAmt, int fieldId) {
        // Each handler reacts only to BR._all and sets just its own bit. For example, a
        // transactionAmt change rebinds only the amount text through mask 0x19 and leaves gridView
        // and progressBar untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataModelIsUpiAppListVisible(androidx.databinding.ObservableBoolean ViewModelDataModelIsUpiAppListVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataModelIsProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelDataModelIsProgressBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset together under the lock, so a change flagged during the
            // pass queues a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsUpiAppListVisibleViewVISIBLEViewGONE = 0;
        com.lorsalix.sdk.LorsaLixViewModel viewModel = mViewModel;
        java.lang.String viewModelDataModelTransactionAmtGet = null;
        int viewModelIsProgressBarVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelDataModelIsProgressBarVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataModelTransactionAmt = null;
        androidx.databinding.ObservableBoolean viewModelDataModelIsUpiAppListVisible = null;
        boolean viewModelDataModelIsUpiAppListVisibleGet = false;
        boolean viewModelDataModelIsProgressBarVisibleGet = false;
        com.lorsalix.sdk.LorsaLixViewModel.DataModel viewModelDataModel = null;

        // 0x1f covers every input bit; when none is set, nothing is re-read and no view is
        // written.
        if ((dirtyFlags & 0x1fL) != 0) {



                // If the model or dataModel is null, each group keeps its default: null text and
                // false flags, which become GONE.
                if (viewModel != null) {
                    // read viewModel.dataModel
                    viewModelDataModel = viewModel.dataModel;
                }


                // Trace for pending bits 0x2: 0x2 & 0x19 is 0, so transactionAmt is skipped; 0x2 &
                // 0x1a is nonzero, so list visibility is recomputed; 0x2 & 0x1c is 0, so the
                // progress group is skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelDataModel != null) {
                            // read viewModel.dataModel.transactionAmt
                            viewModelDataModelTransactionAmt = viewModelDataModel.transactionAmt;
                        }
                        // This re-points slot 0 at the current observable, and passing null
                        // detaches the listener from the old one.
                        updateRegistration(0, viewModelDataModelTransactionAmt);


                        if (viewModelDataModelTransactionAmt != null) {
                            // read viewModel.dataModel.transactionAmt.get()
                            viewModelDataModelTransactionAmtGet = viewModelDataModelTransactionAmt.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelDataModel != null) {
                            // read viewModel.dataModel.isUpiAppListVisible
                            viewModelDataModelIsUpiAppListVisible = viewModelDataModel.isUpiAppListVisible;
                        }
                        updateRegistration(1, viewModelDataModelIsUpiAppListVisible);


                        if (viewModelDataModelIsUpiAppListVisible != null) {
                            // read viewModel.dataModel.isUpiAppListVisible.get()
                            viewModelDataModelIsUpiAppListVisibleGet = viewModelDataModelIsUpiAppListVisible.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(viewModelDataModelIsUpiAppListVisibleGet) {
                                // 0x100 and 0x80 only mark the chosen branch on the local copy;
                                // none of the final masks include them.
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.dataModel.isUpiAppListVisible.get() ? View.VISIBLE : View.GONE
                        viewModelIsUpiAppListVisibleViewVISIBLEViewGONE = ((viewModelDataModelIsUpiAppListVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelDataModel != null) {
                            // read viewModel.dataModel.isProgressBarVisible
                            viewModelDataModelIsProgressBarVisible = viewModelDataModel.isProgressBarVisible;
                        }
                        updateRegistration(2, viewModelDataModelIsProgressBarVisible);


                        if (viewModelDataModelIsProgressBarVisible != null) {
                            // read viewModel.dataModel.isProgressBarVisible.get()
                            viewModelDataModelIsProgressBarVisibleGet = viewModelDataModelIsProgressBarVisible.get();
                        }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelDataModelIsProgressBarVisibleGet) {
                                // Same branch marking for the progress group: 0x40 for visible and
                                // 0x20 for gone.
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read viewModel.dataModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
                        viewModelIsProgressBarVisibleViewVISIBLEViewGONE = ((viewModelDataModelIsProgressBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // null is passed through when dataModel, transactionAmt or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelDataModelTransactionAmtGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The final checks reuse the group masks, so a view is written only if its group was
            // recomputed. This keeps a default GONE from overwriting a group that was not
            // evaluated in this pass.
            this.gridView.setVisibility(viewModelIsUpiAppListVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // For example, a lone isUpiAppListVisible change (0x2) fails 0x1c, so the progressBar
            // keeps its current visibility.
            this.progressBar.setVisibility(viewModelIsProgressBarVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataModel.transactionAmt
        flag 1 (0x2L): viewModel.dataModel.isUpiAppListVisible
        flag 2 (0x3L): viewModel.dataModel.isProgressBarVisible
        flag 3 (0x4L): viewModel
        flag 4 (0x5L): null
        flag 5 (0x6L): viewModel.dataModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x7L): viewModel.dataModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x8L): viewModel.dataModel.isUpiAppListVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x9L): viewModel.dataModel.isUpiAppListVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
