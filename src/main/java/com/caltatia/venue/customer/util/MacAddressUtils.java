/*
 * Reads the device's network hardware address, choosing a method by Android version. Below 6.0 it
 * asks WifiManager, from 6.0 up to 7.0 it reads the wlan0 address file through a shell command,
 * and from 7.0 on it finds the first non-loopback IPv4 address and formats the hardware address of
 * that address's interface. Failures are swallowed, so callers get an empty string or null rather
 * than an exception.
 */
package com.caltatia.venue.customer.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class MacAddressUtils {
    /**
     * 根据系统版本选择方式获取Mac地址
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";
        // The three version ranges cover every SDK level, so exactly one method runs, and its
        // result is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromShell();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddress = getMacFromInterface();
        }
        return macAddress;
    }

    /**
     * android6.0以下 通过系统服务、WifiManager和WifiInfo来获取Mac地址
     */
    public static String getWifiMacAddress(Context context) {
        // Returns "" for a null context and null when the connection info is missing or its lookup
        // threw; otherwise it returns the reported address in upper case.
        String macAddress = "";
        if (context != null) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = null;
            try {
                info = wifiManager.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info == null) {
                macAddress = null;
            } else {
                macAddress = info.getMacAddress();
                if (!TextUtils.isEmpty(macAddress)) {
                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                }
            }
        }
        return macAddress;
    }

    /**
     * android6.0 - android7.0之前 通过shell命令读取/sys/class/net/wlan0/address
     */
    public static String getMacFromShell() {
        String macSerial = null;
        String line = "";
        Process pp = null;
        LineNumberReader input = null;
        try {
            pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // line starts as "" so the loop is entered. The first line read is kept, trimmed, and
            // the loop stops; empty output makes readLine return null and leaves the result null.
            for (; null != line; ) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();//去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (pp != null) {
                pp.destroy();
            }
        }
        return macSerial;
    }

    /**
     * android7.0现在机制，通过NetworkInterface的getHardwareAddress()来获取设备的Mac地址。
     */
    public static String getMacFromInterface() {
        String macAddress = null;
        try {
//             通过网络接口取
            NetworkInterface network = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] mac = network.getHardwareAddress();
            StringBuffer macText = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    macText.append(':');
                }
                // Masking removes the byte's sign, and single digits are zero-padded, so bytes -86
                // and 10 become "aa" and "0a", which are later upper-cased to AA:0A.
                int temp = mac[i] & 0xFF;
                String hex = Integer.toHexString(temp);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }
                macText.append(hex);
            }
            macAddress = macText.toString().toUpperCase();
        } catch (Exception e) {

        }
        return macAddress;
    }

    /**
     * 获取设备的IP地址
     *
     * @return IP地址
     */
    private static InetAddress getLocalInetAddress() {
        InetAddress ip = null;
        try {
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {
                NetworkInterface networkInterface = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = networkInterface.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    ip = en_ip.nextElement();
                    // An address qualifies if it is not loopback and its text has no colon, which
                    // rules out IPv6. A rejected address resets ip to null so the outer loop moves
                    // on to the next interface, and null is returned when no address qualifies.
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }
}
