package com.example.jcfactory.model;

/**
 * One row of the staff tab's lists. ManagerStaffFragment adds empty rows and ManagerStaffAdapter
 * reads nothing from them yet, so it has no fields.
 */
public class ManagerStaffModel {
}
