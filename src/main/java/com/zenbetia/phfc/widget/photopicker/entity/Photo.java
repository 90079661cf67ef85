package com.zenbetia.phfc.widget.photopicker.entity;

/**
 * A photo of the picker, as the picker's event interfaces name it.
 */
public class Photo {
}
