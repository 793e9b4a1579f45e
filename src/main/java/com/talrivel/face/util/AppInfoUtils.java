/*
 * Reads the signing certificates of an installed package through PackageManager and turns one into
 * an MD5 or SHA1 hex fingerprint. getSingInfo falls back to the caller's own package when no name
 * is given, fetches signatures with getSignatures, and formats one with getSignatureString. Any
 * other algorithm name, or a package that cannot be found, gives null.
 */
package com.talrivel.face.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * app团队签名和cert签名
 */

public class AppInfoUtils {

    public static final String MD5 = "MD5";

    public static final String SHA1 = "SHA1";

    /**
     * get the md5 of the package's cert
     *
     * @return the md5 string
     */
    public static String getSingInfo(final Context context, String packageName, String algorithm) {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }

        final Signature[] signs = getSignatures(context, packageName);
        if (signs == null) {
            return null;
        }
        // The loop returns in its first pass, so only the first signature is ever used; an
        // unsupported algorithm name gives null whatever the count.
        for (final Signature sign : signs) {
            if (MD5.equals(algorithm) || SHA1.equals(algorithm)) {
                return getSignatureString(sign, algorithm);
            }

        }

        return null;
    }

    /**
     * get signatures of the package
     *
     * @param pkgName the package name
     * @return the signatures
     */
    public static Signature[] getSignatures(final Context context, final String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Not-found packages are reported as null, which getSingInfo passes straight back.
            return null;
        }
    }

    /**
     * get the signature string md5 or sha1
     *
     * @param sig the signature
     * @return the signature md5 string
     */
    public static String getSignatureString(final Signature sig, final String type) {
        final byte[] certBytes = sig.toByteArray();
        // Returned unchanged if the digest throws, so callers get this marker string rather than
        // null.
        String fingerprint = "error!";
        try {
            final MessageDigest digest = MessageDigest.getInstance(type);
            if (digest != null) {
                final byte[] digestBytes = digest.digest(certBytes);
                final StringBuilder sb = new StringBuilder();
                for (final byte digestByte : digestBytes) {
                    // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps the last two,
                    // so leading zeros survive: byte 0x0A gives 10a, then 0a.
                    sb.append((Integer.toHexString((digestByte & 0xFF) | 0x100)).substring(1, 3));
                }
                fingerprint = sb.toString();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return fingerprint;
    }
}
