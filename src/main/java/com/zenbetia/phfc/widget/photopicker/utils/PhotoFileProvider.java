/*
 * Adds nothing to FileProvider, but as a distinct class it can be declared as a provider of its
 * own.
 */
package com.zenbetia.phfc.widget.photopicker.utils;

import android.support.v4.content.FileProvider;

public class PhotoFileProvider extends FileProvider {
}
