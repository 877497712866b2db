/*
 * Gathers app and device facts from the given Context or from Build. These are the version name,
 * the Android id, the model, the orientation and the display size in pixels. It also gives
 * lowercase hex MD5 and SHA-1 digests of strings. All methods are static and none keeps state
 * between calls.
 */
package com.dalvomex.face;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Facts about the app and the device that the ad requests carry.
 */
public class DalvoMexUtils {
    private static final String LOG_TAG = "DalvoMexUtils";

    /**
     * If the package manager does not know this package name, it logs a warning and returns an
     * empty string.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            DalvoMexLog.w(LOG_TAG, e);
            return "";
        }
    }

    public static String hashMD5(String value) {
        return hash("MD5", value);
    }

    public static String hashSHA1(String value) {
        return hash("SHA-1", value);
    }

    /**
     * Encodes the text as UTF-8, digests it and writes each byte as two lowercase hex digits. %02x
     * prints a negative byte in its unsigned form, so byte -1 gives "ff" and byte 10 gives "0a".
     * An MD5 result is therefore 32 characters and a SHA-1 result 40.
     */
    private static String hash(String algorithm, String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked so that callers need not handle it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's Android id.
     */
    public static String getAID(Context context) {
        // String.valueOf turns a null setting into the four-letter text "null" rather than passing
        // null on.
        return String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * How the device is held: "portrait" or "landscape".
     */
    public static String getDevicePosition(Context context) {
        // Any orientation other than landscape, including undefined, is reported as portrait.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    public static Size getDeviceSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width and height are the pixel counts from the resources' current display metrics.
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Immutable pair of pixel dimensions.
     */
    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
