package com.lorsalix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.LorsaLixViewModel;
import com.lorsalix.sdk.R;

/**
 * Binding for the activity_go_kwik_trans layout. It exposes the progress bar view and the bound
 * LorsaLixViewModel.
 */
public abstract class ActivityLorsaLixTransBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar upiProgressBar;

  @Bindable
  protected LorsaLixViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the implementation listens to;
   * ActivityLorsaLixTransBindingImpl passes 1.
   */
  protected ActivityLorsaLixTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar upiProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upiProgressBar = upiProgressBar;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted; the bound visibility
   * then falls back to GONE.
   */
  public abstract void setViewModel(@Nullable LorsaLixViewModel viewModel);

  @Nullable
  public LorsaLixViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the global default component from DataBindingUtil, which may be null when none was set.
   */
  @NonNull
  public static ActivityLorsaLixTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityLorsaLixTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityLorsaLixTransBinding>inflateInternal(inflater, R.layout.activity_go_kwik_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLorsaLixTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityLorsaLixTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityLorsaLixTransBinding>inflateInternal(inflater, R.layout.activity_go_kwik_trans, null, false, component);
  }

  @NonNull
  public static ActivityLorsaLixTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static ActivityLorsaLixTransBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root view of an inflated activity_go_kwik_trans layout.
    return (ActivityLorsaLixTransBinding)bind(component, view, R.layout.activity_go_kwik_trans);
  }
}
