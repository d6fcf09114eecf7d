/*
 * Binds the task dashboard layout in the same way. inflate builds it, and bind finds twelve views
 * by id (three AppCompatButtons, one CardView and eight TextViews) and stores them as final fields
 * for the fragment to fill and wire. Lookups run in a fixed order and stop at the first missing
 * id, throwing a NullPointerException that carries that id's resource name. The root must be a
 * LinearLayout, because bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

public final class FragmentTaskDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout ids exactly, capital letters included; renaming an id in the
   * layout means renaming the field and every use of it.
   */
  @NonNull
  public final AppCompatButton Assigned;

  @NonNull
  public final TextView Completed;

  @NonNull
  public final AppCompatButton Create;

  @NonNull
  public final TextView Inprogress;

  @NonNull
  public final AppCompatButton My;

  @NonNull
  public final TextView New;

  @NonNull
  public final TextView Overdue;

  @NonNull
  public final TextView Pending;

  /**
   * The only CardView here; the layout must keep a CardView under this id, or the lookup fails
   * with a cast error rather than the missing-view exception.
   */
  @NonNull
  public final CardView PendingCard;

  @NonNull
  public final TextView Reopen;

  @NonNull
  public final TextView Submitted;

  @NonNull
  public final TextView Total;

  /**
   * Private, so bind is the only caller, and it calls only after all twelve lookups succeed; no
   * field is ever null.
   */
  private FragmentTaskDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton Assigned,
      @NonNull TextView Completed,
      @NonNull AppCompatButton Create,
      @NonNull TextView Inprogress,
      @NonNull AppCompatButton My,
      @NonNull TextView New,
      @NonNull TextView Overdue,
      @NonNull TextView Pending,
      @NonNull CardView PendingCard,
      @NonNull TextView Reopen,
      @NonNull TextView Submitted,
      @NonNull TextView Total) {
    this.rootView = rootView;
    this.Assigned = Assigned;
    this.Completed = Completed;
    this.Create = Create;
    this.Inprogress = Inprogress;
    this.My = My;
    this.New = New;
    this.Overdue = Overdue;
    this.Pending = Pending;
    this.PendingCard = PendingCard;
    this.Reopen = Reopen;
    this.Submitted = Submitted;
    this.Total = Total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, and the caller sizes the view
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so even with attachToParent true the binding wraps the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_task_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDashboardBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block instead of nested ifs: each lookup sets id first, so a break leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.Assigned;
      // The generic lookup casts to AppCompatButton on assignment; a plain Button under this id
      // would throw a ClassCastException here.
      AppCompatButton Assigned = ViewBindings.findChildViewById(rootView, id);
      if (Assigned == null) {
        break missingId;
      }

      id = R.id.Completed;
      TextView Completed = ViewBindings.findChildViewById(rootView, id);
      if (Completed == null) {
        break missingId;
      }

      id = R.id.Create;
      AppCompatButton Create = ViewBindings.findChildViewById(rootView, id);
      if (Create == null) {
        break missingId;
      }

      id = R.id.Inprogress;
      TextView Inprogress = ViewBindings.findChildViewById(rootView, id);
      if (Inprogress == null) {
        break missingId;
      }

      id = R.id.My;
      AppCompatButton My = ViewBindings.findChildViewById(rootView, id);
      if (My == null) {
        break missingId;
      }

      id = R.id.New;
      TextView New = ViewBindings.findChildViewById(rootView, id);
      if (New == null) {
        break missingId;
      }

      id = R.id.Overdue;
      TextView Overdue = ViewBindings.findChildViewById(rootView, id);
      if (Overdue == null) {
        break missingId;
      }

      id = R.id.Pending;
      TextView Pending = ViewBindings.findChildViewById(rootView, id);
      if (Pending == null) {
        break missingId;
      }

      id = R.id.PendingCard;
      CardView PendingCard = ViewBindings.findChildViewById(rootView, id);
      if (PendingCard == null) {
        break missingId;
      }

      id = R.id.Reopen;
      TextView Reopen = ViewBindings.findChildViewById(rootView, id);
      if (Reopen == null) {
        break missingId;
      }

      id = R.id.Submitted;
      TextView Submitted = ViewBindings.findChildViewById(rootView, id);
      if (Submitted == null) {
        break missingId;
      }

      id = R.id.Total;
      TextView Total = ViewBindings.findChildViewById(rootView, id);
      if (Total == null) {
        break missingId;
      }

      // All twelve views were found by this point; the root cast requires the layout's top element
      // to stay a LinearLayout.
      return new FragmentTaskDashboardBinding((LinearLayout) rootView, Assigned, Completed, Create, Inprogress, My, New, Overdue, Pending, PendingCard, Reopen, Submitted, Total);
    }
    // Only reached through a break, so id holds the first required view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
