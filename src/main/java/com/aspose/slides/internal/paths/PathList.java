package com.aspose.slides.internal.paths;

import java.util.ArrayList;

/**
 * A list of path figures (entries of other kinds are skipped by its readers).
 */
public class PathList extends ArrayList<Object> {
}
