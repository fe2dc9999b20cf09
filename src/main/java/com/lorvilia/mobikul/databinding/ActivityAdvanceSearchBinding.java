/*
 * Binds the advance-search screen's six views, toggles their visibility from two flags, and turns
 * a tap on the search button into a JSON search query. The constructor maps the views and marks a
 * first pass, so an initial executeBindings() runs without any setter being called. setLoading()
 * and setHasFields() each mark their own dirty bit, and the next executeBindings() redraws only
 * the views tied to that bit. setHandler() only stores the presenter, which is read when the
 * button is clicked. A click walks the presenter's activity form fields by index, reads each one's
 * input view by tag, and fills the presenter's payload. It then either opens the catalog product
 * screen with that payload or shows an alert.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.presenter.SearchPresenter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type Activity advance search binding.
 **/

public final class ActivityAdvanceSearchBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Filled from binding slot 4. It is shown only while loading unboxes to true.
     */
    private final ProgressBar progressBar;
    /**
     * The Advance search field container.
     **/
    @SuppressWarnings("WeakerAccess")
    public final LinearLayout advanceSearchFieldContainer;
    /**
     * The Empty message.
     **/
    private final TextView emptyMessage;
    /**
     * The Root layout.
     **/
    @SuppressWarnings("WeakerAccess")
    public final RelativeLayout rootLayout;
    /**
     * The Scroll view.
     **/
    @SuppressWarnings("WeakerAccess")
    public final NestedScrollView scrollView;
    /**
     * The Search button.
     **/
    @SuppressWarnings("WeakerAccess")
    public final Button searchButton;

    /**
     * Dirty bits used here: 0x1 loading, 0x2 hasFields, 0x4 handler, 0x8 first pass. Every mask
     * tested in executeBindings() includes 0x8, so the first pass refreshes every view it touches.
     */
    private Boolean loading;
    private Boolean hasFields;
    private SearchPresenter handler;
    private long dirtyFlags = -1; // NOSONAR

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a binding slot. Views listed here are found by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static { // NOSONAR
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 is the only slot looked up by id. Slots 0 to 4 are tagged views, and the
        // constructor clears those tags.
        sViewsWithIds.put(R.id.advance_search_field_container, 5);
    }

    /**
     * The single click listener, with source id 1. It forwards every click to
     * _internalCallbackOnClick().
     */
    private final View.OnClickListener callback;

    /**
     * Instantiates a new Activity advance search binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    @SuppressWarnings("unchecked")
    private ActivityAdvanceSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is 0 because this binding observes no objects, which is why
        // onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        // 6 is the number of slots, indices 0 to 5, that mapBindings fills from the root view.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds); // NOSONAR
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.advanceSearchFieldContainer = (LinearLayout) bindings[5];
        this.emptyMessage = (TextView) bindings[1];
        this.emptyMessage.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.searchButton = (Button) bindings[3];
        this.searchButton.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from the
        // view later.
        setRootTag(root);
        this.callback = new android.databinding.generated.callback.OnClickListener(this, 1); // NOSONAR
        // mark every binding dirty for the first pass
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Schedules executeBindings() for the first pass instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass clears the 0x8 bit, and again
            // after any setter runs.
            return dirtyFlags != 0; // NOSONAR
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter called while the views are
            // being updated then sets a fresh bit and triggers another pass, rather than being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // safeUnbox maps null to false. For example, before setLoading() is ever called, the first
        // pass hides the progress bar.
        boolean isLoading = android.databinding.DynamicUtil.safeUnbox(loading);
        boolean hasFields = android.databinding.DynamicUtil.safeUnbox(this.hasFields);

        // 0x9 means the loading bit (0x1) or the first-pass bit (0x8).
        if ((dirtyFlags & 0x9L) != 0L) {
            if (isLoading) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // 0xA means the hasFields bit (0x2) or the first-pass bit (0x8).
        if ((dirtyFlags & 0xAL) != 0L) {
            if (hasFields) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            // When hasFields is false or null, the empty message is shown and the form and button
            // are hidden. When it is true, the reverse happens.
            this.emptyMessage.setVisibility(hasFields ? View.GONE : View.VISIBLE);
            this.scrollView.setVisibility(hasFields ? View.VISIBLE : View.GONE);
            this.searchButton.setVisibility(hasFields ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x9L) != 0L) {
            this.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 8L) != 0L) { // NOSONAR
            // Only the constructor sets 0x8, so the listener is attached once, on the first pass.
            this.searchButton.setOnClickListener(this.callback);
        }
    }

    /**
     * Bind activity advance search binding.
     *
     * @param view             the v
     * @param bindingComponent the binding component
     * @return the activity advance search binding
     */
    @SuppressWarnings({"RedundantSuppression", "SameParameterValue"})
    public static ActivityAdvanceSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of the matching inflated layout. Any other tag, including
        // null, throws.
        if (!"layout/activity_advance_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvanceSearchBinding(bindingComponent, view);
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The handler is read once into a local. With no handler set, a click does nothing.
        SearchPresenter handlerLocal = handler;
        if (handlerLocal != null) {
            // Each click starts a new payload, so values from an earlier click are not carried
            // over.
            handlerLocal.payload = new JSONObject();
            // Becomes true as soon as any field has usable input, as each case below decides.
            boolean isValid = false;
            // Field i's input view must carry the tag "inputType/i" inside the field container,
            // matching its position in the field list.
            for (int i = 0; i < handlerLocal.activity.formData.getFieldList().size(); i++) {
                try {
                    switch (handlerLocal.activity.formData.getFieldList().get(i).getInputType()) {
                        // Any text that is not blank makes the search valid. The stored value is
                        // the untrimmed text, whereas the price and date cases trim theirs.
                        case "string": {
                            EditText stringInputBox = handlerLocal.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                            if (!stringInputBox.getText().toString().trim().equals("")) {
                                isValid = true;
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("code", handlerLocal.activity.formData.getFieldList().get(i).getAttributeCode());
                            jsonObject.put("value", stringInputBox.getText().toString());
                            jsonObject.put("inputType", "string");
                            // Entries are keyed by field index. For example, a string field at
                            // index 2 becomes "2": {code, value, inputType}.
                            handlerLocal.payload.put(String.valueOf(i), jsonObject);
                            break;
                        }
                        // A yes/no field adds nothing to the payload and never makes the search
                        // valid.
                        case "yesno": {
                            break;
                        }
                        case "price": {
                            LinearLayout parentLayout = handlerLocal.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                            EditText priceFrom = parentLayout.findViewWithTag("priceFrom");
                            EditText priceTo = parentLayout.findViewWithTag("priceTo");


                            // Both bounds must be filled to count. For example, from "10" with to
                            // "" leaves isValid unchanged, but the entry is still added with to
                            // set to "".
                            if (!priceFrom.getText().toString().trim().equals("")
                                    && !priceTo.getText().toString().trim().equals("")) {
                                isValid = true;
                            }
                            JSONObject jsonObject = new JSONObject();
                            JSONObject value = new JSONObject();
                            jsonObject.put("code", handlerLocal.activity.formData.getFieldList().get(i).getAttributeCode());
                            jsonObject.put("inputType", "price");
                            value.put("from", priceFrom.getText().toString().trim());
                            value.put("to", priceTo.getText().toString().trim());
                            jsonObject.put("value", value);
                            handlerLocal.payload.put(String.valueOf(i), jsonObject);
                            break;
                        }

                        case "date": {
                            LinearLayout parentLayout = handlerLocal.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i);
                            EditText fromInputBox = parentLayout.findViewWithTag("dateFrom");
                            EditText toInputBox = parentLayout.findViewWithTag("dateTo");

                            // As with price, one filled date bound alone does not make the search
                            // valid.
                            if (!fromInputBox.getText().toString().trim().equals("")
                                    && !toInputBox.getText().toString().trim().equals("")) {
                                isValid = true;
                            }
                            JSONObject jsonObject = new JSONObject();
                            JSONObject value = new JSONObject();
                            jsonObject.put("code", handlerLocal.activity.formData.getFieldList().get(i).getAttributeCode());
                            jsonObject.put("inputType", "date");
                            value.put("from", fromInputBox.getText().toString().trim());
                            value.put("to", toInputBox.getText().toString().trim());
                            jsonObject.put("value", value);
                            handlerLocal.payload.put(String.valueOf(i), jsonObject);
                            break;
                        }
                        case "select": {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject value = new JSONObject();
                            // Every option is written, "true" if checked and "false" if not. For
                            // example, options "red" and "blue" with red checked give
                            // {"red":"true","blue":"false"}, and the search counts as valid.
                            for (int j = 0; j < handlerLocal.activity.formData.getFieldList().get(i).getOptions().size(); j++) {
                                CheckBox optionCheckBox = handlerLocal.activity.binding.advanceSearchFieldContainer.findViewWithTag("inputType/" + i + "/check/" + j);
                                if (optionCheckBox.isChecked()) {
                                    value.put(handlerLocal.activity.formData.getFieldList().get(i).getOptions().get(j).getValue(), "true");
                                    isValid = true;
                                } else {
                                    value.put(handlerLocal.activity.formData.getFieldList().get(i).getOptions().get(j).getValue(), "false");
                                }
                            }

                            jsonObject.put("code", handlerLocal.activity.formData.getFieldList().get(i).getAttributeCode());
                            jsonObject.put("inputType", "select");

                            jsonObject.put("value", value);
                            handlerLocal.payload.put(String.valueOf(i), jsonObject);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isValid) { // check if nothing selected show user that
                // The target screen's class comes from the application object. The payload travels
                // as a string extra under "advanceSearchQueryJSON".
                Intent i = new Intent(handlerLocal.activity, ((MobikulApplication) handlerLocal.activity.getApplication()).getCatalogProductActivityClass());
                i.putExtra("advanceSearchQueryJSON", handlerLocal.payload.toString());
                handlerLocal.activity.startActivity(i);
            } else {
                // Reached when no field had usable input. No screen is opened.
                new SweetAlertDialog(handlerLocal.activity)
                        .setTitleText(handlerLocal.activity.getString(R.string.advance_search_nothing_selected))
                        .setContentText(handlerLocal.activity.getString(R.string.advance_search_please_select_one_option_message))
                        .show();
            }
        }
    }

    /**
     * Sets handler.
     *
     * @param handlerLocal the handler
     */
    public void setHandler(SearchPresenter handlerLocal) {
        this.handler = handlerLocal;
        synchronized (this) {
            // Bit 0x4 is not tested in executeBindings(); the handler is only read when the button is clicked.
            dirtyFlags |= 0x4L;
        }
        // 34 is the data binding property id announced for handler.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Sets loading.
     *
     * @param loadingLocal the loading
     */
    public void setLoading(Boolean loadingLocal) {
        this.loading = loadingLocal;
        synchronized (this) {
            // Sets only the loading bit, so the next pass updates the progress bar alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Sets has fields.
     *
     * @param hasFieldsLocal the has fields
     */
    public void setHasFields(Boolean hasFieldsLocal) {
        this.hasFields = hasFieldsLocal;
        synchronized (this) {
            // The hasFields bit makes the next pass reset the empty message, scroll view and
            // button visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
