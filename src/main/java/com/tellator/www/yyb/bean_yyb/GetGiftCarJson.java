/*
 * Wraps an envelope of seven String fields plus one Data record. Data is a non-static inner class,
 * so each instance holds a reference to an enclosing GetGiftCarJson and is created through one.
 * Both classes implement Serializable, so serializing a Data also writes the enclosing object.
 * Data adds a selection flag and a password to its item fields, and its toString prints everything
 * except the password.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;

public class GetGiftCarJson implements Serializable{
    String Results;
    String RowCount;
    String Total;
    String Rows;
    String ErrorMsg;
    String Success;
    String Code;
    /**
     * The field shares its name with the inner class Data. In setData, the parameter type Data
     * resolves to the class, while Data = data assigns the field, because in an expression a
     * variable name takes precedence over a type name.
     */
    Data Data;

    public String getSuccess() {
        return Success;
    }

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

    public Data getData() {
        return Data;
    }

    public void setData(Data data) {
        Data = data;
    }

    public String getResults() {
        return Results;
    }

    public void setResults(String results) {
        Results = results;
    }


    public class Data implements Serializable {
        String Sku;
        String ProductName;
        String ConsumeState;
        String ProductId;
        String CardNo;
        String Lock;

        /**
         * This Code belongs to Data and is separate from the outer envelope's Code; setting one
         * never changes the other.
         */
        String Code;

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        /**
         * A primitive flag that defaults to false, so every Data starts unselected until
         * setSelected(true) is called.
         */
        boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getSku() {
            return Sku;
        }

        public void setSku(String sku) {
            Sku = sku;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String productName) {
            ProductName = productName;
        }

        public String getConsumeState() {
            return ConsumeState;
        }

        public void setConsumeState(String consumeState) {
            ConsumeState = consumeState;
        }

        public String getProductId() {
            return ProductId;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String cardNo) {
            CardNo = cardNo;
        }

        public String getLock() {
            return Lock;
        }

        public void setLock(String lock) {
            Lock = lock;
        }

        /**
         * Prints all item fields and isSelected but leaves out password, so logging a Data through
         * toString keeps the password out of the output. Unset strings show as the text null, as
         * in Sku='null'.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "Sku='" + Sku + '\'' +
                    ", ProductName='" + ProductName + '\'' +
                    ", ConsumeState='" + ConsumeState + '\'' +
                    ", ProductId='" + ProductId + '\'' +
                    ", CardNo='" + CardNo + '\'' +
                    ", Lock='" + Lock + '\'' +
                    ", Code='" + Code + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }

        /**
         * Although it is declared after toString, this is an ordinary instance field. It is not
         * transient, so it is serialized with the rest of Data.
         */
        String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
