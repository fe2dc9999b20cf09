/*
 * Maps an integer menu code to an action on the activity it was built with. Most codes start one
 * account screen. Code 107 asks for confirmation and then logs the customer out, and codes without
 * a case start nothing. After the switch, handleMenuItem tries to close the navigation drawer of
 * the host, which it expects to be a HomeActivity or an IndexActivity. The logout path sends its
 * request in the background and clears local session data at once, without waiting for the
 * server's reply.
 */
package com.lorvilia.mobikul.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alharamainperfumes.alharamain.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvilia.mobikul.activity.AccountInfoActivity;
import com.lorvilia.mobikul.activity.CustomerDashboardActivity;
import com.lorvilia.mobikul.activity.DashboardAddressActivity;
import com.lorvilia.mobikul.activity.DeleteAccountActivity;
import com.lorvilia.mobikul.activity.HomeActivity;
import com.lorvilia.mobikul.activity.IndexActivity;
import com.lorvilia.mobikul.activity.MyDownloadableProductsActivity;
import com.lorvilia.mobikul.activity.MyOrderActivity;
import com.lorvilia.mobikul.activity.NotificationActivity;
import com.lorvilia.mobikul.activity.VerifiedMobileNumbersActivity;
import com.lorvilia.mobikul.activity.WishlistActivty;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.LoadingObserver;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.MobikulApplication;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.ToastHelper;
import com.lorvilia.mobikul.model.BaseModel;

/**
 * menu item action handler
 */
public final class MenuActionHandler {

    /**
     * Serves as the context for intents, strings and dialogs, and as the host whose drawer is
     * closed.
     */
    Activity activity;

    public MenuActionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * A code with no matching case skips the switch entirely and only reaches the drawer close.
     */
    public final void handleMenuItem(int menuItemState) {
        switch (menuItemState) {

            case 107: {
                // Only the yes listener below does any work; the no button is given a null
                // listener.
                SweetAlertHelper.showConfirmAlert(
                        activity,
                        SweetAlertDialog.WARNING_TYPE,
                        activity.getString(R.string.warning_are_you_sure),
                        activity.getString(R.string.logout_warning),
                        activity.getResources().getString(R.string.yes),
                        activity.getResources().getString(R.string.no),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // When no customer is logged in, confirming only dismisses the
                                // dialog.
                                if (SessionHelper.isLoggedIn(activity)) {
                                    // Both tokens are read here, before the preference clear
                                    // below, so the logout request is built with the values held
                                    // at confirmation time.
                                    String firebaseRegistrationToken = FirebaseInstanceId.getInstance().getToken();
                                    String accessToken = SessionHelper.getCustomerToken(activity);
                                    // The call runs on the IO scheduler and is observed on the
                                    // main thread; subscribe returns at once, so the clear, toast
                                    // and restart below happen before any reply arrives.
                                    NetworkClient.getRetrofit()
                                            .create(ApiInterface.class)
                                            .logout(0,0,firebaseRegistrationToken,accessToken)
                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                            .subscribe(new LoadingObserver<BaseModel>(activity) {
                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                }
                                            });
                                    // apply updates the in-memory preferences immediately and
                                    // writes them to disk in the background.
                                    SessionHelper.getPreferences(activity, "customerPreference").clear().apply();


                                    ToastHelper.showToast(
                                            activity,
                                            activity.getString(R.string.logout_message),
                                            0,
                                            0
                                    );
                                    activity.getApplicationContext();
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // pressing back after logout cannot return to the logged-in
                                    // screens.
                                    Intent intent = new Intent(activity, MobikulApplication.getHomeActivityClass());
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    activity.startActivity(intent);
                                }
                                // Reached in both branches, so the dialog closes whether or not a
                                // logout happened.
                                dialog.dismissWithAnimation();
                            }
                        },
                        null);
                break;
            }

            case 104: {
                activity.startActivity(new Intent(activity, AccountInfoActivity.class));
                break;
            }

            case 1002: {
                activity.startActivity(new Intent(activity, MyOrderActivity.class));
                break;
            }

            case 1009: {
                // Opens the same order screen as code 1002 but adds from=review, letting that
                // screen tell the two entries apart.
                activity.startActivity(new Intent(activity, MyOrderActivity.class).putExtra("from", "review"));
                break;
            }

            case 105: {
                activity.startActivity(new Intent(activity, VerifiedMobileNumbersActivity.class));
                break;
            }

            case 1005: {
                activity.startActivity(new Intent(activity, DashboardAddressActivity.class));
                break;
            }

            case 106: {
                activity.startActivity(new Intent(activity, DeleteAccountActivity.class));
                break;
            }

            case 102: {
                activity.startActivity(new Intent(activity, CustomerDashboardActivity.class));
                break;
            }

            case 109: {
                activity.startActivity(new Intent(activity, WishlistActivty.class));
                break;
            }

            case 103: {
                activity.startActivity(new Intent(activity, MyDownloadableProductsActivity.class));
                break;
            }

            case 101: {
                activity.startActivity(new Intent(activity, NotificationActivity.class));
                break;
            }

            // For these codes no screen is started; control goes straight to the drawer close
            // after the switch.
            case 204:{
                activity.getApplicationContext();
                break;
            }
            case 205:{
                activity.getApplicationContext();
                break;
            }
            case 206:{
                activity.getApplicationContext();
                break;
            }
            case 213:{
                activity.getApplicationContext();
                break;
            }
            case 214:{
                activity.getApplicationContext();
                break;
            }
            case 211:{
                activity.getApplicationContext();
                break;
            }
            case 212:{
                activity.getApplicationContext();
                break;
            }
            case 208:{
                activity.getApplicationContext();
                break;
            }
            case 209:{
                activity.getApplicationContext();
                break;
            }
            case 203:{
                activity.getApplicationContext();
                break;
            }
            case 210:{
                activity.getApplicationContext();
                break;
            }
        }
        // Any host that is neither HomeActivity nor IndexActivity fails the cast; the catch prints
        // the trace, so the action already taken in the switch still stands.
        try {
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).binding.drawerLayout.closeDrawers();
            } else {
                ((IndexActivity) activity).binding.drawerLayout.closeDrawers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
