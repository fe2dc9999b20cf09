/*
 * Binds a phone verification layout: a country code picker, number entry and display fields,
 * status and title texts, a progress bar and three buttons. setPresenter() stores a
 * MobileVerifier, and every click handler reads it at click time. The first executeBindings() pass
 * attaches the three listeners, and nothing else is bound. Ids 1 and 2 both call the presenter's
 * sendOtp(). Id 3 builds and shows a code entry dialog and wires its four digit fields and its
 * cancel and submit buttons back to the presenter.
 */
package com.lorvilia.mobikul.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.presenter.MobileVerifier;

/**
 * The three buttons share one callback, _internalCallbackOnClick(sourceId, view), told apart by ids 1 for send, 2 for
 * verify and 3 for change number.
 */
public final class VerifiedMobileNumbersBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids of views with no binding expression, mapped to slots 4 to 10. Slots 1 to 3 are the buttons
   * and slot 0 is the root, all found by tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final CountryCodePicker countryCodePicker;
  public final Button sendButton;
  public final ConstraintLayout container;
  public final LinearLayout numberLayout;
  public final EditText phoneNumberEditText;
  public final TextView phoneNumberTextView;
  public final ProgressBar progressBar;
  public final Button verifyButton;
  public final TextView statusTextView;
  public final TextView titleTextView;
  public final Button changeNumberButton;
  private MobileVerifier presenter;

  private long dirtyFlags = -1;
  private final android.view.View.OnClickListener sendClickListener;
  private final android.view.View.OnClickListener verifyClickListener;
  private final android.view.View.OnClickListener changeClickListener;
  static {
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.status_text_view, 5);
    sViewsWithIds.put(R.id.ll_number, 6);
    sViewsWithIds.put(R.id.ccp, 7);
    sViewsWithIds.put(R.id.phone_number_edit_text, 8);
    sViewsWithIds.put(R.id.phone_number_tv, 9);
    sViewsWithIds.put(R.id.progress_bar, 10);
  }
  private VerifiedMobileNumbersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eleven slots in all. Only the views found by tag have their tags cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.countryCodePicker = (CountryCodePicker) bindings[7];
    this.sendButton = (Button) bindings[1];
    this.sendButton.setTag(null);
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.numberLayout = (LinearLayout) bindings[6];
    this.phoneNumberEditText = (EditText) bindings[8];
    this.phoneNumberTextView = (TextView) bindings[9];
    this.progressBar = (ProgressBar) bindings[10];
    this.verifyButton = (Button) bindings[2];
    this.verifyButton.setTag(null);
    this.statusTextView = (TextView) bindings[5];
    this.titleTextView = (TextView) bindings[4];
    this.changeNumberButton = (Button) bindings[3];
    this.changeNumberButton.setTag(null);
    setRootTag(root);
    sendClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
    verifyClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
    changeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);

    synchronized(this) {
        // Only the first-pass bit 0x2 is set here. executeBindings() tests nothing else, so the
        // 0x1 that setPresenter() sets leads to no view work.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public static VerifiedMobileNumbersBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_verified_mobile_numbers_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VerifiedMobileNumbersBinding(bindingComponent, view);
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackView) {

    // With a null presenter, every tap does nothing.
    switch (sourceId) {
  case 1:{
        com.lorvilia.mobikul.presenter.MobileVerifier presenter = this.presenter;
        if (presenter != null) {
            presenter.sendOtp();
        }
        break;
    }
  case 2:{
        com.lorvilia.mobikul.presenter.MobileVerifier presenter1 = this.presenter;
        if (presenter1 != null) {
            presenter1.sendOtp();
        }
        break;
    }
  case 3:{
        com.lorvilia.mobikul.presenter.MobileVerifier presenter2 = this.presenter;
        if (presenter2 != null) {
            // shows the dialog for entering the four-digit confirmation code
            presenter2.binding = (MessageConfirmationDialogBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from(presenter2.activity),
                    R.layout.message_confirmation_dialog_layout, null, false);
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(presenter2.activity,
                    R.style.AlertDialogTheme);
            builder.setView(presenter2.binding.getRoot());
            // With cancelable false, back presses and touches outside the dialog do not close it.
            builder.setCancelable(false);
            presenter2.dialog = builder.create();
            presenter2.dialog.show();
            // codeFields needs at least four slots, or this throws
            // ArrayIndexOutOfBoundsException.
            presenter2.codeFields[0] = presenter2.binding.codeDigit1;
            presenter2.codeFields[1] = presenter2.binding.codeDigit2;
            presenter2.codeFields[2] = presenter2.binding.codeDigit3;
            presenter2.codeFields[3] = presenter2.binding.codeDigit4;
            // Text watchers go on fields 0 to 2 and key listeners on fields 1 to 3, and each is
            // given its field index. The last field gets no watcher and the first gets no key
            // listener.
            for (int index = 0; index < 3; index++) {
                presenter2.codeFields[index].addTextChangedListener(new com.lorvilia.mobikul.presenter.MobileVerifier.CodeDigitWatcher(presenter2, index));
            }
            for (int index = 1; index < 4; index++) {
                presenter2.codeFields[index].setOnKeyListener(new com.lorvilia.mobikul.presenter.MobileVerifier.CodeDigitKeyListener(presenter2, index));
            }
            // Cancel and submit each get their own listener object that holds the presenter.
            presenter2.binding.cancelButton.setOnClickListener(new com.lorvilia.mobikul.presenter.MobileVerifier.CancelClickListener(presenter2));
            presenter2.binding.submitButton.setOnClickListener(new com.lorvilia.mobikul.presenter.MobileVerifier.SubmitClickListener(presenter2));
        }
        break;
    }
  }
  }
  public final void setPresenter(MobileVerifier presenter) {
      this.presenter = presenter;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(34);
      super.requestRebind();
  }
  @Override
  protected final boolean onFieldChange(int localFieldId, int fieldId) {
    return false;
  }
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.sendButton.setOnClickListener(sendClickListener);
        this.verifyButton.setOnClickListener(verifyClickListener);
        this.changeNumberButton.setOnClickListener(changeClickListener);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
}
