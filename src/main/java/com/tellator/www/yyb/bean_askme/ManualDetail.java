/*
 * Adds a title, file size, update time, a plname value and a link to the fields inherited from
 * ManualName. The size is a string, so comparing or formatting it numerically needs parsing first.
 */
package com.tellator.www.yyb.bean_askme;

//知识库文件 (AjaxApp/GetKnowledge): manualname 为类型("视频"为视频), filesize 单位 MB
public class ManualDetail extends ManualName {
    String title;
    String filesize;
    String updatetime;
    String plname;
    String link;

    public String getTitle() {
        return title;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getPlname() {
        return plname;
    }

    public String getLink() {
        return link;
    }
}
