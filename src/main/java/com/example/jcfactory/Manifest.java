/*
 * Declares one custom permission name as a string constant.
 */
package com.example.jcfactory;

public final class Manifest {
  public final static class permission {
    public static final String JPUSH_MESSAGE = "com.example.jcfactory.permission.JPUSH_MESSAGE";
  }
}
