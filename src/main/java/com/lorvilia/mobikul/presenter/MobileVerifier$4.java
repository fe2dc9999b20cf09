package com.lorvilia.mobikul.presenter;

import android.view.View;

public final class MobileVerifier$4 implements View.OnClickListener
{
    final MobileVerifier verifier;
    
    public MobileVerifier$4(final MobileVerifier verifier) {
        this.verifier = verifier;
    }
    
    @Override
    public final void onClick(final View view) {
        // Closes the dialog without sending any request.
        this.verifier.dialog.dismiss();
    }
}
