/*
 * Lets the user pick a province, a city and a district from three PickerView wheels fed by a small
 * built-in nested map. Every change goes through setAddress. At each level that does not match the
 * data, it falls back to the first entry, then stores the three names and refills all three
 * wheels. Picking a province resets the city and district; picking a city resets only the
 * district. Confirm reports the stored names to the listener and closes the popup; cancel only
 * closes it.
 */
package com.tellator.www.yyb.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tellator.www.yyb.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区选择弹窗：三列滚轮，点"确定"通过OnAddressCListener回传所选的省、市、区。
 * 应用没有自带地址库，这里只内置少量省市区数据。
 */
public class ChangeAddressPopwindow extends PopupWindow {

    /**
     * 省 -> 市 -> 区
     */
    private static final Map<String, Map<String, List<String>>> ADDRESS = new LinkedHashMap<>();

    static {
        // LinkedHashMap keeps insertion order, so wheel order and every first-entry fallback
        // follow these puts; 北京市 is the first province.
        Map<String, List<String>> beijing = new LinkedHashMap<>();
        beijing.put("北京市", Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"));
        ADDRESS.put("北京市", beijing);

        Map<String, List<String>> shanghai = new LinkedHashMap<>();
        shanghai.put("上海市", Arrays.asList("黄浦区", "徐汇区", "浦东新区"));
        ADDRESS.put("上海市", shanghai);

        Map<String, List<String>> guangdong = new LinkedHashMap<>();
        guangdong.put("广州市", Arrays.asList("越秀区", "天河区", "海珠区"));
        guangdong.put("深圳市", Arrays.asList("福田区", "罗湖区", "南山区", "宝安区"));
        ADDRESS.put("广东省", guangdong);

        Map<String, List<String>> henan = new LinkedHashMap<>();
        henan.put("郑州市", Arrays.asList("中原区", "二七区", "金水区"));
        // 济源市下不设区
        henan.put("济源市", Arrays.asList("济源市"));
        ADDRESS.put("河南省", henan);
    }

    /**
     * The three wheels; setAddress refills all of them together.
     */
    private PickerView mPvProvince;
    private PickerView mPvCity;
    private PickerView mPvArea;

    /**
     * The current selection, always a path that exists in ADDRESS once setAddress has run; confirm
     * reports these three values.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Null until setAddresskListener is called; confirm then only dismisses the popup.
     */
    private OnAddressCListener mOnAddressCListener;

    /**
     * @param isOK 调用方传入，弹窗不使用
     */
    public ChangeAddressPopwindow(Context context, String province, String city, String area, boolean isOK) {
        // Inflating with a null root is enough here, since the popup sets its own width and height
        // below.
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ui_pop_change_address, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets a tap outside, or
        // the back key, dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mPvProvince = (PickerView) view.findViewById(R.id.ui_pv_province);
        mPvCity = (PickerView) view.findViewById(R.id.ui_pv_city);
        mPvArea = (PickerView) view.findViewById(R.id.ui_pv_area);

        // 换省时市、区回到第一项；换市时区回到第一项
        mPvProvince.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Null city and district make setAddress fall back to the new province's first
                // city and that city's first district.
                setAddress(text, null, null);
            }
        });
        mPvCity.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Keeps the stored province and resets only the district to the new city's first
                // one.
                setAddress(mProvince, text, null);
            }
        });
        mPvArea.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // The district has no dependent wheel, so only the stored value changes.
                mArea = text;
            }
        });

        view.findViewById(R.id.ui_tv_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.ui_tv_address_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddressCListener != null) {
                    // These can be the fallback entries when the caller's initial names did not
                    // match the built-in data.
                    mOnAddressCListener.onClick(mProvince, mCity, mArea);
                }
                dismiss();
            }
        });

        // Runs last, because setAddress writes to the three wheels, which must already be looked
        // up.
        setAddress(province, city, area);
    }

    /**
     * 设置当前选中的省市区，不在内置数据中的一级取该级的第一项
     */
    public void setAddress(String province, String city, String area) {
        // containsKey is false for null or unknown names, so the first key is used; ("浙江省", x, y)
        // ends up as 北京市 / 北京市 / 东城区.
        if (!ADDRESS.containsKey(province)) {
            province = ADDRESS.keySet().iterator().next();
        }
        Map<String, List<String>> cities = ADDRESS.get(province);
        // The same fallback applies per level: 深圳市 asked for under 河南省 resets to 郑州市.
        if (!cities.containsKey(city)) {
            city = cities.keySet().iterator().next();
        }
        List<String> areas = cities.get(city);
        if (!areas.contains(area)) {
            // Every city in the table has at least one district, so get(0) always finds one.
            area = areas.get(0);
        }
        mProvince = province;
        mCity = city;
        mArea = area;

        // Each wheel receives a fresh list built from the static map at every call, and its
        // selection is set after its data.
        mPvProvince.setData(new ArrayList<>(ADDRESS.keySet()));
        mPvProvince.setSelected(province);
        mPvCity.setData(new ArrayList<>(cities.keySet()));
        mPvCity.setSelected(city);
        mPvArea.setData(new ArrayList<>(areas));
        mPvArea.setSelected(area);
    }

    /**
     * Replaces any earlier listener; null stops callbacks, because confirm checks for it.
     */
    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        mOnAddressCListener = onAddressCListener;
    }

    /**
     * 选定地址的回调
     */
    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }
}
