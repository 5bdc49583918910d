/* Stand-in for esafirm ImagePicker (not served by the registry): only the members this app calls. */
package com.esafirm.imagepicker.features;

/** When the picker hands its result back. */
public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
