package com.tellator.www.yyb.bean_askme;

/**
 * Row type of CustomerJson and PDidJson. No caller reads a row, so it has no fields.
 */
public class Customer {
}
