/*
 * Holds an envelope of eight String fields behind plain accessors with no logic. Unlike several
 * holders alongside it, this class does not implement Serializable.
 */
package com.tellator.www.yyb.bean_yyb;

public class GetCanRefund {
    /**
     * Every field is text, including Success, RowCount and Total. Callers must compare or parse
     * strings, where "true" and "True" differ, and must handle null when a field is unset.
     */
    String Code;
    String Data;
    String ErrorMsg;
    String Results;
    String RowCount;
    String Rows;
    String Success;
    String Total;

    public String getSuccess() {
        return Success;
    }

    /**
     * The capitalized field names let each setter assign without this., because the lower-case
     * parameter never shadows the field.
     */
    public void setSuccess(String success) {
        Success = success;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getRows() {
        return Rows;
    }

    public void setRows(String rows) {
        Rows = rows;
    }

    public String getRowCount() {
        return RowCount;
    }

    public void setRowCount(String rowCount) {
        RowCount = rowCount;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String total) {
        Total = total;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public String getResults() {
        return Results;
    }

    public void setResults(String results) {
        Results = results;
    }
}
