/*
 * Binds the account information screen's views to an account-info model, a progress Boolean and a
 * fingerprint helper, and turns the screen's clicks into actions. Setters record which input
 * changed as a bit in mDirtyFlags and request a rebind; executeBindings then reads the model once,
 * converts its booleans into VISIBLE or GONE for the prefix, suffix, middle name, date of birth,
 * tax, gender, email and password sections, and pushes text and switch states into the views.
 * Edits flow back through InverseBindingListeners that copy each field or switch into the model.
 * Clicks arrive as numbered callbacks: three toggle password masking, one opens a date picker, and
 * submit validates the form and then either sets up fingerprint authentication or saves through
 * the helper.
 */
package com.lorvilia.mobikul.databinding;

import android.text.InputType;
import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.support.v4.app.ActivityCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData;
import com.lorvilia.mobikul.presenter.AccountInfoFingerprintHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.KeyGenerator;

/**
 * Implementing the generated OnClickListener.Listener lets each click wrapper built in the
 * constructor call back into _internalCallbackOnClick with its own small id instead of needing a
 * separate listener class per view.
 */
public final class ActivityAccountInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that carry an id but no binding expression;
     * these are found by id rather than by tag, so the constructor never clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 40 to 42 come after the tagged views in slots 0 to 39, which is why mapBindings is
        // asked for 43 entries.
        sViewsWithIds.put(R.id.password_status, 40);
        sViewsWithIds.put(R.id.confm_password_status, 41);
        sViewsWithIds.put(R.id.finger_print_login_container, 42);
    }
    // views
    public final android.widget.Switch changesEmailSwitch;
    public final android.widget.Switch changesPasswordSwitch;
    /**
     * Public because the confirm-password toggle reaches it through handler.activity.binding and
     * changes its input type.
     */
    public final android.widget.EditText confirmNewPasswordField;
    public final TextView confirmPasswordStatus;
    public final android.widget.EditText currentPasswordField;
    public final android.widget.EditText dobField;
    public final android.widget.EditText emailField;
    /**
     * Public so the submit callback can make it visible and inflate the fingerprint prompt into
     * it.
     */
    public final RelativeLayout fingerprintLoginContainer;
    public final EditText firstNameField;
    public final Spinner genderSpinner;
    public final EditText lastNameField;
    /**
     * The private views below are used only inside this class, to apply visibility in
     * executeBindings or to attach click listeners.
     */
    private final RelativeLayout rootLayout;
    private final LinearLayout prefixContainer;
    private final LinearLayout suffixSpinnerContainer;
    private final TextView dobLabel;
    private final TextView taxLabel;
    private final TextView genderLabel;
    private final LinearLayout genderContainer;
    private final TextView mobileLabel;
    private final TextView emailLabel;
    private final TextView passwordChangeLabel;
    /**
     * Together with passwordChangeLabel, shown when either the email switch or the password switch
     * is on, not just the password one.
     */
    private final LinearLayout passwordChangeContainer;
    private final ImageView currentPasswordToggle;
    private final LinearLayout prefixSpinnerContainer;
    private final TextView passwordLabel;
    /**
     * Follows the password switch alone, like passwordLabel, newPasswordLabel and
     * newPasswordContainer.
     */
    private final LinearLayout currentPasswordContainer;
    private final ImageView newPasswordToggle;
    private final TextView newPasswordLabel;
    private final LinearLayout newPasswordContainer;
    private final ImageView confirmPasswordToggle;
    private final Button submitButton;
    private final ProgressBar progressBar;
    private final TextView middleNameLabel;
    private final LinearLayout suffixContainer;
    public final EditText middleNameField;
    public final EditText mobileField;
    public final EditText newPasswordField;
    public final TextView passwordStatus;
    public final EditText prefixField;
    public final Spinner prefixSpinner;
    public final EditText suffixField;
    public final Spinner suffixSpinner;
    public final EditText taxField;
    // variables
    private com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData accountInfo;
    /**
     * Drives the progress bar: true shows it, false or null hides it, and the submit callback does
     * nothing while it is true.
     */
    public Boolean flag;
    /**
     * Carries the activity, the three password-visibility states and the fingerprint objects used
     * by the click callbacks; every callback that needs it does nothing when it is null.
     */
    public com.lorvilia.mobikul.presenter.AccountInfoFingerprintHelper handler;
    // listeners
    private final View.OnClickListener submitClickListener;
    /**
     * Each of these wraps a callback id; the ids are assigned in the constructor and decoded by
     * the switch in _internalCallbackOnClick.
     */
    private final View.OnClickListener newPasswordToggleListener;
    private final View.OnClickListener currentPasswordToggleListener;
    private final View.OnClickListener confirmPasswordToggleListener;
    private final View.OnClickListener dobClickListener;
    /**
     * Copies the email switch state into the model whenever the switch flips. It reads
     * ActivityAccountInfoBinding.this.accountInfo at the moment it fires, so it always writes to
     * the current model. If that model then reports property id 24, onChangeAccountInfo sets bit
     * 0x8 and only the email-related blocks are redone.
     */
    private InverseBindingListener changesEmailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean changesEmailSwitchIsChecked = changesEmailSwitch.isChecked();
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            // With no model there is nowhere to store the value, so the change stays only in the
            // view instead of causing an exception.
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.changesEmailChecked = changesEmailSwitchIsChecked
                accountInfo.setChangesEmailChecked(changesEmailSwitchIsChecked);
            }
        }
    };
    /**
     * Same pattern for the password switch; a reported property id 25 sets bit 0x10, which
     * re-applies the password field visibility and the shared container.
     */
    private InverseBindingListener changesPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean changesPasswordSwitchIsChecked = changesPasswordSwitch.isChecked();
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.changesPasswordChecked = changesPasswordSwitchIsChecked
                accountInfo.setChangesPasswordChecked(changesPasswordSwitchIsChecked);
            }
        }
    };
    /**
     * Text watcher for the confirm field: getTextString turns the view's text into a String, and
     * the model receives it on every edit.
     */
    private InverseBindingListener confirmNewPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String confirmNewPasswordFieldStringString = TextViewBindingAdapter.getTextString(confirmNewPasswordField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.confirmNewPassword = confirmNewPasswordFieldStringString
                accountInfo.setConfirmNewPassword(confirmNewPasswordFieldStringString);
            }
        }
    };
    /**
     * Copies each edit of the current-password field into the model through setCurrentPassword.
     */
    private InverseBindingListener currentPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String currentPasswordFieldStringString = TextViewBindingAdapter.getTextString(currentPasswordField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.currentPassword = currentPasswordFieldStringString
                accountInfo.setCurrentPassword(currentPasswordFieldStringString);
            }
        }
    };
    /**
     * Also fires when the date picker writes a formatted date into dobField, so a picked date
     * reaches setDOBValue with no extra code in the click callback.
     */
    private InverseBindingListener dobListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String dobFieldStringString = TextViewBindingAdapter.getTextString(dobField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.DOBValue = dobFieldStringString
                accountInfo.setDOBValue(dobFieldStringString);
            }
        }
    };
    /**
     * Copies email edits into the model; the field itself is only visible while the email switch
     * is on.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String emailFieldStringString = TextViewBindingAdapter.getTextString(emailField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.email = emailFieldStringString
                accountInfo.setEmail(emailFieldStringString);
            }
        }
    };
    /**
     * Copies first-name edits into the model.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstNameFieldStringString = TextViewBindingAdapter.getTextString(firstNameField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.firstName = firstNameFieldStringString
                accountInfo.setFirstName(firstNameFieldStringString);
            }
        }
    };
    /**
     * Copies last-name edits into the model.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String lastNameFieldStringString = TextViewBindingAdapter.getTextString(lastNameField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.lastName = lastNameFieldStringString
                accountInfo.setLastName(lastNameFieldStringString);
            }
        }
    };
    /**
     * Copies middle-name edits into the model; it is attached whether or not the middle-name row
     * is visible.
     */
    private InverseBindingListener middleNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String middleNameFieldStringString = TextViewBindingAdapter.getTextString(middleNameField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.middleName = middleNameFieldStringString
                accountInfo.setMiddleName(middleNameFieldStringString);
            }
        }
    };
    /**
     * Copies mobile edits into the model; it is installed even though executeBindings keeps the
     * mobile field GONE.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String mobileFieldStringString = TextViewBindingAdapter.getTextString(mobileField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.mobile = mobileFieldStringString
                accountInfo.setMobile(mobileFieldStringString);
            }
        }
    };
    /**
     * Copies new-password edits into the model.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newPasswordFieldStringString = TextViewBindingAdapter.getTextString(newPasswordField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.newPassword = newPasswordFieldStringString
                accountInfo.setNewPassword(newPasswordFieldStringString);
            }
        }
    };
    /**
     * Only the prefix text field is bound back to the model; the prefix spinner gets no listener
     * in this class.
     */
    private InverseBindingListener prefixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String prefixFieldStringString = TextViewBindingAdapter.getTextString(prefixField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.prefixValue = prefixFieldStringString
                accountInfo.setPrefixValue(prefixFieldStringString);
            }
        }
    };
    /**
     * Like the prefix, only the suffix text field writes back; the suffix spinner has no listener
     * here.
     */
    private InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String suffixFieldStringString = TextViewBindingAdapter.getTextString(suffixField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.suffixValue = suffixFieldStringString
                accountInfo.setSuffixValue(suffixFieldStringString);
            }
        }
    };
    /**
     * Copies tax edits into the model through setTaxValue.
     */
    private InverseBindingListener taxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String taxFieldStringString = TextViewBindingAdapter.getTextString(taxField);
            // activity.accountInfo
            AccountInfoResponseData accountInfo = ActivityAccountInfoBinding.this.accountInfo;
            // activity.accountInfo != null
            boolean accountInfoJavaLangObjectNull = (accountInfo) != (null);
            if (accountInfoJavaLangObjectNull) {
                // activity.accountInfo.taxValue = taxFieldStringString
                accountInfo.setTaxValue(taxFieldStringString);
            }
        }
    };

    /**
     * Builds the binding over an already inflated root: mapBindings collects the 43 views by tag
     * or id, each tagged view has its binding tag cleared, the five click wrappers are created,
     * and the dirty bits are set so the first executeBindings runs every block once.
     */
    private ActivityAccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable registration slot, which setAccountInfo uses as slot
        // 0.
        super(bindingComponent, root, 1);
        // Indices must match the tags in the layout; reading a slot as the wrong widget type
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds);
        this.changesEmailSwitch = (android.widget.Switch) bindings[22];
        // Clearing the tag removes the marker that mapBindings used to find this view, leaving the
        // tag free for other use.
        this.changesEmailSwitch.setTag(null);
        this.changesPasswordSwitch = (android.widget.Switch) bindings[25];
        this.changesPasswordSwitch.setTag(null);
        this.confirmNewPasswordField = (android.widget.EditText) bindings[36];
        this.confirmNewPasswordField.setTag(null);
        // Views found through sViewsWithIds (slots 40 to 42) keep their tags; only tag-located
        // views get setTag(null).
        this.confirmPasswordStatus = (TextView) bindings[41];
        this.currentPasswordField = (android.widget.EditText) bindings[28];
        this.currentPasswordField.setTag(null);
        this.dobField = (android.widget.EditText) bindings[14];
        this.dobField.setTag(null);
        this.emailField = (android.widget.EditText) bindings[24];
        this.emailField.setTag(null);
        this.fingerprintLoginContainer = (RelativeLayout) bindings[42];
        this.firstNameField = (EditText) bindings[5];
        this.firstNameField.setTag(null);
        this.genderSpinner = (Spinner) bindings[19];
        this.genderSpinner.setTag(null);
        this.lastNameField = (EditText) bindings[8];
        this.lastNameField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prefixContainer = (LinearLayout) bindings[1];
        this.prefixContainer.setTag(null);
        this.suffixSpinnerContainer = (LinearLayout) bindings[11];
        this.suffixSpinnerContainer.setTag(null);
        this.dobLabel = (TextView) bindings[13];
        this.dobLabel.setTag(null);
        this.taxLabel = (TextView) bindings[15];
        this.taxLabel.setTag(null);
        this.genderLabel = (TextView) bindings[17];
        this.genderLabel.setTag(null);
        this.genderContainer = (LinearLayout) bindings[18];
        this.genderContainer.setTag(null);
        this.mobileLabel = (TextView) bindings[20];
        this.mobileLabel.setTag(null);
        this.emailLabel = (TextView) bindings[23];
        this.emailLabel.setTag(null);
        this.passwordChangeLabel = (TextView) bindings[26];
        this.passwordChangeLabel.setTag(null);
        this.passwordChangeContainer = (LinearLayout) bindings[27];
        this.passwordChangeContainer.setTag(null);
        this.currentPasswordToggle = (ImageView) bindings[29];
        this.currentPasswordToggle.setTag(null);
        this.prefixSpinnerContainer = (LinearLayout) bindings[3];
        this.prefixSpinnerContainer.setTag(null);
        this.passwordLabel = (TextView) bindings[30];
        this.passwordLabel.setTag(null);
        this.currentPasswordContainer = (LinearLayout) bindings[31];
        this.currentPasswordContainer.setTag(null);
        this.newPasswordToggle = (ImageView) bindings[33];
        this.newPasswordToggle.setTag(null);
        this.newPasswordLabel = (TextView) bindings[34];
        this.newPasswordLabel.setTag(null);
        this.newPasswordContainer = (LinearLayout) bindings[35];
        this.newPasswordContainer.setTag(null);
        this.confirmPasswordToggle = (ImageView) bindings[37];
        this.confirmPasswordToggle.setTag(null);
        this.submitButton = (Button) bindings[38];
        this.submitButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[39];
        this.progressBar.setTag(null);
        this.middleNameLabel = (TextView) bindings[6];
        this.middleNameLabel.setTag(null);
        this.suffixContainer = (LinearLayout) bindings[9];
        this.suffixContainer.setTag(null);
        this.middleNameField = (EditText) bindings[7];
        this.middleNameField.setTag(null);
        this.mobileField = (EditText) bindings[21];
        this.mobileField.setTag(null);
        this.newPasswordField = (EditText) bindings[32];
        this.newPasswordField.setTag(null);
        this.passwordStatus = (TextView) bindings[40];
        this.prefixField = (EditText) bindings[2];
        this.prefixField.setTag(null);
        this.prefixSpinner = (Spinner) bindings[4];
        this.prefixSpinner.setTag(null);
        this.suffixField = (EditText) bindings[10];
        this.suffixField.setTag(null);
        this.suffixSpinner = (Spinner) bindings[12];
        this.suffixSpinner.setTag(null);
        this.taxField = (EditText) bindings[16];
        this.taxField.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        this.submitClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.newPasswordToggleListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.currentPasswordToggleListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.confirmPasswordToggleListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Ids 1 to 5 select the case in _internalCallbackOnClick: 1 date of birth, 2 current
        // password toggle, 3 new password toggle, 4 confirm password toggle, 5 submit.
        this.dobClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        synchronized (this) {
            // Bit 0x20 means bind everything; it replaces the all-ones initial value of
            // mDirtyFlags, and because every mask used in executeBindings (0x21, 0x22, 0x29, 0x31,
            // 0x39, 0x20) contains it, the first pass computes and applies every value and
            // attaches all listeners.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it inside the constructor.
        requestRebind();
    }

    /**
     * Accepts only a root inflated from this layout. Example: a view tagged for another layout, or
     * with no tag at all, makes the equals check fail and throws with that tag in the message.
     */
    public static ActivityAccountInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_account_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountInfoBinding(bindingComponent, view);
    }

    /**
     * Reads under the same lock the setters use, so a bit set on another thread is seen; true
     * means executeBindings still has work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 is the only registration, the one setAccountInfo makes, so any other slot reports no
     * change; returning true asks the base class to schedule a rebind.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountInfo(fieldId);
        }
        return false;
    }

    // field ids: 0 = all properties, 24 = changesEmailChecked, 25 = changesPasswordChecked
    private boolean onChangeAccountInfo(int fieldId) {
        // Id 0 means the model announced that all its properties changed, so bit 0x1 redoes every
        // model-dependent block, texts included.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property id is ignored and returns false, so no rebind is requested for it.
        return false;
    }

    /**
     * Bit meanings: 0x1 model replaced or fully changed, 0x2 flag, 0x4 handler, 0x8 email switch,
     * 0x10 password switch, 0x20 first pass. The larger bits set below only record, in this local
     * copy, which branch was taken.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together under the lock, so a change arriving during this
        // pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying both fields into locals keeps one consistent value for the whole pass even if a
        // setter runs meanwhile.
        Boolean flag = this.flag;
        AccountInfoResponseData accountInfo = this.accountInfo;
        // dynamic values
        String accountInfoPrefixValue = null;
        String accountInfoDOBValue = null;
        String accountInfoMiddleName = null;
        String accountInfoMobile = null;
        String accountInfoLastName = null;
        String accountInfoNewPassword = null;
        String accountInfoSuffixValue = null;
        String accountInfoTaxValue = null;
        String accountInfoCurrentPassword = null;
        String accountInfoFirstName = null;
        String accountInfoConfirmNewPassword = null;
        String accountInfoEmail = null;
        boolean accountInfoChangesEmailChecked = false;
        boolean accountInfoChangesPasswordChecked = false;
        // These start at 0, which equals View.VISIBLE, but each one is applied to a view only
        // under the same mask that computed it, so a default is never applied on its own.
        int prefixSpinnerVisibility = 0;
        int prefixFieldVisibility = 0;
        int emailVisibility = 0;
        int suffixVisibility = 0;
        int suffixFieldVisibility = 0;
        int suffixSpinnerVisibility = 0;
        int dobVisibility = 0;
        int prefixVisibility = 0;
        int middleNameVisibility = 0;
        int taxVisibility = 0;
        int mobileVisibility = 0;
        int genderVisibility = 0;
        int passwordFieldsVisibility = 0;
        int passwordChangeVisibility;
        int progressBarVisibility;
        // Example: setFlag(true) sets 0x2, which matches 0x22, so flagSafeUnbox is true and the
        // progress bar becomes VISIBLE; setFlag(null) unboxes to false and the bar is GONE.
        if ((dirtyFlags & 0x22L) != 0L) {
            // read flag
            boolean flagSafeUnbox = DynamicUtil.safeUnbox(flag);
            if ((dirtyFlags & 0x22L) != 0L) {
                if (flagSafeUnbox) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            progressBarVisibility = flagSafeUnbox ? View.VISIBLE : View.GONE;
        } else {
            progressBarVisibility = 0;
        }
        // Everything that depends on the model sits under 0x39: model change (0x1), email switch
        // (0x8), password switch (0x10) or first pass (0x20).
        if ((dirtyFlags & 0x39L) != 0L) {
            // Texts and field visibilities are recomputed only when the model itself changed or on
            // the first pass; a pass caused by one switch skips this part.
            if ((dirtyFlags & 0x21L) != 0L) {
                boolean accountInfoIsDOBVisible;
                boolean accountInfoIsMobileVisible;
                boolean accountInfoIsPrefixVisible;
                boolean accountInfoIsTaxVisible;
                boolean accountInfoIsPrefixHasOptions;
                boolean accountInfoIsSuffixHasOptions;
                boolean accountInfoIsMiddlenameVisible;
                boolean accountInfoIsGenderVisible;
                boolean accountInfoIsSuffixVisible;
                // Each getter is read once into a local. With no model, texts stay null and every
                // boolean becomes false, so for example the prefix text field is set VISIBLE and
                // its spinner GONE, while prefixContainer is GONE.
                if (accountInfo != null) {
                    accountInfoPrefixValue = accountInfo.getPrefixValue();
                    accountInfoIsMiddlenameVisible = accountInfo.getIsMiddlenameVisible();
                    accountInfoDOBValue = accountInfo.getDOBValue();
                    accountInfoMiddleName = accountInfo.getMiddleName();
                    accountInfoMobile = accountInfo.getMobile();
                    accountInfoLastName = accountInfo.getLastName();
                    accountInfoIsGenderVisible = accountInfo.getIsGenderVisible();
                    accountInfoIsPrefixHasOptions = accountInfo.isPrefixHasOptions();
                    accountInfoNewPassword = accountInfo.getNewPassword();
                    accountInfoIsMobileVisible = accountInfo.isIsMobileVisible();
                    accountInfoIsSuffixVisible = accountInfo.getIsSuffixVisible();
                    accountInfoSuffixValue = accountInfo.getSuffixValue();
                    accountInfoTaxValue = accountInfo.getTaxValue();
                    accountInfoIsSuffixHasOptions = accountInfo.isSuffixHasOptions();
                    accountInfoIsTaxVisible = accountInfo.getIsTaxVisible();
                    accountInfoCurrentPassword = accountInfo.getCurrentPassword();
                    accountInfoIsPrefixVisible = accountInfo.getIsPrefixVisible();
                    accountInfoFirstName = accountInfo.getFirstName();
                    accountInfoConfirmNewPassword = accountInfo.getConfirmNewPassword();
                    accountInfoIsDOBVisible = accountInfo.getIsDOBVisible();
                    accountInfoEmail = accountInfo.getEmail();
                } else {
                    accountInfoIsDOBVisible = false;
                    accountInfoIsPrefixVisible = false;
                    accountInfoIsTaxVisible = false;
                    accountInfoIsSuffixHasOptions = false;
                    accountInfoIsSuffixVisible = false;
                    accountInfoIsMobileVisible = false;
                    accountInfoIsPrefixHasOptions = false;
                    accountInfoIsGenderVisible = false;
                    accountInfoIsMiddlenameVisible = false;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsMiddlenameVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsGenderVisible) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsPrefixHasOptions) {
                        dirtyFlags |= 0x200L | 0x800L;
                    } else {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsMobileVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsSuffixVisible) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsSuffixHasOptions) {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsTaxVisible) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsPrefixVisible) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (accountInfoIsDOBVisible) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                middleNameVisibility = accountInfoIsMiddlenameVisible ? View.VISIBLE : View.GONE;
                genderVisibility = accountInfoIsGenderVisible ? View.VISIBLE : View.GONE;
                // Prefix shows exactly one input: the spinner when the model has options,
                // otherwise the text field. Example: isPrefixHasOptions true gives spinner VISIBLE
                // and field GONE.
                prefixSpinnerVisibility = accountInfoIsPrefixHasOptions ? View.VISIBLE : View.GONE;
                prefixFieldVisibility = accountInfoIsPrefixHasOptions ? View.GONE : View.VISIBLE;
                // the mobile field and its label stay hidden whatever isMobileVisible says
                mobileVisibility = View.GONE;
                suffixVisibility = accountInfoIsSuffixVisible ? View.VISIBLE : View.GONE;
                // Suffix follows the same one-of-two rule, decided separately from whether the
                // suffix row itself is visible.
                suffixFieldVisibility = accountInfoIsSuffixHasOptions ? View.GONE : View.VISIBLE;
                suffixSpinnerVisibility = accountInfoIsSuffixHasOptions ? View.VISIBLE : View.GONE;
                taxVisibility = accountInfoIsTaxVisible ? View.VISIBLE : View.GONE;
                // prefixVisibility governs the whole prefixContainer, on top of the choice between
                // spinner and field.
                prefixVisibility = accountInfoIsPrefixVisible ? View.VISIBLE : View.GONE;
                dobVisibility = accountInfoIsDOBVisible ? View.VISIBLE : View.GONE;
            }
            // Runs for a model change, the first pass or bit 0x8; on a pass caused only by 0x10 it
            // is skipped and accountInfoChangesEmailChecked stays false until it is read again
            // below.
            if ((dirtyFlags & 0x29L) != 0L) {
                if (accountInfo != null) {
                    // read activity.accountInfo.changesEmailChecked
                    accountInfoChangesEmailChecked = accountInfo.isChangesEmailChecked();
                }
                if ((dirtyFlags & 0x29L) != 0L) {
                    if (accountInfoChangesEmailChecked) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The email field and its label appear only while the email switch is on.
                emailVisibility = accountInfoChangesEmailChecked ? View.VISIBLE : View.GONE;
            }
            // Read on every pass through this outer block, because the shared container below
            // needs the password state for any 0x39 pass.
            if (accountInfo != null) {
                // read activity.accountInfo.changesPasswordChecked
                accountInfoChangesPasswordChecked = accountInfo.isChangesPasswordChecked();
            }
            // Bit 0x40 records that the password switch is off; the next block uses it to fetch
            // the email state in case the email part was skipped.
            if ((dirtyFlags & 0x39L) != 0L) {
                if (accountInfoChangesPasswordChecked) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                if (accountInfoChangesPasswordChecked) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            // The password labels and containers follow the password switch alone; outside mask
            // 0x31 the value stays unused.
            if ((dirtyFlags & 0x31L) != 0L) {
                passwordFieldsVisibility = accountInfoChangesPasswordChecked ? View.VISIBLE : View.GONE;
            } else {
                passwordFieldsVisibility = 0;
            }
        }
        // the email state is also needed when the password switch is off
        if ((dirtyFlags & 0x40L) != 0L) {
            // Example: only the password switch was turned off (dirty 0x10). The 0x29 part was
            // skipped, 0x40 is now set, so the email state is read here; with the email switch on,
            // the shared container below stays VISIBLE.
            if (accountInfo != null) {
                accountInfoChangesEmailChecked = accountInfo.isChangesEmailChecked();
            }
            if ((dirtyFlags & 0x29L) != 0L) {
                if (accountInfoChangesEmailChecked) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // The shared container shows when either switch is on; the password state is tested first,
        // so the email state matters only when the password switch is off.
        if ((dirtyFlags & 0x39L) != 0L) {
            // changesPasswordChecked || changesEmailChecked
            boolean passwordChangeShown;
            if (accountInfoChangesPasswordChecked) {
                passwordChangeShown = true;
            } else {
                passwordChangeShown = accountInfoChangesEmailChecked;
            }
            if ((dirtyFlags & 0x39L) != 0L) {
                if (passwordChangeShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Example: password off and email on gives true, so passwordChangeLabel and
            // passwordChangeContainer are VISIBLE; both off gives GONE.
            passwordChangeVisibility = passwordChangeShown ? View.VISIBLE : View.GONE;
        } else {
            passwordChangeVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0L) {
            // setChecked leaves the switch alone when it already holds that state, so echoing back
            // a value the user just set does not trigger changesEmailListener again.
            CompoundButtonBindingAdapter.setChecked(this.changesEmailSwitch, accountInfoChangesEmailChecked);
            this.emailField.setVisibility(emailVisibility);
            this.emailLabel.setVisibility(emailVisibility);
        }
        // Listeners and click wrappers are attached only on the first pass; they read
        // this.accountInfo when they fire, so replacing the model later needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.changesEmailSwitch, null, changesEmailListener);
            CompoundButtonBindingAdapter.setListeners(this.changesPasswordSwitch, null, changesPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmNewPasswordField, null, null, null, confirmNewPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordField, null, null, null, currentPasswordListener);
            // dobField has both a click listener, which opens the date picker, and a text watcher,
            // which copies the shown text into the model.
            this.dobField.setOnClickListener(dobClickListener);
            TextViewBindingAdapter.setTextWatcher(this.dobField, null, null, null, dobListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, lastNameListener);
            this.currentPasswordToggle.setOnClickListener(currentPasswordToggleListener);
            this.newPasswordToggle.setOnClickListener(newPasswordToggleListener);
            this.confirmPasswordToggle.setOnClickListener(confirmPasswordToggleListener);
            this.submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(this.middleNameField, null, null, null, middleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileField, null, null, null, mobileListener);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordField, null, null, null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.prefixField, null, null, null, prefixListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixField, null, null, null, suffixListener);
            TextViewBindingAdapter.setTextWatcher(this.taxField, null, null, null, taxListener);
        }
        // Applies the password switch state and the visibility of the four password views
        // together, under the password mask 0x31.
        if ((dirtyFlags & 0x31L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.changesPasswordSwitch, accountInfoChangesPasswordChecked);
            this.passwordLabel.setVisibility(passwordFieldsVisibility);
            this.currentPasswordContainer.setVisibility(passwordFieldsVisibility);
            this.newPasswordLabel.setVisibility(passwordFieldsVisibility);
            this.newPasswordContainer.setVisibility(passwordFieldsVisibility);
        }
        // TextViewBindingAdapter.setText skips a field whose text already matches, so writing
        // model values back after each keystroke does not reset what the user is typing.
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmNewPasswordField, accountInfoConfirmNewPassword);
            TextViewBindingAdapter.setText(this.currentPasswordField, accountInfoCurrentPassword);
            TextViewBindingAdapter.setText(this.dobField, accountInfoDOBValue);
            this.dobField.setVisibility(dobVisibility);
            TextViewBindingAdapter.setText(this.emailField, accountInfoEmail);
            TextViewBindingAdapter.setText(this.firstNameField, accountInfoFirstName);
            this.genderSpinner.setVisibility(genderVisibility);
            TextViewBindingAdapter.setText(this.lastNameField, accountInfoLastName);
            this.prefixContainer.setVisibility(prefixVisibility);
            this.suffixSpinnerContainer.setVisibility(suffixSpinnerVisibility);
            this.dobLabel.setVisibility(dobVisibility);
            this.taxLabel.setVisibility(taxVisibility);
            this.genderLabel.setVisibility(genderVisibility);
            this.genderContainer.setVisibility(genderVisibility);
            this.mobileLabel.setVisibility(mobileVisibility);
            this.prefixSpinnerContainer.setVisibility(prefixSpinnerVisibility);
            this.middleNameLabel.setVisibility(middleNameVisibility);
            this.suffixContainer.setVisibility(suffixVisibility);
            TextViewBindingAdapter.setText(this.middleNameField, accountInfoMiddleName);
            this.middleNameField.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(this.mobileField, accountInfoMobile);
            this.mobileField.setVisibility(mobileVisibility);
            TextViewBindingAdapter.setText(this.newPasswordField, accountInfoNewPassword);
            TextViewBindingAdapter.setText(this.prefixField, accountInfoPrefixValue);
            this.prefixField.setVisibility(prefixFieldVisibility);
            this.prefixSpinner.setVisibility(prefixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.suffixField, accountInfoSuffixValue);
            this.suffixField.setVisibility(suffixFieldVisibility);
            this.suffixSpinner.setVisibility(suffixSpinnerVisibility);
            TextViewBindingAdapter.setText(this.taxField, accountInfoTaxValue);
            this.taxField.setVisibility(taxVisibility);
        }
        // The shared container is redone for any model or switch change, since either switch can
        // change it.
        if ((dirtyFlags & 0x39L) != 0L) {
            this.passwordChangeLabel.setVisibility(passwordChangeVisibility);
            this.passwordChangeContainer.setVisibility(passwordChangeVisibility);
        }
        // The progress bar is touched only when the flag changed or on the first pass.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    /**
     * Stores the helper that the click callbacks read at the moment they fire and marks bit 0x4
     * before requesting a rebind.
     */
    public final void setHandler(com.lorvilia.mobikul.presenter.AccountInfoFingerprintHelper Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * updateRegistration moves slot 0's change listener from the previous model to this one, so
     * onFieldChange hears only the current model; the cast needs an Observable, and null passes
     * the cast. Bit 0x1 then redoes every model block.
     */
    public final void setAccountInfo(com.lorvilia.mobikul.model.customer.accountInfo.AccountInfoResponseData AccountInfo) {
        updateRegistration(0, (Observable) AccountInfo);
        this.accountInfo = AccountInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Marks bit 0x2, so the next pass only recomputes the progress bar visibility.
     */
    public final void setFlag(Boolean Flag) {
        this.flag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int pressedViewId, View view) {
        // pressedViewId is the id given to each wrapper in the constructor, not an Android view
        // id.
        switch (pressedViewId) {
            case 2: {
                AccountInfoFingerprintHelper handler = this.handler;
                if (handler != null) {
                    // The helper's flag remembers whether the field is unmasked; each tap flips
                    // it, and the break inside this branch keeps the masking code below from also
                    // running.
                    if (!handler.currentPasswordVisible) {
                        // show the password in plain text and keep the cursor at the end
                        handler.activity.binding.currentPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        handler.activity.binding.currentPasswordField.setSelection(handler.activity.binding.currentPasswordField.length());
                        handler.currentPasswordVisible = true;
                        // The diagonal strike drawable on the toggle marks the unmasked state;
                        // setting the background to null below removes it when the field is masked
                        // again.
                        view.setBackground(handler.activity.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
                        break;
                    }
                    // hide the password again
                    handler.activity.binding.currentPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The cursor is moved to the end again after the input type change, as in the
                    // unmasking branch.
                    handler.activity.binding.currentPasswordField.setSelection(handler.activity.binding.currentPasswordField.length());
                    handler.currentPasswordVisible = false;
                    view.setBackground(null);
                }
                break;
            }
            // Same toggle as case 2, applied to the new password field with its own
            // newPasswordVisible flag.
            case 3: {
                AccountInfoFingerprintHelper handler = this.handler;
                if (handler != null) {
                    if (!handler.newPasswordVisible) {
                        // show the password in plain text and keep the cursor at the end
                        handler.activity.binding.newPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        handler.activity.binding.newPasswordField.setSelection(handler.activity.binding.newPasswordField.length());
                        handler.newPasswordVisible = true;
                        view.setBackground(handler.activity.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
                        break;
                    }
                    // hide the password again
                    handler.activity.binding.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    handler.activity.binding.newPasswordField.setSelection(handler.activity.binding.newPasswordField.length());
                    handler.newPasswordVisible = false;
                    view.setBackground(null);
                }
                break;
            }
            // Same toggle again for the confirm field, tracked by confirmPasswordVisible.
            case 4: {
                AccountInfoFingerprintHelper handler = this.handler;
                if (handler != null) {
                    if (!handler.confirmPasswordVisible) {
                        // show the password in plain text and keep the cursor at the end
                        handler.activity.binding.confirmNewPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        handler.activity.binding.confirmNewPasswordField.setSelection(handler.activity.binding.confirmNewPasswordField.length());
                        handler.confirmPasswordVisible = true;
                        view.setBackground(handler.activity.getResources().getDrawable(R.drawable.bg_strikethrough_diagonal));
                        break;
                    }
                    // hide the password again
                    handler.activity.binding.confirmNewPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    handler.activity.binding.confirmNewPasswordField.setSelection(handler.activity.binding.confirmNewPasswordField.length());
                    handler.confirmPasswordVisible = false;
                    view.setBackground(null);
                }
                break;
            }
            // Needs both the helper, for the activity and the field, and the model, for the date
            // pattern; if either is missing the tap does nothing.
            case 1: {
                AccountInfoResponseData accountInfoViewModel = this.accountInfo;
                final AccountInfoFingerprintHelper handler = this.handler;
                if (handler != null && accountInfoViewModel != null) {
                    // The model's date format is used as a SimpleDateFormat pattern with the
                    // default locale when a date is picked.
                    final String modDateFormat = accountInfoViewModel.getDateFormat();
                    // This one Calendar seeds the dialog with the current date and is later
                    // overwritten with the picked date before formatting.
                    final Calendar instance = Calendar.getInstance();
                    // writes the picked date into the date of birth field
                    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based as in Calendar: with pattern dd/MM/yyyy,
                            // picking 7 May 1990 arrives as (1990, 4, 7) and is written as
                            // 07/05/1990.
                            instance.set(year, monthOfYear, dayOfMonth);
                            SimpleDateFormat sdf = new SimpleDateFormat(modDateFormat, Locale.getDefault());
                            // Setting the text fires dobListener, which stores the same string in
                            // the model through setDOBValue.
                            handler.activity.binding.dobField.setText(sdf.format(instance.getTime()));
                        }
                    };
                    // create dialogbox
                    new DatePickerDialog(handler.activity, R.style.alert_dialog, dateSetListener,
                            instance.get(1), instance.get(2), instance.get(5)).show();
                }
                break;
            }
            case 5: {
                AccountInfoResponseData accountInfoViewModel = this.accountInfo;
                AccountInfoFingerprintHelper handler = this.handler;
                // Submit does nothing while the binding's flag is true, which is when the progress
                // bar is shown; the flag is read through handler.activity.binding rather than
                // this.
                if (handler != null && !handler.activity.binding.flag) {
                    // The helper receives the current model before validation, so what it later
                    // saves is this same object.
                    handler.accountInfo = accountInfoViewModel;
                    if (handler.accountInfo.isFormValidated(handler.activity)) {
                        // The saved credentials decide below whether the fingerprint path is
                        // offered.
                        String savedEmail = SessionHelper.getSavedEmail(handler.activity);
                        String savedPassword = SessionHelper.getSavedPassword(handler.activity);
                        // getSystemService with the names keyguard, fingerprint and
                        // layout_inflater returns the matching managers, cast here to their types.
                        KeyguardManager keyguardManager = (KeyguardManager) handler.activity.getSystemService("keyguard");
                        // Below API 23 the fingerprint classes used here do not exist, so the else
                        // branch saves the form directly.
                        if (Build.VERSION.SDK_INT >= 23) {
                            // All five conditions below must hold for the fingerprint path: a
                            // secure lock screen, the fingerprint permission granted, at least one
                            // enrolled finger, a saved email or password that is not empty, and a
                            // saved email equal to the signed-in customer's email; if any fails,
                            // the form is saved directly.
                            FingerprintManager fp = (FingerprintManager) handler.activity.getSystemService("fingerprint");
                            // fingerprint is offered only for the customer whose login was saved
                            if (keyguardManager.isKeyguardSecure()
                                    && ActivityCompat.checkSelfPermission(handler.activity, "android.permission.USE_FINGERPRINT") == 0
                                    && (Build.VERSION.SDK_INT < 23 || fp.hasEnrolledFingerprints())
                                    && (!savedEmail.equals("") || !savedPassword.equals(""))
                                    && savedEmail.equals(SessionHelper.getCustomerEmail(handler.activity))) {
                                // show the fingerprint prompt
                                handler.activity.binding.fingerprintLoginContainer.setVisibility(View.VISIBLE);
                                ((LayoutInflater) handler.activity.getSystemService("layout_inflater"))
                                        .inflate(R.layout.fingerprint_login_layout, handler.activity.binding.fingerprintLoginContainer);
                                // Failing to get the Android key store is only printed, and the
                                // flow continues to the key generator.
                                try {
                                    handler.keyStore = KeyStore.getInstance("AndroidKeyStore");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                KeyGenerator keyGenerator;
                                try {
                                    // An Android key store provider without AES is turned into an
                                    // unchecked exception, ending this click.
                                    keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                                } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                                    throw new RuntimeException("Failed to get KeyGenerator instance", e);
                                }
                                try {
                                    // Loading with null opens the Android key store, which needs
                                    // no input stream or password.
                                    handler.keyStore.load(null);
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        // The key is AES in CBC mode with PKCS7 padding and can be
                                        // used only after the user authenticates; generating under
                                        // the same alias again replaces any earlier key with that
                                        // alias.
                                        keyGenerator.init(new KeyGenParameterSpec.Builder("key", 3).setBlockModes("CBC")
                                                .setUserAuthenticationRequired(true)
                                                .setEncryptionPaddings("PKCS7Padding").build());
                                    }
                                    keyGenerator.generateKey();
                                } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException e) {
                                    throw new RuntimeException(e);
                                }
                                // login using finger print
                                if (handler.initCipher() && Build.VERSION.SDK_INT >= 23) {
                                    // Authentication starts only when initCipher reports success;
                                    // the cipher is wrapped so the fingerprint result is tied to
                                    // the key generated above. When initCipher returns false, this
                                    // callback neither starts authentication nor calls
                                    // saveAccountInfo2.
                                    FingerprintManager.CryptoObject modCryptoObject = new FingerprintManager.CryptoObject(handler.cipher);
                                    // The callback is an inner class of the helper, created with
                                    // handler.new so it can reach the helper's state; what happens
                                    // after a scan is decided there.
                                    handler.callback = handler.new FingerprintCallback();
                                    AccountInfoFingerprintHelper.FingerprintCallback callback = handler.callback;
                                    // A fresh CancellationSignal is stored on the helper, so each
                                    // submit gets its own signal for this scan.
                                    handler.cancellationSignal = new CancellationSignal();
                                    if (ActivityCompat.checkSelfPermission(handler.activity, "android.permission.USE_FINGERPRINT") == 0) {
                                        // The permission is checked once more right before the
                                        // call; flags are 0 and no Handler is passed.
                                        fp.authenticate(modCryptoObject, handler.cancellationSignal, 0, callback, null);
                                    }
                                }
                            } else {
                                // save without finger print
                                handler.saveAccountInfo2();
                            }
                        } else {
                            // save without finger print
                            handler.saveAccountInfo2();
                        }
                        // The keyboard is hidden after any submit that passed validation,
                        // whichever path was taken above.
                        ScreenUtils.hideKeyboard(handler.activity);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * All bits start set, but the constructor narrows this to 0x20 before the first rebind; every
     * read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
