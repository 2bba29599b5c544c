// Stand-in for zxing-lite (com.king.zxing), written from the app's calls: the scan screen hands its result back
// as the String extra "SCAN_RESULT" (read by the app's invite screen).
package com.king.zxing;

public final class Intents {
    private Intents() {
    }

    public static final class Scan {
        /** String extra: the scanned text. */
        public static final String RESULT = "SCAN_RESULT";
        /** String extra: the barcode format's name (e.g. "QR_CODE"). */
        public static final String RESULT_FORMAT = "SCAN_RESULT_FORMAT";

        private Scan() {
        }
    }
}
