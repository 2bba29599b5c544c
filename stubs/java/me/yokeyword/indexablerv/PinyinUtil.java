// Stand-in for indexablerecyclerview (me.yokeyword.indexablerv), written from the app's calls: turns the indexed
// text into the Latin letters it is grouped and sorted by. Chinese characters go through the platform's ICU
// transliterator ("Han-Latin"); where that is not available they cannot be spelled and the item goes under '#'.
package me.yokeyword.indexablerv;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class PinyinUtil {

    /** Readings of a few characters that ICU spells by their other reading at the start of place names. */
    private static final Map<Character, String> LEADING_READINGS = new HashMap<>();

    static {
        LEADING_READINGS.put('长', "chang");  // 长沙, 长春, 长治
        LEADING_READINGS.put('厦', "xia");    // 厦门
        LEADING_READINGS.put('重', "chong");  // 重庆
        LEADING_READINGS.put('蚌', "beng");   // 蚌埠
    }

    private static final Map<String, String> CACHE = new HashMap<>();
    private static final int CACHE_LIMIT = 5000;

    private static Object transliterator;
    private static boolean transliteratorTried;

    private PinyinUtil() {
    }

    static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /**
     * Lower-case Latin spelling of text: letters and digits stay, Chinese characters become their pinyin (one
     * syllable each, separated by nothing), anything else stays as it is. Returns null when the text has Chinese
     * characters and no transliterator is available.
     */
    static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        synchronized (CACHE) {
            if (CACHE.containsKey(text)) {
                return CACHE.get(text);
            }
        }
        String pinyin = spell(text);
        synchronized (CACHE) {
            if (CACHE.size() >= CACHE_LIMIT) {
                CACHE.clear();
            }
            CACHE.put(text, pinyin);
        }
        return pinyin;
    }

    private static String spell(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (isHan(c)) {
                String reading = i == 0 ? LEADING_READINGS.get(c) : null;
                if (reading == null) {
                    reading = transliterate(String.valueOf(c));
                }
                if (reading == null) {
                    return null;
                }
                sb.append(reading);
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /** "A".."Z" for text whose spelling starts with a Latin letter, otherwise "#". */
    static String letterOf(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
    }

    private static synchronized String transliterate(String han) {
        if (!transliteratorTried) {
            transliteratorTried = true;
            try {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
            } catch (Throwable t) {
                transliterator = null;
            }
        }
        if (transliterator == null) {
            return null;
        }
        try {
            String s = ((android.icu.text.Transliterator) transliterator).transliterate(han);
            s = s.trim().toLowerCase(Locale.ROOT);
            if (s.isEmpty() || isHan(s.charAt(0))) {
                return null;
            }
            return s;
        } catch (Throwable t) {
            return null;
        }
    }
}
