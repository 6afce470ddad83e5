/*
 * Inflates and binds a layout holding a list view and a scroll view, then, once the view exists,
 * records the screen size and splits twenty generated strings from the front into randomly sized
 * groups of one or two; the views are unbound when the view is destroyed.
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

public class fragment_jiyin extends Fragment {
    @Bind(R.id.ml_listview)
    MyListView mMlListview;
    @Bind(R.id.sv_tuijian)
    ScrollView mSvTuijian;

    private int mWidth;
    private int mHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiyin_yyb, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        mWidth = wm.getDefaultDisplay().getWidth();
        mHeight = wm.getDefaultDisplay().getHeight();

        List<String> stringList = new ArrayList<String>();
        for (int i = 0; i < 20; i++) {
            // Values like "333" for 3 and "121212" for 12, so all twenty are distinct.
            stringList.add(i+""+i+""+i);
        }

        List<List<String>> all=new ArrayList<List<String>>();
        int j;
        // Each pass removes one or two strings, so the loop stops with one or two left.
        while (stringList.size()>2){
            j=(int)(Math.random()*100+1)%2;	//返回0或者1
            getStringList(stringList, all, j);
        }

        // size()-1 is 0 with one leftover and 1 with two, so the remainder always forms the last
        // group.
        getStringList(stringList, all, stringList.size()-1);
    }
    /**
     * j不为0时取前两个元素,否则取第一个元素,作为一组添加到all中
     */
    private void  getStringList(List<String> stringList,List<List<String>> all,int  j){
        // Taking two needs two elements; the loop runs only above two and the last call passes 1
        // only when exactly two remain.
        if(j!=0){
            String s1=stringList.get(0);
            String s2=stringList.get(1);
            List<String> li = new ArrayList<String>();
            li.add(s1);
            li.add(s2);
            all.add(li);
            // With distinct values, remove(Object) drops exactly the head entries.
            stringList.remove(s1);
            stringList.remove(s2);
        }else{
            String s1=stringList.get(0);
            List<String> li = new ArrayList<String>();
            li.add(s1);
            all.add(li);
            stringList.remove(s1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
