package com.example.lenovo.medicinechildproject.application;

/**
 * The host's part under Robolectric, which picks this class in place of MyApplication: a phone sets
 * ApplicationInfo.nativeLibraryDir, which SoLoader (reached by Fresco.initialize) reads. The app's own
 * start-up then runs unchanged.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        super.onCreate();
    }
}
