// Stand-in for citypicker (com.lljjcoder.style.cityjd.JDCityPicker): a bottom dialog with province,
// city and district wheels. The data is read from the app's asset "china_city_data.json": a JSON list
// of provinces {id, name, cityList: [cities {id, name, cityList: [districts {id, name}]}]}.
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    public static final String DATA_ASSET = "china_city_data.json";
    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private List<ProvinceBean> provinces = new ArrayList<>();

    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_ASSET), StandardCharsets.UTF_8)) {
            List<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {}.getType());
            if (list != null) provinces = list;
        } catch (Exception e) {
            Log.w("JDCityPicker", "no city data in assets/" + DATA_ASSET, e);
        }
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        TextView submit = new TextView(context);
        submit.setText("确定");
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        header.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(submit);
        root.addView(header);

        final NumberPicker province = wheel(), city = wheel(), district = wheel();
        LinearLayout row = new LinearLayout(context);
        row.addView(province, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(city, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        boolean withDistrict = config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        if (withDistrict) row.addView(district, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(row);

        fill(province, provinces);
        fill(city, cities(province.getValue()));
        fill(district, districts(province.getValue(), city.getValue()));
        province.setOnValueChangedListener((p, o, n) -> {
            fill(city, cities(n));
            fill(district, districts(n, 0));
        });
        city.setOnValueChangedListener((p, o, n) -> fill(district, districts(province.getValue(), n)));

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onCancel();
        });
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener == null || provinces.isEmpty()) return;
            ProvinceBean p = provinces.get(province.getValue());
            List<CityBean> cs = cities(province.getValue());
            CityBean c = cs.isEmpty() ? null : cs.get(city.getValue());
            List<DistrictBean> ds = districts(province.getValue(), city.getValue());
            DistrictBean d = withDistrict && !ds.isEmpty() ? ds.get(district.getValue()) : null;
            listener.onSelected(p, c, d);
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    private List<CityBean> cities(int provinceIndex) {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCityList() : new ArrayList<>();
    }

    private List<DistrictBean> districts(int provinceIndex, int cityIndex) {
        List<CityBean> cs = cities(provinceIndex);
        return cityIndex < cs.size() ? cs.get(cityIndex).getCityList() : new ArrayList<>();
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }
}
