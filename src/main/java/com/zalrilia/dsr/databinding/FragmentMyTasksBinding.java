/*
 * Binds the my-tasks layout. inflate builds the layout and passes its root to bind, which finds
 * the title, the loading overlay, the no-data text and the list by id and keeps them as final
 * fields. The root must be a LinearLayout, because bind casts it. If an id is absent, bind stops
 * at the first one missing and throws a NullPointerException naming it, so a layout edit that
 * drops or renames one of these ids fails as soon as the screen is inflated.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

public final class FragmentMyTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Title;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to build one, and it does so only after all four views were
   * found; no field is ever null.
   */
  private FragmentMyTasksBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Title,
      @NonNull RelativeLayout loading,
      @NonNull TextView noData,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.Title = Title;
    this.loading = loading;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand, so the method always returns a binding for the
    // layout's own root rather than for the parent.
    View root = inflater.inflate(R.layout.fragment_my_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTasksBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after a break, id still names the view that
    // was missing.
    missingId: {
      id = R.id.Title;
      // findChildViewById returns a generic type, so a view of another class under this id would
      // fail with a ClassCastException here instead of breaking out.
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root element is changed to
      // another view type.
      return new FragmentMyTasksBinding((LinearLayout) rootView, Title, loading, noData, recyclerView);
    }
    // getResourceName gives the full resource name, package, type and entry, which makes the
    // message point to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
