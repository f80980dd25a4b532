/*
 * Gathers device identifiers and checks license files kept under a block device path. init must
 * run first. It stores the context that the static helpers read, then fills the static fields for
 * library path, MAC, device id, IMEI and license directory. createLicFile, reached from
 * getFilesDirPath, names its file from the stored MAC, so the MAC must be read before the license
 * directory is set. needsActivation reads a 64-byte block of the license file and passes it to
 * Decoder for a signature check.
 */
package com.symefen.codelib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.symefen.codelib.decoder.Decoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.UUID;

/**
 * Device identity and license file helpers.
 */
public class DeviceInfo {

    private static DeviceInfo instance;
    /**
     * Static and set only through setContext; static helpers such as readMac and hasRealWifiMac
     * throw a NullPointerException if init has not run.
     */
    private static Context appContext;

    public static String licenseSuffix = "reserve2";

    public static String blockDevicePath = "/dev/block/bootdevice/by-name/";

    private static String licDir = "null";

    /**
     * These start as the string "null", which LicenseManager.checkStatus treats as a missing
     * value.
     */
    private static String mac = "null";
    private static String imei = "null";
    private static String androidId = "null";
    private static String libPath = "/data/data/com.symefen.codedemo/lib/libsynochip_qrcode.so";

    private static String lastId = "null";
    private Decoder checker;

    /**
     * Make a code from the seed.
     * @return return the produced code.
     */
    public static int makeCode(int seed) {
        // Appends the digits seed, seed+1, seed+2 and seed+3 in base 10, so seed 1 gives 1, 12,
        // 123, 1234. Values above 9 carry: seed 7 gives 7, 78, 789, then 7890+10 = 7900.
        final int baseCode = 10;
        int code = 0;
        for (int i = 0; i < 4; i++) {
            code = baseCode * code + (i + seed);
        }
        return code;
    }

    public static DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    private void setAndroidId(String id) {
        androidId = id;
    }

    private boolean verifyActiveFile(Context ctx, byte[] result) {
        try {
            // Keeps the Decoder in checker. This returns true only when signature returns 0; any
            // other result or an exception gives false.
            checker = Decoder.getInstance(ctx);
            int ret = checker.signature(ctx, result);
            if (ret == 0) {
                Logger.debug("active file verify success");
                return true;
            }
            Logger.debug("active file verify fail");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean saveToPrivateFile(byte[] result, String path) {
        try {
            // The name is resolved inside the app's private files directory, and an existing file
            // is overwritten. Any I/O error returns false.
            FileOutputStream activeFileStream = appContext
                    .openFileOutput(path, Context.MODE_PRIVATE);
            activeFileStream.write(result);
            activeFileStream.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private byte[] readFileBlock(String filePath, int offset) {
        byte[] content = null;
        RandomAccessFile raf = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                Logger.debug("file not found " + filePath);
                return null;
            }
            // Reads one 64-byte block: offset 1 selects the second block, starting at byte 64, and
            // any other value selects the first. A short read leaves the rest of the buffer zero.
            content = new byte[64];
            // Mode "rwd" needs write access as well, so a file that cannot be opened for writing
            // also ends in the catch and returns null.
            raf = new RandomAccessFile(file, "rwd");
            if (offset == 1) {
                raf.seek(64);
            } else {
                raf.seek(0);
            }
            raf.read(content);
            raf.close();
            Logger.debug("read out " + new String(content));
            return content;
        } catch (Exception e) {
            Logger.error("Error on read File:" + e);
            return null;
        }
    }

    public static String getMac() {
        return mac;
    }

    public void setContext(Context ctx) {
        appContext = ctx;
    }

    public static String getAndroidId() {
        // Never returns null: a null id comes back as the string "null".
        if (androidId != null) {
            return androidId;
        }
        return "null";
    }

    private String deriveImei(Context ctx) {
        String imEI = android.os.Build.SERIAL;
        int j = 0;
        int slen = imEI.length();
        // Repeat the serial until it is 15 characters long.
        while (imEI.length() < 15) {
            imEI += imEI.charAt(j % slen);
            j++;
        }
        imEI = imEI.substring(0, 15);
        Log.d("Utils", "read out imei2 " + imEI);
        return imEI;
    }

    public static String getImei() {
        return imei;
    }

    private String findNativeLibrary(Context ctx) {
        String libName = "libsynochip_qrcode.so";
        String pathname = ctx.getApplicationInfo().nativeLibraryDir + "/" + libName;
        File file = new File(pathname);
        // If the library is not in the native library directory, the fallback path under the app's
        // private "lib" directory is returned without checking that it exists.
        if (file.exists()) {
            return pathname;
        } else {
            Logger.error("libsynochip_qrcode.so File not found");
            return ctx.getDir("lib", Context.MODE_PRIVATE).getAbsolutePath() + "/lib/" + libName;
        }
    }

    public static String getLicDir() {
        // init sets licDir to the files directory with a trailing slash, or to "noexist"; the
        // fixed directory is used only when the field is null.
        if (licDir != null) {
            return licDir;
        }
        return "/mnt/sdcard/Lic";
    }

    public static String getLibPath() {
        if (libPath != null) {
            return libPath;
        }
        return "/data/data/com.barcode.demo/lib/libsynochip_qrcode.so";
    }

    /**
     * Check if there's a real wifi address.
     * @return true if there exists a wifi address.
     */
    public static boolean hasRealWifiMac() {
        WifiManager wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        // Returns false when there is no connection info, when the address stays null, or when it
        // equals the fixed address compared below.
        if (info != null) {
            if (info.getMacAddress() == null) {
                if (wm.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                    return false;
                }
                // Only when Wi-Fi is not enabled does this ask to enable it, then it checks the
                // same WifiInfo object again, which was fetched before the request.
                Logger.debug("Set Wifi Enabled " + wm.setWifiEnabled(true));
                if (info.getMacAddress() == null) {
                    return false;
                }
            }
            String macAddr = info.getMacAddress();
            Logger.debug("read from wifi " + macAddr);
            if (macAddr.equals("02:00:00:00:00:00")) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Calculate device unique id, derived from the wifi address.
     * @return the calculated device id.
     */
    public static String calcAndroidId() {
        String macStr = readMac();
        StringBuilder builder = new StringBuilder();
        // Example: MAC AA:BB:CC:DD:EE:FF with serial 12345678 reverses to FFEEDDCCBBAA, adds 1234
        // and lower-cases to ffeeddccbbaa1234. This reads the MAC again instead of using the mac
        // field.
        String deviceId = macStr;
        String macNoSep = deviceId.replaceAll(":", "");
        for (int i = 0; i < macNoSep.length(); i++) {
            builder.append(macNoSep.charAt(macNoSep.length() - i - 1));
        }

        String sn = LicenseManager.getSerialNumber();
        // The serial supplies the four characters only when it is longer than four characters;
        // otherwise they are the first four of the MAC.
        String keyBase = (sn.length() > 4 ? sn : macNoSep).substring(0, 4);

        builder.append(keyBase);
        Logger.debug("Calc AndroidID " + builder.toString().toLowerCase(Locale.US));
        return builder.toString().toLowerCase(Locale.US);
    }

    private static String readWlanMac() {
        FileReader fstream = null;
        try {
            // Falls back to eth0 only when wlan0 cannot be opened; returns null when neither opens
            // or the read fails.
            fstream = new FileReader("/sys/class/net/wlan0/address");
        } catch (FileNotFoundException e) {
            try {
                fstream = new FileReader("/sys/class/net/eth0/address");
            } catch (FileNotFoundException e1) {
                Logger.error("no etho found");

            }
            Logger.error("no wlan0 found");
        }

        if (fstream != null) {
            try {
                BufferedReader in = new BufferedReader(fstream, 1024);
                return in.readLine();
            } catch (IOException e) {

            } finally {
                if (fstream != null) {
                    try {
                        fstream.close();
                    } catch (IOException e) {
                        // If fail to close still return
                    }
                }
            }
        }
        return null;
    }

    private static String readMac() {
        String preferedPlatformId = null;
        Logger.debug("Get Android Version " + Build.VERSION.SDK_INT);
        // Below API 23 the address comes from WifiManager and is kept only if hasRealWifiMac
        // accepts it; otherwise it comes from the interface files.
        if (Build.VERSION.SDK_INT < 23) {
            WifiManager wm;
            wm = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            if (hasRealWifiMac()) {
                preferedPlatformId = info.getMacAddress();
            }
        } else {
            preferedPlatformId = readWlanMac();
            Logger.debug("read mac from file  " + preferedPlatformId);
        }
        if (preferedPlatformId == null) {
            // In case we still couldn't find one, let's do something with UUID and keep the MAC afterwards
            SharedPreferences sp = appContext.getSharedPreferences("database",
                    Context.MODE_MULTI_PROCESS);
            String macAddress = sp.getString("mac", "null");
            Logger.debug("read from sp " + macAddress);
            if (macAddress.equals("null")) {
                // The address takes the first 10 hex digits of a random UUID plus one digit from
                // each of two shifts of its hash, split into six pairs, e.g. 0123456789ab becomes
                // 01:23:45:67:89:ab. It is saved under "mac", so later calls reuse it;
                // LicenseManager.saveDeviceInfo also writes this key.
                UUID uuid = UUID.randomUUID();
                char firstChar = Integer.toHexString(uuid.hashCode() >> 2).charAt(0);
                char secondChar = Integer.toHexString(uuid.hashCode() << 3).charAt(1);
                String uuidShort = uuid.toString().replaceAll("-", "").substring(0, 10)
                        + firstChar + secondChar;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 12; i += 2) {
                    sb.append(uuidShort.substring(i, i + 2));
                    if (i < 10) {
                        sb.append(":");
                    }
                }
                macAddress = sb.toString();
                Logger.debug("read from uuid " + macAddress);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("mac", macAddress);
                editor.commit();
            }
            preferedPlatformId = macAddress;
        }
        return preferedPlatformId;
    }

    private String getFilesDirPath() {
        // hasLicenseFile also writes the private .lic copy whenever the license file exists.
        boolean haslic = hasLicenseFile();
        String filePath = "noexist";
        if (haslic) {
            File filePathFile = appContext.getFilesDir();
            filePath = filePathFile.getAbsolutePath() + "/";
        }
        return filePath;
    }

    private void createLicFile() {
        String filePath = mac.replaceAll(":", "");
        // For example, the name becomes ffeeddccbbaa1234_AABBCCDDEEFF.lic. It uses the mac field,
        // so readMac must already have run, as init ensures.
        filePath = calcAndroidId() + "_" + filePath + ".lic";

        String verifyFilePath = getBlockDevicePath() + licenseSuffix;
        byte[] result = readFileBlock(verifyFilePath, 0);
        // If the block cannot be read, the null result makes new String throw, and hasLicenseFile
        // catches it, leaving its result false.
        Logger.debug("createLicFile " + new String(result));
        saveToPrivateFile(result, filePath);
    }

    public void init(Context ctx) {
        setContext(ctx);
        libPath = findNativeLibrary(appContext);
        mac = readMac();
        androidId = calcAndroidId();
        imei = deriveImei(appContext);
        licDir = getFilesDirPath();
    }

    public void resetAndroidId() {
        setAndroidId(calcAndroidId());
    }

    /**
     * Check if it needs Activation.
     * @param context Application Context.
     */
    public boolean needsActivation(Context context) {
        Logger.debug("check active file");
        String verifyFilePath = getBlockDevicePath() + licenseSuffix;
        // Only a readable second block that passes verifyActiveFile returns false; a missing file,
        // failed read or failed check all mean activation is needed.
        byte[] result = readFileBlock(verifyFilePath, 1);
        if (result != null && verifyActiveFile(context, result)) {
            return false;
        }
        Logger.debug("need to talk ");
        return true;
    }

    protected String getBlockDevicePath() {
       // Overriding this changes where hasLicenseFile, needsActivation and createLicFile look;
       // licenseSuffix is appended as the file name.
       return blockDevicePath;
    }

    /**
     * Update Android ID depending on the activation state.
     */
    public void updateAndroidId() {
        try {
            boolean needsActivation = needsActivation(appContext);
            // While activation is needed the id becomes the fixed string "controlled"; an
            // exception leaves androidId unchanged.
            androidId = needsActivation ? "controlled" : calcAndroidId();
            Logger.debug("updateAndroidID to " + androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasLicenseFile() {
        boolean hasLicense = false;
        String filePath = getBlockDevicePath();
        try {
            File verifyFile = new File(filePath + licenseSuffix);
            if (verifyFile.exists()) {
                // hasLicense is set only after the copy step returns without throwing.
                createLicFile();
                hasLicense = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasLicense;
    }

}
