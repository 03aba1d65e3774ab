// Stand-in for the RxTool helper library's RxDataTool: string checks.
package com.vondear.rxtool;

public class RxDataTool {

    /** True for null, the empty string and the text "null". */
    public static boolean isNullString(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
