package com.example.lenovo.medicinechildproject.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The result of an Alipay payment or authorisation, as the pay handlers read it: resultStatus "9000" means paid,
 * anything else (for example "6001" cancelled, "4000" failed, "8000" pending) means not paid.
 *
 * It takes the map the billing SDK returns ("resultStatus", "result", "memo"). Values may come wrapped in
 * braces ("{9000}"), and a map may also carry the whole result in the SDK's one-string form
 * "resultStatus={9000};memo={...};result={...}"; both are unwrapped here.
 */
public class PayResult {

    private static final String KEY_STATUS = "resultStatus";
    private static final String KEY_RESULT = "result";

    /** Never null: "" when the SDK gave no status, which the callers treat as not paid. */
    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue();
            if (value != null && !rawResult.containsKey(KEY_STATUS) && value.contains(KEY_STATUS + "={")) {
                // The whole result as one string: split it into its parts.
                values.putAll(parse(value));
            } else if (entry.getKey() != null) {
                values.put(entry.getKey(), unwrap(value));
            }
        }
        if (values.get(KEY_STATUS) != null) {
            resultStatus = values.get(KEY_STATUS).trim();
        }
        if (values.get(KEY_RESULT) != null) {
            result = values.get(KEY_RESULT);
        }
    }

    /**
     * Splits "key1={value1};key2={value2};..." into its keys and values. A value may itself hold braces and
     * semicolons (result is a JSON text), so a part ends only where "};" is followed by the next "key={".
     */
    private static Map<String, String> parse(String raw) {
        Map<String, String> parts = new HashMap<>();
        int pos = 0;
        while (pos < raw.length()) {
            int open = raw.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            String key = raw.substring(pos, open).trim();
            int end = nextPartStart(raw, open + 2);
            // The value ends just before the closing brace of its part.
            int close = end < 0 ? raw.lastIndexOf('}') : raw.lastIndexOf('}', end - 1);
            String value = close >= open + 2 ? raw.substring(open + 2, close) : raw.substring(open + 2);
            parts.put(key, value);
            if (end < 0) {
                break;
            }
            pos = end;
        }
        return parts;
    }

    /** Index where the part after the one whose value starts at from begins ("};" + key + "={"), or -1. */
    private static int nextPartStart(String raw, int from) {
        int i = raw.indexOf("};", from);
        while (i >= 0) {
            int start = i + 2;
            int open = raw.indexOf("={", start);
            if (open > start && raw.substring(start, open).trim().matches("\\w+")) {
                return start;
            }
            i = raw.indexOf("};", i + 1);
        }
        return -1;
    }

    /** "{9000}" → "9000"; values without the surrounding braces are kept as they are. */
    private static String unwrap(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        if (v.length() >= 2 && v.charAt(0) == '{' && v.charAt(v.length() - 1) == '}' && v.indexOf('{', 1) < 0) {
            return v.substring(1, v.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
