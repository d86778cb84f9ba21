/*
 * Supplies a lasting device identifier by checking three sources in turn: a value cached in
 * default shared preferences, a hidden Base64 file at the root of external storage, and finally a
 * random UUID. getDeviceId drives the lookup. readFileId and createFileId read or create the file,
 * and each calls the other when the file turns out to be missing or present. Only the random
 * fallback is written to preferences.
 */
package com.meltera.doraemon.service.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public class DeviceIdUtils {

    private static String fileName = ".dguid";

    public static String getDeviceId(Context context) {
        // The helper returns an empty string for a missing key, so an empty result means nothing
        // is cached and the lookup goes on to the file.
        String cachedId = SharedPrefsHelper.getValue(context, "device_unique_id_jzyt_idp4_doraemon_sdk");
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        String id = "";
        try {
            id = readFileId();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("DeviceUtils", "getDeviceId: " + e.getMessage());
            // Fall back to a random id when the file id cannot be used
            id = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
            // Storing the fallback lets later calls return it from preferences without touching
            // external storage again.
            SharedPrefsHelper.putValue(context, "device_unique_id_jzyt_idp4_doraemon_sdk", id);
        }
        return id;
    }

    public static String readFileId() throws Exception {
        File deviceFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                fileName);
        if (!deviceFile.exists()) {
            return createFileId();
        }

        // The whole file is read into a buffer sized from its length; its content is the Base64
        // text that createFileId wrote.
        byte[] bytes = new byte[(int) deviceFile.length()];
        try (FileInputStream inputStream = new FileInputStream(deviceFile)) {
            inputStream.read(bytes);
        }

        // Decoding turns the stored Base64 back into the plain UUID string, so callers get the
        // same form that createFileId returns.
        byte[] decodedBytes = Base64.decode(new String(bytes), Base64.DEFAULT);
        String id = new String(decodedBytes);
        Log.d("DeviceUtils", "loadUniqueID: " + id);
        return id;
    }

    /**
     * Writes the Base64 of a new UUID to the file and returns the plain UUID. Throws when external
     * storage is not mounted, which sends getDeviceId to its random fallback.
     */
    private static String createFileId() throws Exception {
        String uuid = UUID.randomUUID().toString();
        String encodedId = Base64.encodeToString(uuid.getBytes(), Base64.DEFAULT);
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir.getAbsolutePath(), fileName);
            if (!file.exists()) {
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    outputStream.write(encodedId.getBytes());
                }
                Log.d("DeviceUtils", "saveUniqueID: " + uuid);
            } else {
                // If the file appeared after readFileId's exists check, the id already in it wins
                // over the new one.
                return readFileId();
            }
        } else {
            throw new Exception("The state of the primary shared/external storage media is not MEDIA_MOUNTED");
        }
        return uuid;
    }
}
