/*
 * Binds the checkout billing-and-shipping form layout to one BillingShippingInfoData object and
 * one ShippingMethodPresenter. The constructor finds the layout's views in an 86-slot array, sets
 * a single first-pass dirty bit and requests a rebind. executeBindings then copies values,
 * visibilities and validation errors from the data object into the views and attaches the
 * listeners. In the other direction, InverseBindingListener objects copy each edited text, switch
 * state or spinner position back into the data object, whose property changes return through
 * onFieldChange and markFieldDirty as bits in three shared dirty-flag words. Clicks on the two
 * toggle buttons and the place-order button come back through _internalCallbackOnClick, which
 * hands them to the presenter and, for placing the order, validates the form and sends the
 * shipping-method request.
 */
package com.lorvilia.mobikul.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.alharamainperfumes.alharamain.R;
import com.hbb20.CountryCodePicker;
import com.lorvilia.mobikul.activity.CheckoutActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.NetworkClient;
import com.lorvilia.mobikul.helper.ScreenUtils;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SnackbarHelper;
import com.lorvilia.mobikul.helper.SweetAlertHelper;
import com.lorvilia.mobikul.helper.TextInputLayoutHelper;
import com.lorvilia.mobikul.model.checkout.BillingShippingInfoData;
import com.lorvilia.mobikul.presenter.ShippingMethodPresenter;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements OnClickListener.Listener so that the three OnClickListener objects created in the
 * constructor call back into _internalCallbackOnClick with source id 1, 2 or 3; the view fields
 * below are filled once in the constructor and afterwards only written by executeBindings.
 */
public final class BillingShippingBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Passed to mapBindings as the included-layout table; null means this binding resolves no
     * included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 78 to 85 of the bindings array for views that are only
     * looked up by id and never written by a binding expression; the static block below fills it
     * before any instance is built.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Its selected row is pushed from selectedBillingAddressPosition and read back by
     * billingAddressPositionListener, so the spinner and the data object follow each other in both
     * directions.
     */
    public final Spinner billingAddressSpinner;
    public final TextInputLayout billingCityLayout;
    public final TextInputLayout billingCompanyLayout;
    public final TextView billingSelectHint;
    /**
     * Found by id through slot 79 and, unlike the expression-bound views, not written by
     * executeBindings.
     */
    public final AppCompatSpinner billingCountrySpinner;
    public final TextInputLayout billingFaxLayout;
    public final TextInputLayout billingFirstNameLayout;
    /**
     * Gets billingToggleListener in the first binding pass; its clicks arrive in
     * _internalCallbackOnClick as source id 1.
     */
    public final Button billingToggleButton;
    public final TextInputLayout billingLastNameLayout;
    public final LinearLayout billingNewAddressForm;
    public final TextInputLayout billingPostCodeLayout;
    public final AppCompatSpinner billingPrefixSpinner;
    /**
     * Shown through billingPrefixLayout when the prefix is visible but has no options; its text is
     * bound both ways to the data object's prefix value.
     */
    public final TextInputEditText billingPrefixField;
    public final TextInputLayout billingPrefixLayout;
    public final Spinner billingStateSpinner;
    public final TextInputLayout billingStateLayout;
    /**
     * Found by id through slot 80; executeBindings never touches it.
     */
    public final RecyclerView billingStreetAddressList;
    public final AppCompatSpinner billingSuffixSpinner;
    public final TextInputEditText billingSuffixField;
    public final TextInputLayout billingSuffixLayout;
    /**
     * Both country-code pickers are found by id through slots 81 and 82 and are not written by
     * executeBindings.
     */
    public final CountryCodePicker billingCountryCodePicker;
    public final CountryCodePicker shippingCountryCodePicker;
    /**
     * Its enabled state follows isSuccess in the whole-object group, and its clicks arrive as
     * source id 3.
     */
    public final Button placeOrderButton;
    public final TextInputEditText billingEmailField;
    public final TextInputLayout billingEmailLayout;
    /**
     * Root view of the layout, held in slot 0 of the bindings array.
     */
    private final RelativeLayout billingContainer;
    private final TextInputLayout billingMiddleNameLayout;
    private final TextInputEditText billingMiddleNameField;
    private final TextInputEditText billingLastNameField;
    private final TextView billingCityLabel;
    private final TextInputEditText billingCompanyField;
    private final TextInputEditText billingFaxField;
    private final LinearLayout billingStateContainer;
    private final TextInputEditText billingStateField;
    private final TextView billingStateNote;
    private final TextInputEditText billingCityField;
    private final TextInputEditText billingPostCodeField;
    private final LinearLayout billingAddressBookContainer;
    private final Switch saveBillingAddressSwitch;
    private final LinearLayout shipToDifferentContainer;
    private final Switch shipToDifferentSwitch;
    private final LinearLayout shippingFormContainer;
    private final TextView billingPrefixLabel;
    private final TextInputEditText shippingFirstNameField;
    private final TextInputLayout shippingMiddleNameLayout;
    private final TextInputEditText shippingMiddleNameField;
    private final TextInputEditText shippingLastNameField;
    private final TextView shippingSuffixLabel;
    private final TextInputEditText shippingCompanyField;
    private final TextView billingSuffixLabel;
    private final TextInputEditText shippingTelephoneField;
    private final TextInputEditText shippingFaxField;
    private final TextInputEditText shippingCityField;
    private final LinearLayout shippingAddressContainer;
    private final TextInputLayout shippingStateLayout;
    private final TextView shippingStateNote;
    private final TextInputEditText shippingPostCodeField;
    private final LinearLayout shippingAddressBookContainer;
    private final Switch saveShippingAddressSwitch;
    private final Switch useBillingAddressSwitch;
    private final TextInputEditText billingFirstNameField;
    /**
     * The progress bar and the scroll view are found by id through slots 85 and 78 and carry no
     * binding expressions.
     */
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    /**
     * Bound both ways like the billing address spinner: selection pushed from
     * selectedShippingAddressPosition and read back by shippingAddressPositionListener.
     */
    public final Spinner shippingAddressSpinner;
    public final TextInputLayout shippingCityLayout;
    public final TextView shippingSelectHint;
    public final AppCompatSpinner shippingCountrySpinner;
    public final TextInputEditText shippingEmailField;
    public final TextInputLayout shippingEmailLayout;
    public final TextInputLayout shippingFirstNameLayout;
    /**
     * Gets shippingToggleListener in the first binding pass; its clicks arrive as source id 2.
     */
    public final Button shippingToggleButton;
    public final TextInputLayout shippingLastNameLayout;
    public final LinearLayout shippingNewAddressForm;
    public final TextInputLayout shippingPostCodeLayout;
    public final AppCompatSpinner shippingPrefixSpinner;
    public final TextInputEditText shippingPrefixField;
    public final TextInputLayout shippingPrefixLayout;
    public final Spinner shippingStateSpinner;
    public final TextInputEditText shippingStateField;
    public final RecyclerView shippingStreetAddressList;
    public final AppCompatSpinner shippingSuffixSpinner;
    public final TextInputEditText shippingSuffixField;
    public final TextInputLayout shippingSuffixLayout;
    public final TextInputLayout shippingTelephoneLayout;
    /**
     * Plain EditText whose text is written from getBillingTelephone in the whole-object group and
     * copied back by billingTelephoneListener.
     */
    public final EditText billingTelephoneField;
    /**
     * Shares the shipping telephone value with shippingTelephoneField: both receive the same text,
     * and both listeners call setShippingTelephone, so whichever field was edited last sets the
     * stored value.
     */
    public final EditText shippingTelephoneAltField;
    /**
     * Click listeners built in the constructor with source ids 1, 2 and 3; they are attached to
     * their buttons in the first binding pass.
     */
    private final View.OnClickListener billingToggleListener;
    private final View.OnClickListener shippingToggleListener;
    private final View.OnClickListener placeOrderListener;
    /**
     * Called through AdapterViewBindingAdapter when the billing address spinner's selection
     * changes, and stores the new position. Like every listener below, it drops the change when no
     * data object has been set, so edits made before setBillingShippingInfo are not kept.
     */
    private InverseBindingListener billingAddressPositionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int selectedItemPosition = BillingShippingBinding.this.billingAddressSpinner.getSelectedItemPosition();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setSelectedBillingAddressPosition(selectedItemPosition);
            }
        }
    };
    /**
     * Text watcher on billingPrefixField; each change is stored through setPrefixValue, the same
     * property the whole-object group reads back into this field.
     */
    private InverseBindingListener prefixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingPrefixField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setPrefixValue(value);
            }
        }
    };
    /**
     * Copies billingSuffixField text into setBillingSuffixValue; the reverse path is
     * getBillingSuffixValue in the whole-object group.
     */
    private InverseBindingListener billingSuffixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingSuffixField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingSuffixValue(value);
            }
        }
    };
    /**
     * Copies billingEmailField text into setBillingEmail; the email layout that holds it is hidden
     * for logged-in sessions, but the watcher is attached in any case.
     */
    private InverseBindingListener billingEmailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingEmailField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingEmail(value);
            }
        }
    };
    /**
     * Copies billingMiddleNameField text into setBillingMiddleName; the layout is hidden unless
     * isIsMiddlenameVisible is true, yet the watcher stays attached either way.
     */
    private InverseBindingListener billingMiddleNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingMiddleNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingMiddleName(value);
            }
        }
    };
    /**
     * Copies billingLastNameField text into setBillingLastName; its validation is reread under bit
     * 0x80L.
     */
    private InverseBindingListener billingLastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingLastNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingLastName(value);
            }
        }
    };
    /**
     * Copies billingCompanyField text into setBillingCompany; its validation is reread under bit
     * 0x200L.
     */
    private InverseBindingListener billingCompanyListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingCompanyField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingCompany(value);
            }
        }
    };
    /**
     * Copies billingFaxField text into setBillingFax; its validation is reread under bit 0x800L.
     */
    private InverseBindingListener billingFaxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingFaxField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingFax(value);
            }
        }
    };
    /**
     * Copies the free-text billing state into setBillingStateValue; its layout is the state input
     * shown when isHasBillingStateData is false, and the text is reread under bit 0x4000L.
     */
    private InverseBindingListener billingStateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingStateField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingStateValue(value);
            }
        }
    };
    /**
     * Copies billingCityField text into setBillingCity; the field is refilled whenever bit
     * 0x10000L is set.
     */
    private InverseBindingListener billingCityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingCityField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingCity(value);
            }
        }
    };
    /**
     * Copies billingPostCodeField text into setBillingPostCode; the field is refilled whenever bit
     * 0x40000L is set.
     */
    private InverseBindingListener billingPostCodeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingPostCodeField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingPostCode(value);
            }
        }
    };
    /**
     * Attached through CompoundButtonBindingAdapter.setListeners, so it runs on every checked
     * change of the switch and stores the new state through setSaveBillingAddressInAddressBook.
     */
    private InverseBindingListener saveBillingAddressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = BillingShippingBinding.this.saveBillingAddressSwitch.isChecked();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setSaveBillingAddressInAddressBook(checked);
            }
        }
    };
    /**
     * Stores the switch state through setShipToDifferentAddress; if the data object then reports
     * that property, bit 0x100000L makes the next pass recheck the switch and show or hide
     * shippingFormContainer.
     */
    private InverseBindingListener shipToDifferentListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = BillingShippingBinding.this.shipToDifferentSwitch.isChecked();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShipToDifferentAddress(checked);
            }
        }
    };
    /**
     * Copies shippingFirstNameField text into setShippingFirstName; the field is refilled under
     * bit 0x2000000L.
     */
    private InverseBindingListener shippingFirstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingFirstNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingFirstName(value);
            }
        }
    };
    /**
     * Copies shippingMiddleNameField text into setShippingMiddleName; the field is refilled under
     * bit 0x4000000L.
     */
    private InverseBindingListener shippingMiddleNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingMiddleNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingMiddleName(value);
            }
        }
    };
    /**
     * Copies shippingLastNameField text into setShippingLastName; the field is refilled under bit
     * 0x10000000L.
     */
    private InverseBindingListener shippingLastNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingLastNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingLastName(value);
            }
        }
    };
    /**
     * One of two watchers feeding setShippingTelephone; the other is shippingTelephoneAltListener
     * on the second telephone field.
     */
    private InverseBindingListener shippingTelephoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingTelephoneField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingTelephone(value);
            }
        }
    };
    /**
     * Copies shippingCityField text into setShippingCity; the field is refilled under bit
     * 0x2000000000L.
     */
    private InverseBindingListener shippingCityListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingCityField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingCity(value);
            }
        }
    };
    /**
     * Copies shippingPostCodeField text into setShippingPostCode; the field is refilled under bit
     * 0x40000000000L.
     */
    private InverseBindingListener shippingPostCodeListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingPostCodeField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingPostCode(value);
            }
        }
    };
    /**
     * Stores the switch state through setSaveShippingAddressInAddressBook; the switch is set back
     * from the data object in the whole-object group.
     */
    private InverseBindingListener saveShippingAddressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = BillingShippingBinding.this.saveShippingAddressSwitch.isChecked();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setSaveShippingAddressInAddressBook(checked);
            }
        }
    };
    /**
     * Stores the switch state through setUseBillingAddress; the switch is set back from
     * isUseBillingAddress in the whole-object group.
     */
    private InverseBindingListener useBillingAddressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = BillingShippingBinding.this.useBillingAddressSwitch.isChecked();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setUseBillingAddress(checked);
            }
        }
    };
    /**
     * Copies billingFirstNameField text into setBillingFirstName; its validation error is rebuilt
     * under bit 0x40L.
     */
    private InverseBindingListener billingFirstNameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingFirstNameField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingFirstName(value);
            }
        }
    };
    /**
     * Stores the shipping address spinner's selected row; the reverse path selects the row from
     * selectedShippingAddressPosition under bit 0x200000L.
     */
    private InverseBindingListener shippingAddressPositionListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int selectedItemPosition = BillingShippingBinding.this.shippingAddressSpinner.getSelectedItemPosition();
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setSelectedShippingAddressPosition(selectedItemPosition);
            }
        }
    };
    /**
     * Copies shippingEmailField text into setShippingEmail; the field is refilled from
     * getShippingEmail in the whole-object group.
     */
    private InverseBindingListener shippingEmailListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingEmailField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingEmail(value);
            }
        }
    };
    /**
     * Copies shippingPrefixField text into setShippingPrefixValue; the field is refilled in the
     * whole-object group.
     */
    private InverseBindingListener shippingPrefixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingPrefixField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingPrefixValue(value);
            }
        }
    };
    /**
     * Copies shippingStateField text into setShippingStateValue; the field is refilled under bit
     * 0x10000000000L.
     */
    private InverseBindingListener shippingStateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingStateField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingStateValue(value);
            }
        }
    };
    /**
     * Copies shippingSuffixField text into setShippingSuffixValue; the field is refilled under bit
     * 0x40000000L.
     */
    private InverseBindingListener shippingSuffixListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingSuffixField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingSuffixValue(value);
            }
        }
    };
    /**
     * Copies billingTelephoneField text into setBillingTelephone.
     */
    private InverseBindingListener billingTelephoneListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.billingTelephoneField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setBillingTelephone(value);
            }
        }
    };
    /**
     * Feeds the same setShippingTelephone property as shippingTelephoneListener, so the two
     * telephone fields share one stored value.
     */
    private InverseBindingListener shippingTelephoneAltListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextViewBindingAdapter.getTextString(BillingShippingBinding.this.shippingTelephoneAltField);
            BillingShippingInfoData data = BillingShippingBinding.this.billingShippingInfo;
            if (data != null) {
                data.setShippingTelephone(value);
            }
        }
    };
    /**
     * Read only when a click arrives; executeBindings never uses it, so replacing it takes effect
     * on the next click.
     */
    private ShippingMethodPresenter presenter;
    /**
     * The only observed object. Its property changes arrive through onFieldChange(int, int) as local field 0.
     */
    private BillingShippingInfoData billingShippingInfo;
    /**
     * Pending-change bits. The first word collects the bits set by markFieldDirty and the setters,
     * plus the first-pass bit 0x100000000000L; the constructor zeroes the second and third words,
     * and in this class they get bits only in executeBindings' local copies. The -1L start value
     * is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags1 = -1L;
    private long mDirtyFlags2 = -1L;

    static {
        // Slots 78 to 85 sit after the expression-bound views so the lookup can fill them by id;
        // these views get no setTag(null) call in the constructor.
        sViewsWithIds.put(R.id.scroll_view, 78);
        sViewsWithIds.put(R.id.billing_country_spinner, 79);
        sViewsWithIds.put(R.id.billing_street_address_rv, 80);
        sViewsWithIds.put(R.id.ccp, 81);
        sViewsWithIds.put(R.id.ccp_shipping, 82);
        sViewsWithIds.put(R.id.shipping_street_address_rv, 83);
        sViewsWithIds.put(R.id.shipping_country_spinner, 84);
        sViewsWithIds.put(R.id.progress_bar, 85);
    }

    /**
     * Private: instances come from bind, which checks the root tag before building one.
     */
    private BillingShippingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setBillingShippingInfo fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Walks the view tree under root and fills 86 slots, using the binding tags for
        // expression-bound views and sViewsWithIds for the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds);
        this.billingAddressSpinner = (Spinner) bindings[1];
        // Clears the lookup tag once the view is found; the id-only views at slots 78 to 85 keep
        // theirs.
        this.billingAddressSpinner.setTag(null);
        this.billingCityLayout = (TextInputLayout) bindings[29];
        this.billingCityLayout.setTag(null);
        this.billingCompanyLayout = (TextInputLayout) bindings[18];
        this.billingCompanyLayout.setTag(null);
        this.billingSelectHint = (TextView) bindings[34];
        this.billingSelectHint.setTag(null);
        this.billingCountrySpinner = (AppCompatSpinner) bindings[79];
        this.billingFaxLayout = (TextInputLayout) bindings[22];
        this.billingFaxLayout.setTag(null);
        this.billingFirstNameLayout = (TextInputLayout) bindings[8];
        this.billingFirstNameLayout.setTag(null);
        this.billingToggleButton = (Button) bindings[2];
        this.billingToggleButton.setTag(null);
        this.billingLastNameLayout = (TextInputLayout) bindings[12];
        this.billingLastNameLayout.setTag(null);
        this.billingNewAddressForm = (LinearLayout) bindings[3];
        this.billingNewAddressForm.setTag(null);
        this.billingPostCodeLayout = (TextInputLayout) bindings[31];
        this.billingPostCodeLayout.setTag(null);
        this.billingPrefixSpinner = (AppCompatSpinner) bindings[7];
        this.billingPrefixSpinner.setTag(null);
        this.billingPrefixField = (TextInputEditText) bindings[5];
        this.billingPrefixField.setTag(null);
        this.billingPrefixLayout = (TextInputLayout) bindings[4];
        this.billingPrefixLayout.setTag(null);
        this.billingStateSpinner = (Spinner) bindings[28];
        this.billingStateSpinner.setTag(null);
        this.billingStateLayout = (TextInputLayout) bindings[25];
        this.billingStateLayout.setTag(null);
        this.billingStreetAddressList = (RecyclerView) bindings[80];
        this.billingSuffixSpinner = (AppCompatSpinner) bindings[17];
        this.billingSuffixSpinner.setTag(null);
        this.billingSuffixField = (TextInputEditText) bindings[15];
        this.billingSuffixField.setTag(null);
        this.billingSuffixLayout = (TextInputLayout) bindings[14];
        this.billingSuffixLayout.setTag(null);
        this.billingCountryCodePicker = (CountryCodePicker) bindings[81];
        this.shippingCountryCodePicker = (CountryCodePicker) bindings[82];
        this.placeOrderButton = (Button) bindings[77];
        this.placeOrderButton.setTag(null);
        this.billingEmailField = (TextInputEditText) bindings[21];
        this.billingEmailField.setTag(null);
        this.billingEmailLayout = (TextInputLayout) bindings[20];
        this.billingEmailLayout.setTag(null);
        // Slot 0 is the root view passed in, which is why the root's own tag is cleared here and
        // replaced by setRootTag below.
        this.billingContainer = (RelativeLayout) bindings[0];
        this.billingContainer.setTag(null);
        this.billingMiddleNameLayout = (TextInputLayout) bindings[10];
        this.billingMiddleNameLayout.setTag(null);
        this.billingMiddleNameField = (TextInputEditText) bindings[11];
        this.billingMiddleNameField.setTag(null);
        this.billingLastNameField = (TextInputEditText) bindings[13];
        this.billingLastNameField.setTag(null);
        this.billingCityLabel = (TextView) bindings[16];
        this.billingCityLabel.setTag(null);
        this.billingCompanyField = (TextInputEditText) bindings[19];
        this.billingCompanyField.setTag(null);
        this.billingFaxField = (TextInputEditText) bindings[23];
        this.billingFaxField.setTag(null);
        this.billingStateContainer = (LinearLayout) bindings[24];
        this.billingStateContainer.setTag(null);
        this.billingStateField = (TextInputEditText) bindings[26];
        this.billingStateField.setTag(null);
        this.billingStateNote = (TextView) bindings[27];
        this.billingStateNote.setTag(null);
        this.billingCityField = (TextInputEditText) bindings[30];
        this.billingCityField.setTag(null);
        this.billingPostCodeField = (TextInputEditText) bindings[32];
        this.billingPostCodeField.setTag(null);
        this.billingAddressBookContainer = (LinearLayout) bindings[35];
        this.billingAddressBookContainer.setTag(null);
        this.saveBillingAddressSwitch = (Switch) bindings[36];
        this.saveBillingAddressSwitch.setTag(null);
        this.shipToDifferentContainer = (LinearLayout) bindings[37];
        this.shipToDifferentContainer.setTag(null);
        this.shipToDifferentSwitch = (Switch) bindings[38];
        this.shipToDifferentSwitch.setTag(null);
        this.shippingFormContainer = (LinearLayout) bindings[39];
        this.shippingFormContainer.setTag(null);
        this.billingPrefixLabel = (TextView) bindings[45];
        this.billingPrefixLabel.setTag(null);
        this.shippingFirstNameField = (TextInputEditText) bindings[48];
        this.shippingFirstNameField.setTag(null);
        this.shippingMiddleNameLayout = (TextInputLayout) bindings[49];
        this.shippingMiddleNameLayout.setTag(null);
        this.shippingMiddleNameField = (TextInputEditText) bindings[50];
        this.shippingMiddleNameField.setTag(null);
        this.shippingLastNameField = (TextInputEditText) bindings[52];
        this.shippingLastNameField.setTag(null);
        this.shippingSuffixLabel = (TextView) bindings[55];
        this.shippingSuffixLabel.setTag(null);
        this.shippingCompanyField = (TextInputEditText) bindings[57];
        this.shippingCompanyField.setTag(null);
        this.billingSuffixLabel = (TextView) bindings[6];
        this.billingSuffixLabel.setTag(null);
        this.shippingTelephoneField = (TextInputEditText) bindings[61];
        this.shippingTelephoneField.setTag(null);
        this.shippingFaxField = (TextInputEditText) bindings[63];
        this.shippingFaxField.setTag(null);
        this.shippingCityField = (TextInputEditText) bindings[65];
        this.shippingCityField.setTag(null);
        this.shippingAddressContainer = (LinearLayout) bindings[66];
        this.shippingAddressContainer.setTag(null);
        this.shippingStateLayout = (TextInputLayout) bindings[67];
        this.shippingStateLayout.setTag(null);
        this.shippingStateNote = (TextView) bindings[69];
        this.shippingStateNote.setTag(null);
        this.shippingPostCodeField = (TextInputEditText) bindings[72];
        this.shippingPostCodeField.setTag(null);
        this.shippingAddressBookContainer = (LinearLayout) bindings[74];
        this.shippingAddressBookContainer.setTag(null);
        this.saveShippingAddressSwitch = (Switch) bindings[75];
        this.saveShippingAddressSwitch.setTag(null);
        this.useBillingAddressSwitch = (Switch) bindings[76];
        this.useBillingAddressSwitch.setTag(null);
        this.billingFirstNameField = (TextInputEditText) bindings[9];
        this.billingFirstNameField.setTag(null);
        this.progressBar = (ProgressBar) bindings[85];
        this.scrollView = (NestedScrollView) bindings[78];
        this.shippingAddressSpinner = (Spinner) bindings[40];
        this.shippingAddressSpinner.setTag(null);
        this.shippingCityLayout = (TextInputLayout) bindings[64];
        this.shippingCityLayout.setTag(null);
        this.shippingSelectHint = (TextView) bindings[73];
        this.shippingSelectHint.setTag(null);
        this.shippingCountrySpinner = (AppCompatSpinner) bindings[84];
        this.shippingEmailField = (TextInputEditText) bindings[59];
        this.shippingEmailField.setTag(null);
        this.shippingEmailLayout = (TextInputLayout) bindings[58];
        this.shippingEmailLayout.setTag(null);
        this.shippingFirstNameLayout = (TextInputLayout) bindings[47];
        this.shippingFirstNameLayout.setTag(null);
        this.shippingToggleButton = (Button) bindings[41];
        this.shippingToggleButton.setTag(null);
        this.shippingLastNameLayout = (TextInputLayout) bindings[51];
        this.shippingLastNameLayout.setTag(null);
        this.shippingNewAddressForm = (LinearLayout) bindings[42];
        this.shippingNewAddressForm.setTag(null);
        this.shippingPostCodeLayout = (TextInputLayout) bindings[71];
        this.shippingPostCodeLayout.setTag(null);
        this.shippingPrefixSpinner = (AppCompatSpinner) bindings[46];
        this.shippingPrefixSpinner.setTag(null);
        this.shippingPrefixField = (TextInputEditText) bindings[44];
        this.shippingPrefixField.setTag(null);
        this.shippingPrefixLayout = (TextInputLayout) bindings[43];
        this.shippingPrefixLayout.setTag(null);
        this.shippingStateSpinner = (Spinner) bindings[70];
        this.shippingStateSpinner.setTag(null);
        this.shippingStateField = (TextInputEditText) bindings[68];
        this.shippingStateField.setTag(null);
        this.shippingStreetAddressList = (RecyclerView) bindings[83];
        this.shippingSuffixSpinner = (AppCompatSpinner) bindings[56];
        this.shippingSuffixSpinner.setTag(null);
        this.shippingSuffixField = (TextInputEditText) bindings[54];
        this.shippingSuffixField.setTag(null);
        this.shippingSuffixLayout = (TextInputLayout) bindings[53];
        this.shippingSuffixLayout.setTag(null);
        this.shippingTelephoneLayout = (TextInputLayout) bindings[60];
        this.shippingTelephoneLayout.setTag(null);
        this.billingTelephoneField = (EditText) bindings[33];
        this.billingTelephoneField.setTag(null);
        this.shippingTelephoneAltField = (EditText) bindings[62];
        this.shippingTelephoneAltField.setTag(null);
        // Tags the root with this binding so the binding can later be found from its view.
        this.setRootTag(root);
        // The numbers are the source ids that _internalCallbackOnClick switches on: 1 billing
        // toggle, 2 shipping toggle, 3 place order.
        this.billingToggleListener = new OnClickListener(this, 1);
        this.shippingToggleListener = new OnClickListener(this, 2);
        this.placeOrderListener = new OnClickListener(this, 3);
        synchronized (this) {
            // Sets bit 0x100000000000L (2 to the 44th, 17592186044416). Every view-writing mask in
            // executeBindings contains it, so the first pass writes every value and attaches every
            // listener; nothing else in this class sets that bit.
            this.mDirtyFlags = 17592186044416L;
            this.mDirtyFlags1 = 0L;
            this.mDirtyFlags2 = 0L;
        }

        // Schedules executeBindings for later instead of running it inside the constructor.
        this.requestRebind();
    }

    /**
     * Accepts a root only when its tag is the layout tag; any other tag, including none, throws
     * before a binding is built, because equals(null) returns false.
     */
    public static BillingShippingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_billing_shipping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new BillingShippingBinding(bindingComponent, view);
        }
    }

    // Marks the bindings that depend on the changed BillingShippingInfoData property as dirty.
    private boolean markFieldDirty(int fieldId) {
        // Each known fieldId sets one bit of mDirtyFlags and returns true, which makes the base
        // class request a rebind; ids not listed return false and start no pass.
        switch (fieldId) {
            // fieldId 0 sets bit 1L, the same bit setBillingShippingInfo sets; nearly every mask
            // in executeBindings contains it, so every value is reread from the object.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            // Sets 0x10000L, which selects the billing city read and the billingCityField setText.
            case 4:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000L;
                }

                return true;
            // Sets 0x8000L for the billing city validation read and the billingCityLayout error.
            case 5:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000L;
                }

                return true;
            // Sets 0x200L for the billing company validation and its layout error.
            case 6:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }

                return true;
            // Sets 0x400L for the billing email validation and its layout error.
            case 9:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }

                return true;
            // Sets 0x800L for the billing fax validation and its layout error.
            case 10:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }

                return true;
            // Sets 0x40L for the billing first-name validation and its layout error.
            case 11:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }

                return true;
            // Sets 0x80L for the billing last-name validation and its layout error.
            case 12:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }

                return true;
            // Sets 0x40000L for the billing post-code read and its setText.
            case 13:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000L;
                }

                return true;
            // Sets 0x20000L for the billing post-code validation and its layout error.
            case 14:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000L;
                }

                return true;
            // Sets 0x20L, which rereads prefixRequired and rebuilds the billing prefix error.
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }

                return true;
            // Sets 0x2000L for the billing state validation and its layout error.
            case 16:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000L;
                }

                return true;
            // Sets 0x4000L for the billing state text read and its setText.
            case 17:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000L;
                }

                return true;
            // Sets 0x100L, which rereads suffixRequired and rebuilds the billing suffix error.
            case 18:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }

                return true;
            // Sets 0x10L, which is part of every mask that ends in a setError call and of both
            // country-hint masks, so this one change refreshes every field error and both hints.
            case 30:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }

                return true;
            // Sets 0x1000L, which re-evaluates isHasBillingStateData and swaps the billing state
            // spinner and text layout.
            case 35:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000L;
                }

                return true;
            // Sets 0x4000000000L, which re-evaluates isHasShippingStateData and swaps the shipping
            // state spinner and text layout.
            case 37:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000000L;
                }

                return true;
            // Sets 4L, which reselects the billing address spinner row.
            case 60:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }

                return true;
            // Sets 0x80000L for the displayError-dependent billing country hint.
            case 61:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000L;
                }

                return true;
            // Sets 0x200000L, which reselects the shipping address spinner row.
            case 64:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000L;
                }

                return true;
            // Sets 0x80000000000L for the displayError-dependent shipping country hint.
            case 65:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000000000L;
                }

                return true;
            // Sets 0x100000L, which rechecks the ship-to-different switch and the shipping form
            // container's visibility.
            case 66:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000L;
                }

                return true;
            // Sets 0x2000000000L for the shipping city text.
            case 67:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000000L;
                }

                return true;
            // Sets 0x1000000000L for the shipping city validation and its layout error.
            case 68:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000000L;
                }

                return true;
            // Sets 0x80000000L for the shipping company text.
            case 69:
                synchronized (this) {
                    this.mDirtyFlags |= 0x80000000L;
                }

                return true;
            // Sets 0x100000000L for the shipping email validation and its layout error.
            case 74:
                synchronized (this) {
                    this.mDirtyFlags |= 0x100000000L;
                }

                return true;
            // Sets 0x800000000L for the shipping fax text.
            case 75:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000000L;
                }

                return true;
            // Sets 0x2000000L for the shipping first-name text.
            case 77:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2000000L;
                }

                return true;
            // Sets 0x1000000L for the shipping first-name validation and its layout error.
            case 78:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1000000L;
                }

                return true;
            // Sets 0x10000000L for the shipping last-name text.
            case 79:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000L;
                }

                return true;
            // Sets 0x8000000L for the shipping last-name validation and its layout error.
            case 80:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000L;
                }

                return true;
            // Sets 0x4000000L for the shipping middle-name text.
            case 82:
                synchronized (this) {
                    this.mDirtyFlags |= 0x4000000L;
                }

                return true;
            // Sets 0x40000000000L for the shipping post-code text.
            case 83:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000000000L;
                }

                return true;
            // Sets 0x20000000000L for the shipping post-code validation and its layout error.
            case 84:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000000000L;
                }

                return true;
            // Sets 0x800000L, which rereads prefixRequired and rebuilds the shipping prefix error.
            case 85:
                synchronized (this) {
                    this.mDirtyFlags |= 0x800000L;
                }

                return true;
            // Sets 0x8000000000L for the shipping state validation and its layout error.
            case 86:
                synchronized (this) {
                    this.mDirtyFlags |= 0x8000000000L;
                }

                return true;
            // Sets 0x10000000000L for the shipping state text.
            case 87:
                synchronized (this) {
                    this.mDirtyFlags |= 0x10000000000L;
                }

                return true;
            // Sets 0x20000000L, which rereads suffixRequired and rebuilds the shipping suffix
            // error.
            case 89:
                synchronized (this) {
                    this.mDirtyFlags |= 0x20000000L;
                }

                return true;
            // Sets 0x40000000L for the shipping suffix text.
            case 90:
                synchronized (this) {
                    this.mDirtyFlags |= 0x40000000L;
                }

                return true;
            // Sets 0x400000000L, which refills both shipping telephone fields.
            case 93:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000000L;
                }

                return true;
            // Sets 0x200000000L for the shipping telephone validation and its layout error.
            case 94:
                synchronized (this) {
                    this.mDirtyFlags |= 0x200000000L;
                }

                return true;
            // Sets 8L, which shows or hides the billing new-address form.
            case 97:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }

                return true;
            // Sets 0x400000L, which shows or hides the shipping new-address form.
            case 98:
                synchronized (this) {
                    this.mDirtyFlags |= 0x400000L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Dispatches the three click listeners by the source id given in the constructor: 1 and 2 pass
     * false and true to presenter.setLoading, and 3 validates the form and requests
     * shipping-method data. Every branch does nothing while no presenter is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ShippingMethodPresenter presenter;
        switch (sourceId) {
            // Billing toggle button; what setLoading(false) changes is decided by the presenter.
            case 1:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.setLoading(false);
                }
                break;
            // Shipping toggle button, the same call with true.
            case 2:
                presenter = this.presenter;
                if (presenter != null) {
                    presenter.setLoading(true);
                }
                break;
            // Place-order button.
            case 3:
                presenter = this.presenter;
                // Only the presenter is checked for null here; billingShippingInfo is used
                // directly, so it has to be set before the place-order button can be clicked.
                BillingShippingInfoData billingInfo = this.billingShippingInfo;
                if (presenter != null) {
                    // Turns error display on before validating, whether or not the form then
                    // passes, so that once the data object reports the change the next pass shows
                    // every field error and country hint.
                    billingInfo.setDisplayError(true);
                    // A valid form goes to the network request; an invalid one gets the keyboard
                    // hidden and a required-field snackbar.
                    if (billingInfo.isFormValidated()) {
                        // Copies isIsVirtual into the presenter's showPayment field before the
                        // request starts.
                        presenter.showPayment = billingInfo.isIsVirtual();
                        // Shows a progress dialog on the presenter's context before the request is
                        // subscribed.
                        SweetAlertHelper.showProgress(presenter.context);
                        int customerId = SessionHelper.getCustomerId(presenter.context);
                        // Store id, quote id, customer token and currency all come from
                        // SessionHelper for the presenter's context and go into the request
                        // together with the checkout method name and two JSON bodies.
                        int storeId = SessionHelper.getStoreId(presenter.context);
                        int quoteId = SessionHelper.getQuoteId(presenter.context);
                        String checkoutMethodName = billingInfo.getCheckoutMethodName(presenter.context);
                        // Both JSON bodies are built by the data object.
                        JSONObject billingJsonData = billingInfo.getBillingJsonData();
                        JSONObject shippingJsonData = billingInfo.getShippingJsonData();
                        String customerToken = SessionHelper.getCustomerToken(presenter.context);

                        // The request is subscribed on Schedulers.io(), and its result is observed
                        // on the Android main thread, where ShippingMethodPresenter.ShippingInfoObserver handles it.
                        NetworkClient.getClient().create(ApiInterface.class)
                                .getShippingMethodInfoData(0, 0, storeId, quoteId, customerToken, checkoutMethodName, billingJsonData, shippingJsonData, SessionHelper.getCurrency(presenter.context))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new com.lorvilia.mobikul.presenter.ShippingMethodPresenter.ShippingInfoObserver(presenter, presenter.context));
                    } else {
                        // presenter.context is cast to CheckoutActivity, so this path needs the
                        // presenter to hold that activity; any other context type throws
                        // ClassCastException.
                        ScreenUtils.hideKeyboard((CheckoutActivity) presenter.context);
                        SnackbarHelper.createStyledSnackbar((CheckoutActivity) presenter.context, presenter.context.getString(R.string.msg_fill_req_field)).show();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stores the presenter and marks bit 2L. No mask in executeBindings tests that bit, because
     * the presenter is read only at click time, so the rebind it starts writes no view.
     */
    public final void setPresenter(ShippingMethodPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Tells observers of this binding object, which is itself observable through the library
        // base class, that its presenter property changed.
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Replaces the observed data object and marks bit 1L, so the next pass rereads every value
     * from it.
     */
    public final void setBillingShippingInfo(BillingShippingInfoData billingShippingInfo) {
        // Registers the new object on observable slot 0, replacing any earlier registration there;
        // a null argument leaves slot 0 with nothing to observe.
        this.updateRegistration(0, (Observable) billingShippingInfo);
        this.billingShippingInfo = billingShippingInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells observers of this binding that its data-object property changed, then schedules a
        // pass.
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Routes property changes from the data object on slot 0 to markFieldDirty; any other slot
     * returns false, and the constructor reserves no other slot.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.markFieldDirty(fieldId);
            default:
                return false;
        }
    }

    /**
     * Runs the pending work: snapshots the three dirty words, computes every value whose bits are
     * set, then writes only the views whose masks match. Local copies of the words also receive
     * extra bits in the middle of the pass, which tell later steps which conditional values, such
     * as the validation flags, must be read.
     */
    @Override
    protected final void executeBindings() {
        long mDirtyFlags;
        long mDirtyFlags1;
        long mDirtyFlags2;
        // Copies and zeroes all three words in one locked step; a property change that arrives
        // while views are being written sets fresh bits in the fields and gets its own pass
        // instead of being cleared here.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            mDirtyFlags1 = this.mDirtyFlags1;
            this.mDirtyFlags1 = 0L;
            mDirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }

        // Defaults for values whose bits are not set; no view write below runs without a bit from
        // the value it uses, so these defaults are never written on their own.
        String billingFax = null;
        String shippingSuffixValue = null;
        int shipToDifferentVisibility = 0;
        int stateContainerVisibility = 0;
        String prefixValue = null;
        String billingCountryError = null;
        String billingStateError = null;
        String billingCompanyError = null;
        String shippingEmail = null;
        String billingLastNameError = null;
        boolean prefixVisible = false;
        boolean suffixHasOptions = false;
        int suffixHasNoOptions = 0;
        String shippingFax = null;
        int shippingStateFieldVisibility = 0;
        int prefixHasNoOptions = 0;
        String billingLastName = null;
        String billingPostCode = null;
        boolean prefixRequired = false;
        String billingEmail = null;
        String shippingMiddleName = null;
        boolean suffixRequired = false;
        String billingPostCodeError = null;
        int billingNewAddressFormVisibility = 0;
        int shippingPrefixInvalid = 0;
        int shippingSuffixInvalid = 0;
        boolean success = false;
        boolean suffixVisible = false;
        String billingPrefixError = null;
        String billingCityError = null;
        int billingPrefixInvalid = 0;
        String shippingStateError = null;
        String billingTelephone = null;
        boolean prefixHasOptions = false;
        String shippingCountryError = null;
        String billingSuffixValue = null;
        String shippingLastNameError = null;
        boolean saveBillingAddressInAddressBook = false;
        String shippingTelephone = null;
        boolean useBillingAddress = false;
        boolean saveShippingAddressInAddressBook = false;
        String shippingEmailError = null;
        int billingCountryNotSelected = 0;
        int middleNameVisibility = 0;
        String billingFirstNameError = null;
        String billingStateValue = null;
        String billingMiddleName = null;
        String shippingLastName = null;
        String shippingCity = null;
        String shippingPrefixValue = null;
        String shippingCompany = null;
        String shippingCityError = null;
        boolean displayError = false;
        String shippingPostCodeError = null;
        boolean shipToDifferentAddress = false;
        String billingCompany = null;
        String shippingFirstName = null;
        String billingSuffixError = null;
        // Read once into a local; every getter in this pass uses this copy.
        BillingShippingInfoData billingShippingInfo = this.billingShippingInfo;
        String billingFaxError = null;
        int billingStateSpinnerVisibility = 0;
        int billingStateFieldVisibility = 0;
        int billingSuffixInvalid = 0;
        String billingFirstName = null;
        int selectedShippingAddressPosition = 0;
        String shippingTelephoneError = null;
        int shippingFormVisibility = 0;
        String billingCity = null;
        int selectedBillingAddressPosition = 0;
        String shippingStateValue = null;
        String shippingFirstNameError = null;
        int shippingNewAddressFormVisibility = 0;
        int shippingCountryNotSelected = 0;
        int shippingStateSpinnerVisibility = 0;
        // Runs in the first pass only and records which login branch was taken in the local second
        // and third words; the views that depend on login call SessionHelper.isLoggedIn again in
        // the first-pass block below.
        if ((0x100000000000L & mDirtyFlags) != 0L && (0x100000000000L & mDirtyFlags) != 0L) {
            if (SessionHelper.isLoggedIn(mRoot.getContext())) {
                mDirtyFlags1 |= 0x400L;
                mDirtyFlags2 |= 0x40L;
            } else {
                mDirtyFlags1 |= 0x200L;
                mDirtyFlags2 |= 0x20L;
            }
        }
        String billingEmailError;
        String shippingPostCode;
        // 0x1ffffffffffdL covers bits 0 and 2 through 44, that is every bit markFieldDirty,
        // setBillingShippingInfo and the constructor can set, and leaves out 2L from setPresenter;
        // a pass started only by setPresenter takes the else branch and writes nothing.
        if ((0x1ffffffffffdL & mDirtyFlags) != 0L) {
            // Billing email error, rebuilt when 0x400L, 0x10L, 1L or the first-pass bit is set.
            // The text is a single space when the email passes validation and the
            // error_enter_valid_email string otherwise, including when no data object is set,
            // because validation then counts as false.
            if ((0x100000000411L & mDirtyFlags) != 0L) {
                boolean billingEmailvalidated;
                if (billingShippingInfo != null) {
                    billingEmailvalidated = billingShippingInfo.isBillingEmailvalidated();
                } else {
                    billingEmailvalidated = false;
                }
                if ((0x100000000411L & mDirtyFlags) != 0L) {
                    if (billingEmailvalidated) {
                        mDirtyFlags1 |= 0x40000000000L;
                    } else {
                        mDirtyFlags1 |= 0x20000000000L;
                    }
                }
                billingEmailError = billingEmailvalidated ? " "
                        : billingEmailLayout.getResources().getString(R.string.error_enter_valid_email);
            } else {
                billingEmailError = null;
            }
            // Whole-object group, run only for bit 1L or the first-pass bit: it reads every
            // property without a bit of its own and derives the shared visibilities. With a null
            // object the strings stay null and the flags false, so the middle-name layouts and
            // state containers are hidden and the ship-to-different container is shown.
            if ((0x100000000001L & mDirtyFlags) != 0L) {
                boolean allowToChooseState;
                boolean isMiddlenameVisible;
                boolean isVirtual;
                if (billingShippingInfo != null) {
                    billingFax = billingShippingInfo.getBillingFax();
                    prefixValue = billingShippingInfo.getPrefixValue();
                    shippingEmail = billingShippingInfo.getShippingEmail();
                    prefixVisible = billingShippingInfo.isIsPrefixVisible();
                    billingLastName = billingShippingInfo.getBillingLastName();
                    billingEmail = billingShippingInfo.getBillingEmail();
                    success = billingShippingInfo.isSuccess();
                    suffixVisible = billingShippingInfo.isIsSuffixVisible();
                    billingTelephone = billingShippingInfo.getBillingTelephone();
                    billingSuffixValue = billingShippingInfo.getBillingSuffixValue();
                    saveBillingAddressInAddressBook = billingShippingInfo.isSaveBillingAddressInAddressBook();
                    useBillingAddress = billingShippingInfo.isUseBillingAddress();
                    saveShippingAddressInAddressBook = billingShippingInfo.isSaveShippingAddressInAddressBook();
                    isVirtual = billingShippingInfo.isIsVirtual();
                    billingMiddleName = billingShippingInfo.getBillingMiddleName();
                    isMiddlenameVisible = billingShippingInfo.isIsMiddlenameVisible();
                    allowToChooseState = billingShippingInfo.isAllowToChooseState();
                    shippingPrefixValue = billingShippingInfo.getShippingPrefixValue();
                    billingCompany = billingShippingInfo.getBillingCompany();
                    billingFirstName = billingShippingInfo.getBillingFirstName();
                } else {
                    allowToChooseState = false;
                    isMiddlenameVisible = false;
                    isVirtual = false;
                }
                // A visible prefix sets 0x40L and 0x1000L in the local second word, which ask for
                // the prefixHasOptions read further down; otherwise that read is skipped and
                // prefixHasOptions stays false.
                if ((0x100000000001L & mDirtyFlags) != 0L) {
                    if (prefixVisible) {
                        mDirtyFlags1 = mDirtyFlags1 | 0x40L | 0x1000L;
                    } else {
                        mDirtyFlags1 = mDirtyFlags1 | 0x20L | 0x800L;
                    }
                }
                // Same for the suffix: a visible suffix sets 0x10L in the second word and 1L in
                // the third, which ask for suffixHasOptions and its negation.
                if ((0x100000000001L & mDirtyFlags) != 0L) {
                    if (suffixVisible) {
                        mDirtyFlags1 |= 0x10L;
                        mDirtyFlags2 |= 1L;
                    } else {
                        mDirtyFlags1 = mDirtyFlags1 | 8L | 0x8000000000000000L;
                    }
                }
                if ((0x100000000001L & mDirtyFlags) != 0L) {
                    if (isVirtual) {
                        mDirtyFlags |= 0x1000000000000L;
                    } else {
                        mDirtyFlags |= 0x800000000000L;
                    }
                }
                if ((0x100000000001L & mDirtyFlags) != 0L) {
                    if (isMiddlenameVisible) {
                        mDirtyFlags1 |= 0x4000000000L;
                    } else {
                        mDirtyFlags1 |= 0x2000000000L;
                    }
                }
                if ((0x100000000001L & mDirtyFlags) != 0L) {
                    if (allowToChooseState) {
                        mDirtyFlags |= 0x4000000000000L;
                    } else {
                        mDirtyFlags |= 0x2000000000000L;
                    }
                }
                // A virtual order hides shipToDifferentContainer; 8 is View.GONE and 0 is
                // View.VISIBLE here and in every visibility value below.
                if (isVirtual) {
                    shipToDifferentVisibility = 8;
                } else {
                    shipToDifferentVisibility = 0;
                }
                // One value drives both the billing and the shipping middle-name layouts.
                if (isMiddlenameVisible) {
                    middleNameVisibility = 0;
                } else {
                    middleNameVisibility = 8;
                }
                // One value drives billingStateContainer and shippingAddressContainer together.
                stateContainerVisibility = allowToChooseState ? 0 : 8;
            }
            // First-name error with the same pattern as the email: a single space when valid, the
            // required-field message when invalid or when no object is set.
            if ((0x100000000051L & mDirtyFlags) != 0L) {
                boolean billingFirstNameValidated;
                if (billingShippingInfo != null) {
                    billingFirstNameValidated = billingShippingInfo.isBillingFirstNameValidated();
                } else {
                    billingFirstNameValidated = false;
                }
                if ((0x100000000051L & mDirtyFlags) != 0L) {
                    if (billingFirstNameValidated) {
                        mDirtyFlags1 |= 0x10000000000L;
                    } else {
                        mDirtyFlags1 |= 0x8000000000L;
                    }
                }
                billingFirstNameError = billingFirstNameValidated ? " "
                        : billingFirstNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            // Shipping suffix text has its own bit, 0x40000000L, so it can be reread without
            // running the whole-object group.
            if ((0x100040000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingSuffixValue = billingShippingInfo.getShippingSuffixValue();
            }
            if ((0x100000000811L & mDirtyFlags) != 0L) {
                boolean billingFaxValidated;
                if (billingShippingInfo != null) {
                    billingFaxValidated = billingShippingInfo.isBillingFaxValidated();
                } else {
                    billingFaxValidated = false;
                }
                if ((0x100000000811L & mDirtyFlags) != 0L) {
                    if (billingFaxValidated) {
                        mDirtyFlags1 |= 0x10000000000000L;
                    } else {
                        mDirtyFlags1 |= 0x8000000000000L;
                    }
                }
                billingFaxError = billingFaxValidated ? " "
                        : billingFaxLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100800000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingFax = billingShippingInfo.getShippingFax();
            }
            if ((0x100001000011L & mDirtyFlags) != 0L) {
                boolean shippingFirstNameValidated;
                if (billingShippingInfo != null) {
                    shippingFirstNameValidated = billingShippingInfo.isShippingFirstNameValidated();
                } else {
                    shippingFirstNameValidated = false;
                }
                if ((0x100001000011L & mDirtyFlags) != 0L) {
                    if (shippingFirstNameValidated) {
                        mDirtyFlags2 |= 4L;
                    } else {
                        mDirtyFlags2 |= 2L;
                    }
                }
                shippingFirstNameError = shippingFirstNameValidated ? " "
                        : shippingFirstNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            // Billing new-address form: visible when isShowNewAddressBillingForm is true, gone
            // otherwise, including with no data object.
            if ((0x100000000009L & mDirtyFlags) != 0L) {
                boolean showNewAddressBillingForm;
                if (billingShippingInfo != null) {
                    showNewAddressBillingForm = billingShippingInfo.isShowNewAddressBillingForm();
                } else {
                    showNewAddressBillingForm = false;
                }
                if ((0x100000000009L & mDirtyFlags) != 0L) {
                    if (showNewAddressBillingForm) {
                        mDirtyFlags1 |= 0x100L;
                    } else {
                        mDirtyFlags1 |= 0x80L;
                    }
                }
                billingNewAddressFormVisibility = showNewAddressBillingForm ? 0 : 8;
            }
            if ((0x100000040001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                billingPostCode = billingShippingInfo.getBillingPostCode();
            }
            // prefixRequired is read when either the shipping prefix bits or the billing prefix
            // bits are set. When the prefix is required, each inner branch asks for its own
            // validation read: 1L in the second word for the shipping prefix and 0x400000000L in
            // the second word for the billing prefix.
            if ((0x100000800031L & mDirtyFlags) != 0L) {
                if (billingShippingInfo != null) {
                    prefixRequired = billingShippingInfo.isIsPrefixRequired();
                }
                if ((0x100000800011L & mDirtyFlags) != 0L) {
                    if (prefixRequired) {
                        mDirtyFlags1 |= 1L;
                    } else {
                        mDirtyFlags |= 0x8000000000000000L;
                    }
                }
                if ((0x100000000031L & mDirtyFlags) != 0L) {
                    if (prefixRequired) {
                        mDirtyFlags1 |= 0x400000000L;
                    } else {
                        mDirtyFlags1 |= 0x200000000L;
                    }
                }
            }
            if ((0x100004000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingMiddleName = billingShippingInfo.getShippingMiddleName();
            }
            // suffixRequired works the same way: when required, the shipping branch sets
            // 0x10000000000000L in the local first word and the billing branch sets
            // 0x400000000000L in the second word, each requesting its validation read.
            if ((0x100020000111L & mDirtyFlags) != 0L) {
                if (billingShippingInfo != null) {
                    suffixRequired = billingShippingInfo.isIsSuffixRequired();
                }
                if ((0x100020000011L & mDirtyFlags) != 0L) {
                    if (suffixRequired) {
                        mDirtyFlags |= 0x10000000000000L;
                    } else {
                        mDirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((0x100000000111L & mDirtyFlags) != 0L) {
                    if (suffixRequired) {
                        mDirtyFlags1 |= 0x400000000000L;
                    } else {
                        mDirtyFlags1 |= 0x200000000000L;
                    }
                }
            }
            if ((0x100000000211L & mDirtyFlags) != 0L) {
                boolean billingCompanyValidated;
                if (billingShippingInfo != null) {
                    billingCompanyValidated = billingShippingInfo.isBillingCompanyValidated();
                } else {
                    billingCompanyValidated = false;
                }
                if ((0x100000000211L & mDirtyFlags) != 0L) {
                    if (billingCompanyValidated) {
                        mDirtyFlags |= 0x400000000000000L;
                    } else {
                        mDirtyFlags |= 0x200000000000000L;
                    }
                }
                billingCompanyError = billingCompanyValidated ? " "
                        : billingCompanyLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100000020011L & mDirtyFlags) != 0L) {
                boolean billingPostCodeValidated;
                if (billingShippingInfo != null) {
                    billingPostCodeValidated = billingShippingInfo.isBillingPostCodeValidated();
                } else {
                    billingPostCodeValidated = false;
                }
                if ((0x100000020011L & mDirtyFlags) != 0L) {
                    if (billingPostCodeValidated) {
                        mDirtyFlags1 |= 0x4000L;
                    } else {
                        mDirtyFlags1 |= 0x2000L;
                    }
                }
                billingPostCodeError = billingPostCodeValidated ? " "
                        : billingPostCodeLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            // Shipping post-code error, rebuilt when 0x20000000000L or one of the shared bits is
            // set; the message is the same required-field string as on the billing side.
            if ((0x120000000011L & mDirtyFlags) != 0L) {
                boolean shippingPostCodeValidated;
                if (billingShippingInfo != null) {
                    shippingPostCodeValidated = billingShippingInfo.isShippingPostCodeValidated();
                } else {
                    shippingPostCodeValidated = false;
                }
                if ((0x120000000011L & mDirtyFlags) != 0L) {
                    if (shippingPostCodeValidated) {
                        mDirtyFlags1 |= 0x1000000000000L;
                    } else {
                        mDirtyFlags1 |= 0x800000000000L;
                    }
                }
                shippingPostCodeError = shippingPostCodeValidated ? " "
                        : shippingPostCodeLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            // The shipping email error uses error_enter_valid_email, the same string as the
            // billing email, while every other field uses the required-field message.
            if ((0x100100000011L & mDirtyFlags) != 0L) {
                boolean shippingEmailValidated;
                if (billingShippingInfo != null) {
                    shippingEmailValidated = billingShippingInfo.isShippingEmailValidated();
                } else {
                    shippingEmailValidated = false;
                }
                if ((0x100100000011L & mDirtyFlags) != 0L) {
                    if (shippingEmailValidated) {
                        mDirtyFlags1 |= 0x1000000000L;
                    } else {
                        mDirtyFlags1 |= 0x800000000L;
                    }
                }
                shippingEmailError = shippingEmailValidated ? " "
                        : shippingEmailLayout.getResources().getString(R.string.error_enter_valid_email);
            }
            // Billing state error; this is the one validation flag read through a get-prefixed
            // getter, getBillingStateValidated.
            if ((0x100000002011L & mDirtyFlags) != 0L) {
                boolean billingStateValidated;
                if (billingShippingInfo != null) {
                    billingStateValidated = billingShippingInfo.getBillingStateValidated();
                } else {
                    billingStateValidated = false;
                }
                if ((0x100000002011L & mDirtyFlags) != 0L) {
                    if (billingStateValidated) {
                        mDirtyFlags |= 0x100000000000000L;
                    } else {
                        mDirtyFlags |= 0x80000000000000L;
                    }
                }
                billingStateError = billingStateValidated ? " "
                        : billingStateLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100400000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingTelephone = billingShippingInfo.getShippingTelephone();
            }
            if ((0x100008000011L & mDirtyFlags) != 0L) {
                boolean shippingLastNameValidated;
                if (billingShippingInfo != null) {
                    shippingLastNameValidated = billingShippingInfo.isShippingLastNameValidated();
                } else {
                    shippingLastNameValidated = false;
                }
                if ((0x100008000011L & mDirtyFlags) != 0L) {
                    if (shippingLastNameValidated) {
                        mDirtyFlags1 |= 0x10000000L;
                    } else {
                        mDirtyFlags1 |= 0x8000000L;
                    }
                }
                shippingLastNameError = shippingLastNameValidated ? " "
                        : shippingLastNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            // With isHasBillingStateData true the billing state spinner and its note are visible
            // and the text layout is gone; with false it is the reverse, so exactly one of the two
            // billing state inputs shows inside its container.
            if ((0x100000001001L & mDirtyFlags) != 0L) {
                boolean hasBillingStateData;
                if (billingShippingInfo != null) {
                    hasBillingStateData = billingShippingInfo.isHasBillingStateData();
                } else {
                    hasBillingStateData = false;
                }
                if ((0x100000001001L & mDirtyFlags) != 0L) {
                    if (hasBillingStateData) {
                        mDirtyFlags1 = 0x100000000000000L | (0x40000000000000L | mDirtyFlags1);
                    } else {
                        mDirtyFlags1 = 0x80000000000000L | (0x20000000000000L | mDirtyFlags1);
                    }
                }
                if (hasBillingStateData) {
                    billingStateSpinnerVisibility = 0;
                } else {
                    billingStateSpinnerVisibility = 8;
                }
                billingStateFieldVisibility = hasBillingStateData ? 8 : 0;
            }
            if ((0x100000000091L & mDirtyFlags) != 0L) {
                boolean billingLastNameValidated;
                if (billingShippingInfo != null) {
                    billingLastNameValidated = billingShippingInfo.isBillingLastNameValidated();
                } else {
                    billingLastNameValidated = false;
                }
                if ((0x100000000091L & mDirtyFlags) != 0L) {
                    if (billingLastNameValidated) {
                        mDirtyFlags |= 0x4000000000000000L;
                    } else {
                        mDirtyFlags |= 0x2000000000000000L;
                    }
                }
                billingLastNameError = billingLastNameValidated ? " "
                        : billingLastNameLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100000004001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                billingStateValue = billingShippingInfo.getBillingStateValue();
            }
            // Shipping new-address form: visible when isShowNewAddressShippingForm is true, gone
            // otherwise.
            if ((0x100000400001L & mDirtyFlags) != 0L) {
                boolean showNewAddressShippingForm;
                if (billingShippingInfo != null) {
                    showNewAddressShippingForm = billingShippingInfo.isShowNewAddressShippingForm();
                } else {
                    showNewAddressShippingForm = false;
                }
                if ((0x100000400001L & mDirtyFlags) != 0L) {
                    if (showNewAddressShippingForm) {
                        mDirtyFlags2 |= 0x10L;
                    } else {
                        mDirtyFlags2 |= 8L;
                    }
                }
                shippingNewAddressFormVisibility = showNewAddressShippingForm ? 0 : 8;
            }
            // Shipping state error, rebuilt when 0x8000000000L or one of the shared bits is set.
            if ((0x108000000011L & mDirtyFlags) != 0L) {
                boolean shippingStateValidated;
                if (billingShippingInfo != null) {
                    shippingStateValidated = billingShippingInfo.isShippingStateValidated();
                } else {
                    shippingStateValidated = false;
                }
                if ((0x108000000011L & mDirtyFlags) != 0L) {
                    if (shippingStateValidated) {
                        mDirtyFlags1 |= 0x400000L;
                    } else {
                        mDirtyFlags1 |= 0x200000L;
                    }
                }
                shippingStateError = shippingStateValidated ? " "
                        : shippingStateLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100010000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingLastName = billingShippingInfo.getShippingLastName();
            }
            // Shipping telephone error; the two telephone text fields share this one layout error.
            if ((0x100200000011L & mDirtyFlags) != 0L) {
                boolean shippingTelephoneValidated;
                if (billingShippingInfo != null) {
                    shippingTelephoneValidated = billingShippingInfo.isShippingTelephoneValidated();
                } else {
                    shippingTelephoneValidated = false;
                }
                if ((0x100200000011L & mDirtyFlags) != 0L) {
                    if (shippingTelephoneValidated) {
                        mDirtyFlags1 |= 0x1000000000000000L;
                    } else {
                        mDirtyFlags1 |= 0x800000000000000L;
                    }
                }
                shippingTelephoneError = shippingTelephoneValidated ? " "
                        : shippingTelephoneLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x102000000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingCity = billingShippingInfo.getShippingCity();
            }
            if ((0x100080000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingCompany = billingShippingInfo.getShippingCompany();
            }
            // displayError is read whenever any bit in this mask is set; the mask covers the bits
            // of every setError block and both country-hint blocks, since each needs the flag. The
            // inner branches request the billing (0x1000000L) and shipping (0x40000000L) country
            // positions, and only when errors are switched on.
            if ((0x1a93298aaff1L & mDirtyFlags) != 0L) {
                if (billingShippingInfo != null) {
                    displayError = billingShippingInfo.isDisplayError();
                }
                if ((0x100000080011L & mDirtyFlags) != 0L) {
                    if (displayError) {
                        mDirtyFlags1 |= 0x1000000L;
                    } else {
                        mDirtyFlags1 |= 0x800000L;
                    }
                }
                if ((0x180000000011L & mDirtyFlags) != 0L) {
                    if (displayError) {
                        mDirtyFlags1 |= 0x40000000L;
                    } else {
                        mDirtyFlags1 |= 0x20000000L;
                    }
                }
            }
            // Same swap as the billing state: true shows the shipping state spinner and note and
            // hides the text layout, false the reverse.
            if ((0x104000000001L & mDirtyFlags) != 0L) {
                boolean hasShippingStateData;
                if (billingShippingInfo != null) {
                    hasShippingStateData = billingShippingInfo.isHasShippingStateData();
                } else {
                    hasShippingStateData = false;
                }
                if ((0x104000000001L & mDirtyFlags) != 0L) {
                    if (hasShippingStateData) {
                        mDirtyFlags1 |= 4L;
                        mDirtyFlags2 |= 0x400L;
                    } else {
                        mDirtyFlags1 |= 2L;
                        mDirtyFlags2 |= 0x200L;
                    }
                }
                if (hasShippingStateData) {
                    shippingStateFieldVisibility = 8;
                } else {
                    shippingStateFieldVisibility = 0;
                }
                shippingStateSpinnerVisibility = hasShippingStateData ? 0 : 8;
            }
            // The ship-to-different switch state both checks the switch and shows the shipping
            // form container; with false or no object the form is gone.
            if ((0x100000100001L & mDirtyFlags) != 0L) {
                if (billingShippingInfo != null) {
                    shipToDifferentAddress = billingShippingInfo.isShipToDifferentAddress();
                }
                if ((0x100000100001L & mDirtyFlags) != 0L) {
                    if (shipToDifferentAddress) {
                        mDirtyFlags1 |= 0x4000000000000000L;
                    } else {
                        mDirtyFlags1 |= 0x2000000000000000L;
                    }
                }
                shippingFormVisibility = shipToDifferentAddress ? 0 : 8;
            }
            if ((0x100002000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingFirstName = billingShippingInfo.getShippingFirstName();
            }
            if ((0x100000008011L & mDirtyFlags) != 0L) {
                boolean billingCityValidated;
                if (billingShippingInfo != null) {
                    billingCityValidated = billingShippingInfo.isBillingCityValidated();
                } else {
                    billingCityValidated = false;
                }
                if ((0x100000008011L & mDirtyFlags) != 0L) {
                    if (billingCityValidated) {
                        mDirtyFlags1 |= 0x40000L;
                    } else {
                        mDirtyFlags1 |= 0x20000L;
                    }
                }
                billingCityError = billingCityValidated ? " "
                        : billingCityLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100000200001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                selectedShippingAddressPosition = billingShippingInfo.getSelectedShippingAddressPosition();
            }
            if ((0x100000010001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                billingCity = billingShippingInfo.getBillingCity();
            }
            if ((0x101000000011L & mDirtyFlags) != 0L) {
                boolean shippingCityValidated;
                if (billingShippingInfo != null) {
                    shippingCityValidated = billingShippingInfo.isShippingCityValidated();
                } else {
                    shippingCityValidated = false;
                }
                if ((0x101000000011L & mDirtyFlags) != 0L) {
                    if (shippingCityValidated) {
                        mDirtyFlags1 |= 0x100000000000L;
                    } else {
                        mDirtyFlags1 |= 0x80000000000L;
                    }
                }
                shippingCityError = shippingCityValidated ? " "
                        : shippingCityLayout.getResources().getString(R.string.msg_this_is_a_required_field);
            }
            if ((0x100000000005L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                selectedBillingAddressPosition = billingShippingInfo.getSelectedBillingAddressPosition();
            }
            if ((0x110000000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingStateValue = billingShippingInfo.getShippingStateValue();
            }
            if ((0x140000000001L & mDirtyFlags) != 0L && billingShippingInfo != null) {
                shippingPostCode = billingShippingInfo.getShippingPostCode();
            } else {
                shippingPostCode = null;
            }
        } else {
            billingMiddleName = null;
            shippingCity = null;
            shippingCompany = null;
            displayError = false;
            shipToDifferentAddress = false;
            shippingFirstName = null;
            billingStateSpinnerVisibility = 0;
            billingFirstName = null;
            shippingTelephoneError = null;
            billingCity = null;
            shippingStateValue = null;
            shippingNewAddressFormVisibility = 0;
            shippingStateSpinnerVisibility = 0;
            billingStateFieldVisibility = 0;
            selectedShippingAddressPosition = 0;
            shippingFormVisibility = 0;
            selectedBillingAddressPosition = 0;
            shippingFirstNameError = null;
            shippingPostCode = null;
            shippingSuffixValue = null;
            billingFax = null;
            stateContainerVisibility = 0;
            shipToDifferentVisibility = 0;
            billingStateError = null;
            prefixValue = null;
            shippingEmail = null;
            billingCompanyError = null;
            prefixVisible = false;
            billingLastNameError = null;
            shippingStateFieldVisibility = 0;
            shippingFax = null;
            billingPostCode = null;
            billingLastName = null;
            billingNewAddressFormVisibility = 0;
            prefixRequired = false;
            shippingMiddleName = null;
            billingEmail = null;
            billingPostCodeError = null;
            suffixRequired = false;
            success = false;
            suffixVisible = false;
            billingCityError = null;
            shippingStateError = null;
            billingTelephone = null;
            billingSuffixValue = null;
            shippingLastNameError = null;
            saveBillingAddressInAddressBook = false;
            shippingTelephone = null;
            useBillingAddress = false;
            saveShippingAddressInAddressBook = false;
            shippingEmailError = null;
            middleNameVisibility = 0;
            billingFirstNameError = null;
            billingEmailError = null;
            billingStateValue = null;
            shippingLastName = null;
            shippingPrefixValue = null;
            shippingCityError = null;
            shippingPostCodeError = null;
            billingCompany = null;
            billingFaxError = null;
        }
        // suffixHasOptions is read only when the suffix is visible; suffixHasNoOptions is its
        // negation as 1 or 0, needed by the field-visibility choice below.
        if ((0x10L & mDirtyFlags1) != 0L || (1L & mDirtyFlags2) != 0L) {
            if (billingShippingInfo != null) {
                suffixHasOptions = billingShippingInfo.isSuffixHasOptions();
            }
            if ((mDirtyFlags2 & 1L) != 0L) {
                suffixHasNoOptions = !suffixHasOptions ? 1 : 0;
            }
        }
        // A stored country position of -1 counts as not selected (1); with no data object the
        // position is taken as 0, so no hint is shown.
        if ((0x1000000L & mDirtyFlags1) != 0L) {
            billingCountryNotSelected = (billingShippingInfo != null ? billingShippingInfo.getSelectedBillingCountryPosition() : 0) == -1 ? 1 : 0;
        }
        // Evaluated only when the shipping prefix is required; a null object would count as
        // invalid, though prefixRequired is then false and this branch is not reached.
        if ((1L & mDirtyFlags1) != 0L) {
            shippingPrefixInvalid = (billingShippingInfo != null ? !billingShippingInfo.isShippingPrefixValidated() : true) ? 1 : 0;
        }
        // Read only when the prefix is visible; prefixHasNoOptions holds its negation for the
        // text-field choice.
        if ((0x1040L & mDirtyFlags1) != 0L) {
            if (billingShippingInfo != null) {
                prefixHasOptions = billingShippingInfo.isPrefixHasOptions();
            }
            if ((0x40L & mDirtyFlags1) != 0L) {
                prefixHasNoOptions = !prefixHasOptions ? 1 : 0;
            }
        }
        // Evaluated only when the shipping suffix is required, through the local bit set in the
        // suffixRequired branch above.
        if ((0x10000000000000L & mDirtyFlags) != 0L) {
            shippingSuffixInvalid = (billingShippingInfo != null ? !billingShippingInfo.isShippingSuffixValidated() : true) ? 1 : 0;
        }
        // Same -1 rule as the billing country, applied only while errors are switched on.
        if ((0x40000000L & mDirtyFlags1) != 0L) {
            shippingCountryNotSelected = (billingShippingInfo != null ? billingShippingInfo.getSelectedShippingCountryPosition() : 0) == -1 ? 1 : 0;
        }
        if ((0x400000000L & mDirtyFlags1) != 0L) {
            billingPrefixInvalid = (billingShippingInfo != null ? !billingShippingInfo.isBillingPrefixValidated() : true) ? 1 : 0;
        }
        if ((0x400000000000L & mDirtyFlags1) != 0L) {
            billingSuffixInvalid = (billingShippingInfo != null ? !billingShippingInfo.isBillingSuffixValidated() : true) ? 1 : 0;
        }
        // Example: suffix required and isShippingSuffixValidated false gives 1, so the
        // required-field message; suffix not required forces 0 and a single space; null when the
        // shipping suffix bits are clear, in which case the error is not written.
        String shippingSuffixError = (0x100020000011L & mDirtyFlags) != 0L
                ? (suffixRequired ? shippingSuffixInvalid : 0) != 0
                ? shippingSuffixLayout.getResources().getString(R.string.msg_this_is_a_required_field)
                : " " : null;
        String shippingPrefixError;
        // A prefix that is not required never shows the required-field message; a required one
        // shows it when isShippingPrefixValidated is false and a single space otherwise.
        if ((0x100000800011L & mDirtyFlags) != 0L) {
            if (!prefixRequired) {
                shippingPrefixInvalid = 0;
            }
            if ((0x100000800011L & mDirtyFlags) != 0L) {
                if (shippingPrefixInvalid != 0) {
                    mDirtyFlags = 0x1000000000000000L | mDirtyFlags;
                } else {
                    mDirtyFlags = 0x800000000000000L | mDirtyFlags;
                }
            }
            shippingPrefixError = shippingPrefixInvalid != 0
                    ? shippingPrefixLayout.getResources().getString(R.string.msg_this_is_a_required_field) : " ";
        } else {
            shippingPrefixError = null;
        }
        int prefixOptionsVisibility;
        int prefixFieldVisibility;
        int suffixFieldVisibility;
        int suffixOptionsVisibility;
        // Example for the prefix: visible with options gives spinner 0 and text layout 8; visible
        // without options gives spinner 8 and layout 0; not visible gives 8 for both. The suffix
        // follows the same three cases through suffixHasOptions.
        if ((0x100000000001L & mDirtyFlags) != 0L) {
            boolean showSuffixOptions = suffixVisible ? suffixHasOptions : false;
            int showPrefixField = prefixVisible ? prefixHasNoOptions : 0;
            if (!prefixVisible) {
                prefixHasOptions = false;
            }
            prefixOptionsVisibility = prefixHasOptions ? 0 : 8;
            prefixFieldVisibility = showPrefixField != 0 ? 0 : 8;
            mDirtyFlags = (0x100000000001L & mDirtyFlags) != 0L ? prefixHasOptions ? 0x400000000000L | mDirtyFlags : 0x200000000000L | mDirtyFlags : mDirtyFlags;
            suffixFieldVisibility = (suffixVisible ? suffixHasNoOptions : 0) != 0 ? 0 : 8;
            suffixOptionsVisibility = showSuffixOptions ? 0 : 8;
        } else {
            suffixFieldVisibility = 0;
            prefixFieldVisibility = 0;
            prefixOptionsVisibility = 0;
            suffixOptionsVisibility = 0;
        }
        // With errors off the flag is forced to 0, so the billing hint text is null; with errors
        // on and position -1 it becomes the select_option string.
        if ((0x100000080011L & mDirtyFlags) != 0L) {
            if (!displayError) {
                billingCountryNotSelected = 0;
            }
            if ((0x100000080011L & mDirtyFlags) != 0L) {
                if (billingCountryNotSelected != 0) {
                    mDirtyFlags |= 0x40000000000000L;
                } else {
                    mDirtyFlags |= 0x20000000000000L;
                }
            }
            billingCountryError = billingCountryNotSelected != 0 ? billingSelectHint.getResources().getString(R.string.select_option) : null;
        }
        // Shipping country hint: the select_option string only when errors are on and the shipping
        // position is -1, otherwise null.
        if ((0x180000000011L & mDirtyFlags) != 0L) {
            shippingCountryError = (displayError ? shippingCountryNotSelected : 0) != 0
                    ? shippingSelectHint.getResources().getString(R.string.select_option) : null;
        }
        // Billing prefix error: the required-field message when the prefix is required and
        // isBillingPrefixValidated is false, a single space otherwise.
        if ((0x100000000031L & mDirtyFlags) != 0L) {
            billingPrefixError = (prefixRequired ? billingPrefixInvalid : 0) != 0
                    ? billingPrefixLayout.getResources().getString(R.string.msg_this_is_a_required_field) : " ";
        }
        // Billing suffix error, same rule with suffixRequired and isBillingSuffixValidated.
        if ((0x100000000111L & mDirtyFlags) != 0L) {
            billingSuffixError = (suffixRequired ? billingSuffixInvalid : 0) != 0
                    ? billingSuffixLayout.getResources().getString(R.string.msg_this_is_a_required_field) : " ";
        }
        // Selects the billing address row when 4L, 1L or the first-pass bit is set.
        if ((0x100000000005L & mDirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.billingAddressSpinner, selectedBillingAddressPosition);
        }
        // First pass only: attaches every text watcher, switch listener, spinner listener and
        // click listener once, and fixes the login-dependent visibilities from
        // SessionHelper.isLoggedIn at that moment; a later login change does not rerun this block.
        if ((0x100000000000L & mDirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.billingAddressSpinner, null, null, billingAddressPositionListener);
            this.billingToggleButton.setOnClickListener(billingToggleListener);
            TextViewBindingAdapter.setTextWatcher(this.billingPrefixField, null, null, null, prefixListener);
            TextViewBindingAdapter.setTextWatcher(this.billingSuffixField, null, null, null, billingSuffixListener);
            this.placeOrderButton.setOnClickListener(placeOrderListener);
            TextViewBindingAdapter.setTextWatcher(this.billingEmailField, null, null, null, billingEmailListener);
            // Logged-in sessions hide the billing and shipping email layouts, while the two
            // address-book containers are shown only for logged-in sessions.
            this.billingEmailLayout.setVisibility(SessionHelper.isLoggedIn(mRoot.getContext()) ? 8 : 0);
            TextViewBindingAdapter.setTextWatcher(this.billingMiddleNameField, null, null, null, billingMiddleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.billingLastNameField, null, null, null, billingLastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.billingCompanyField, null, null, null, billingCompanyListener);
            TextViewBindingAdapter.setTextWatcher(this.billingFaxField, null, null, null, billingFaxListener);
            TextViewBindingAdapter.setTextWatcher(this.billingStateField, null, null, null, billingStateListener);
            TextViewBindingAdapter.setTextWatcher(this.billingCityField, null, null, null, billingCityListener);
            TextViewBindingAdapter.setTextWatcher(this.billingPostCodeField, null, null, null, billingPostCodeListener);
            this.billingAddressBookContainer.setVisibility(SessionHelper.isLoggedIn(mRoot.getContext()) ? 0 : 8);
            CompoundButtonBindingAdapter.setListeners(this.saveBillingAddressSwitch, null, saveBillingAddressListener);
            CompoundButtonBindingAdapter.setListeners(this.shipToDifferentSwitch, null, shipToDifferentListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingFirstNameField, null, null, null, shippingFirstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingMiddleNameField, null, null, null, shippingMiddleNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingLastNameField, null, null, null, shippingLastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingTelephoneField, null, null, null, shippingTelephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingCityField, null, null, null, shippingCityListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingPostCodeField, null, null, null, shippingPostCodeListener);
            this.shippingAddressBookContainer.setVisibility(SessionHelper.isLoggedIn(mRoot.getContext()) ? 0 : 8);
            CompoundButtonBindingAdapter.setListeners(this.saveShippingAddressSwitch, null, saveShippingAddressListener);
            CompoundButtonBindingAdapter.setListeners(this.useBillingAddressSwitch, null, useBillingAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.billingFirstNameField, null, null, null, billingFirstNameListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.shippingAddressSpinner, null, null, shippingAddressPositionListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingEmailField, null, null, null, shippingEmailListener);
            this.shippingEmailLayout.setVisibility(SessionHelper.isLoggedIn(mRoot.getContext()) ? 8 : 0);
            this.shippingToggleButton.setOnClickListener(shippingToggleListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingPrefixField, null, null, null, shippingPrefixListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingStateField, null, null, null, shippingStateListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingSuffixField, null, null, null, shippingSuffixListener);
            TextViewBindingAdapter.setTextWatcher(this.billingTelephoneField, null, null, null, billingTelephoneListener);
            TextViewBindingAdapter.setTextWatcher(this.shippingTelephoneAltField, null, null, null, shippingTelephoneAltListener);
        }
        // Each setError call gets the computed text together with displayError; a valid field
        // passes a single space, so none of these layouts receives null text.
        if ((0x100000008011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingCityLayout, billingCityError, displayError);
        }
        if ((0x100000000211L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingCompanyLayout, billingCompanyError, displayError);
        }
        // A null text clears the billing hint; otherwise it shows the select_option string.
        if ((0x100000080011L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingSelectHint, billingCountryError);
        }
        if ((0x100000000811L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingFaxLayout, billingFaxError, displayError);
        }
        if ((0x100000000051L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingFirstNameLayout, billingFirstNameError, displayError);
        }
        if ((0x100000000091L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingLastNameLayout, billingLastNameError, displayError);
        }
        if ((0x100000000009L & mDirtyFlags) != 0L) {
            this.billingNewAddressForm.setVisibility(billingNewAddressFormVisibility);
        }
        if ((0x100000020011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingPostCodeLayout, billingPostCodeError, displayError);
        }
        // Whole-object writes. TextViewBindingAdapter.setText leaves a field alone when its text
        // already matches, so writing back a value a text watcher has just stored does not reset
        // the field while the user types.
        if ((0x100000000001L & mDirtyFlags) != 0L) {
            this.billingPrefixSpinner.setVisibility(prefixOptionsVisibility);
            TextViewBindingAdapter.setText(this.billingPrefixField, prefixValue);
            this.billingPrefixLayout.setVisibility(prefixFieldVisibility);
            this.billingSuffixSpinner.setVisibility(suffixOptionsVisibility);
            TextViewBindingAdapter.setText(this.billingSuffixField, billingSuffixValue);
            this.billingSuffixLayout.setVisibility(suffixFieldVisibility);
            // The button is enabled only when isSuccess is true; with no data object it is
            // disabled.
            this.placeOrderButton.setEnabled(success);
            TextViewBindingAdapter.setText(this.billingEmailField, billingEmail);
            this.billingMiddleNameLayout.setVisibility(middleNameVisibility);
            TextViewBindingAdapter.setText(this.billingMiddleNameField, billingMiddleName);
            TextViewBindingAdapter.setText(this.billingLastNameField, billingLastName);
            // billingCityLabel shows and hides with the billing suffix spinner, since both take
            // suffixOptionsVisibility.
            this.billingCityLabel.setVisibility(suffixOptionsVisibility);
            TextViewBindingAdapter.setText(this.billingCompanyField, billingCompany);
            TextViewBindingAdapter.setText(this.billingFaxField, billingFax);
            this.billingStateContainer.setVisibility(stateContainerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.saveBillingAddressSwitch, saveBillingAddressInAddressBook);
            this.shipToDifferentContainer.setVisibility(shipToDifferentVisibility);
            // billingPrefixLabel and billingSuffixLabel both take prefixOptionsVisibility, so both
            // show and hide with the billing prefix spinner.
            this.billingPrefixLabel.setVisibility(prefixOptionsVisibility);
            this.shippingMiddleNameLayout.setVisibility(middleNameVisibility);
            this.shippingSuffixLabel.setVisibility(suffixOptionsVisibility);
            this.billingSuffixLabel.setVisibility(prefixOptionsVisibility);
            // shippingAddressContainer takes the same allowToChooseState visibility as
            // billingStateContainer.
            this.shippingAddressContainer.setVisibility(stateContainerVisibility);
            CompoundButtonBindingAdapter.setChecked(this.saveShippingAddressSwitch, saveShippingAddressInAddressBook);
            CompoundButtonBindingAdapter.setChecked(this.useBillingAddressSwitch, useBillingAddress);
            TextViewBindingAdapter.setText(this.billingFirstNameField, billingFirstName);
            TextViewBindingAdapter.setText(this.shippingEmailField, shippingEmail);
            this.shippingPrefixSpinner.setVisibility(prefixOptionsVisibility);
            TextViewBindingAdapter.setText(this.shippingPrefixField, shippingPrefixValue);
            this.shippingPrefixLayout.setVisibility(prefixFieldVisibility);
            this.shippingSuffixSpinner.setVisibility(suffixOptionsVisibility);
            this.shippingSuffixLayout.setVisibility(suffixFieldVisibility);
            TextViewBindingAdapter.setText(this.billingTelephoneField, billingTelephone);
        }
        if ((0x100000000031L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingPrefixLayout, billingPrefixError, displayError);
        }
        // The state spinner and its note always share one visibility, with the text layout getting
        // the opposite.
        if ((0x100000001001L & mDirtyFlags) != 0L) {
            this.billingStateSpinner.setVisibility(billingStateSpinnerVisibility);
            this.billingStateLayout.setVisibility(billingStateFieldVisibility);
            this.billingStateNote.setVisibility(billingStateSpinnerVisibility);
        }
        if ((0x100000002011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingStateLayout, billingStateError, displayError);
        }
        if ((0x100000000111L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingSuffixLayout, billingSuffixError, displayError);
        }
        if ((0x100000000411L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.billingEmailLayout, billingEmailError, displayError);
        }
        if ((0x100000004001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingStateField, billingStateValue);
        }
        if ((0x100000010001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingCityField, billingCity);
        }
        if ((0x100000040001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.billingPostCodeField, billingPostCode);
        }
        // The switch state and the shipping form's visibility come from the same
        // isShipToDifferentAddress value, so the form shows exactly when the switch is on.
        if ((0x100000100001L & mDirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.shipToDifferentSwitch, shipToDifferentAddress);
            this.shippingFormContainer.setVisibility(shippingFormVisibility);
        }
        if ((0x100002000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingFirstNameField, shippingFirstName);
        }
        if ((0x100004000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingMiddleNameField, shippingMiddleName);
        }
        if ((0x100010000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingLastNameField, shippingLastName);
        }
        if ((0x100080000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingCompanyField, shippingCompany);
        }
        // Both telephone fields get the same value, which mirrors the two listeners that write
        // setShippingTelephone.
        if ((0x100400000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingTelephoneField, shippingTelephone);
            TextViewBindingAdapter.setText(this.shippingTelephoneAltField, shippingTelephone);
        }
        if ((0x100800000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingFaxField, shippingFax);
        }
        if ((0x102000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingCityField, shippingCity);
        }
        // The shipping state note and spinner share one visibility, and the text layout gets the
        // opposite.
        if ((0x104000000001L & mDirtyFlags) != 0L) {
            this.shippingStateLayout.setVisibility(shippingStateFieldVisibility);
            this.shippingStateNote.setVisibility(shippingStateSpinnerVisibility);
            this.shippingStateSpinner.setVisibility(shippingStateSpinnerVisibility);
        }
        if ((0x108000000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingStateLayout, shippingStateError, displayError);
        }
        if ((0x140000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingPostCodeField, shippingPostCode);
        }
        if ((0x100000200001L & mDirtyFlags) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.shippingAddressSpinner, selectedShippingAddressPosition);
        }
        if ((0x101000000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingCityLayout, shippingCityError, displayError);
        }
        // A null text clears the shipping hint; otherwise it shows the select_option string.
        if ((0x180000000011L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingSelectHint, shippingCountryError);
        }
        if ((0x100100000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingEmailLayout, shippingEmailError, displayError);
        }
        if ((0x100001000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingFirstNameLayout, shippingFirstNameError, displayError);
        }
        if ((0x100008000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingLastNameLayout, shippingLastNameError, displayError);
        }
        if ((0x100000400001L & mDirtyFlags) != 0L) {
            this.shippingNewAddressForm.setVisibility(shippingNewAddressFormVisibility);
        }
        if ((0x120000000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingPostCodeLayout, shippingPostCodeError, displayError);
        }
        if ((0x100000800011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingPrefixLayout, shippingPrefixError, displayError);
        }
        if ((0x110000000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingStateField, shippingStateValue);
        }
        if ((0x100040000001L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.shippingSuffixField, shippingSuffixValue);
        }
        if ((0x100020000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingSuffixLayout, shippingSuffixError, displayError);
        }
        if ((0x100200000011L & mDirtyFlags) != 0L) {
            TextInputLayoutHelper.setError(this.shippingTelephoneLayout, shippingTelephoneError, displayError);
        }
    }

    /**
     * Reports whether any of the three words holds a bit, under the same lock the setters use;
     * after the constructor it is true until the first executeBindings pass clears the words.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0
                    || this.mDirtyFlags1 != 0
                    || this.mDirtyFlags2 != 0;
        }
    }
}
