// Stand-in for Luban (top.zibin.luban), written from the app's calls: the callback given to
// Luban.with(ctx)...setCompressListener(...). All three methods are called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    /** Called before compressing starts. */
    void onStart();

    /** Called once for each loaded image with the compressed (or, below the ignore size, original) file. */
    void onSuccess(File file);

    /** Called when an image cannot be read or written. */
    void onError(Throwable e);
}
