package com.tellator.www.yyb.bean_askme;

import java.io.Serializable;

//报告下载记录 (AjaxReport/DownRec), 以 "DownloadHistoryList" 传给下载记录页
public class DownloadHistory implements Serializable {
    String fullname;//下载人
    String time;//下载时间

    public String getFullname() {
        return fullname;
    }

    public String getTime() {
        return time;
    }
}
