package com.symefen.codelib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * License and activation helpers.
 */
public class LicenseManager {
    /**
     * Static, so every LicenseManager shares the first non-null context it was given; contexts
     * passed to later constructors are ignored.
     */
    private static Context appContext;
    public final static Boolean debugEnabled = false;

    /**
     * constuctor.
     * @param ctx Application Context.
     */
    public LicenseManager(Context ctx) {
        if (appContext == null) {
            appContext = ctx;
        }
    }

    /**
     * Create the directory and the file if they don't exist.
     */
    private File createFile(String filedir, String filename) {
        File file = null;
        try {
            String fileNameStr = "";
            fileNameStr = filedir;
            File destDir = new File(fileNameStr);
            if (!destDir.exists()) {
                destDir.mkdir();
            }
            file = new File(fileNameStr + filename);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Write the Active File.
     */
    private boolean writeFile(byte[] content, String dir, String filename) {
        // Opening with RandomAccessFile does not truncate, so content shorter than an existing
        // file leaves that file's tail in place.
        createFile(dir, filename);
        String filePath = dir + filename;
        RandomAccessFile raf = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                Logger.debug("Create the file:" + filePath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" makes each write reach the storage device before returning.
            raf = new RandomAccessFile(file, "rwd");
            raf.write(content);
            raf.close();
        } catch (Exception e) {
            Logger.error("Error on write File:" + e);
            return false;
        }
        return true;
    }

    /**
     * The method to read out androidID.
     * @return the read out androidID.
     */
    public static String getAndroidID() {
        return DeviceInfo.calcAndroidId();
    }

    /**
     * Read the serial number from the system properties.
     *
     * @return the read out serial number, "0" if it can't be read.
     */
    public static String getSerialNumber() {
        String serialNumber = "0";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            serialNumber = (String) c.getMethod("get", String.class).invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    /**
     * Static, but it reads the context stored by the constructor, so a LicenseManager must have
     * been built first. Writes the same "mac" key that DeviceInfo.readMac falls back to,
     * overwriting any value generated there.
     */
    public static void saveDeviceInfo() {
        // Record the mac and imei.
        Context appContext = LicenseManager.appContext;
        // The "database" preferences and their keys ("mac", "imei", "date", "remain") are shared
        // with checkValidity and DeviceInfo, so names must stay in step.
        SharedPreferences sp = appContext.getSharedPreferences("database", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        String mac          = DeviceInfo.getMac();
        String imei         = DeviceInfo.getImei();
        editor.putString("mac", mac);
        editor.putString("imei", imei);
        editor.commit();
        Logger.error("save info  " + mac + " " + imei);
    }

    /**
     * Broadcast the intent on Activation.
     * @param resultCode the activation result code.
     */
    public void broadcastResult(int resultCode) {
        // Result and message broadcasts share this action. Receivers tell them apart by the
        // "msgStr" extra, and message broadcasts always carry result 0.
        String packageReceiverIntentFilter = "com.symefen.update";
        Intent intent = new Intent(packageReceiverIntentFilter);
        intent.putExtra("result", resultCode);
        appContext.sendBroadcast(intent);
    }

    /**
     * Save the days remaining to private file.
     * @param ctx Application Context.
     */
    public void saveRemainDays(Context ctx, String number) {
        // A non-numeric number throws before commit, so neither date nor remain is stored. The ctx
        // argument is not used; the shared context is.
        try {
            SharedPreferences sp = appContext.getSharedPreferences("database",
                    Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = sp.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong("date", currentTime);
            int num = Integer.parseInt(number);
            editor.putInt("remain", num);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcast the message.
     * @param message The message String for Broadcast.
     */
    public void broadcastMessage(String message) {
        String packageReceiverIntentFilter = "com.symefen.update";
        Intent intent = new Intent(packageReceiverIntentFilter);
        intent.putExtra("msgStr", message);
        intent.putExtra("result", 0);
        appContext.sendBroadcast(intent);
    }

    /**
     * Check the network Status.
     * @return True ~ Connected. False ~ Not Connected.
     */
    public boolean isNetworkConnected() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network counts as disconnected.
            if (networkInfo == null) {
                return false;
            }
            return networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Check the app validity within the private file.
     * @param ctx Application Context.
     * @return True ~ Within Validity. False ~ Beyond Validity.
     */
    public boolean checkValidity(Context ctx) {
        // 1000 * 60 * 60 * 24 = 86,400,000 ms. The L suffix makes the last multiplication long.
        final Long ONE_DAY = 1000 * 60 * 60 * 24L;
        SharedPreferences sp = ctx.getSharedPreferences("database",
                ctx.MODE_MULTI_PROCESS);
        Long pastTime = sp.getLong("date", 0);
        int remain = sp.getInt("remain", 0);
        // A stored date of 0 means no period is recorded, and that counts as valid.
        if (pastTime != 0) {
            try {
                long currentTime = System.currentTimeMillis();
                // Whole days since the save, rounded down. Example: remain 10 and 3.5 days elapsed
                // gives delta 3, and the toast shows 7 days.
                long delta = (currentTime - pastTime)/ONE_DAY;
                // currentTime > pastTime rejects a clock set back before the save.
                if (delta < remain && delta >= 0 && currentTime > pastTime) {
                    // Toast needs a thread with a Looper, so calling this elsewhere throws and
                    // ends up in the catch, returning false.
                    Toast.makeText(ctx, "剩余有效期 " +
                            (remain - delta) + "天", Toast.LENGTH_LONG)
                            .show();
                    return true;
                }
                // On expiry the private ".update.dat" is overwritten with the expired marker. The
                // stored date is kept, so the trial stays expired on every later check.
                markExpired();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Save the active file to the license directory.
     * @param content the active file binary.
     * @return result of file saving
     */
    public boolean saveActiveFile(byte[] content) {
        boolean res = false;
        // getLicDir's value needs a trailing separator for this concatenation to land inside the
        // directory.
        res = writeFile(content, DeviceInfo.getLicDir(), ".update.dat");
        return res;
    }

    /**
     * Check the device information needed for activation.
     * @return 0 if complete, else an error code.
     */
    public int checkStatus() {
        DeviceInfo utils  = DeviceInfo.getInstance();
        // init must run before the reads below, since they return fields it fills.
        utils.init(appContext);

        String minf       = Build.MANUFACTURER;
        String model      = Build.MODEL;
        String dvid       = DeviceInfo.getAndroidId();
        String sn         = getSerialNumber();
        String imei       = DeviceInfo.getImei();
        String id         = appContext.getPackageName();
        String mac        = DeviceInfo.getMac();

        if (minf == null) {
            Logger.error("minf is null");
            return 8;
        } else if (model == null) {
            Logger.error("model is null");
            return 8;
        } else if (dvid == null || "null".equals(dvid)) {
            Logger.error("dvid is null");
            return 7;
        } else if (sn == null || "0".equals(sn)) {
            Logger.error("sn is null");
            return 8;
        } else if (imei == null || "null".equals(imei)) {
            Logger.error("imei is null");
            return 5;
        } else if (imei != null && (imei.length() < 14 || imei.length() > 15)) {
            Logger.error("imei length is wrong " + imei.length());
            return 12;
        } else if (id == null) {
            Logger.error("id is null");
            return 8;
        } else if (mac == null || "null".equals(mac)) {
            Logger.error("mac is null");
            return 6;
        }
        return 0;
    }

    /**
     * Mark the expired.
     * @return Whether it's succeed.
     */
    public boolean markExpired() {
        // Writes to the app's private files directory, not to the license directory used by
        // saveActiveFile. MODE_PRIVATE replaces any earlier content.
        try {
            FileOutputStream activeFileStream = appContext
                    .openFileOutput(".update.dat", Context.MODE_PRIVATE);
            String contentStr = "expired";
            byte[] content = contentStr.getBytes();
            activeFileStream.write(content);
            activeFileStream.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
