/*
 * Runs a multi-step checkout inside one container: onCreate pushes the billing and shipping step
 * as the first back stack entry, and later steps are pushed through the FragmentConfig presenter
 * bound to the layout. Each back stack change is turned by onBackStackChanged into clickable flags
 * on a shared CheckoutActivityData, so only steps already reached can be opened from their
 * headers. The isVirtual extra changes that mapping, because virtual orders have no
 * shipping-method step. Location and permission results are passed on to the
 * BillingShippingFragment found by its class-name tag, and back press pops one step until only the
 * first is left.
 */
package com.lorvilia.mobikul.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.databinding.ActivityCheckoutBinding;
import com.lorvilia.mobikul.fragments.BillingShippingFragment;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.model.checkout.CheckoutActivityData;
import com.lorvilia.mobikul.presenter.FragmentConfig;

/**
 * Hosts the checkout steps in R.id.container and keeps the step headers' clickable flags in step
 * with the value of getSupportFragmentManager().getBackStackEntryCount().
 */
public class CheckoutActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    public ActivityCheckoutBinding binding;
    /**
     * Read once from the "isVirtual" extra in onCreate and defaults to false; onBackStackChanged
     * uses it to skip the shipping-method header, so for virtual orders payment is the second step
     * and review the third.
     */
    public boolean isVirtual = false;
    /**
     * Created and bound to the layout in onCreate before any fragment is added, so
     * onBackStackChanged can always write to it; only that method changes its flags.
     */
    private CheckoutActivityData checkoutData;

    @Override
    public void onBackStackChanged() {
        // The entry count is the number of steps the user has reached; for example, a non-virtual
        // checkout at count 3 (billing, shipping method, payment) enables shipping method and
        // payment but not review, while a virtual one at count 3 (billing, payment, review)
        // enables payment and review. A count of 0 or above 4 matches no case, so the flags are
        // left unchanged.
        switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 1:
                checkoutData.setShippingMethodClickable(false);
                checkoutData.setPaymentMethodClickable(false);
                checkoutData.setOrderReviewClickable(false);
                break;

            case 2:
                if (isVirtual) {
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                } else {
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(false);
                    checkoutData.setOrderReviewClickable(false);
                }
                break;

            case 3:
                if (isVirtual) {
                    checkoutData.setShippingMethodClickable(false);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(true);
                } else {
                    checkoutData.setShippingMethodClickable(true);
                    checkoutData.setPaymentMethodClickable(true);
                    checkoutData.setOrderReviewClickable(false);
                }
                break;

            case 4:
                checkoutData.setShippingMethodClickable(true);
                checkoutData.setPaymentMethodClickable(true);
                checkoutData.setOrderReviewClickable(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Looked up by the same simple-class-name tag used when the fragment is added in onCreate
        // and in the request-100 branch, so both callbacks reach the live billing step.
        BillingShippingFragment billingShippingFragment = (BillingShippingFragment) getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        switch (requestCode) {
            // Location request: start network location updates once a permission is held
            case 2002:
                if (resultCode == RESULT_OK) {
                    {
                        SweetAlertHelper.showProgress(billingShippingFragment.getContext());
                        if (ActivityCompat.checkSelfPermission(billingShippingFragment.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(billingShippingFragment.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            // Zero minimum time and distance ask the network provider for updates
                            // as often as it can give them; the fragment itself is passed as the
                            // listener that receives them.
                            int minTime = 0;
                            int minDistance = 0;
                            billingShippingFragment.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, billingShippingFragment);
                        }
                        break;
                    }
                }

            // Restart the checkout from the billing and shipping step
            case 100:
                if (resultCode == RESULT_OK) {
                    // The top entry is popped and a fresh billing and shipping fragment is added
                    // with the same tag and back stack name, so the tag lookups above then find
                    // the new instance.
                    FragmentManager manager = getSupportFragmentManager();
                    manager.popBackStack();
                    manager.addOnBackStackChangedListener(this);
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    fragmentTransaction.add(R.id.container, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName());
                    fragmentTransaction.addToBackStack(BillingShippingFragment.class.getSimpleName() + "backstack");
                    fragmentTransaction.commit();
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and checkoutData must exist before the first fragment commit, because that
        // commit triggers onBackStackChanged, which writes into checkoutData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        checkoutData = new CheckoutActivityData();
        binding.setCheckoutData(checkoutData);
        enableHomeButton();
        setToolbarTitle(getString(R.string.title_activity_checkout));
        if (getIntent().hasExtra("isVirtual")) {
            isVirtual = getIntent().getBooleanExtra("isVirtual", false);
        }
        binding.setIsGuest(isVirtual);
        // The presenter gets the same isVirtual value as onBackStackChanged, so the headers' step
        // order and their clickable flags stay in agreement.
        binding.setPresenter(new FragmentConfig(getSupportFragmentManager(), isVirtual));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Registered before the commit so the change of the count to 1 is seen and every later
        // step starts locked.
        fragmentManager.addOnBackStackChangedListener(this);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, BillingShippingFragment.newInstance(), BillingShippingFragment.class.getSimpleName());
        fragmentTransaction.addToBackStack(BillingShippingFragment.class.getSimpleName() + "backstack");
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows an options menu with no items.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        BillingShippingFragment billingShippingFragment = (BillingShippingFragment) getSupportFragmentManager().findFragmentByTag(BillingShippingFragment.class.getSimpleName());
        switch (requestCode) {
            case 1001:
                // An empty grantResults array is what Android delivers when the permission request
                // is cancelled, so location is requested only on an explicit grant of the first
                // permission.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    billingShippingFragment.requestLocation(billingShippingFragment.useShipping);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Value 1 is the state in which onBackStackChanged locks every later step, so back closes
        // checkout instead of calling popBackStack().
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            // Popping one entry drops the count by one, which makes onBackStackChanged lock the
            // header of the step just left.
            getSupportFragmentManager().popBackStack();
        }
    }
}
