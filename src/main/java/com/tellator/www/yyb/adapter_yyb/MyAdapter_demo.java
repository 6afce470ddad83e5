/*
 * Specializes the header-aware grid for organ items: each cell is labelled with the item's CName,
 * and clicks go to an organ-typed listener.
 */
package com.tellator.www.yyb.adapter_yyb;

import com.tellator.www.yyb.bean_yyb.GetOrganJson;

/**
 * 首页疾病(器官)网格,position 0 可带一个Header
 */
public class MyAdapter_demo extends HeaderGridAdapter<GetOrganJson> {

    public interface OnItemClickListener extends OnGridItemClickListener<GetOrganJson> {
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        setListener(li);
    }

    @Override
    protected String getName(GetOrganJson data) {
        return data.getCName();
    }
}
