/*
 * Two-way binds a sign-in form to a SignInData object and forwards its clicks to a
 * SignInPresenter. Setters and property-change notifications from SignInData OR bits into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads only
 * the SignInData values the bits call for, and pushes them into the views. Edits to the username,
 * password and remember-me views flow back into SignInData through InverseBindingListeners. Clicks
 * go through one callback that switches on a listener id and calls the matching presenter method.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.model.customer.signin.SignInData;
import com.lorvilia.mobikul.presenter.SignInPresenter;

/**
 * Implements the click Listener so that the five OnClickListener objects built in the constructor
 * can route every click back to _internalCallbackOnClick, tagged with their own id.
 */
public final class FragmentSignInBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that are looked up but never bound to slots 11 to 15 of the array
     * built by mapBindings; slots 0 to 10 are the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    
    public final ImageView cardBg;
    public final CountryCodePicker ccp;
    public final TextView signInLabel;
    public final EditText passwordEdit;
    public final LinearLayout body;
    private final NestedScrollView scrollView;
    private final ImageView closeImage;
    private final TextView usernameErrorText;
    private final TextView passwordErrorText;
    private final Button signInButton;
    private final AppCompatCheckBox rememberMeCheckBox;
    private final TextView registerText;
    private final TextView forgotPasswordText;
    public final TextView passwordStatus;
    public final EditText usernameEdit;
    public final ImageView userImage;
    
    /**
     * Observed model, registered as local field 0, so its property changes arrive in
     * onFieldChange; read at bind and click time, never cached elsewhere.
     */
    private SignInData signInData;
    /**
     * Only read when a click arrives, so replacing it needs no view update.
     */
    private SignInPresenter handler;
    
    /**
     * Copies the password view's text back into the current SignInData after each edit, and does
     * nothing while no data object is set.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String passwordEditToString = TextViewBindingAdapter.getTextString(passwordEdit);
            SignInData signInDataObject = signInData;
            if ((signInDataObject != null ? 1 : 0) != 0) {
                signInDataObject.setPassword(passwordEditToString);
            }
        }
    };
    /**
     * Same write-back as the password listener, for the remember-me checkbox state.
     */
    private InverseBindingListener rememberMeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean rememberMeCheckBoxToBoolean = rememberMeCheckBox.isChecked();
            SignInData signInDataObject = signInData;
            if ((signInDataObject != null ? 1 : 0) != 0) {
                signInDataObject.setRememberMe(rememberMeCheckBoxToBoolean);
            }
        }
    };
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String usernameEditToString = TextViewBindingAdapter.getTextString(usernameEdit);
            SignInData signInDataObject = signInData;
            if ((signInDataObject != null ? 1 : 0) != 0) {
                signInDataObject.setUsername(usernameEditToString);
            }
        }
    };
    
    /**
     * Bitmask of pending work. 0x1 is whole data, 0x2 presenter, 0x4/0x8 username validated/error,
     * 0x10/0x20 password validated/error, 0x40 first full bind. Bits from 0x80 up are set during
     * executeBindings to record which branch a value took.
     */
    private long dirtyFlags = -1L;
    
    /**
     * Each wraps this binding with a fixed id: 1 sign-in label, 2 sign-in button, 3 register, 4
     * forgot password, 5 close.
     */
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener signInClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener forgotPasswordClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_bg, 11);
        sViewsWithIds.put(R.id.ll_body, 12);
        sViewsWithIds.put(R.id.user_image, 13);
        sViewsWithIds.put(R.id.ccp, 14);
        sViewsWithIds.put(R.id.password_status, 15);
    }

    private FragmentSignInBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills a 16-entry array from the view tree: tagged views by their tag index and the ids
        // in sViewsWithIds by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cardBg = (ImageView) bindings[11];
        this.ccp = (CountryCodePicker) bindings[14];
        this.signInLabel = (TextView) bindings[3];
        this.signInLabel.setTag("true");
        this.passwordEdit = (EditText) bindings[4];
        // Clears the binding tags mapBindings used for lookup, so the views' tags are free after
        // binding.
        this.passwordEdit.setTag(null);
        this.body = (LinearLayout) bindings[12];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.closeImage = (ImageView) bindings[10];
        this.closeImage.setTag(null);
        this.usernameErrorText = (TextView) bindings[2];
        this.usernameErrorText.setTag(null);
        this.passwordErrorText = (TextView) bindings[5];
        this.passwordErrorText.setTag(null);
        this.signInButton = (Button) bindings[6];
        this.signInButton.setTag(null);
        this.rememberMeCheckBox = (AppCompatCheckBox) bindings[7];
        this.rememberMeCheckBox.setTag(null);
        this.registerText = (TextView) bindings[8];
        this.registerText.setTag(null);
        this.forgotPasswordText = (TextView) bindings[9];
        this.forgotPasswordText.setTag(null);
        this.passwordStatus = (TextView) bindings[15];
        this.usernameEdit = (EditText) bindings[1];
        this.usernameEdit.setTag(null);
        this.userImage = (ImageView) bindings[13];
        setRootTag(root);
        this.imageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.closeClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.signInClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.registerClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.forgotPasswordClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Setting only 0x40 makes the first executeBindings attach all listeners and push every
        // value, because every update mask includes 0x40.
        synchronized(this) {
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * The only way to build this binding, since the constructor is private; a root without the
     * expected layout tag is rejected with a RuntimeException.
     */
    public static FragmentSignInBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignInBinding(bindingComponent, view);
    }
    
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return markFieldDirty(fieldId);
        }
        return false;
    }
    /**
     * Translates a changed property id into its dirty bit; an id not listed returns false, so no
     * rebind is triggered for it.
     */
    private boolean markFieldDirty(int fieldId) {
        switch(fieldId) {
        
            // whole sign in data
            case 0:
            {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // usernameValidated
              case 113:
            {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            // usernameError
              case 112:
            {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            // passwordValidated
              case 53:
            {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            // passwordError
              case 52:
            {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so changes arriving while views are updated
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String passwordErrorText_passwordStatus = null;
        boolean signInDataRememberMe = false;
        boolean signInData_usernameError_empty = false;
        boolean signInDataPasswordValidated = false;
        boolean signInData_usernameError_null = false;
        String signInData_usernameError = null;
        SignInData signInData = this.signInData;
        boolean signInData_passwordError_empty = false;
        boolean signInDataUsernameValidated = false;
        String signInData_password = null;
        boolean signInData_passwordError_null = false;
        String signInData_username = null;
        String signInData_passwordError = null;
        
        // 0x7d covers every input bit except 0x2, so a presenter change alone skips all model
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {

                // Text and checkbox values change only on first bind or a whole-data change
                // (0x41), never for a single validated or error property.
                if ((dirtyFlags & 0x41L) != 0 && signInData != null) {
                        // read signInData.rememberMe
                        signInDataRememberMe = signInData.isRememberMe();
                        // read signInData.password
                        signInData_password = signInData.getPassword();
                        // read signInData.username
                        signInData_username = signInData.getUsername();
                }
                if ((dirtyFlags & 0x71L) != 0) {

                        if (signInData != null) {
                            // read signInData.passwordValidated
                            signInDataPasswordValidated = signInData.isPasswordValidated();
                        }
                        // Records the passwordValidated branch: 0x400 when true, 0x200 when false;
                        // 0x200 later forces a read of passwordError for the status text.
                        if((dirtyFlags & 0x71L) != 0) {
                            if(signInDataPasswordValidated) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }
                }
                // 0x49: the username error changed, or the whole data. A null error sets 0x100; a
                // non-null one sets 0x80 so its emptiness is checked below.
                if ((dirtyFlags & 0x49L) != 0) {

                        if (signInData != null) {
                            // read signInData.usernameError
                            signInData_usernameError = signInData.getUsernameError();
                        }

                        // read signInData.usernameError == null
                        signInData_usernameError_null = signInData_usernameError == null;
                        if((dirtyFlags & 0x49L) != 0) {
                            if(signInData_usernameError_null) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                }
                // 0x4d includes the error bit 0x8 because the username status text shows the error
                // whenever the username is not validated.
                if ((dirtyFlags & 0x4dL) != 0) {

                        if (signInData != null) {
                            // read signInData.usernameValidated
                            signInDataUsernameValidated = signInData.isUsernameValidated();
                        }
                        if((dirtyFlags & 0x4dL) != 0) {
                            if(signInDataUsernameValidated) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                // Same null/non-null split as the username error, recording 0x40000 for null and
                // 0x20000 for non-null.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (signInData != null) {
                            // read signInData.passwordError
                            signInData_passwordError = signInData.getPasswordError();
                        }

                        // read signInData.passwordError == null
                        signInData_passwordError_null = signInData_passwordError == null;
                        if((dirtyFlags & 0x61L) != 0) {
                            if(signInData_passwordError_null) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                }
        }
        // Second read of usernameError when the username is not validated (0x800) or the error is
        // non-null (0x80); emptiness is only checked for a non-null string.
        if ((dirtyFlags & 0x880L) != 0) {

                if (signInData != null) {
                    // read signInData.usernameError
                    signInData_usernameError = signInData.getUsernameError();
                }

                if ((dirtyFlags & 0x80L) != 0 && signInData_usernameError != null) {
                    // read signInData.usernameError.empty
                    signInData_usernameError_empty = signInData_usernameError.isEmpty();
                }
        }
        // Mirror of the username block: 0x200 means not validated, 0x20000 means non-null error.
        if ((dirtyFlags & 0x20200L) != 0) {

                if (signInData != null) {
                    // read signInData.passwordError
                    signInData_passwordError = signInData.getPasswordError();
                }

                if ((dirtyFlags & 0x20000L) != 0 && signInData_passwordError != null) {
                    // read signInData.passwordError.empty
                    signInData_passwordError_empty = signInData_passwordError.isEmpty();
                }
        }
        // username error is hidden when it is null or empty
        int usernameErrorVisibility;
        // A null error counts as empty, and an empty error gives 8 (View.GONE). Example: null or
        // "" hides the text; a non-empty message gives 0 (View.VISIBLE).
        if ((dirtyFlags & 0x49L) != 0) {
                if (signInData_usernameError_null) {
                    signInData_usernameError_empty = true;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (signInData_usernameError_empty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                usernameErrorVisibility = signInData_usernameError_empty ? 8 : 0;
        } else {
                usernameErrorVisibility = 0;
        }
        // A validated password shows a single space instead of its error. Otherwise it shows
        // passwordError, which may be null.
        if ((dirtyFlags & 0x71L) != 0) {
                // read signInData.passwordValidated ? " " : signInData.passwordError
                passwordErrorText_passwordStatus = signInDataPasswordValidated ? " " : signInData_passwordError;
        }
        // read signInData.usernameValidated ? " " : signInData.usernameError
        String usernameErrorText_usernameStatus = (dirtyFlags & 0x4dL) != 0 ? signInDataUsernameValidated ? " " : signInData_usernameError : null;
        // password error is hidden when it is null or empty
        int passwordErrorVisibility;
        // Example: with SignInData set to null, the error reads as null, so it counts as empty and
        // passwordErrorText becomes GONE.
        if ((dirtyFlags & 0x61L) != 0) {
                if (signInData_passwordError_null) {
                    signInData_passwordError_empty = true;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (signInData_passwordError_empty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                passwordErrorVisibility = signInData_passwordError_empty ? 8 : 0;
        } else {
                passwordErrorVisibility = 0;
        }
        // Listeners are attached only on the first pass, since 0x40 is set nowhere but the
        // constructor; a new SignInData reuses them because they read the field on each change.
        if ((dirtyFlags & 0x40L) != 0) {

                this.signInLabel.setOnClickListener(this.imageClickListener);
                TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.passwordListener);
                this.closeImage.setOnClickListener(this.closeClickListener);
                this.signInButton.setOnClickListener(this.signInClickListener);
                CompoundButtonBindingAdapter.setListeners(this.rememberMeCheckBox, null, this.rememberMeListener);
                this.registerText.setOnClickListener(this.registerClickListener);
                this.forgotPasswordText.setOnClickListener(this.forgotPasswordClickListener);
                TextViewBindingAdapter.setTextWatcher(this.usernameEdit, null, null, null, this.usernameListener);
        }
        // With null SignInData both text fields get null and the checkbox is unchecked, because
        // the reads above were skipped.
        if ((dirtyFlags & 0x41L) != 0) {

                TextViewBindingAdapter.setText(this.passwordEdit, signInData_password);
                CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckBox, signInDataRememberMe);
                TextViewBindingAdapter.setText(this.usernameEdit, signInData_username);
        }
        // Text updates on 0x4d, but visibility below only on 0x49, so a change to
        // usernameValidated alone leaves visibility as it was.
        if ((dirtyFlags & 0x4dL) != 0) {
                TextViewBindingAdapter.setText(this.usernameErrorText, usernameErrorText_usernameStatus);
        }
        if ((dirtyFlags & 0x49L) != 0) {
                this.usernameErrorText.setVisibility(usernameErrorVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
                TextViewBindingAdapter.setText(this.passwordErrorText, passwordErrorText_passwordStatus);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.passwordErrorText.setVisibility(passwordErrorVisibility);
        }
    }
    /**
     * Only stores the presenter and notifies; each click reads it at that moment.
     */
    public final void setPresenter(SignInPresenter presenter) {
        this.handler = presenter;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with this setter's property id.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public final void setSignInData(SignInData signInData) {
        // Moves the field-0 registration to the new object, so change notifications from it reach
        // onFieldChange.
        updateRegistration(0, (Observable) signInData);
        this.signInData = signInData;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int _id, View _internalView) {
        switch(_id) {
            case 2:
                {
                    // localize variables for thread safety
                    SignInData signInData = this.signInData;
                    SignInPresenter handler = this.handler;

                    // Login needs both the presenter and the data. It passes the current
                    // validation flags and the text last written back by the inverse listeners.
                    if (handler != null && signInData != null) {
                        handler.login(signInData.isUsernameValidated(), signInData.isPasswordValidated(), signInData.getUsername(), signInData.getPassword());
                    }
                    break;
                }
            case 5:
                {
                    // localize variables for thread safety
                    SignInPresenter handler = this.handler;

                    if (handler != null) {
                        handler.close();
                    }
                    break;
                }
            case 4:
                {
                    // localize variables for thread safety
                    SignInPresenter handler = this.handler;

                    if (handler != null) {
                        handler.showForgotPasswordDialog();
                    }
                    break;
                }
            case 3:
                {
                    // localize variables for thread safety
                    SignInPresenter handler = this.handler;

                    if (handler != null) {
                        handler.openRegistration();
                    }
                    break;
                }
            case 1:
                {
                    // localize variables for thread safety
                    SignInPresenter handler = this.handler;

                    if (handler != null) {
                        // Passes the clicked view, the sign-in label, to the presenter.
                        handler.toggleLoginType(_internalView);
                    }
                    break;
                }
        }
    }
}
