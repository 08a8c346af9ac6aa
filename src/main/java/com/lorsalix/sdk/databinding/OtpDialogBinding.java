package com.lorsalix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorsalix.sdk.LorsaLixViewModel;
import com.lorsalix.sdk.R;

/**
 * Binding for the otp_dialog layout: the resend countdown text, the resend button and the dialog
 * progress bar, driven by the view model's OTP fields.
 */
public abstract class OtpDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar otpProgressBar;

  @NonNull
  public final Button resendOtpButton;

  @NonNull
  public final TextView resendTimerText;

  @Bindable
  protected LorsaLixViewModel mViewModel;

  /**
   * Argument order must match the slots the implementation casts: otpProgressBar 3,
   * resendOtpButton 2, resendTimerText 1.
   */
  protected OtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar otpProgressBar, Button resendOtpButton, TextView resendTimerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.otpProgressBar = otpProgressBar;
    this.resendOtpButton = resendOtpButton;
    this.resendTimerText = resendTimerText;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted: the text gets null,
   * the three views become GONE and a click does nothing.
   */
  public abstract void setViewModel(@Nullable LorsaLixViewModel viewModel);

  @Nullable
  public LorsaLixViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.otp_dialog, null, false, component);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OtpDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated otp_dialog layout.
    return (OtpDialogBinding)bind(component, view, R.layout.otp_dialog);
  }
}
