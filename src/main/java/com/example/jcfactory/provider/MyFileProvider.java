/*
 * An empty subclass of the support library's FileProvider; every content-provider behaviour is
 * inherited unchanged.
 */
package com.example.jcfactory.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
