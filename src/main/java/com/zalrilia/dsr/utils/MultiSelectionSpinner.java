package com.zalrilia.dsr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.Arrays;

/**
 * A spinner that opens a multiple-choice list of its adapter's items. The listener receives the
 * checked flags, indexed like the adapter, when the list closes; setText sets what the spinner
 * shows.
 */
public class MultiSelectionSpinner extends Spinner {
    private ArrayAdapter<String> items;
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    public void setAdapter(ArrayAdapter<String> adapter, boolean allSelected, MultiSpinnerListener listener) {
        this.items = adapter;
        this.listener = listener;
        selected = new boolean[adapter.getCount()];
        Arrays.fill(selected, allSelected);
        setText("");
    }

    public void setText(String text) {
        super.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }

    @Override
    public boolean performClick() {
        if (items == null) {
            return false;
        }
        // The adapter may have changed since the last time; flags follow its current items.
        selected = Arrays.copyOf(selected, items.getCount());
        String[] names = new String[items.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.getItem(i);
        }
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, selected, (dialog, which, isChecked) -> selected[which] = isChecked)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.onItemsSelected(selected))
                .show();
        return true;
    }
}
