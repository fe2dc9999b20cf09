/*
 * Shows a title-less dialog with an ascending and a descending radio button for each sort field,
 * preselecting the current sort. The current sort arrives as a JSON pair [code, direction], where
 * direction 0 means ascending and 1 descending. Picking a button closes the dialog and sends a new
 * pair to CatalogProductActivity.setSelectedAttributes. The pair is worked out from the button's
 * child position, so buttons must stay added in ascending, descending order.
 */
package com.lorvilia.mobikul.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.databinding.SortByDialogBinding;
import com.lorvilia.mobikul.model.catalog.SortingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Dialog Box to Order Categories by Name Price or Position
 */
public class SortByFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener{

    private final String sortKeyPosition = "position";
    private final String sortKeyName = "name";
    private final String sortKeyPrice = "price";
    /**
     * Used only to choose the label suffix; the JSON sent to the activity uses 0 and 1 instead.
     */
    int descendingOrder = 1, ascendingOrder = 2;
    private SortByDialogBinding binding;
    private ArrayList<SortingData> sortingData;
    private JSONArray sortInputJson;

    public SortByFragment() {
    }

    /**
     * sortData must be non-null because its toString() is stored as an argument.
     */
    public static SortByFragment newInstance(ArrayList<SortingData> sortingData, JSONArray sortData) {
        SortByFragment sortByDialogFragment = new SortByFragment();
        // dialog style without a title
        sortByDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("sortingData", sortingData);
        bundle.putString("sortingInputJson", sortData.toString());
        sortByDialogFragment.setArguments(bundle);
        return sortByDialogFragment;
    }

    private void setUpSortByRadioGroup() {
        // Each field adds two children, ascending at an even index and descending at the following
        // odd one; onCheckedChanged relies on this.
        for (SortingData data : sortingData) {
            RadioButton asc = new RadioButton(getContext());
            RadioButton dsc = new RadioButton(getContext());

            asc.setText(String.format("%s %s", data.getLabel(), getSortSuffix(data.getCode(), ascendingOrder)));
            asc.setTextSize(14f);
            asc.setTextColor(getResources().getColor(R.color.text_color_primary));
            binding.sortRadioGroup.addView(asc);

            dsc.setText(String.format("%s %s", data.getLabel(), getSortSuffix(data.getCode(), descendingOrder)));
            dsc.setTextSize(14f);
            dsc.setTextColor(getResources().getColor(R.color.text_color_primary));
            binding.sortRadioGroup.addView(dsc);

            try {
                // Preselects a button only when the field code matches the stored code; an order
                // of 0 checks ascending and any other value checks descending.
                if (sortInputJson.getString(0).equals(data.getCode())) {
                    if (sortInputJson.getInt(1) == 0) {
                        asc.setChecked(true);
                    } else {
                        dsc.setChecked(true);
                    }
                }
            } catch (JSONException e) {
                // An empty stored array makes getString(0) throw, which is logged, and no button
                // is preselected.
                Log.e("DEBUG", " setUpSortByRg: " + e.getMessage());
            }
        }
        // The listener is attached after preselection, so setChecked above does not dismiss the
        // dialog.
        binding.sortRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Switching on the private final string constants works because they are compile-time
     * constants.
     */
    private String getSortSuffix(String code, int order) {
        String desc;
        switch (code) {
            // Only "name" gets the a2z / z2a suffixes; position, price and any unknown code get
            // l2h / h2l.
            case sortKeyName:
                desc = order == ascendingOrder ? getString(R.string.sort_by_suffix_a2z) : getString(R.string.sort_by_suffix_z2a);
                break;
            case sortKeyPosition:
            case sortKeyPrice:
            default:
                desc = order == ascendingOrder ? getString(R.string.sort_by_suffix_l2h) : getString(R.string.sort_by_suffix_h2l);
                break;
        }
        return desc;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_sort_by, container, false);
        sortingData = getArguments().getParcelableArrayList("sortingData");
        try {
            // A missing argument parses "" and falls back to an empty array.
            sortInputJson = new JSONArray(getArguments().getString("sortingInputJson", ""));
        } catch (JSONException e) {
            sortInputJson = new JSONArray();
            e.printStackTrace();
        }
        // Without sorting data no buttons are added and the dialog shows the bare layout.
        if (sortingData != null) {
            setUpSortByRadioGroup();
        }
        return binding.getRoot();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Works from the child position, e.g. index 3 gives field 3 / 2 = 1 and direction 3 % 2 =
        // 1, descending.
        int indexOfChild = group.indexOfChild(group.findViewById(checkedId));
        // The dialog closes before the new sort is sent.
        getDialog().dismiss();
        JSONArray inputJson = new JSONArray();
        inputJson.put(sortingData.get(indexOfChild / 2).getCode());
        inputJson.put(indexOfChild % 2);
        ((CatalogProductActivity) getActivity()).setSelectedAttributes(inputJson);
    }
}
