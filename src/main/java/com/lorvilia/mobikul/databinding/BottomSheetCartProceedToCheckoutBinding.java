/*
 * Drives a bottom sheet of three buttons: log in, check out and sign up. setLoggedIn() and
 * setPresenter() store state and mark dirty bits. executeBindings() attaches the three click
 * listeners on the first pass and hides the checkout button unless the customer is logged in. All
 * three listeners route into _internalCallbackOnClick() with ids 1 to 3. Each handler dismisses
 * the presenter's sheet and then starts the next activity, reading the presenter at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.activity.CartActivity;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.activity.LoginAndSignUpActivity;
import com.lorvilia.mobikul.presenter.BottomSheetHolder;

public final class BottomSheetCartProceedToCheckoutBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  private final Button loginButton;
  private final Button checkoutButton;
  private final Button signUpButton;
  private BottomSheetHolder presenter;
  private boolean loggedIn;

  /**
   * Dirty bits: 0x1 means loggedIn changed, 0x2 means presenter changed and 0x4 means the first
   * pass is pending.
   */
  private long dirtyFlags = -1;
  private final android.view.View.OnClickListener loginClickListener;
  private final android.view.View.OnClickListener signUpClickListener;
  private final android.view.View.OnClickListener checkoutClickListener;
  private BottomSheetCartProceedToCheckoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loginButton = (Button) bindings[1];
    this.loginButton.setTag(null);
    this.checkoutButton = (Button) bindings[2];
    this.checkoutButton.setTag(null);
    this.signUpButton = (Button) bindings[3];
    this.signUpButton.setTag(null);
    setRootTag(root);
    // Listener ids are 1 for login, 2 for checkout and 3 for sign up, and they must match the
    // switch cases in _internalCallbackOnClick().
    loginClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    signUpClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
    checkoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);

    synchronized(this) {
        // The first-pass bit makes the next executeBindings() attach the listeners and set the
        // checkout visibility. While loggedIn is still false, checkout starts hidden.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public static BottomSheetCartProceedToCheckoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/bottom_sheet_cart_proceed_to_checkout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new BottomSheetCartProceedToCheckoutBinding(bindingComponent, view);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackView) {

    // With a null presenter every tap does nothing, so setPresenter() must run before the buttons
    // do anything.
    switch (sourceId) {
  case 1:{
        // login: open the login page of LoginAndSignUpActivity
        com.lorvilia.mobikul.presenter.BottomSheetHolder presenter = this.presenter;
        if (presenter != null) {
            presenter.sheet.dismiss();
            Intent intent = new Intent(callbackView.getContext(), LoginAndSignUpActivity.class);
            // The selectPage extra is 0 here and 1 for sign up, and the request codes are 0 and 1
            // in the same way. presenter.context must be a CartActivity, or the cast throws a
            // ClassCastException.
            intent.putExtra("selectPage", 0);
            ((CartActivity) presenter.context).startActivityForResult(intent, 0);
        }
        break;
    }
  case 2:{
        com.lorvilia.mobikul.presenter.BottomSheetHolder presenter1 = this.presenter;
        if (presenter1 != null) {
            presenter1.sheet.dismiss();
            Intent intent = new Intent(callbackView.getContext(), CheckoutActivity.class);
            // Checkout starts from the clicked view's context and expects no result, unlike the
            // other two buttons.
            callbackView.getContext().startActivity(intent);
        }
        break;
    }
  case 3:{
        // sign up: open the sign-up page of LoginAndSignUpActivity
        com.lorvilia.mobikul.presenter.BottomSheetHolder presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.sheet.dismiss();
            Intent intent = new Intent(callbackView.getContext(), LoginAndSignUpActivity.class);
            intent.putExtra("selectPage", 1);
            ((CartActivity) presenter2.context).startActivityForResult(intent, 1);
        }
        break;
    }
  }
  }
  public final void setPresenter(BottomSheetHolder presenter) {
      this.presenter = presenter;
      synchronized(this) {
        // A presenter change sets 0x2, which no mask in executeBindings() tests. Clicks read the presenter when
        // they happen.
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
  }
  public final void setLoggedIn(boolean loggedIn) {
      this.loggedIn = loggedIn;
      synchronized(this) {
        // Only bit 0x1 is set, so a later pass updates the checkout visibility without attaching
        // the listeners again.
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(96);
      super.requestRebind();
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, int fieldId) {
    return false;
  }
  @Override
  protected final void executeBindings() {
    // Defaults to 0, which is View.VISIBLE, the value a logged-in customer gets.
    int checkoutVisibility = 0;
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean loggedIn = this.loggedIn;

    // Runs when loggedIn changed or on the first pass. Example: setLoggedIn(false) before the
    // first pass leaves bits 0x5, so the listeners are attached and checkout is set to GONE. A
    // later setLoggedIn(true) leaves only 0x1, so checkout turns VISIBLE and the listeners are not
    // attached again.
    if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (loggedIn) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // checkout is offered only to logged-in customers
            if (!loggedIn) {
                checkoutVisibility = android.view.View.GONE;
            }
    }
    // Listeners are attached only on the first pass and stay for the life of the binding.
    if ((dirtyFlags & 0x4L) != 0) {
        this.loginButton.setOnClickListener(loginClickListener);
        this.checkoutButton.setOnClickListener(checkoutClickListener);
        this.signUpButton.setOnClickListener(signUpClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.checkoutButton.setVisibility(checkoutVisibility);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
}
