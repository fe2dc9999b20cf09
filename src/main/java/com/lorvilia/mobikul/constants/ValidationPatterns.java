package com.lorvilia.mobikul.constants;

import java.util.regex.Pattern;

/**
 * Patterns the forms check their input against. EMAIL, EMAIL_ADDRESS and EMAIL_PATTERN are one
 * e-mail address pattern under the names its callers use.
 */
public final class ValidationPatterns {

    public static final Pattern EMAIL = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    public static final Pattern EMAIL_ADDRESS = EMAIL;

    public static final Pattern EMAIL_PATTERN = EMAIL;

    private ValidationPatterns() {
    }
}
