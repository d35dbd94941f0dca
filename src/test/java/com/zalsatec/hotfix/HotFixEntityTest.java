/*
 * Checks HotFixEntity's JSON parsing and writing, and the patch folder path from HotFixConstants.
 * The first test sends one patch object through parse and then toJSON, and also reads the parsed
 * entry from the static patchBoxes list. The second parses an object without a "patch" array and
 * expects that list to be empty, and the third checks the path's prefix and suffix.
 */
package com.zalsatec.hotfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotFixEntityTest {

    @Test
    public void parsedPatchListWritesBackTheSameKeys() {
        JSONObject patch = new JSONObject();
        patch.put("name", "3.2.0_7");
        patch.put("url", "http://127.0.0.1/p.jar");
        patch.put("md5", "abc");
        patch.put("patch_rule", "user.*");
        patch.put("apk_hash", "h1");
        JSONObject in = new JSONObject();
        in.put("patch", new com.alibaba.fastjson.JSONArray());
        in.getJSONArray("patch").add(patch);

        // parse is static: it fills HotFixEntity.patchBoxes and also returns the entity whose
        // toJSON output is checked.
        JSONObject out = HotFixEntity.parse(in).toJSON();

        JSONObject written = out.getJSONArray("patch").getJSONObject(0);
        assertEquals("3.2.0_7", written.getString("name"));
        assertEquals("h1", written.getString("apk_hash"));
        assertEquals("user.*", written.getString("patch_rule"));
        // The "apk_hash" value is read back through getAppHash on the first parsed box.
        assertEquals("h1", HotFixEntity.patchBoxes.get(0).getAppHash());
    }

    @Test
    public void missingPatchArrayGivesAnEmptyList() {
        // An object with no "patch" key at all.
        HotFixEntity.parse(new JSONObject());
        assertTrue(HotFixEntity.patchBoxes.isEmpty());
    }

    @Test
    public void patchFolderLiesUnderTheExternalFilesFolder() {
        Application app = RuntimeEnvironment.getApplication();
        String dir = HotFixConstants.getPatchDir(app, "x");
        // The path goes in as the assertion message so a failure shows it; key "x" becomes a
        // folder between "robust" and "patch".
        assertTrue(dir, dir.startsWith(String.valueOf(app.getExternalFilesDir("robust"))));
        assertTrue(dir, dir.endsWith("/robust/x/patch"));
    }
}
