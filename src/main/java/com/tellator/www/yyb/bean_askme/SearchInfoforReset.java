/*
 * Holds one matched user (id, username, full name and email), all strings, returned through
 * getters and not changeable here.
 */
package com.tellator.www.yyb.bean_askme;

//重置密码时查到的用户 (AjaxUser/Search)
public class SearchInfoforReset {
    String id;
    String username;
    String fullname;
    String email;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullname() {
        return fullname;
    }

    public String getEmail() {
        return email;
    }
}
