/*
 * Builds the payment-method step of checkout. newInstance() stores the method and fee lists, and
 * onCreateView() inflates the layout and marks it selected. onActivityCreated() reads the lists
 * back and hands a CheckoutReviewPresenter the fees and this fragment as its callback. For each
 * method whose code is in AppConstants.offlinePaymentMethods, it adds a radio button tagged with
 * the code, starts an IconLoadTask for its icon and adds a hidden text view tagged
 * "extraInformation" plus the code. PaymentCheckedListener then uses selectedCode and
 * findViewsByTag() to record the choice and show the matching text.
 */
package com.lorvilia.mobikul.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.constants.AppConstants;
import com.lorvilia.mobikul.databinding.FragmentPaymentMethodBinding;
import com.lorvilia.mobikul.model.cart.ExtraCartFeesData;
import com.lorvilia.mobikul.model.checkout.PaymentMethod;
import com.lorvilia.mobikul.presenter.CheckoutReviewPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaymentMethodFragment extends android.support.v4.app.Fragment {

    public FragmentPaymentMethodBinding binding;
    /**
     * Empty until the user checks a button; PaymentCheckedListener writes it.
     */
    public String selectedCode = "";
    /**
     * Both lists are read from the arguments in onActivityCreated() and are null if their keys are
     * absent.
     */
    ArrayList<PaymentMethod> paymentMethods;
    List<ExtraCartFeesData> extraFeeList;


    /**
     * Both lists are cast to ArrayList for the bundle, so callers must pass ArrayList instances.
     * Payment methods go under the key "shippingMethodInfo", which onActivityCreated() reads back.
     */
    public static PaymentMethodFragment newInstance(List<PaymentMethod> shippingMethodInfo, List<ExtraCartFeesData> extraFeeList) {
        PaymentMethodFragment fragment = new PaymentMethodFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("shippingMethodInfo", (ArrayList<? extends Parcelable>) shippingMethodInfo);
        bundle.putParcelableArrayList("shippingMethodInfoExtraFeeList", (ArrayList<? extends Parcelable>) extraFeeList);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Recursively collects the views whose tag contains the given text.
    static ArrayList<View> findViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<View>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                // The descendants of a nested group are added before the group itself is tested.
                views.addAll(findViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            // A substring test, so "extraInformation" matches every tag of the form
            // "extraInformation" plus a code.
            if (tagObj != null && tagObj.toString().contains(tag)) {
                views.add(child);

            }
        }
        return views;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method, container, false);
        // Starts as selected. onActivityCreated() switches it off only when the method list is present but empty.
        binding.setSelected(true);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CheckoutReviewPresenter presenter = new CheckoutReviewPresenter(this);
        paymentMethods = getArguments().getParcelableArrayList("shippingMethodInfo");
        extraFeeList = getArguments().getParcelableArrayList("shippingMethodInfoExtraFeeList");

        // With a null or empty fee list, the fees link is hidden and the presenter's extraFees is
        // left untouched.
        if (extraFeeList != null && extraFeeList.size() > 0) {
            presenter.extraFees = extraFeeList;
        } else {
            binding.feesLink.setVisibility(View.GONE);

        }
        presenter.viewCallback = this;
        binding.setHandler(presenter);
        // A null list adds no buttons and leaves the selected flag true.
        if (paymentMethods != null) {

            if (paymentMethods.size() != 0) {
                ArrayList<PaymentMethod> arrayList = paymentMethods;
                RadioButton rdbtn;
                for (int i = 0; i < arrayList.size(); i++) {
                    // Methods whose code is not in the offline list get no button and no info
                    // text.
                    if (Arrays.asList(AppConstants.offlinePaymentMethods).contains(arrayList.get(i).getCode())) {
                        rdbtn = new RadioButton(getContext());
                        rdbtn.setText(arrayList.get(i).getTitle());
                        rdbtn.setTextSize(14.0f);
                        rdbtn.setTextColor(getResources().getColor(R.color.text_color_primary));
                        // The code in this tag is what PaymentCheckedListener stores as
                        // selectedCode and uses to find the matching info view.
                        rdbtn.setTag(arrayList.get(i).getCode());
                        if (arrayList.get(i).getImageUrl() != null && !arrayList.get(i).getImageUrl().isEmpty()) {
                            String imageUrl = arrayList.get(i).getImageUrl();
                            try {
                                // The button is added at once and receives its icon later, when
                                // the background load finishes.
                                new IconLoadTask(this, imageUrl, rdbtn).execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Adding the button before its text view places the info directly below
                        // that button in the group.
                        binding.paymentMethodGroup.addView(rdbtn);

                        if (arrayList.get(i).getExtraInformation() != null && !arrayList.get(i).getExtraInformation().isEmpty()) {
                            TextView textview;
                            LinearLayout.LayoutParams layoutparams;
                            layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textview = new TextView(getContext());
                            textview.setLayoutParams(layoutparams);
                            // This tag must match the "extraInformation" plus code lookup in
                            // PaymentCheckedListener.
                            textview.setTag("extraInformation" + arrayList.get(i).getCode());

                            textview.setText(arrayList.get(i).getExtraInformation());
                            // The inset is the generic spacing plus the group's own padding on
                            // each side; with 16 px spacing and 8 px group padding, the text is
                            // inset 24 px.
                            int padding = (int) getResources().getDimension(R.dimen.spacing_generic);
                            textview.setPadding(padding + binding.paymentMethodGroup.getPaddingLeft(),
                                    0,
                                    padding + binding.paymentMethodGroup.getPaddingRight(),
                                    0);
                            // Stays hidden until its button is checked.
                            textview.setVisibility(View.GONE);
                            textview.setBackgroundColor(Color.LTGRAY);
                            binding.paymentMethodGroup.addView(textview);
                        }
                    }
                }
                // Set after all buttons are added, so building the list triggers no selection
                // callbacks.
                binding.paymentMethodGroup.setOnCheckedChangeListener(new PaymentCheckedListener(this));
            } else {
                // Only a present but empty method list clears the selected flag.
                binding.setSelected(false);
            }
        }

        // Hides the continue button while scrolling down and shows it again near the bottom or when scrolling up.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(final NestedScrollView nestedScrollView, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // Same rule as the order review footer: the button hides while scrolling down and
                // more than 100 px from the bottom, and shows again near the bottom or on any
                // upward scroll.
                if (scrollY - oldScrollY >= 0
                        && scrollY <= ((nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight()) - 100)) {
                    binding.continueButton.animate().alpha(0).translationY(binding.continueButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.continueButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });

    }
}
