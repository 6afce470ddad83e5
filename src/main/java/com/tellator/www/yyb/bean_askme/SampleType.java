package com.tellator.www.yyb.bean_askme;

/**
 * Declared by Activity_project_verify_demo but never filled or read, so it has no fields.
 */
public class SampleType {
}
