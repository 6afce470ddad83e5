package com.tellator.www.yyb.bean_askme;

//样本类型 (AjaxSampleType/Get), 同一 TYPE_NAME 的相邻排列
public class SampleTypeProject {
    String code;
    String name;
    String TYPE_NAME;
    /**
     * Whether the user picked this sample type; not part of the reply.
     */
    boolean isCheck;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getTYPE_NAME() {
        return TYPE_NAME;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
