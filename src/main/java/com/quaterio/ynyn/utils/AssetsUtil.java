package com.quaterio.ynyn.utils;

import android.content.Context;

import com.quaterio.ynyn.app.MyLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the JSON lists the app ships in its assets.
 */
public class AssetsUtil {
    /** Country list for the country-code chooser: [{"name", "tel", "pinyin"}]. */
    private static final String COUNTRY_FILE = "country.json";
    /** Letter-grouped list for the friend screen: [{"zimu", ...}]. */
    private static final String CITY_FILE = "city.json";

    public static String readCountryAssetsSDcard(Context context) {
        return readAsset(context, COUNTRY_FILE);
    }

    public static String readTextFromSDcard(Context context) {
        return readAsset(context, CITY_FILE);
    }

    /**
     * @return the whole file as UTF-8 text, "" for an empty file, or null when it cannot be read
     */
    private static String readAsset(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName);
             Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            MyLog.e("ynyn_video", "读取assets文件" + fileName + "失败：" + e.getMessage());
            return null;
        }
    }
}
