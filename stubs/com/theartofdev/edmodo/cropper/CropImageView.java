/*
 * Stand-in for Android Image Cropper's CropImageView (not served): only its Guidelines choice is
 * used by the app; the stand-in crop screen has no view.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
