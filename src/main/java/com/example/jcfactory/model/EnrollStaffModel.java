/*
 * Declares a model type with no fields or methods, so its instances carry no data.
 */
package com.example.jcfactory.model;

public class EnrollStaffModel {
}
