/*
 * Specializes the header-aware grid for gene items: each cell is labelled with the item's name,
 * and clicks go to a gene-typed listener.
 */
package com.tellator.www.yyb.adapter_yyb;

import com.tellator.www.yyb.bean_yyb.GetGeneJson;

/**
 * 首页基因网格,position 0 可带一个Header
 */
public class GeneRecyclerAdapter extends HeaderGridAdapter<GetGeneJson> {

    public interface OnItemClickListener extends OnGridItemClickListener<GetGeneJson> {
    }

    /**
     * Set this before any cell can be clicked, because the shared click handler calls the listener
     * without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener li) {
        setListener(li);
    }

    @Override
    protected String getName(GetGeneJson data) {
        return data.getName();
    }
}
