/*
 * Binds the activity_go_kwik_trans layout to a LorsaLixViewModel, showing or hiding the root
 * RelativeLayout from viewModel.dataModel.isUpiProgressBarVisible. Setting the view model, or a
 * change in that ObservableBoolean, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits, re-reads the model chain, re-registers the
 * listener on the current ObservableBoolean and applies VISIBLE or GONE. mDirtyFlags is only read
 * or written inside synchronized(this) blocks after construction.
 */
package com.lorsalix.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.BR;
import com.lorsalix.sdk.R;

public class ActivityLorsaLixTransBindingImpl extends ActivityLorsaLixTransBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, in slot 1; slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.upi_progress_bar, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLorsaLixTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLorsaLixTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is the one onFieldChange and
        // updateRegistration use for isUpiProgressBarVisible.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies the current model, even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither the viewModel bit (0x2) nor the observable bit (0x1), but it lies
                // inside the 0x7 mask that executeBindings tests, so a full pass still runs.
                mDirtyFlags = 0x4L;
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
        // Any id other than viewModel returns false, because this layout declares no other
        // variable.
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
        // The field is assigned before the dirty bit is set, so the scheduled pass reads the new
        // model. A null model is accepted and ends as GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataModelIsUpiProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataModelIsUpiProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelDataModelIsUpiProgressBarVisible, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are copied and reset under the lock, so a change flagged after this
            // point queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsUpiProgressBarVisibleViewVISIBLEViewGONE = 0;
        com.lorsalix.sdk.LorsaLixViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDataModelIsUpiProgressBarVisible = null;
        boolean viewModelDataModelIsUpiProgressBarVisibleGet = false;
        com.lorsalix.sdk.LorsaLixViewModel.DataModel viewModelDataModel = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null viewModel, dataModel or ObservableBoolean leaves the value false, which
                // yields GONE.
                if (viewModel != null) {
                    // read viewModel.dataModel
                    viewModelDataModel = viewModel.dataModel;
                }


                if (viewModelDataModel != null) {
                    // read viewModel.dataModel.isUpiProgressBarVisible
                    viewModelDataModelIsUpiProgressBarVisible = viewModelDataModel.isUpiProgressBarVisible;
                }
                // Passing null here detaches the listener from a previously observed
                // ObservableBoolean, for example after the model is replaced.
                updateRegistration(0, viewModelDataModelIsUpiProgressBarVisible);


                if (viewModelDataModelIsUpiProgressBarVisible != null) {
                    // read viewModel.dataModel.isUpiProgressBarVisible.get()
                    viewModelDataModelIsUpiProgressBarVisibleGet = viewModelDataModelIsUpiProgressBarVisible.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelDataModelIsUpiProgressBarVisibleGet) {
                            // These bits only mark the chosen branch on the local copy; the final
                            // check still tests 0x7.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read viewModel.dataModel.isUpiProgressBarVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsUpiProgressBarVisibleViewVISIBLEViewGONE = ((viewModelDataModelIsUpiProgressBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The visibility is applied to mboundView0, the root RelativeLayout, not to
            // upiProgressBar.
            this.mboundView0.setVisibility(viewModelIsUpiProgressBarVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataModel.isUpiProgressBarVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
        flag 3 (0x4L): viewModel.dataModel.isUpiProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 4 (0x5L): viewModel.dataModel.isUpiProgressBarVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
