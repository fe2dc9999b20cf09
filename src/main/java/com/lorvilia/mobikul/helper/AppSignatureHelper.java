package com.lorvilia.mobikul.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Computes 11 character hash values from the current package name and each of its signatures.
 */

public class AppSignatureHelper {

    /**
     * Log tag for package lookup and digest failures.
     */
    public static final String TAG = AppSignatureHelper.class.getSimpleName();
    Context context;

    public AppSignatureHelper(Context context) {
        this.context = context;
    }

    public ArrayList<String> getSignatures() {
        return getAppSignatures();
    }

    /**
     * Get all the app signatures for the current package
     *
     * @return the hash of every signature that could be computed
     */
    public ArrayList<String> getAppSignatures() {

        ArrayList<String> appCodes = new ArrayList<>();

        try {
            //  Get all package signatures for the current package
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                // toCharsString gives the signature as a hex string, which is what gets hashed.
                String hash = computeHash(packageName, signature.toCharsString());
                // Null only when SHA-256 is unavailable, so that signature is left out.
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to find package to obtain hash.", e);
        }

        return appCodes;
    }

    /**
     * Create a compatible hash
     *
     * @param packageName  package name
     * @param signature    app signature
     * @return  11 character string value
     */
    private static String computeHash(String packageName, String signature) {

        // The hashed input is the package name and the signature joined by a single space.
        String appInfo = packageName + " " + signature;

        String result = null;
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));

            // truncated to the first 9 bytes
            byte[] hasBytes = messageDigest.digest();

            // 9 bytes are 72 bits, which Base64 encodes into exactly 12 characters with no
            // padding.
            byte[] hashedBytes = Arrays.copyOfRange(hasBytes, 0, 9);

            String base64Hash = Base64.encodeToString(hashedBytes, Base64.NO_PADDING | Base64.NO_WRAP);

            // truncated to 11 characters
            String base64Hash2 = base64Hash.substring(0, 11);

            result = base64Hash2;

            String.format("pkg: %s -- hash: %s", packageName, result);

        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "hash:NoSuchAlgorithm", e);
        }
        return result;
    }
}
