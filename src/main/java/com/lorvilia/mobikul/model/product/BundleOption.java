package com.lorvilia.mobikul.model.product;

/**
 * One option of a bundle product. No field of it is read yet.
 */
public class BundleOption {
}
