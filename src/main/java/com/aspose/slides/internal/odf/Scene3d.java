package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The 3-D scene of a shape or text body (scene3d: camera, light rig, backdrop), kept as read and
 * written back unchanged (AnyElement); no caller reads into it.
 */
public class Scene3d extends AnyElement
{
	/**
	 * The owner's hook that adds a scene.
	 */
	public abstract static class Scene3DAdder extends Delegate
	{
		public abstract Scene3d create();
	}

	/**
	 * The owner's hook that stores a scene read or made elsewhere.
	 */
	public abstract static class Scene3dSetter extends Delegate
	{
		public abstract void set(Scene3d value);
	}

	public Scene3d()
	{
	}

	public Scene3d(XmlReader reader)
	{
		super(reader);
	}
}
