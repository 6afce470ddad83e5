/*
 * Inflates a layout with a list view and a scroll view and binds them through ButterKnife,
 * clearing them again in onDestroyView. On view creation initUI reads the screen size and builds
 * twenty generated strings. It then groups them at random into rows of one or two, using the same
 * loop and helper pattern as the product page.
 */
package com.tellator.www.yyb.fragment_yyb;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tellator.www.yyb.R;
import com.tellator.www.yyb.ui.MyListView;

import java.util.ArrayList;
import java.util.List;

public class fragment_xueguan extends Fragment {

    /**
     * 屏幕的高
     */
    private int mHeight;
    /**
     * 屏幕的宽
     */
    private int mWidth;
    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    @Bind(R.id.sv_tuijian)
    ScrollView mSvTuijian;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xueguan_yyb, container, false);
        // Must run before onViewCreated so the bound fields are set when initUI runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    /**
     * 初始化控件
     */
    private void initUI() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();

        List<String> stringList = new ArrayList<>();
        for (int i=0;i<20;i++){
            // Each string is i followed by i twice: i = 3 gives "333", and i = 12 gives "12" + ""
            // + "12" + "12" = "121212".
            stringList.add(""+i+""+i+i);
        }
        List<List<String>> allList = new ArrayList<>();
        // Each pass removes one or two items while more than two remain, so starting from 20 the
        // loop always stops with one or two left, never zero.
        while (stringList.size()>2){
            // Yields 0 (single row) or 1 (pair row) about equally often, since 1 to 100 has 50
            // even and 50 odd values.
            int i=(int)(Math.random()*100+1)%2;
            getStringList(stringList, allList, i);

        }

        // One left gives size-1 = 0, a single row; two left gives 1, a final pair.
        getStringList(stringList, allList,stringList.size()-1);

    }

    /**
     * A pair (i != 0) needs at least two strings and a single needs one; rows are appended to
     * allList in order.
     */
    private void getStringList(List<String> stringList, List<List<String>> allList, int i) {
        if (i!=0){
            String string1 = stringList.get(0);
            String string2 = stringList.get(1);
            List<String> li=new ArrayList<>();
            li.add(string1);
            li.add(string2);
            allList.add(li);
            stringList.remove(string1);
            stringList.remove(string2);
        }else {
            String string1 = stringList.get(0);
            List<String> li=new ArrayList<>();
            li.add(string1);
            allList.add(li);
            stringList.remove(string1);

        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the two bound views so the fragment holds none after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
