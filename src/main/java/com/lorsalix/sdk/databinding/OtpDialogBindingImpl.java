package com.lorsalix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.BR;

/**
 * Drives the countdown text and the visibility of the text, the resend button and the progress
 * bar from four observables on viewModel.dataModel; a click on the button asks for a new OTP.
 */
public class OtpDialogBindingImpl extends OtpDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Reads the model at click time, so a model set later is the one that resends.
    @NonNull
    private final View.OnClickListener mCallback1 = v -> {
        com.lorsalix.sdk.LorsaLixViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.eventHandler.onResendOtpClick();
        }
    };

    public OtpDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size: the root plus the three bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtpDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slot 0 resendTimerText, 1 isResendTimerTextVisible, 2
        // isResendTimerBtnVisible, 3 isDialogProgressBarVisible.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpProgressBar.setTag(null);
        this.resendOtpButton.setTag(null);
        this.resendTimerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every section mask, so a full invalidation refreshes all four views
                // and sets the click listener.
                mDirtyFlags = 0x20L;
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
            // 0x10 is in every section mask, so a new model re-reads all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field N sets bit 1 << N, which falls in the section mask of its own view only.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorsalix.sdk.LorsaLixViewModel viewModel = mViewModel;
        com.lorsalix.sdk.LorsaLixViewModel.DataModel viewModelDataModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataModelResendTimerText = null;
        androidx.databinding.ObservableBoolean viewModelDataModelIsResendTimerTextVisible = null;
        androidx.databinding.ObservableBoolean viewModelDataModelIsResendTimerBtnVisible = null;
        androidx.databinding.ObservableBoolean viewModelDataModelIsDialogProgressBarVisible = null;

        if (viewModel != null) {
            // read viewModel.dataModel
            viewModelDataModel = viewModel.dataModel;
        }
        if (viewModelDataModel != null) {
            viewModelDataModelResendTimerText = viewModelDataModel.resendTimerText;
            viewModelDataModelIsResendTimerTextVisible = viewModelDataModel.isResendTimerTextVisible;
            viewModelDataModelIsResendTimerBtnVisible = viewModelDataModel.isResendTimerBtnVisible;
            viewModelDataModelIsDialogProgressBarVisible = viewModelDataModel.isDialogProgressBarVisible;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Re-registered on every pass so the listener follows a replaced model; null
            // unregisters the slot.
            updateRegistration(0, viewModelDataModelResendTimerText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendTimerText,
                    viewModelDataModelResendTimerText != null ? viewModelDataModelResendTimerText.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, viewModelDataModelIsResendTimerTextVisible);
            this.resendTimerText.setVisibility(visibility(viewModelDataModelIsResendTimerTextVisible));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, viewModelDataModelIsResendTimerBtnVisible);
            this.resendOtpButton.setVisibility(visibility(viewModelDataModelIsResendTimerBtnVisible));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, viewModelDataModelIsDialogProgressBarVisible);
            this.otpProgressBar.setVisibility(visibility(viewModelDataModelIsDialogProgressBarVisible));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.resendOtpButton.setOnClickListener(mCallback1);
        }
    }

    // A null chain reads as false, so the view becomes GONE.
    private static int visibility(@Nullable androidx.databinding.ObservableBoolean visible) {
        return visible != null && visible.get() ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataModel.resendTimerText
        flag 1 (0x2L): viewModel.dataModel.isResendTimerTextVisible
        flag 2 (0x3L): viewModel.dataModel.isResendTimerBtnVisible
        flag 3 (0x4L): viewModel.dataModel.isDialogProgressBarVisible
        flag 4 (0x5L): viewModel
        flag 5 (0x6L): null
    flag mapping end*/
}
