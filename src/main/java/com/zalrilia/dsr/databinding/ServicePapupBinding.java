/*
 * Binds the views of the service_papup layout, one AppCompatButton and seven TextViews under a
 * LinearLayout root, to final fields. The inflate overloads inflate service_papup and hand the
 * root to bind, which checks each id in turn and builds the binding only when all eight are
 * present. A missing view ends in a NullPointerException that names its id.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

public final class ServicePapupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton Close;

  @NonNull
  public final TextView Day;

  @NonNull
  public final TextView ServiceMarking2;

  @NonNull
  public final TextView TotalService;

  @NonNull
  public final TextView TotalService2;

  @NonNull
  public final TextView TotalServiceMarking;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView title;

  /**
   * Private; the seven TextView parameters are positional, so their order must stay in step with
   * the call in bind or views land in the wrong fields without any compile error.
   */
  private ServicePapupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton Close,
      @NonNull TextView Day, @NonNull TextView ServiceMarking2, @NonNull TextView TotalService,
      @NonNull TextView TotalService2, @NonNull TextView TotalServiceMarking,
      @NonNull TextView service, @NonNull TextView title) {
    this.rootView = rootView;
    this.Close = Close;
    this.Day = Day;
    this.ServiceMarking2 = ServiceMarking2;
    this.TotalService = TotalService;
    this.TotalService2 = TotalService2;
    this.TotalServiceMarking = TotalServiceMarking;
    this.service = service;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePapupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePapupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, comes back. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.service_papup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePapupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // Lookups run from Close to title and the first missing one stops the block. For example, if
    // only TotalService2 is absent, id is R.id.TotalService2 at the break and the message names
    // it.
    missingId: {
      id = R.id.Close;
      // Looked up as AppCompatButton, so a view of another class under this id throws
      // ClassCastException here instead of the missing-view error.
      AppCompatButton Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.Day;
      TextView Day = ViewBindings.findChildViewById(rootView, id);
      if (Day == null) {
        break missingId;
      }

      id = R.id.ServiceMarking2;
      TextView ServiceMarking2 = ViewBindings.findChildViewById(rootView, id);
      if (ServiceMarking2 == null) {
        break missingId;
      }

      id = R.id.TotalService;
      TextView TotalService = ViewBindings.findChildViewById(rootView, id);
      if (TotalService == null) {
        break missingId;
      }

      id = R.id.TotalService2;
      TextView TotalService2 = ViewBindings.findChildViewById(rootView, id);
      if (TotalService2 == null) {
        break missingId;
      }

      id = R.id.TotalServiceMarking;
      TextView TotalServiceMarking = ViewBindings.findChildViewById(rootView, id);
      if (TotalServiceMarking == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ServicePapupBinding((LinearLayout) rootView, Close, Day, ServiceMarking2,
          TotalService, TotalService2, TotalServiceMarking, service, title);
    }
    // The message appends getResourceName's package:id/entry text for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
