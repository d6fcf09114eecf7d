/*
 * Binds the fragment_dashboard layout: five CardView tiles and a Lottie animation are found by ID
 * and kept as final fields. inflate builds the tree and hands the root to bind, which requires all
 * six views. Unlike the assigned-tasks binding, paperPlane here is non-null, so this layout must
 * contain it.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.dsr.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView DevelopmentWing;

  @NonNull
  public final CardView DistrictDGKhan;

  @NonNull
  public final CardView DrugControlWing;

  @NonNull
  public final CardView VerticalsPrograms;

  @NonNull
  public final CardView admnWing;

  /**
   * Required in this layout, so callers can use it without a null check.
   */
  @NonNull
  public final LottieAnimationView paperPlane;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView DevelopmentWing, @NonNull CardView DistrictDGKhan,
      @NonNull CardView DrugControlWing, @NonNull CardView VerticalsPrograms,
      @NonNull CardView admnWing, @NonNull LottieAnimationView paperPlane) {
    this.rootView = rootView;
    this.DevelopmentWing = DevelopmentWing;
    this.DistrictDGKhan = DistrictDGKhan;
    this.DrugControlWing = DrugControlWing;
    this.VerticalsPrograms = VerticalsPrograms;
    this.admnWing = admnWing;
    this.paperPlane = paperPlane;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each card is looked up in field order, and the first missing one ends the block with id set
    // to its ID. For example, if DrugControlWing is absent, VerticalsPrograms is never searched.
    missingId: {
      id = R.id.DevelopmentWing;
      CardView DevelopmentWing = ViewBindings.findChildViewById(rootView, id);
      if (DevelopmentWing == null) {
        break missingId;
      }

      id = R.id.DistrictDGKhan;
      CardView DistrictDGKhan = ViewBindings.findChildViewById(rootView, id);
      if (DistrictDGKhan == null) {
        break missingId;
      }

      id = R.id.DrugControlWing;
      CardView DrugControlWing = ViewBindings.findChildViewById(rootView, id);
      if (DrugControlWing == null) {
        break missingId;
      }

      id = R.id.VerticalsPrograms;
      CardView VerticalsPrograms = ViewBindings.findChildViewById(rootView, id);
      if (VerticalsPrograms == null) {
        break missingId;
      }

      id = R.id.admnWing;
      CardView admnWing = ViewBindings.findChildViewById(rootView, id);
      if (admnWing == null) {
        break missingId;
      }

      // paperPlane is checked like the cards, so its absence throws instead of leaving a null
      // field.
      id = R.id.paperPlane;
      LottieAnimationView paperPlane = ViewBindings.findChildViewById(rootView, id);
      if (paperPlane == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, DevelopmentWing, DistrictDGKhan,
          DrugControlWing, VerticalsPrograms, admnWing, paperPlane);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
