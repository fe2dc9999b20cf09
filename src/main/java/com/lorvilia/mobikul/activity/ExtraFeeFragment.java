/*
 * Drop-down, radio and checkbox fees each inflate their own bound layout, with a date label that
 * opens a DatePickerDialog sharing one Calendar; a hidden fee adds an empty View so that child
 * positions under llCustom stay equal to fee positions. Choices are kept both in fields
 * (selectedDropDownOption, radioOptions) and in view tags, and onDestroy() reads them back from
 * the child views by index. The request code is 3 for the payment fragment, 2 for the shipping
 * fragment and 1 for the cart activity, and each result goes to that target's own subscriber.
 */
package com.lorvilia.mobikul.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiRequests;
import com.lorvilia.mobikul.databinding.CheckboxCustomFieldBinding;
import com.lorvilia.mobikul.databinding.DropdownCustomFieldBinding;
import com.lorvilia.mobikul.databinding.ExtraFeeScreenBinding;
import com.lorvilia.mobikul.databinding.RadioCustomFieldBinding;
import com.lorvilia.mobikul.fragments.PaymentMethodFragment;
import com.lorvilia.mobikul.fragments.PaymentSubscriber;
import com.lorvilia.mobikul.fragments.ShippingMethodFragment;
import com.lorvilia.mobikul.fragments.ShippingMethodSubscriber;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;
import com.lorvilia.mobikul.model.cart.FeeOption;
import com.lorvilia.mobikul.presenter.ExtraFeeHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds one input block per extra cart fee. onDestroy() gathers the entries into form fields and sends
 * them. The constructor decides who gets the request: the payment fragment, the shipping fragment,
 * or, with neither, the host, which must then be CartActivity.
 */
public class ExtraFeeFragment extends Fragment{

    /**
     * Set in onCreateView() and read again in onDestroy(), so onDestroy() depends on the view
     * having been created.
     */
    public ExtraFeeScreenBinding extraFeeBinding;

    /**
     * Used for the payment step. When the system recreates a fragment it calls the no-argument
     * constructor, and cartFragment is then null.
     */
    @SuppressLint("ValidFragment")
    public ExtraFeeFragment(PaymentMethodFragment cartFragment) {
        this.cartFragment = cartFragment;
    }
    /**
     * Used for the shipping step; the request then goes out with code 2.
     */
    @SuppressLint("ValidFragment")
    public ExtraFeeFragment(ShippingMethodFragment otherFragment) {
        this.otherFragment = otherFragment;
    }

    /**
     * At most one of these two is set, by the one-argument constructors; with the no-argument
     * constructor both stay null.
     */
    ShippingMethodFragment otherFragment;
    PaymentMethodFragment cartFragment;
    /**
     * One Calendar for every date label: each picker opens at the date last picked in any block,
     * and onDateSet() writes into it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Read from the arguments. Child i of llCustom is built from entry i, and onDestroy() relies on that
     * pairing when it calls extraFees.get(i).
     */
    ArrayList<ExtraCartFeesData> extraFees;
    FeeOption selectedRadioOption;
    RadioButton selectedRadioButton;
    /**
     * checkboxState stays -1 unless onDestroy() finds a checkbox fee; 0 then means none of that
     * fee's boxes was ticked, and 1 means at least one was.
     */
    int selectedRadioIndex = -1, checkboxState = -1;
    /**
     * One field for all drop-down fees. It holds the option last defaulted or picked in any of
     * them.
     */
    FeeOption selectedDropDownOption;
    /**
     * The option defaulted or checked in each radio fee, keyed by the fee's index.
     */
    private final Map<Integer, FeeOption> radioOptions = new HashMap<>();
    /**
     * The label that was clicked most recently to open a date picker; dateSetListener writes the
     * picked date into it.
     */
    TextView dateLabel;

    /**
     * With this constructor both target fragments stay null, so onDestroy() casts the context to
     * CartActivity.
     */
    public ExtraFeeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        extraFeeBinding = DataBindingUtil.inflate(inflater, R.layout.extra_fee_screen, container, false);
        // Binds a new ExtraFeeHandler built from the fragment's context into the screen layout.
        extraFeeBinding.extraFee = new ExtraFeeHandler(getContext());
        // May be null or empty. Then no blocks are added, and onDestroy() sends an empty map.
        extraFees = getArguments().getParcelableArrayList("extraCartFeesData");

        if(extraFees != null && extraFees.size() > 0) {
            // Each of the four known input types adds exactly one child to llCustom; any other
            // input type adds none, and later children then sit one index below their fee.
            for (int fee = 0; fee < extraFees.size(); fee++) {
                // Copied into a final local so the listeners created below still find their own
                // fee after the loop has moved on.
                final int finalI = fee;
                // A switch on a String compares with equals(), so a null input type would throw
                // NullPointerException.
                switch (extraFees.get(fee).getInputType()){
                    case "drop_down":
                        // Index of the default option. It stays 0 when no option is marked
                        // default, so the first option is shown; with several defaults, the last
                        // one wins.
                        int position = 0;
                        List<CharSequence> feeOptions = new ArrayList<>();
                        List<FeeOption> feeOption = new ArrayList<>();
                        final DropdownCustomFieldBinding dropdownBinding = DropdownCustomFieldBinding.inflate(LayoutInflater.from(getContext()));
                        for (int option = 0; option < extraFees.get(fee).getFeeOptions().size(); option++) {
                            feeOptions.add(extraFees.get(fee).getFeeOptions().get(option).getLabel());
                            feeOption.add(extraFees.get(fee).getFeeOptions().get(option));
                            if(extraFees.get(fee).getFeeOptions().get(option).isIsDefault()){
                                // Records the default in the shared field and in tags: the date
                                // label's tag holds the option label, and the spinner's tag holds
                                // its option id.
                                selectedDropDownOption = extraFees.get(fee).getFeeOptions().get(option);
                                dropdownBinding.dateLabel.setTag(extraFees.get(fee).getFeeOptions().get(option).getLabel());
                                dropdownBinding.feeSpinner.setTag(extraFees.get(fee).getFeeOptions().get(option).getOptionId());
                                position = option;
                            }
                        }
                        dropdownBinding.setExtraFees(extraFees.get(fee));
                        ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, feeOptions);
                        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        dropdownBinding.feeSpinner.setAdapter(spinnerAdapter);
                        dropdownBinding.feeSpinner.setSelection(position);
                        // Tags by position, so with no default the first option's id is used; an
                        // empty option list makes get(0) throw here.
                        dropdownBinding.feeSpinner.setTag(extraFees.get(fee).getFeeOptions().get(position).getOptionId());
                        dropdownBinding.feeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                new StringBuilder("onItemSelected: ---------- ").append(extraFees.get(finalI).getFeeOptions().get(position).getOptionId());
                                // Picks are also written to this block's own view tags, since the
                                // shared field is overwritten by every drop-down.
                                selectedDropDownOption = extraFees.get(finalI).getFeeOptions().get(position);
                                dropdownBinding.dateLabel.setTag(extraFees.get(finalI).getFeeOptions().get(position).getLabel());
                                dropdownBinding.feeSpinner.setTag(extraFees.get(finalI).getFeeOptions().get(position).getOptionId());
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                        // The click opens a picker at the shared calendar date and makes this
                        // label the target for the picked date.
                        dropdownBinding.dateLabel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Calendar.MONTH is zero-based, which is also what
                                // DatePickerDialog expects, so no offset is added.
                                new DatePickerDialog(getContext(), R.style.AlertDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                                // Assigned after show(), but onDateSet() runs later on the same
                                // main thread, so the target is in place before any date arrives.
                                dateLabel = (TextView) view;
                            }
                        });
                        extraFeeBinding.llCustom.addView(dropdownBinding.getRoot());
                        break;
                    case "radio" :
                        final RadioCustomFieldBinding radioBinding = RadioCustomFieldBinding.inflate(LayoutInflater.from(getContext()));
                        radioBinding.setExtraCartFeesData(extraFees.get(fee));
                        for (int option = 0; option < extraFees.get(fee).getFeeOptions().size(); option++) {
                            // RadioButtons are created in code so any number of options can be
                            // shown.
                            final RadioButton radioButton = new RadioButton(getContext());
                            radioButton.setText(extraFees.get(fee).getFeeOptions().get(option).getLabel());
                            // The view id is the option index; the change listener relies on this
                            // to map getCheckedRadioButtonId() back to an option, e.g. checking
                            // the third button gives id 2 and so option 2.
                            radioButton.setId(option);
                            if (extraFees.get(fee).getFeeOptions().get(option).isIsDefault()){
                                radioButton.setChecked(extraFees.get(fee).getFeeOptions().get(option).isIsDefault());
                                radioBinding.radioGroup.setTag(extraFees.get(fee).getFeeOptions().get(option).getOptionId());
                                selectedRadioIndex = option;
                                selectedRadioOption = extraFees.get(fee).getFeeOptions().get(option);
                                // Keyed by the fee index, which is also the child index
                                // onDestroy() reads with.
                                radioOptions.put(fee, selectedRadioOption);
                                radioBinding.customDateLabel.setTag(extraFees.get(fee).getFeeOptions().get(option).getLabel());
                                selectedRadioButton = radioButton;
                            }
                            radioBinding.radioGroup.addView(radioButton);
                            // Set once per option; each call replaces the listener before it, and
                            // they are all the same.
                            radioBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    // Needs a checked button: the checked id is used directly as
                                    // the option index, so -1 (nothing checked) is not a valid
                                    // index.
                                    radioBinding.radioGroup.setTag(extraFees.get(finalI).getFeeOptions().get(radioGroup.getCheckedRadioButtonId()).getOptionId());
                                    selectedRadioOption = extraFees.get(finalI).getFeeOptions().get(radioGroup.getCheckedRadioButtonId());
                                    radioOptions.put(finalI, selectedRadioOption);
                                    radioBinding.customDateLabel.setTag(extraFees.get(finalI).getFeeOptions().get(radioGroup.getCheckedRadioButtonId()).getLabel());
                                }
                            });
                        }
                        radioBinding.customDateLabel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new DatePickerDialog(getContext(), R.style.AlertDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                                dateLabel = (TextView) view;
                            }
                        });
                        extraFeeBinding.llCustom.addView(radioBinding.getRoot());
                        break;
                    case "checkbox":
                        CheckboxCustomFieldBinding checkboxBinding = CheckboxCustomFieldBinding.inflate(LayoutInflater.from(getContext()));
                        checkboxBinding.setExtraCartFeesData(extraFees.get(fee));
                        for (int option=0;option<extraFees.get(fee).getFeeOptions().size();option++){
                            final CheckBox checkBox = new CheckBox(getContext());
                            checkBox.setText(extraFees.get(fee).getFeeOptions().get(option).getLabel());
                            // The tag holds the option index so the listener can tell which option
                            // its box belongs to.
                            checkBox.setTag(option);
                            // Boxes start ticked for options marked default.
                            checkBox.setChecked(extraFees.get(fee).getFeeOptions().get(option).isIsDefault());
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean sate) {
                                    // Writes the tick back into the option's isDefault flag, so
                                    // the fee data follows the current state; onDestroy() reads
                                    // the boxes themselves rather than this flag.
                                    if (sate)
                                        extraFees.get(finalI).getFeeOptions().get((Integer) compoundButton.getTag()).setIsDefault(true);
                                    else
                                        extraFees.get(finalI).getFeeOptions().get((Integer) compoundButton.getTag()).setIsDefault(false);
                                }
                            });
                            checkboxBinding.llCheckbox.addView(checkBox);
                        }
                        checkboxBinding.customDateLabel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new DatePickerDialog(getContext(), R.style.AlertDialogTheme, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
                                dateLabel = (TextView) view;
                            }
                        });
                        extraFeeBinding.llCustom.addView(checkboxBinding.getRoot());
                        break;
                    case "hidden":
                          // Keeps child index i equal to fee index i for onDestroy() and for
                          // radioOptions.
                          extraFeeBinding.llCustom.addView(new View(getContext()));
                        break;
                }
            }
        }
        return extraFeeBinding.getRoot();
    }

    /**
     * One listener for every block's date label; it fills whichever label was clicked last.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // Stores the picked date so that the next picker, in any block, opens on it.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DATE, dayOfMonth);
            try {
                // Locale.US keeps the digits ASCII whatever the device language; yyyy-MM-dd pads
                // month and day to two digits and prints the zero-based month as 1-based.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                dateLabel.setText(format.format(calendar.getTime()));
            } catch (Exception e) {
                // Any exception is printed and the label keeps its old text.
                e.printStackTrace();
            }
        }
    };

    /**
     * Built anew in each onDestroy(). Keys take the forms fee[id][options][optionId],
     * fee[id][date] and fee[id][message], where id is the tag of the block's spinner_desc view.
     */
    Map<String, String> feeValues;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        feeValues = new HashMap<>();
        // Child i is paired with extraFees.get(i), which relies on exactly one child having been
        // added per fee.
        for (int i = 0; i < extraFeeBinding.llCustom.getChildCount(); i++) {
                // placeholder views of hidden fees carry no input fields
                if (extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.ll_custom_main) == null) continue;
                // The block's type comes from the tag on its ll_custom_main view; a null tag would
                // throw here.
                if (extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.ll_custom_main).getTag().equals("checkbox")){
                    // Reset for each checkbox fee, so only the last checkbox fee decides the final
                    // state.
                    checkboxState = 0;
                    LinearLayout linearLayout= extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.ll_checkbox);
                   for (int j=0; j<linearLayout.getChildCount();j++) {
                       // Box j is paired with option j because the boxes were added in option
                       // order.
                       if (((CheckBox) linearLayout.getChildAt(j)).isChecked()){
                           checkboxState = 1;
                           // Example: a spinner_desc tag of 7 and an option id of 12 give the key
                           // fee[7][options][12], with the option's label as the value.
                           feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+ "][options]["+ extraFees.get(i).getFeeOptions().get(j).getOptionId()+"]", extraFees.get(i).getFeeOptions().get(j).getLabel());
                       }
                   }
                // Date and message are always sent for the block; when nothing was entered they
                // are empty strings.
                feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][date]", ((TextView)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_date_lebal)).getText().toString());
                feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][message]", ((EditText)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_message)).getText().toString());
                } else if (extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.ll_custom_main).getTag().equals("radio")){
                    // Looked up by fee index. With no default and no check there is no entry, and
                    // no option field is sent for this fee.
                    FeeOption radioOption = radioOptions.get(i);
                    if (radioOption != null)
                        feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][options]["+ radioOption.getOptionId()+"]",((TextView)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_date_lebal)).getTag().toString());
                    feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][date]", ((TextView) extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_date_lebal)).getText().toString());
                    feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][message]" ,((EditText)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_message)).getText().toString());
                } else if (extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.ll_custom_main).getTag().equals("drop_down")){
                    // The selected position indexes the fee's option list, which is the same list
                    // the spinner's adapter was built from.
                    Spinner spinner = extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_spinner);
                    // Uses this block's own spinner selection.
                    feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+ "][options]["+ extraFees.get(i).getFeeOptions().get(spinner.getSelectedItemPosition()).getOptionId()+"]",((TextView)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_date_lebal)).getTag().toString());
                    feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][date]", ((TextView) extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_date_lebal)).getText().toString());
                    feeValues.put("fee["+ extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.spinner_desc).getTag()+"][message]", ((EditText)extraFeeBinding.llCustom.getChildAt(i).findViewById(R.id.custom_message)).getText().toString());
            }
        }
        // True only when the last checkbox fee had nothing ticked; the toast is then shown and no
        // request goes to any target.
        if(checkboxState != -1 && checkboxState == 0) {

            Toast.makeText(getContext(), "please the checkbox..", Toast.LENGTH_LONG).show();
        }
        else if(cartFragment != null) {
            // Hides the payment form and shows the progress bar while the request runs.
            cartFragment.binding.scrollView.setVisibility(View.GONE);
            cartFragment.binding.progressBar.setVisibility(View.VISIBLE);
            // Code 3 marks the payment step; the call runs on the io scheduler, and its result is
            // delivered on the main thread to PaymentSubscriber.
            ApiRequests.applyExtraFee(SessionHelper.getStoreId(cartFragment.getContext()), SessionHelper.getCustomerToken(cartFragment.getContext()), SessionHelper.getQuoteId(cartFragment.getContext()), 3, feeValues)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PaymentSubscriber(cartFragment, cartFragment.getContext()));
        }
        else if(otherFragment != null) {
            // Hides the shipping form and shows its own progress bar, which is named
            // cartProgressBar in this binding.
            otherFragment.binding.scrollView.setVisibility(View.GONE);
            otherFragment.binding.cartProgressBar.setVisibility(View.VISIBLE);
            // Code 2 marks the shipping step, and ShippingMethodSubscriber gets the result on the
            // main thread.
            ApiRequests.applyExtraFee(SessionHelper.getStoreId(otherFragment.getContext()), SessionHelper.getCustomerToken(otherFragment.getContext()), SessionHelper.getQuoteId(otherFragment.getContext()), 2, feeValues)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShippingMethodSubscriber(otherFragment, otherFragment.getContext()));
        }
        else{
            CartActivity cartActivity = (CartActivity) getContext();
            cartActivity.binding.scrollView.setVisibility(View.GONE);
            // The checkout button is hidden as well, so it cannot be pressed while fees are being
            // applied.
            cartActivity.binding.proceedCheckoutButton.setVisibility(View.GONE);
            cartActivity.binding.progressBar.setVisibility(View.VISIBLE);
            cartActivity.binding.progressBar.setVisibility(View.VISIBLE);
            // Code 1 marks the cart; CartUpdateObserver receives the activity both as itself and
            // as its context.
            ApiRequests.applyExtraFee(SessionHelper.getStoreId(cartActivity), SessionHelper.getCustomerToken(cartActivity), SessionHelper.getQuoteId(cartActivity), 1, feeValues)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CartUpdateObserver(cartActivity, cartActivity));
        }
    }
}
