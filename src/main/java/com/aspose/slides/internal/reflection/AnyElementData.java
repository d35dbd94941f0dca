package com.aspose.slides.internal.reflection;

import com.aspose.slides.ms.System.TypeDescriptor;

/**
 * Some reflection related information.
 */
public abstract class AnyElementData implements MemberInfo {

	/**
	 * Default constructor. 
	 */
	protected AnyElementData() {
	}

	/**
	 * Elements's kind.  
	 * @return Returns the element's kind.
	 */
	public abstract int getKind();

	/**
	 * Returns type where this element is declared.  
	 * @return Returns the class's descriptor.
	 */
	public abstract TypeDescriptor getDeclaringType();

	/**
	 * Returns element's name.  
	 * @return Returns the element's name.
	 */
	public abstract String getName();

	/**
	 * Attribute information as a descriptor. ConstructorBase throws NotImplementedException for
	 * this.
	 */
	public abstract TypeDescriptor getAttributes();
}
