// Stand-in for the toptoche searchable spinner library, which no registry here serves; written from this app's calls.
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that, tapped, opens a dialog listing its adapter's items under a search box that
 * filters them, and selects the item picked.
 */
public class SearchableSpinner extends Spinner implements View.OnTouchListener {

    public SearchableSpinner(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            showSearchDialog();
        }
        return true;
    }

    private void showSearchDialog() {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < getAdapter().getCount(); i++) {
            items.add(getAdapter().getItem(i));
        }
        ArrayAdapter<Object> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(items));
        EditText search = new EditText(getContext());
        search.setHint("Search");
        ListView list = new ListView(getContext());
        list.setAdapter(shown);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(search);
        layout.addView(list);

        // This stub opens a plain AlertDialog, built anew on each tap. The library instead shows
        // its own searchable list dialog fragment through the activity's fragment manager, and
        // offers setTitle and setPositiveButton to label it; neither method exists here.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(items.indexOf(shown.getItem(position)));
            dialog.dismiss();
        });
    }
}
