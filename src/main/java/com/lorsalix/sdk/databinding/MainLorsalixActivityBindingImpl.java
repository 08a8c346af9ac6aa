package com.lorsalix.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorsalix.sdk.BR;
import com.lorsalix.sdk.R;

/**
 * Binds the toolbar by id and the two included layouts through IncludedLayouts. vm is only
 * stored: the included bindings keep their own viewModel variables.
 */
public class MainLorsalixActivityBindingImpl extends MainLorsalixActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root (slot 0) and take slots 1 and 2; the toolbar
        // takes slot 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"otp_dialog", "layout_upi_apps_list"},
            new int[] {1, 2},
            new int[] {R.layout.otp_dialog, R.layout.layout_upi_apps_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_toolbar, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainLorsalixActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainLorsalixActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.lorsalix.sdk.databinding.OtpDialogBinding) bindings[1]
            , (com.lorsalix.sdk.databinding.LayoutUpiAppsListBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        otpPayment.invalidateAll();
        upiAppsPayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return otpPayment.hasPendingBindings() || upiAppsPayment.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.lorsalix.sdk.LorsaLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.lorsalix.sdk.LorsaLixViewModel Vm) {
        // No expression reads vm, so storing it schedules no rebind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otpPayment.setLifecycleOwner(lifecycleOwner);
        upiAppsPayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included bindings run their pending bindings with this one.
        executeBindingsOn(otpPayment);
        executeBindingsOn(upiAppsPayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
