/*
 * Loads the bundled asset filter.json as one UTF-8 string, serving local data where a network
 * response would otherwise be used. getOriginalFundData opens the asset and convertStreamToString
 * drains and closes it; a failure in either returns null.
 */
package com.quaterio.ynyn.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class SimulateNetAPI {


    public static String getOriginalFundData(Context context) {

        try {
            InputStream is = context.getAssets().open("filter.json");
            return convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private static String convertStreamToString(InputStream is) {
        String data = null;
        try {
            // The "\A" delimiter matches only the start of input, so a single next() returns the
            // whole stream.
            Scanner s = new Scanner(is, "UTF-8").useDelimiter("\\A");
            // An empty asset yields null rather than "".
            data = s.hasNext() ? s.next() : null;
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

}
