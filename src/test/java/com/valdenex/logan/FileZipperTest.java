/*
 * Builds a folder with a nested file and a separate single file in a temporary folder, zips them
 * with FileZipper.zipFiles and reads the archive back as a map from entry name to content; a null
 * list writes no archive.
 */
package com.valdenex.logan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Logs: the log archive keeps each file under the folders it was found in. */
public class FileZipperTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void foldersArePackedWithTheirPaths() throws Exception {
		File logs = tmp.newFolder("logan_v1");
		new File(logs, "day").mkdirs();
		Files.write(new File(logs, "a.log").toPath(), "one".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(logs, "day/b.log").toPath(), "two".getBytes(StandardCharsets.UTF_8));
		File device = tmp.newFile("device.txt");
		Files.write(device.toPath(), "model".getBytes(StandardCharsets.UTF_8));
		File zip = new File(tmp.getRoot(), "logan.zip");

		// The null element in the list gives no entry; a folder's files are stored under the
		// folder's own name, while a plain file is stored by its name alone.
		FileZipper.zipFiles(Arrays.asList(logs, null, device), zip);

		Map<String, String> entries = new TreeMap<>();
		try (ZipFile file = new ZipFile(zip)) {
			for (ZipEntry entry : java.util.Collections.list(file.entries())) {
				entries.put(entry.getName(), new String(file.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		Map<String, String> expected = new TreeMap<>();
		// Expected names join parts with File.separator, matching the separator the zipper uses on
		// the running platform.
		expected.put("logan_v1" + File.separator + "a.log", "one");
		expected.put("logan_v1" + File.separator + "day" + File.separator + "b.log", "two");
		expected.put("device.txt", "model");
		assertEquals(expected, entries);
	}

	@Test
	public void noFilesWriteNoArchive() throws Exception {
		File zip = new File(tmp.getRoot(), "none.zip");
		FileZipper.zipFiles(null, zip);
		assertFalse(zip.exists());
	}
}
