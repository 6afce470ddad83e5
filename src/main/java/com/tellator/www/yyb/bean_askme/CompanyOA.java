/*
 * Declares no fields or methods, so every instance carries no data at all.
 */
package com.tellator.www.yyb.bean_askme;

public class CompanyOA {
}
