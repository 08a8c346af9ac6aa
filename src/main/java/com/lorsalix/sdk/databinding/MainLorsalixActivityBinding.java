package com.lorsalix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.LorsaLixViewModel;
import com.lorsalix.sdk.R;

/**
 * Binding for the main_lorsalix_activity layout. The model variable here is named vm, while the
 * included layouts name theirs viewModel.
 */
public abstract class MainLorsalixActivityBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final OtpDialogBinding otpPayment;

  @NonNull
  public final LayoutUpiAppsListBinding upiAppsPayment;

  @Bindable
  protected LorsaLixViewModel mVm;

  /**
   * otpPayment and upiAppsPayment are the bindings of the included OTP and UPI-apps layouts, so
   * they are typed as bindings rather than views.
   */
  protected MainLorsalixActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar myToolbar, OtpDialogBinding otpPayment, LayoutUpiAppsListBinding upiAppsPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myToolbar = myToolbar;
    this.otpPayment = otpPayment;
    // Links each included binding to this one, so their pending bindings run as part of this
    // binding's pass.
    setContainedBinding(this.otpPayment);
    this.upiAppsPayment = upiAppsPayment;
    setContainedBinding(this.upiAppsPayment);
  }

  /**
   * Implementations store vm and schedule a rebind. The included bindings keep their own viewModel
   * variables.
   */
  public abstract void setVm(@Nullable LorsaLixViewModel vm);

  @Nullable
  public LorsaLixViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MainLorsalixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static MainLorsalixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<MainLorsalixActivityBinding>inflateInternal(inflater, R.layout.main_lorsalix_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainLorsalixActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static MainLorsalixActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return ViewDataBinding.<MainLorsalixActivityBinding>inflateInternal(inflater, R.layout.main_lorsalix_activity, null, false, component);
  }

  @NonNull
  public static MainLorsalixActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static MainLorsalixActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated main_lorsalix_activity layout.
    return (MainLorsalixActivityBinding)bind(component, view, R.layout.main_lorsalix_activity);
  }
}
