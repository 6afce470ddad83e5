/*
 * Adds a checked flag to the fields inherited from LastProject. Identity is defined by code alone,
 * so two rows with the same code are equal whatever their name, price or checked state.
 */
package com.tellator.www.yyb.bean_askme;

//检测项目 (AjaxItem/Get), 字段同最近项目, 另有是否选中
public class Project extends LastProject {
    boolean ischecked;

    public Project(String code, String name, String price, String sampleTypeCode, String srcSampleTypeCode, String sampleTypeCodeList) {
        super(code, name, price, sampleTypeCode, srcSampleTypeCode, sampleTypeCodeList);
    }

    public boolean getIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    // 项目以编号区分: 重新加载一级后取消勾选, 也能从已选列表中移除
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Project)) return false;
        String other = ((Project) o).code;
        // Two null codes are equal to each other; a null code never equals a non-null one.
        return code == null ? other == null : code.equals(other);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: the same code always gives the same hash, and a null code
        // hashes to 0.
        return code == null ? 0 : code.hashCode();
    }
}
