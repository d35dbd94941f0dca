/*
 * Pairs a local File with a flag saying whether it is cached.
 */
package com.zalsatec.baselibrary.model;

import java.io.File;

public class LocalFileEntry {
	public File file;
	public boolean cached;
}
