package com.example.jcfactory.model;

/**
 * Gson target for the result text of an Alipay payment. FullMoneyActivity parses it but reads no
 * field: only the result status decides, so no field is declared.
 */
public class ALiPayModel {
}
