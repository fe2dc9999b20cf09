/*
 * Binds the splash screen: a coordinator root, a logo image and a Lottie animation. setHidden()
 * drives the animation's visibility, and the first executeBindings() pass loads the logo chosen by
 * the session language. Dirty bit 0x1 marks a change to hidden and 0x2 marks the pending first
 * pass. Both bits are read and cleared together under the lock.
 */
package com.lorvilia.mobikul.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.alharamainperfumes.alharamain.R;
import com.lorvilia.mobikul.helper.ImageLoaderHelper;
import com.lorvilia.mobikul.helper.SessionHelper;

public final class SplashScreenBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  public final CoordinatorLayout rootLayout;
  public final LottieAnimationView splashAnimation;
  public final ImageView splashLogo;
  private Boolean hidden;

  private long dirtyFlags = -1;
  private SplashScreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.splashAnimation = (LottieAnimationView) bindings[2];
    this.splashAnimation.setTag(null);
    this.splashLogo = (ImageView) bindings[1];
    this.splashLogo.setTag(null);
    setRootTag(root);
    synchronized(this) {
        // With only 0x2 set, the first pass loads the logo and also applies the animation
        // visibility, so the animation starts GONE while hidden is null.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public static SplashScreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    if (!"layout/activity_splash_screen_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SplashScreenBinding(bindingComponent, view);
  }
  public final void setHidden(Boolean hidden) {
      this.hidden = hidden;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(42);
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
    boolean androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseI = false;
    int androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseInt8Int0 = 0;
    java.lang.Boolean hidden = this.hidden;

    if ((dirtyFlags & 0x3L) != 0) {

        // safeUnbox turns null into false. Example: setHidden(null) or setHidden(false) gives
        // GONE, and setHidden(true) gives VISIBLE.
        androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseI = android.databinding.DynamicUtil.safeUnbox(hidden);
        if ((dirtyFlags & 0x3L) != 0) {
            if (androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseI) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }

        // the animation is shown only while the flag is true
        androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseInt8Int0 = androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseI ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // The language is read from the root view's context. A null value would throw a
        // NullPointerException on equals().
        if (SessionHelper.getLanguage(mRoot.getContext()).equals("en")) {
            dirtyFlags |= 0x8L;
        } else {
            dirtyFlags |= 0x4L;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.splashAnimation.setVisibility(androidDatabindingImplsLogicHiddenJavaLangBooleanBooleanFalseInt8Int0);
    }
    // The logo loads only on the first pass, because 0x2 is set only in the constructor, so a
    // later language change does not reload it. Any language other than "en" selects
    // splash_screen_ar.
    if ((dirtyFlags & 0x2L) != 0) {
        // English or Arabic splash image, depending on the session language
        ImageLoaderHelper.loadImage(this.splashLogo, null, SessionHelper.getLanguage(mRoot.getContext()).equals("en") ? getDrawableFromResource(splashLogo, R.drawable.splash_screen_en) : getDrawableFromResource(splashLogo, R.drawable.splash_screen_ar));
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }
}
