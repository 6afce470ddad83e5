package com.tellator.www.yyb.bean_askme;

//项目查询的分级列表 (AjaxItem/Get, levelIndex)
public class ProjectSearchDetail {
    String code;
    String trueName;
    /**
     * Marks the highlighted row of the level-one list; not part of the reply.
     */
    boolean isWhite;

    public String getCode() {
        return code;
    }

    public String getTrueName() {
        return trueName;
    }

    public boolean isWhite() {
        return isWhite;
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }
}
