/*
 * Holds five text fields behind plain accessors and implements Serializable without declaring
 * serialVersionUID.
 */
package com.tellator.www.yyb.bean_yyb;

import java.io.Serializable;

public class GetGeneJson implements Serializable {
    /**
     * All fields start null. Diseases and Drugs are free text set independently of ID, and nothing
     * links them.
     */
    String ID;
    String Name;
    String Alias;
    String Diseases;
    String Drugs;

    public String getName() {
        return Name;
    }

    /**
     * The parameter is named CName, but its value goes into Name, which is what getName returns.
     */
    public void setName(String CName) {
        this.Name = CName;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        this.Alias = alias;
    }

    public String getDiseases() {
        return Diseases;
    }

    public void setDiseases(String diseases) {
        this.Diseases = diseases;
    }

    public String getDrugs() {
        return Drugs;
    }

    public void setDrugs(String drugs) {
        this.Drugs = drugs;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
