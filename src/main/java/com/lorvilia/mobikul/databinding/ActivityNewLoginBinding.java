/*
 * Binds the login screen's views to a SignInData model and a SignInPresenter. setSignInData
 * registers the model for observation, so its property changes come back through onFieldChange and
 * markDirty as bits in flags. executeBindings then reads only the properties behind the set bits
 * and pushes them into the username and password fields, the remember-me box and the two error
 * labels. Edits flow the other way through three InverseBindingListeners that write text and
 * checked state back into the model. Clicks on five views reach _internalCallbackOnClick, which
 * forwards them to the presenter as it is at click time.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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

public final class ActivityNewLoginBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding tag to their slot in the array mapBindings returns; slots
     * 11 to 15 follow the tagged views, which fill slots 0 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_bg, 11);
        sViewsWithIds.put(R.id.ll_body, 12);
        sViewsWithIds.put(R.id.user_image, 13);
        sViewsWithIds.put(R.id.ccp, 14);
        sViewsWithIds.put(R.id.password_status, 15);
    }

    // views
    public final ImageView cardBg;
    public final CountryCodePicker countryCodePicker;

    public final TextView signUpLink;
    public final EditText passwordField;
    public final LinearLayout bodyLayout;

    private final NestedScrollView scrollView;
    private final ImageView backButton;
    private final TextView usernameError;
    private final TextView passwordError;

    private final Button loginButton;

    private final AppCompatCheckBox rememberMeCheckBox;
    private final TextView forgotPasswordText;

    private final TextView signUpText;

    public final TextView passwordStatus;
    public final EditText usernameField;
    public final ImageView userImage;
    // click listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // variables
    public SignInPresenter presenter;
    /**
     * Observed model at local field id 0. It is null until setSignInData is called, and while it
     * is null the inverse listeners drop edits and the login click does nothing.
     */
    private SignInData signInData;
    // listeners
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInData.password
            //         is signInData.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            // localize variables for thread safety
            // signInData
            SignInData signInData = ActivityNewLoginBinding.this.signInData;
            // signInData != null
            boolean signInDataJavaLangObjectNull = false;

            signInDataJavaLangObjectNull = (signInData) != (null);
            if (signInDataJavaLangObjectNull) {

                signInData.setPassword(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the checkbox's checked state into the model's rememberMe each time it changes, or
     * drops it when no model is set.
     */
    private InverseBindingListener rememberMeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInData.rememberMe
            //         is signInData.setRememberMe((boolean) callbackArg_0)
            boolean callbackArg_0 = rememberMeCheckBox.isChecked();
            // localize variables for thread safety
            // signInData
            SignInData signInData = ActivityNewLoginBinding.this.signInData;
            // signInData != null
            boolean signInDataJavaLangObjectNull = false;

            signInDataJavaLangObjectNull = (signInData) != (null);
            if (signInDataJavaLangObjectNull) {

                signInData.setRememberMe(((boolean) (callbackArg_0)));
            }
        }
    };

    /**
     * Copies usernameField's text into the model's username on each change, or drops it when no
     * model is set.
     */
    private InverseBindingListener usernameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInData.username
            //         is signInData.setUsername((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameField);
            // localize variables for thread safety
            // signInData
            SignInData signInData = ActivityNewLoginBinding.this.signInData;
            // signInData != null
            boolean signInDataJavaLangObjectNull = false;

            signInDataJavaLangObjectNull = (signInData) != (null);
            if (signInDataJavaLangObjectNull) {

                signInData.setUsername(((String) (callbackArg_0)));
            }
        }
    };

    /**
     * Dirty bits: 0x1 is the whole model or all its properties, 0x2 the presenter, 0x4, 0x8, 0x10
     * and 0x20 single model properties from markDirty, and 0x40 the first pass. Bits from 0x80 up
     * are set only inside executeBindings, to record which side of each null, empty or validated
     * test was taken. Starting at -1 leaves every bit set until the constructor replaces it.
     */
    private long flags = -1L;

    private ActivityNewLoginBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed local field, signInData, at local id 0, which is why onFieldChange() only
        // handles id 0.
        super(bindingComponent, root, 1);
        // Sixteen slots: the eleven tagged views plus the five listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.cardBg = (ImageView) bindings[11];
        this.countryCodePicker = (CountryCodePicker) bindings[14];
        this.signUpLink = (TextView) bindings[3];
        this.signUpLink.setTag("true");
        this.passwordField = (EditText) bindings[4];
        this.passwordField.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[12];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.backButton = (ImageView) bindings[10];
        this.backButton.setTag(null);
        this.usernameError = (TextView) bindings[2];
        this.usernameError.setTag(null);
        this.passwordError = (TextView) bindings[5];
        this.passwordError.setTag(null);
        this.loginButton = (Button) bindings[6];
        this.loginButton.setTag(null);
        this.rememberMeCheckBox = (AppCompatCheckBox) bindings[7];
        this.rememberMeCheckBox.setTag(null);
        this.forgotPasswordText = (TextView) bindings[8];
        this.forgotPasswordText.setTag(null);
        this.signUpText = (TextView) bindings[9];
        this.signUpText.setTag(null);
        this.passwordStatus = (TextView) bindings[15];
        this.usernameField = (EditText) bindings[1];
        this.usernameField.setTag(null);
        this.userImage = (ImageView) bindings[13];
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the first pass wires all listeners
            // and writes defaults to every view before any model is set. With signInData null,
            // both error labels end up GONE and the inputs get null text.
            flags = 0x40L;
        }
        // Schedules the first executeBindings instead of running it inside the constructor.
        requestRebind();
    }

    public static ActivityNewLoginBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for activity_new_login; any other tag, null included,
        // throws before a binding is built.
        if (!"layout/activity_new_login_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityNewLoginBinding(bindingComponent, root);
    }

    // Marks the bindings that depend on the changed SignInData property as dirty
    private boolean markDirty(int fieldId) {
        // Maps a SignInData property id to the dirty bit whose masks cover the views it affects.
        // For example, 52 sets 0x20, which is in masks 0x71 and 0x61, so both the password error
        // text and its visibility are recomputed; 53 sets 0x10 and refreshes only that text. 112
        // sets 0x8, refreshing the username error text and visibility; 113 sets 0x4, text only. Id
        // 0 marks the whole model, and any other id returns false, so the change is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    flags |= 0x1L;
                }
                return true;
            case 52:
                synchronized (this) {
                    flags |= 0x20L;
                }
                return true;
            case 53:
                synchronized (this) {
                    flags |= 0x10L;
                }
                return true;
            case 112:
                synchronized (this) {
                    flags |= 0x8L;
                }
                return true;
            case 113:
                synchronized (this) {
                    flags |= 0x4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SignInPresenter presenter = ActivityNewLoginBinding.this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleLoginType(view);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SignInPresenter presenter = ActivityNewLoginBinding.this.presenter;
                // signInData != null
                boolean signInDataJavaLangObjectNull = false;
                // signInData
                SignInData signInData = ActivityNewLoginBinding.this.signInData;

                presenterJavaLangObjectNull = (presenter) != (null);
                signInDataJavaLangObjectNull = (signInData) != (null);
                // Login needs both the presenter and the model. It passes the model's validation
                // flags and values as they are at the moment of the click, which the inverse
                // listeners keep in step with the inputs.
                if (presenterJavaLangObjectNull && signInDataJavaLangObjectNull) {


                    // presenter.login(
                    presenter.login(
                            // signInData.usernameValidated
                            signInData.isUsernameValidated()
                            // signInData.passwordValidated
                            , signInData.isPasswordValidated()
                            // signInData.username
                            , signInData.getUsername()
                            // signInData.password
                            , signInData.getPassword());
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SignInPresenter presenter = ActivityNewLoginBinding.this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showForgotPasswordDialog();
                }
                break;
            }
            case 4: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SignInPresenter presenter = ActivityNewLoginBinding.this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openRegistration();
                }
                break;
            }
            case 5: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                SignInPresenter presenter = ActivityNewLoginBinding.this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openHome();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x2 is in none of executeBindings' masks, so a new presenter repaints nothing; clicks
     * still use it because they read the field each time.
     */
    public void setPresenter(SignInPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            flags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setSignInData(SignInData signInData) {
        // Registers the model as observed object 0 so its property notifications reach
        // onFieldChange. Bit 0x1 then forces a full reread of every model property on the next
        // pass.
        updateRegistration(0, signInData);
        this.signInData = signInData;
        synchronized (this) {
            flags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId) {
        // Only local id 0 exists, so changes from any other id are ignored.
        switch (localFieldId) {
            case 0:
                return markDirty(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so bits set while this pass runs stay
            // in place for the next pass instead of being wiped by this one.
            flags = this.flags;
            this.flags = 0;
        }
        // signInData.passwordValidated ? " " : passwordError
        String signInDataPasswordValidatedSPasswordError = null;
        // (signInData.usernameError == null || signInData.usernameError.empty) ? View.GONE : View.VISIBLE
        int signInDataUsernameErrorEmptyViewGONEViewVISIBLE = 0;
        // signInData.password
        String signInDatapassword = null;
        // signInData.passwordValidated
        boolean signInDataPasswordValidated = false;
        // signInData.usernameValidated
        boolean signInDatausernameValidated = false;
        // signInData.rememberMe
        boolean signInDatarememberMe = false;
        // signInData.username
        String signInDatausername = null;
        // signInData
        SignInData signInData = this.signInData;
        // (signInData.passwordError == null || signInData.passwordError.empty) ? View.GONE : View.VISIBLE
        int signInDataPasswordErrorEmptyViewGONEViewVISIBLE = 0;
        // (signInData.passwordError.empty)
        boolean signInDataPasswordErrorEmpty = false;
        // signInData.usernameError
        String signInDatausernameError = null;
        // signInData.usernameError == null
        boolean signInDataUsernameErrorJavaLangObjectNull = false;
        // signInData.passwordError
        String signInDataPasswordError = null;
        // signInData.passwordError == null
        boolean signInDataPasswordErrorJavaLangObjectNull = false;
        // signInData.usernameValidated ? " " : usernameError
        String signInDataUsernameValidatedSUsernameError = null;
        // (signInData.usernameError.empty)
        boolean signInDataUsernameErrorEmpty = false;

        // 0x7d is the union of every model bit and the first-pass bit. The nested blocks read only
        // the properties whose bits are set and record each branch they take in the high bits.
        if ((flags & 0x7dL) != 0) {


            if ((flags & 0x41L) != 0) {

                if (signInData != null) {
                    // read signInData.rememberMe
                    signInDatarememberMe = signInData.isRememberMe();
                    // read signInData.password
                    signInDatapassword = signInData.getPassword();
                    // read signInData.username
                    signInDatausername = signInData.getUsername();
                }
            }
            if ((flags & 0x71L) != 0) {

                if (signInData != null) {
                    // read signInData.passwordValidated
                    signInDataPasswordValidated = signInData.isPasswordValidated();
                }
                // Records which value passwordValidated had: 0x400 for true, 0x200 for false.
                // 0x200 later makes the 0x20200 block read passwordError, because an unvalidated
                // password shows that error as its label text.
                if ((flags & 0x71L) != 0) {
                    if (signInDataPasswordValidated) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
            }
            if ((flags & 0x49L) != 0) {

                if (signInData != null) {
                    // read signInData.usernameError
                    signInDatausernameError = signInData.getUsernameError();
                }

                signInDataUsernameErrorJavaLangObjectNull = (signInDatausernameError) == (null);
                // 0x100 marks a null usernameError, which counts as empty. 0x80 marks a non-null
                // one, whose emptiness is checked in the 0x880 block.
                if ((flags & 0x49L) != 0) {
                    if (signInDataUsernameErrorJavaLangObjectNull) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }
            }
            if ((flags & 0x4dL) != 0) {

                if (signInData != null) {
                    // read signInData.usernameValidated
                    signInDatausernameValidated = signInData.isUsernameValidated();
                }
                // 0x1000 means validated and 0x800 not. An unvalidated username shows
                // usernameError, so 0x800 causes the error to be read below even when the 0x49
                // block did not run.
                if ((flags & 0x4dL) != 0) {
                    if (signInDatausernameValidated) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }
            }
            if ((flags & 0x61L) != 0) {

                if (signInData != null) {
                    // read signInData.passwordError
                    signInDataPasswordError = signInData.getPasswordError();
                }

                signInDataPasswordErrorJavaLangObjectNull = (signInDataPasswordError) == (null);
                // 0x40000 marks a null passwordError and 0x20000 a non-null one, whose emptiness
                // is checked in the 0x20200 block.
                if ((flags & 0x61L) != 0) {
                    if (signInDataPasswordErrorJavaLangObjectNull) {
                        flags |= 0x40000L;
                    } else {
                        flags |= 0x20000L;
                    }
                }
            }
        }

        // Second phase: reads usernameError when a non-null error needs its emptiness tested
        // (0x80) or an unvalidated username needs it as text (0x800). If only property 113 changed
        // and usernameValidated is false, this is the only place the error is read.
        if (((flags & 0x880L) != 0)) {

            if (signInData != null) {
                // read signInData.usernameError
                signInDatausernameError = signInData.getUsernameError();
            }
            if ((flags & 0x80L) != 0 && signInDatausernameError != null) {
                // read signInData.usernameError.empty
                signInDataUsernameErrorEmpty = signInDatausernameError.isEmpty();
            }
        }
        // Reads passwordError when a non-null error needs its emptiness tested (0x20000) or an
        // unvalidated password needs it as text (0x200).
        if (((flags & 0x20200L) != 0)) {

            if (signInData != null) {
                // read signInData.passwordError
                signInDataPasswordError = signInData.getPasswordError();
            }
            if ((flags & 0x20000L) != 0 && signInDataPasswordError != null) {
                // read signInData.passwordError.empty
                signInDataPasswordErrorEmpty = signInDataPasswordError.isEmpty();
            }
        }

        if ((flags & 0x49L) != 0) {

            // A null error counts as empty, so the label is GONE for both null and an empty
            // string; only a non-empty message makes it VISIBLE.
            if (signInDataUsernameErrorJavaLangObjectNull) {
                signInDataUsernameErrorEmpty = true;
            }
            if ((flags & 0x49L) != 0) {
                if (signInDataUsernameErrorEmpty) {
                    flags |= 0x4000L;
                } else {
                    flags |= 0x2000L;
                }
            }

            // read (signInData.usernameError == null || signInData.usernameError.empty) ? View.GONE : View.VISIBLE
            signInDataUsernameErrorEmptyViewGONEViewVISIBLE = ((signInDataUsernameErrorEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // A validated password shows a single space in place of the error string; otherwise it
        // shows the error text, which may be null.
        if ((flags & 0x71L) != 0) {


            // read signInData.passwordValidated ? " " : passwordError
            signInDataPasswordValidatedSPasswordError = ((signInDataPasswordValidated) ? (" ") : (signInDataPasswordError));
        }
        // Example: usernameValidated false with usernameError "Required" gives the text
        // "Required"; usernameValidated true gives " " whatever the error holds.
        if ((flags & 0x4dL) != 0) {


            // read signInData.usernameValidated ? " " : usernameError
            signInDataUsernameValidatedSUsernameError = ((signInDatausernameValidated) ? (" ") : (signInDatausernameError));
        }
        if ((flags & 0x61L) != 0) {

            if (signInDataPasswordErrorJavaLangObjectNull) {
                signInDataPasswordErrorEmpty = true;
            }
            if ((flags & 0x61L) != 0) {
                if (signInDataPasswordErrorEmpty) {
                    flags |= 0x10000L;
                } else {
                    flags |= 0x8000L;
                }
            }

            // read (signInData.passwordError == null || signInData.passwordError.empty) ? View.GONE : View.VISIBLE
            signInDataPasswordErrorEmptyViewGONEViewVISIBLE = ((signInDataPasswordErrorEmpty) ? (View.GONE) : (View.VISIBLE));
        }

        // Listeners are attached only on the first pass, and later passes leave them in place.
        if ((flags & 0x40L) != 0) {

            this.signUpLink.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordFieldandroidTextAttrChanged);
            this.backButton.setOnClickListener(mCallback6);
            this.loginButton.setOnClickListener(mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.rememberMeCheckBox, null, rememberMeCheckBoxandroidCheckedAttrChanged);
            this.forgotPasswordText.setOnClickListener(mCallback3);
            this.signUpText.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.usernameField, null, null, null, usernameFieldandroidTextAttrChanged);
        }
        // Runs only when the whole model changed (0x1) or on the first pass, never on
        // single-property notifications.
        if ((flags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, signInDatapassword);
            CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckBox, signInDatarememberMe);
            TextViewBindingAdapter.setText(this.usernameField, signInDatausername);
        }
        // Text and visibility use different masks. Text follows both the validated flag and the
        // error (0x4d), while visibility follows only the error (0x49). A validated username with
        // a non-empty error therefore leaves the label VISIBLE, showing a space.
        if ((flags & 0x4dL) != 0) {

            TextViewBindingAdapter.setText(this.usernameError, signInDataUsernameValidatedSUsernameError);
        }
        if ((flags & 0x49L) != 0) {

            this.usernameError.setVisibility(signInDataUsernameErrorEmptyViewGONEViewVISIBLE);
        }
        if ((flags & 0x71L) != 0) {

            TextViewBindingAdapter.setText(this.passwordError, signInDataPasswordValidatedSPasswordError);
        }
        if ((flags & 0x61L) != 0) {

            this.passwordError.setVisibility(signInDataPasswordErrorEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the first-pass bit before the first
            // executeBindings.
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }
}
