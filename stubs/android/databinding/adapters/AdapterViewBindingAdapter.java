/*
 * Stand-in for the data-binding runtime's AdapterViewBindingAdapter (the library AAR is not
 * served): the members the app's binding classes call — select a spinner's item, and report
 * selection changes to a two-way binding.
 */
package android.databinding.adapters;

import android.databinding.InverseBindingListener;
import android.view.View;
import android.widget.AdapterView;

/**
 * Selects an item only when it differs from the current one, and installs one listener that calls
 * the given callback before the two-way binding's onChange, or no listener when all three are
 * null.
 */
public class AdapterViewBindingAdapter {

    public static void setSelectedItemPosition(AdapterView view, int position) {
        if (view.getSelectedItemPosition() != position) {
            view.setSelection(position);
        }
    }

    public static void setOnItemSelectedListener(AdapterView view, final OnItemSelected selected,
            final OnNothingSelected nothingSelected, final InverseBindingListener attrChanged) {
        if (selected == null && nothingSelected == null && attrChanged == null) {
            view.setOnItemSelectedListener(null);
        } else {
            view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                    if (selected != null) {
                        selected.onItemSelected(parent, itemView, position, id);
                    }
                    if (attrChanged != null) {
                        attrChanged.onChange();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    if (nothingSelected != null) {
                        nothingSelected.onNothingSelected(parent);
                    }
                    if (attrChanged != null) {
                        attrChanged.onChange();
                    }
                }
            });
        }
    }

    public interface OnItemSelected {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnNothingSelected {
        void onNothingSelected(AdapterView<?> parent);
    }
}
