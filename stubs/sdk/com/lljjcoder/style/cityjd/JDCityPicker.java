// Stand-in for the city picker library's JDCityPicker: picks province, then city, then district
// from a small built-in table (codes of GB/T 2260) in three list dialogs, and hands the three to
// the listener.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JDCityPicker {
    /** Rows of province code, name, city code, name, district code, name. */
    private static final String[][] AREAS = {
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
            {"310000", "上海市", "310100", "上海市", "310101", "黄浦区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
            {"440000", "广东省", "440100", "广州市", "440104", "越秀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
    };

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        choose(Arrays.asList(AREAS), 0);
    }

    /** Lists the distinct entries of one level (0 province, 1 city, 2 district) among rows. */
    private void choose(List<String[]> rows, int level) {
        Map<String, String> options = new LinkedHashMap<>();
        for (String[] row : rows) {
            options.put(row[2 * level], row[2 * level + 1]);
        }
        String[] codes = options.keySet().toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setItems(options.values().toArray(new String[0]), (dialog, which) -> {
                    List<String[]> picked = new ArrayList<>();
                    for (String[] row : rows) {
                        if (row[2 * level].equals(codes[which])) {
                            picked.add(row);
                        }
                    }
                    if (level < 2) {
                        choose(picked, level + 1);
                    } else if (listener != null) {
                        String[] row = picked.get(0);
                        listener.onSelected(new ProvinceBean(row[0], row[1]), new CityBean(row[2], row[3]),
                                new DistrictBean(row[4], row[5]));
                    }
                })
                .show();
    }
}
