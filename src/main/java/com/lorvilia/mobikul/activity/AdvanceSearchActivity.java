/*
 * Builds the advanced search form at run time from a field list fetched from the server. Loading
 * starts on and the form is assumed to have fields; the request sends the session's store id and
 * currency code. On success each field gets a title, then input views chosen by its input type,
 * tagged with the field's index so they can be found by position later, and a spacer. After the
 * loop a button-height spacer is added, a SearchPresenter is bound as handler and loading ends. A
 * scroll listener fades the search button out while scrolling down and back in near the bottom or
 * when scrolling up.
 */
package com.lorvilia.mobikul.activity;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.databinding.ActivityAdvanceSearchBinding;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldList;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldOption;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.presenter.SearchPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AdvanceSearchActivity extends BaseActivity {

    /**
     * Public so other code holding the activity can read the tagged input views.
     */
    public ActivityAdvanceSearchBinding binding;
    /**
     * The fetched form; the index in each view tag is a position in its field list.
     */
    public AdvanceSearchFormData formData;

    /**
     * Makes a fresh separator on each call because a view can sit in only one parent, and both the
     * date and price rows need one.
     */
    private TextView createSeparator() {
        TextView separator = new TextView(AdvanceSearchActivity.this);
        separator.setText("   -   ");
        separator.setTextSize(14f);
        return separator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_search);

        // The form is assumed to have fields until the response shows an empty list.
        binding.setLoading(true);
        binding.setHasFields(true);

        setToolbarTitle(getResources().getString(R.string.activity_advance_search_title));

        int storeId = SessionHelper.getStoreId(AdvanceSearchActivity.this);
        String currencyCode = SessionHelper.getCurrencyCode(AdvanceSearchActivity.this);
        // Sent as the last request argument.
        int fetchFieldValuesFlag = 1;

        NetworkClient.getRetrofit()
                .create(ApiInterface.class)
                .getAdvanceSearchFormData(0, 0, storeId, currencyCode, fetchFieldValuesFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AdvanceSearchFormData>(AdvanceSearchActivity.this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure loading ends, but no fields, spacer or handler are added.
                        binding.setLoading(false);
                    }

                    @Override
                    public void onNext(AdvanceSearchFormData advanceSearchFormData) {
                        super.onNext(advanceSearchFormData);
                        formData = advanceSearchFormData;
                        // An empty list sets hasFields to false, yet the button spacer and handler
                        // below are still added.
                        if (formData.getFieldList().size() > 0) {
                            for (int i = 0; i < formData.getFieldList().size(); i++) {
                                // Every field gets a title, even types that add no input below.
                                TextView fieldTitle = new TextView(AdvanceSearchActivity.this);
                                fieldTitle.setText(formData.getFieldList().get(i).getLabel());
                                fieldTitle.setTextSize(16f);
                                binding.advanceSearchFieldContainer.addView(fieldTitle);
                                switch (formData.getFieldList().get(i).getInputType()) {
                                    case "string":
                                        final EditText editText = new EditText(AdvanceSearchActivity.this);
                                        editText.setSingleLine();
                                        // Field index 2 gives the tag "inputType/2", so a text
                                        // field is found by its position.
                                        editText.setTag("inputType/" + i);
                                        editText.setTextSize(14f);
                                        binding.advanceSearchFieldContainer.addView(editText);
                                        break;
                                    case "select":
                                        // One checkbox per option, so several options of a select
                                        // field can be ticked at once.
                                        for (int j = 0; j < formData.getFieldList().get(i).getOptions().size(); j++) {
                                            CheckBox checkBox = new CheckBox(AdvanceSearchActivity.this);
                                            // The first option of field 1 is tagged
                                            // "inputType/1/check/0".
                                            checkBox.setTag("inputType/" + i + "/check/" + j);
                                            checkBox.setText(formData.getFieldList().get(i).getOptions().get(j).getLabel());
                                            checkBox.setTextSize(14f);
                                            binding.advanceSearchFieldContainer.addView(checkBox);
                                        }
                                        break;
                                    case "date":
                                        // One calendar per date field, shared by both pickers, so
                                        // either picker opens on the last date chosen in either
                                        // box.
                                        final Calendar myCalendar = Calendar.getInstance();
                                        final LinearLayout dateLayout = new LinearLayout(AdvanceSearchActivity.this);
                                        // Only the row carries the field index; the inner boxes
                                        // use "dateFrom" and "dateTo", which repeat on every date
                                        // row, so they must be looked up through their row.
                                        dateLayout.setTag("inputType/" + i);
                                        dateLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        dateLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

                                        final EditText form = new EditText(AdvanceSearchActivity.this);
                                        form.setSingleLine();
                                        form.setTag("dateFrom");
                                        form.setHint(getResources().getString(R.string.date_from));
                                        form.setTextSize(14f);
                                        // No keyboard and no focus, so the text changes only
                                        // through the picker or the reset button.
                                        form.setInputType(InputType.TYPE_NULL);
                                        form.setFocusable(false);
                                        dateLayout.addView(form);
                                        final DatePickerDialog.OnDateSetListener obj = new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                                  int dayOfMonth) {
                                                myCalendar.set(Calendar.YEAR, year);
                                                // The picker's month is zero-based, like
                                                // Calendar.MONTH, so it is stored unchanged.
                                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                String myFormat = "MM/dd/yy";

                                                // A US locale keeps the output in the two-digit
                                                // month, day and year pattern whatever the device
                                                // locale is.
                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                                                form.setText(sdf.format(myCalendar.getTime()));
                                            }

                                        };
                                        form.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog opens on the shared calendar's current
                                                // date, which is today until a date is picked.
                                                new DatePickerDialog(
                                                        AdvanceSearchActivity.this, R.style.AlertDialogTheme,
                                                        obj,
                                                        myCalendar.get(Calendar.YEAR),
                                                        myCalendar.get(Calendar.MONTH),
                                                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                                            }
                                        });
                                        dateLayout.addView(createSeparator());
                                        final EditText to = new EditText(AdvanceSearchActivity.this);
                                        to.setSingleLine();
                                        to.setTag("dateTo");
                                        to.setHint(getResources().getString(R.string.date_to));
                                        to.setTextSize(14f);
                                        to.setInputType(InputType.TYPE_NULL);
                                        to.setFocusable(false);
                                        dateLayout.addView(to);

                                        // A zero-width view with weight 1 takes the spare width
                                        // and pushes the reset button to the row's right end.
                                        View space = new View(AdvanceSearchActivity.this);
                                        space.setLayoutParams(new LinearLayout.LayoutParams(0,
                                                ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                        space.setBackgroundColor(Color.WHITE);
                                        dateLayout.addView(space);

                                        Button resetDate = new Button(AdvanceSearchActivity.this);
                                        // Tagged with the bare field index as an Integer, not the
                                        // "inputType/" string the other views use.
                                        resetDate.setTag(i);
                                        resetDate.setText(getResources().getString(R.string.reset_date));
                                        resetDate.setTextSize(14f);
                                        resetDate.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                                        resetDate.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.button_background_color));
                                        resetDate.setOnClickListener(new View.OnClickListener() {
                                            // Empties both boxes of this row only; the shared
                                            // calendar keeps its last date.
                                            @Override
                                            public void onClick(View v) {
                                                ((EditText) dateLayout.findViewWithTag("dateFrom")).setText("");
                                                ((EditText) dateLayout.findViewWithTag("dateTo")).setText("");
                                            }
                                        });
                                        dateLayout.addView(resetDate);
                                        final DatePickerDialog.OnDateSetListener obj1 = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                myCalendar.set(Calendar.YEAR, year);
                                                myCalendar.set(Calendar.MONTH, monthOfYear);
                                                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                                String myFormat = "MM/dd/yy";

                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                                                to.setText(sdf.format(myCalendar.getTime()));
                                            }
                                        };
                                        to.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new DatePickerDialog(AdvanceSearchActivity.this, R.style.AlertDialogTheme, obj1, myCalendar
                                                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                                            }
                                        });

                                        binding.advanceSearchFieldContainer.addView(dateLayout);
                                        break;
                                    case "price":
                                        LinearLayout priceLayout = new LinearLayout(AdvanceSearchActivity.this);
                                        // The row holds the field index; its boxes are tagged
                                        // "priceFrom" and "priceTo".
                                        priceLayout.setTag("inputType/" + i);
                                        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        priceLayout.setLayoutParams(new LinearLayout.LayoutParams
                                                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                        EditText priceFrom = new EditText(AdvanceSearchActivity.this);
                                        priceFrom.setTag("priceFrom");
                                        priceFrom.setHint(getResources().getString(R.string.price_from));
                                        priceFrom.setTextSize(14f);
                                        priceFrom.setSingleLine();
                                        // The plain number class without a decimal flag accepts
                                        // digits only.
                                        priceFrom.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        priceLayout.addView(priceFrom);

                                        priceLayout.addView(createSeparator());

                                        EditText priceTo = new EditText(AdvanceSearchActivity.this);
                                        priceTo.setTag("priceTo");
                                        priceTo.setHint(getResources().getString(R.string.price_to));
                                        priceTo.setTextSize(14f);
                                        priceTo.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        priceTo.setSingleLine();
                                        priceLayout.addView(priceTo);

                                        TextView currencyCodeLabel = new TextView(AdvanceSearchActivity.this);
                                        // Shows the session currency code next to the range.
                                        currencyCodeLabel.setText(SessionHelper.getCurrencyCode(AdvanceSearchActivity.this));
                                        currencyCodeLabel.setTextSize(14f);
                                        currencyCodeLabel.setPadding(10, 0, 0, 0);

                                        priceLayout.addView(currencyCodeLabel);
                                        binding.advanceSearchFieldContainer.addView(priceLayout);
                                        break;
                                    // These types, and any unknown type, get only their title and
                                    // the spacer.
                                    case "yesno":
                                    case "button":
                                    default:
                                        break;
                                }
                                // A spacer of the generic spacing height after each field.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.spacing_generic));
                                View view = new View(AdvanceSearchActivity.this);
                                view.setLayoutParams(params);
                                binding.advanceSearchFieldContainer.addView(view);
                            }
                        } else
                            binding.setHasFields(false);

                        // A blank space as tall as a button is added after the last field.
                        LinearLayout.LayoutParams buttonSpaceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.button_height));
                        View buttonSpace = new View(AdvanceSearchActivity.this);
                        buttonSpace.setLayoutParams(buttonSpaceParams);
                        binding.advanceSearchFieldContainer.addView(buttonSpace);
                        // The handler is bound only after a successful load.
                        binding.setHandler(new SearchPresenter(AdvanceSearchActivity.this));
                        binding.setLoading(false);
                    }
                });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // hide the search button while scrolling down, show it again near the bottom or on scrolling up
                if (scrollY - oldScrollY >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    // Hides when scrolling down or still and more than 100 pixels above the
                    // bottom: with content 2000 tall and a viewport of 800 the maximum scroll is
                    // 1200 and the limit is 1100, so at 1150 the button shows even while moving
                    // down. Hiding fades it to transparent and slides it down by its own height.
                    binding.searchButton.animate().alpha(0).translationY(binding.searchButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    // Fades the button in and moves it back to its resting place.
                    binding.searchButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }
}
