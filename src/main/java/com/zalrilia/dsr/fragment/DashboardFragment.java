/*
 * Shows five cards that each open the same web view screen. A click records the screen name in
 * AppController and replaces the content frame through the activity's fragment manager. The change
 * is added to the back stack, so Back returns to this dashboard.
 */
package com.zalrilia.dsr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.R;

public class DashboardFragment extends Fragment {
    CardView admnWing, DevelopmentWing, DrugControlWing, VerticalsPrograms, DistrictDGKhan;
    FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The activity's manager is used, not the child manager, so the replacement happens in the
        // activity's content_frame.
        fragmentManager = MainActivity.main.getSupportFragmentManager();
        admnWing = view.findViewById(R.id.admnWing);
        DevelopmentWing = view.findViewById(R.id.DevelopmentWing);
        DrugControlWing = view.findViewById(R.id.DrugControlWing);
        VerticalsPrograms = view.findViewById(R.id.VerticalsPrograms);
        DistrictDGKhan = view.findViewById(R.id.DistrictDGKhan);

        admnWing.setOnClickListener(v -> {
           Navigate();
        });
        DevelopmentWing.setOnClickListener(v -> {
            Navigate();
        });
        DrugControlWing.setOnClickListener(v -> {
            Navigate();
        });
        VerticalsPrograms.setOnClickListener(v -> {
            Navigate();
        });
        DistrictDGKhan.setOnClickListener(v -> {
            Navigate();
        });
        return view;
    }

    /**
     * CurrentScreen is set before the transaction is committed; addToBackStack(null) adds it
     * without a name.
     */
    void Navigate(){
        AppController.getInstance().CurrentScreen = "WebviewFragment";
        fragmentManager.beginTransaction().replace(R.id.content_frame, new WebviewFragment()).addToBackStack(null).commit();

    }
}
