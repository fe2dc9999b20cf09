package com.lorvilia.mobikul.model.product;

/**
 * One custom option of a product. No field of it is read yet.
 */
public class ProductCustomOption {
}
