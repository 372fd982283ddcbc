/*
 * Wraps one path produced by ImagePicker.toImages, fixed at construction; the field is named
 * compressPath even when the path is the uncompressed file.
 */
package com.obvodor.app.app.widget.imagepickermanager;

/**
 * A picked picture: the path of the file to upload (compressed when compression was on).
 */
public class PASImage {

    private final String compressPath;

    public PASImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
