// Stand-in for jelly mango (com.jelly.mango), written from the app's calls: Mango.setImageSelectListener(
// new ImageSelectListener() { public void select(int index) {...} }).
package com.jelly.mango;

public interface ImageSelectListener {
    /** The viewer now shows the image at index (0-based) of the list given to Mango.setImages. */
    void select(int index);
}
