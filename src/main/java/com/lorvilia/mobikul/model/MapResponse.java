package com.lorvilia.mobikul.model;

/**
 * Answer of the map lookup. No field of it is read.
 */
public class MapResponse {
}
