// Stand-in for lzy imagepicker (com.lzy.imagepicker), written from the app's calls: the picked image the app
// receives in the result extras (ArrayList<ImageItem>, Serializable) and reads .path from.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** File name. */
    public String name;
    /** Absolute path of the image file. */
    public String path;
    /** File size in bytes. */
    public long size;
    public int width;
    public int height;
    /** e.g. "image/jpeg". */
    public String mimeType;
    /** When the image was added, in milliseconds since the epoch. */
    public long addTime;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    /** Two items are the same image when their paths are equal. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageItem)) {
            return false;
        }
        ImageItem other = (ImageItem) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ImageItem{path=" + path + ", size=" + size + ", " + width + "x" + height + "}";
    }
}
