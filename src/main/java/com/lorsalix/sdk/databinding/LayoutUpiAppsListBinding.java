package com.lorsalix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsalix.sdk.LorsaLixViewModel;
import com.lorsalix.sdk.R;

/**
 * Binding for the layout_upi_apps_list layout. It holds the amount text, the UPI app grid, the
 * progress container, and views exposed only for direct access.
 */
public abstract class LayoutUpiAppsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView barCodeView;

  @NonNull
  public final TextView donTWorry;

  @NonNull
  public final RecyclerView gridView;

  /**
   * progressBar is a LinearLayout container, not a ProgressBar widget.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout qrNote;

  @NonNull
  public final TextView selectAnyApp;

  @NonNull
  public final LinearLayout warning;

  @Bindable
  protected LorsaLixViewModel mViewModel;

  /**
   * Argument order must match the slots the implementation casts: amount 1, barCodeView 8,
   * donTWorry 5, gridView 3, progressBar 2, qrNote 7, selectAnyApp 6, warning 4.
   */
  protected LayoutUpiAppsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, ImageView barCodeView, TextView donTWorry, RecyclerView gridView,
      LinearLayout progressBar, LinearLayout qrNote, TextView selectAnyApp,
      LinearLayout warning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.barCodeView = barCodeView;
    this.donTWorry = donTWorry;
    this.gridView = gridView;
    this.progressBar = progressBar;
    this.qrNote = qrNote;
    this.selectAnyApp = selectAnyApp;
    this.warning = warning;
  }

  /**
   * Implementations store the model and schedule a rebind of all three bound views. Null is
   * accepted: the text gets null and both containers become GONE.
   */
  public abstract void setViewModel(@Nullable LorsaLixViewModel viewModel);

  @Nullable
  public LorsaLixViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutUpiAppsListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutUpiAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutUpiAppsListBinding>inflateInternal(inflater, R.layout.layout_upi_apps_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpiAppsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static LayoutUpiAppsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root ScrollView's layout params are not resolved against a
    // container.
    return ViewDataBinding.<LayoutUpiAppsListBinding>inflateInternal(inflater, R.layout.layout_upi_apps_list, null, false, component);
  }

  @NonNull
  public static LayoutUpiAppsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @Deprecated
  @NonNull
  public static LayoutUpiAppsListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated layout_upi_apps_list layout.
    return (LayoutUpiAppsListBinding)bind(component, view, R.layout.layout_upi_apps_list);
  }
}
