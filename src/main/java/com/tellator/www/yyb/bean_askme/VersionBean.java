/*
 * Holds the version, detail text and url as strings; nothing here splits ver into its two parts.
 */
package com.tellator.www.yyb.bean_askme;

//版本信息 (AjaxApp/Android), ver 格式: 版本名@版本号
public class VersionBean {
    String ver;
    String detail;
    String url;

    public String getVer() {
        return ver;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
