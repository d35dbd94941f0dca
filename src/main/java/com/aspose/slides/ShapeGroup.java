/*
 * A node in a tree of groups, holding a name, description and path plus five lists: paths, items,
 * brushes, fills and child groups. The constructor creates every list empty, and the getters
 * return the lists themselves, so callers add entries directly and the lists are never null.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

public class ShapeGroup {
	private List<AnnotationsContainer> m_fills;
	private List<InkTraceData> m_brushes;
	private List<TraceViewElement> m_items;
	private List<ShapeGroup> m_children;
	private List<PathBuilder> paths;
	private String description;
	private String name;
	private String path;

	ShapeGroup() {
		paths = new List();
		m_items = new List();
		m_brushes = new List();
		m_fills = new List();
		m_children = new List();
	}

	public final List<AnnotationsContainer> getFills() {
		return m_fills;
	}

	public final List<InkTraceData> getBrushes() {
		return m_brushes;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String value) {
		description = value;
	}

	public final String getPath() {
		return path;
	}

	public final void setPath(String value) {
		path = value;
	}

	public final List<PathBuilder> getPaths() {
		return paths;
	}

	public final List<ShapeGroup> getChildren() {
		return m_children;
	}

	public final List<TraceViewElement> getItems() {
		return m_items;
	}
}
