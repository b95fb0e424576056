/*
 * Loads a comma-separated raw resource of countries into a static ordered map once per process and
 * answers lookups from that map. Each method that takes a Context runs the load first.
 * getCountryTitle and getCountryNum do not, so they give "" for every key until some Context
 * method has run. The load is synchronized and is skipped once the map has entries.
 */
package com.tuya.smart.android.demo.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.brideto.cn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The countries of res/raw/countries.txt (one a line: key, name, phone code), by their ISO key.
 * The methods that take a Context load the file; the others answer from what was loaded.
 */
public class CountryUtils {

    /**
     * Maps each key to {name, phone code}; the LinkedHashMap keeps the file's line order for
     * getCountryKeys. Only load writes it, under the class lock, while the plain lookups read it
     * without the lock.
     */
    private static final Map<String, String[]> COUNTRIES = new LinkedHashMap<>();

    private static synchronized void load(Context context) {
        // If the file yields no valid line, the map stays empty and every later call reads the
        // file again.
        if (!COUNTRIES.isEmpty()) return;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.countries), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Lines are split on every comma, so "CN, China, 86" becomes key "CN" with
                // {"China", "86"}; a blank line, or a name holding a comma, does not give exactly
                // three fields and is skipped.
                String[] fields = line.split(",");
                if (fields.length == 3) COUNTRIES.put(fields[0].trim(), new String[]{fields[1].trim(), fields[2].trim()});
            }
        } catch (IOException e) {
            // A failed read reaches the caller as an unchecked exception rather than an empty
            // result.
            throw new IllegalStateException("countries.txt cannot be read", e);
        }
    }

    /** The SIM card's country when it is listed, else "". */
    public static String getCountryKey(Context context) {
        load(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country comes in lower case, e.g. "cn", and is upper-cased with the US locale
        // so it matches "CN" whatever the default locale is; no telephony service or no SIM
        // country gives "".
        String iso = tm == null || tm.getSimCountryIso() == null ? "" : tm.getSimCountryIso().toUpperCase(Locale.US);
        return COUNTRIES.containsKey(iso) ? iso : "";
    }

    /** The locale's country when it is listed, else China. */
    public static String getCountryDefault(Context context) {
        load(context);
        String key = Locale.getDefault().getCountry();
        // An unlisted country, including the empty country of a language-only locale, falls back
        // to "CN".
        return COUNTRIES.containsKey(key) ? key : "CN";
    }

    /** The keys of every listed country, in the file's order. */
    public static List<String> getCountryKeys(Context context) {
        load(context);
        // A new list on each call, so callers may sort or change it without touching the map.
        return new ArrayList<>(COUNTRIES.keySet());
    }

    public static String getCountryTitle(String key) {
        String[] country = COUNTRIES.get(key);
        // Unknown keys, and any key asked before a load, give "".
        return country == null ? "" : country[0];
    }

    public static String getCountryNum(String key) {
        String[] country = COUNTRIES.get(key);
        return country == null ? "" : country[1];
    }
}
