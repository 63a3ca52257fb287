/*
 * Lists CityBean entries grouped under one header per initial letter. The constructor sorts the
 * entries by section letter and records where each section starts. getView then shows a row's
 * header only when its letter differs from the previous row's. getSectionLetter is the rule both
 * steps share: an uppercase ASCII letter, or "#" for anything else.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.BaseListAdapter;
import com.tortemex.izhiliao.bean.CityBean;
import com.tortemex.izhiliao.utils.StringUtils2;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class CityAdapter extends BaseListAdapter<CityBean> {

    /**
     * Maps each section letter to the index of its first row after sorting; for example, with
     * three A cities first, "A" maps to 0 and "B" to 3.
     */
    public HashMap<String, Integer> letterPositions = new HashMap<>();

    /**
     * Holds the section letter at each index where a section starts, and null at every other
     * index.
     */
    private String[] titles;

    private Comparator comparator = new Comparator<CityBean>() {
        @Override
        public int compare(CityBean o1, CityBean o2) {
            return compareByLetter(o1,o2);
        }

        // Compares only section letters, so String.compareTo puts "#" before "A" to "Z". Cities
        // that share a letter keep their input order because Collections.sort is stable.
        public int compareByLetter(CityBean o1, CityBean o2){
            String letter1 = getSectionLetter(StringUtils2.toSortKey(o1.letter));
            String letter2 = getSectionLetter(StringUtils2.toSortKey(o2.letter));

            return letter1.compareTo(letter2);
        }
    };

    public CityAdapter(Context context, List<CityBean> results) {
        super(context, results);

        titles = new String[results.size()];

        // 排序 a-z
        Collections.sort(results,comparator);

        for (int i = 0; i < results.size(); i++) {
            String letter = getSectionLetter(results.get(i).letter);
            // getSectionLetter never returns a space, so the first row always starts a section.
            String preLetter = " ";
            if (i-1 >= 0) {
                preLetter = getSectionLetter(results.get(i-1).letter);
            }

            if (!preLetter.equals(letter)) {
                String mLetter = getSectionLetter(results.get(i).letter);
                letterPositions.put(mLetter, i);
                titles[i] = mLetter;
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityHolder holder = null;
        // When the list recycles a row, the holder stored in the view's tag is reused, which
        // avoids a second view lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.city_item, parent, false);
            holder = new CityHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityHolder) convertView.getTag();
        }

        String city = list.get(position).name;
        holder.tv_city.setText(city);
        String letter = getSectionLetter(list.get(position).letter);
        // This uses the same first-row rule as the constructor: the leading space means position 0
        // always shows its header.
        String preLetter = " ";
        if (position-1 >= 0) {
            preLetter = getSectionLetter(list.get(position-1).letter);
        }
        // The header is hidden explicitly because a recycled row may still be showing a previous
        // header.
        if (preLetter.equals(letter)) {
            holder.tv_title.setVisibility(View.GONE);
        } else {
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_title.setText(letter);
        }
        return convertView;
    }

    static class CityHolder {
        public CityHolder (View view) {
            ButterKnife.bind(this,view);
        }
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_city)
        TextView tv_city;
    }

    /**
     * Trims the key and tests its first character: " beijing" gives "B", while "1abc", "" and null
     * give "#".
     */
    private String getSectionLetter(String sortKey) {
        if (sortKey == null) {
            return "#";
        } else if (sortKey.trim().length() == 0) {
            return "#";
        } else {
            char firstChar = sortKey.trim().substring(0, 1).charAt(0);

            // 判断首字符是否是字母
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            // The pattern accepts only A-Z and a-z, so a non-ASCII first character also falls into
            // "#".
            if (pattern.matcher(firstChar + "").matches()) {
                return (firstChar + "").toUpperCase();
            } else {
                return "#";
            }
        }
    }
}
