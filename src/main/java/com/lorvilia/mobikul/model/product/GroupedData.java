package com.lorvilia.mobikul.model.product;

/**
 * One product of a grouped product. No field of it is read yet.
 */
public class GroupedData {
}
