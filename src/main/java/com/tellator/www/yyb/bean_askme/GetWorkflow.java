/*
 * Holds one workflow entry as plain strings: its name, creator and operator names, and separate
 * date and time text for creation and receipt. Each value is set and read only through its getter
 * and setter pair, with no parsing, checks or derived fields, so any date format is whatever the
 * caller stores.
 */
package com.tellator.www.yyb.bean_askme;

/**
 * 获取所有的流程
 */
public class GetWorkflow {

    /**
     * Kept as text; nothing here ties it to receivedate or checks its format.
     */
    String receivsetime;

    public String getReceivsetime() {
        return receivsetime;
    }

    public void setReceivsetime(String receivsetime) {
        this.receivsetime = receivsetime;
    }

    String wfName;

    public String getWfName() {
        return wfName;
    }

    public void setWfName(String wfName) {
        this.wfName = wfName;
    }

    String crtName;
    /**
     * 单据创建日期
     */
    String createdate;
    /**
     * 时间
     */
    String createtime;
    String oprName;
    /**
     * 接收日期
     */
    String receivedate;

    public String getCrtName() {
        return crtName;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOprName() {
        return oprName;
    }

    public void setOprName(String oprName) {
        this.oprName = oprName;
    }

    public String getReceivedate() {
        return receivedate;
    }

    public void setReceivedate(String receivedate) {
        this.receivedate = receivedate;
    }
}
