/*
 * Wraps a list of nested Contaca records, each holding id, name, gender, age, phone and medical,
 * drug and family history text. Contaca is static and Serializable, and all its fields are
 * strings, so a record can pass through Java serialization with no custom code. Age is kept as
 * text, so numeric use needs parsing, and any missing value reads as null. The list is returned as
 * stored, so it is null if the reply lacked it.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的受检人: code 是受检人列表
 */
public class GetContacaJson {

    private List<Contaca> code;

    public List<Contaca> getCode() {
        return code;
    }

    public static class Contaca implements Serializable {

        private String id;
        private String name;
        private String gender;
        private String age;
        private String phone;
        private String medicalHistory;
        private String drugHistory;
        private String familyHistory;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getPhone() {
            return phone;
        }

        public String getMedicalHistory() {
            return medicalHistory;
        }

        public String getDrugHistory() {
            return drugHistory;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }
    }
}
