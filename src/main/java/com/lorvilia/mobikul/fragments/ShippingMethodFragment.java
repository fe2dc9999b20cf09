/*
 * Builds the checkout shipping step. The shipping info from the argument bundle is bound to the
 * layout; each carrier gets a title line, followed by one inflated row per method, tagged with the
 * method code. Tapping a row or its radio button checks that row only and stores its code on
 * shippingInfo as the selected method. Extra fees go to a CartFeesHolder that is also bound to the
 * layout, and scrolling slides the continue button out and back in.
 */
package com.lorvilia.mobikul.fragments;

import android.os.Bundle;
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
import com.lorvilia.mobikul.databinding.CheckoutShippingMethodBinding;
import com.lorvilia.mobikul.databinding.FragmentShippingMethodBinding;
import com.lorvilia.mobikul.presenter.CartFeesHolder;
import com.lorvilia.mobikul.model.checkout.ShippingMethod;
import com.lorvilia.mobikul.model.checkout.ShippingMethodDetailData;
import com.lorvilia.mobikul.model.checkout.ShippingMethodInfoData;

import java.util.ArrayList;

public class ShippingMethodFragment extends android.support.v4.app.Fragment {
    /**
     * Holds every method row's root in the order added; the click listener scans it to check the
     * tapped row and uncheck the rest.
     */
    private ArrayList<View> methodViews;

    public FragmentShippingMethodBinding binding;
    public ShippingMethodInfoData shippingInfo;
    CartFeesHolder extraFeesHelper;
    /**
     * Compares each stored row's tag with the tapped view's tag. The root and the radio button
     * carry the same method code, so a tap on either selects the row, and only the matched code is
     * stored, so a later tap replaces the selection.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (View view : methodViews) {
                if (view.getTag() == v.getTag()) {
                    ((RadioButton) view.findViewById(R.id.shipping_method_rb)).setChecked(true);
                    shippingInfo.setSelectedShippingMethodCode(v.getTag().toString());
                } else {
                    ((RadioButton) view.findViewById(R.id.shipping_method_rb)).setChecked(false);
                }
            }
        }
    };

    private void addShippingMethodViews() {
        // The order of the addView calls fixes the layout: each carrier title comes first, then
        // its methods, with an error line directly under any method that has one.
        for (int i = 0; i < shippingInfo.getShippingMethods().size(); i++) {
            ShippingMethod item = shippingInfo.getShippingMethods().get(i);
            TextView title = new TextView(getContext());
            title.setTextColor(getResources().getColor(R.color.grey_400));
            title.setText(item.getTitle());
            title.setTextSize(14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are in raw pixels, and every title after the first gets 10 px of
            // extra top padding.
            layoutParams.setMargins(15, 40, 0, 0);
            title.setLayoutParams(layoutParams);
            if (i > 0) {
                title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + 10, title.getPaddingRight(), title.getPaddingBottom());
            }
            binding.shippingMethodGroup.addView(title);
            for (int j = 0; j < item.getMethod().size(); j++) {
                CheckoutShippingMethodBinding itemBinding = (CheckoutShippingMethodBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_checkout_shipping_method, binding.shippingMethodGroup, false);
                itemBinding.setShippingMethod(item.getMethod().get(j));
                itemBinding.getRoot().setTag(item.getMethod().get(j).getCode());
                itemBinding.radioButton.setTag(item.getMethod().get(j).getCode());
                itemBinding.getRoot().setOnClickListener(itemClickListener);
                itemBinding.radioButton.setOnClickListener(itemClickListener);
                // The row is stored before the error check, so disabled rows are still scanned and
                // unchecked by the click listener.
                methodViews.add(itemBinding.getRoot());
                binding.shippingMethodGroup.addView(itemBinding.getRoot());
                // A null or empty error means the method can be chosen. Otherwise the root and the
                // radio button are disabled, so a click on either does not reach the listener.
                if (item.getMethod().get(j).getError() != null && !item.getMethod().get(j).getError().isEmpty()) {
                    itemBinding.root.setEnabled(false);
                    itemBinding.radioButton.setEnabled(false);
                    TextView error = new TextView(getContext());
                    error.setText(item.getMethod().get(j).getError());
                    error.setTextSize(12);
                    error.setTextColor(getResources().getColor(R.color.red_600));
                    binding.shippingMethodGroup.addView(error);
                }
            }
        }
    }

    public static ShippingMethodFragment newInstance(ShippingMethodInfoData shippingInfo) {
        ShippingMethodFragment fragment = new ShippingMethodFragment();
        Bundle args = new Bundle();
        args.putParcelable("shippingMethodInfo", shippingInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentShippingMethodBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shipping_method, container, false);
        // The helper is created and bound here, so the layout has its handler before
        // onActivityCreated fills in its fees and presenter.
        extraFeesHelper = new CartFeesHolder(getContext());
        binding.setHandler(extraFeesHelper);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without shipping info, no rows are built and nothing is bound to the layout.
        shippingInfo = getArguments().getParcelable("shippingMethodInfo");
        if (shippingInfo != null) {
            binding.setShippingMethodInfo(shippingInfo);
            methodViews = new ArrayList<>();
            addShippingMethodViews();
        }
        // Fees are handed over only when the list is not empty; otherwise the helper's fees and
        // presenter are left as they were.
        if (shippingInfo != null && shippingInfo.getExtraShippingFees() != null && shippingInfo.getExtraShippingFees().size() > 0) {
            extraFeesHelper.fees = shippingInfo.getExtraShippingFees();
            extraFeesHelper.presenter = ShippingMethodFragment.this;
        }

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // hide the continue button while scrolling down, show it when scrolling up or near the end
                if (scrollY - oldScrollY >= 0 && (scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100)) {
                    // The button hides while scrolling down, or not moving, more than 100 px from
                    // the bottom. For example, with content 2000 px tall in an 800 px view, it is
                    // hidden up to scrollY 1100 and shown beyond that, or whenever scrolling up.
                    // Translating by its own height slides it off the lower edge.
                    binding.continueButton.animate()
                            .alpha(0.0f)
                            .translationY(binding.continueButton.getHeight())
                            .setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.continueButton
                            .animate()
                            .alpha(1.0f)
                            .translationY(0f)
                            .setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }
}
