// Stand-in for jelly mango (com.jelly.mango), written from the app's calls: new MultiplexImage(String url, int type)
// (the app always passes type 1, a normal picture), collected in a list for Mango.setImages.
package com.jelly.mango;

import java.io.Serializable;

public class MultiplexImage implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Type of a normal still picture. */
    public static final int NORMAL = 1;
    /** Type of an animated GIF. */
    public static final int GIF = 2;

    private String path;
    private int type;

    public MultiplexImage(String path, int type) {
        this.path = path;
        this.type = type;
    }

    /** URL or local path of the picture. */
    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
