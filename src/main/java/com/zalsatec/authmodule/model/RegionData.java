/*
 * Turns a fixed table of region names and dial codes into a JSON array: getRegions hands the table
 * to toJson, which makes one object per row with the keys "name" and "dial_code", in table order.
 * toJson is package-visible so that RegionDataZh can run its own table through the same
 * conversion. Each call builds a new array, so callers may change what they get back without
 * touching the table.
 */
package com.zalsatec.authmodule.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Countries and regions with their international dialling codes, for the region picker of the
 * phone-number logins; each entry is {"name", "dial_code"}.
 */
public class RegionData {
    /**
     * Column 0 is the name and column 1 the dial code; toJson reads only these two indexes. Canada
     * and United States both carry "+1", so a dial code alone does not pick out one row.
     */
    private static final String[][] REGIONS = {
            {"Afghanistan", "+93"},
            {"Argentina", "+54"},
            {"Australia", "+61"},
            {"Austria", "+43"},
            {"Belgium", "+32"},
            {"Brazil", "+55"},
            {"Canada", "+1"},
            {"Chile", "+56"},
            {"China", "+86"},
            {"Denmark", "+45"},
            {"Egypt", "+20"},
            {"Finland", "+358"},
            {"France", "+33"},
            {"Germany", "+49"},
            {"Greece", "+30"},
            {"Hong Kong", "+852"},
            {"India", "+91"},
            {"Indonesia", "+62"},
            {"Ireland", "+353"},
            {"Israel", "+972"},
            {"Italy", "+39"},
            {"Japan", "+81"},
            {"Macao", "+853"},
            {"Malaysia", "+60"},
            {"Mexico", "+52"},
            {"Netherlands", "+31"},
            {"New Zealand", "+64"},
            {"Norway", "+47"},
            {"Philippines", "+63"},
            {"Poland", "+48"},
            {"Portugal", "+351"},
            {"Russia", "+7"},
            {"Saudi Arabia", "+966"},
            {"Singapore", "+65"},
            {"South Africa", "+27"},
            {"South Korea", "+82"},
            {"Spain", "+34"},
            {"Sweden", "+46"},
            {"Switzerland", "+41"},
            {"Taiwan", "+886"},
            {"Thailand", "+66"},
            {"Turkey", "+90"},
            {"United Arab Emirates", "+971"},
            {"United Kingdom", "+44"},
            {"United States", "+1"},
            {"Vietnam", "+84"},
    };

    public static JSONArray getRegions() {
        return toJson(REGIONS);
    }

    /**
     * An empty table gives an empty array; a row shorter than two entries throws
     * ArrayIndexOutOfBoundsException.
     */
    static JSONArray toJson(String[][] regions) {
        JSONArray array = new JSONArray();
        for (String[] region : regions) {
            try {
                // JSONObject.put declares the checked JSONException, but with literal keys and
                // String values it has nothing to reject here, so the exception is wrapped and not
                // declared.
                array.put(new JSONObject().put("name", region[0]).put("dial_code", region[1]));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return array;
    }
}
