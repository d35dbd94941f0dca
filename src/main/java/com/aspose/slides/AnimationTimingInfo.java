/*
 * Node of a timing tree: a name, a boxed timestamp that stays null until set, and a child list
 * that callers fill through getChildren.
 */
package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

public class AnimationTimingInfo {
	private String nodeName;
	private Long timestamp;
	private List<AnimationTimingInfo> children = new ArrayList<AnimationTimingInfo>();

	AnimationTimingInfo()
	{
	}

	public List<AnimationTimingInfo> getChildren() {
		return children;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

}
