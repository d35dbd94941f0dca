package com.aspose.slides.internal.geometry;

import com.aspose.slides.ms.System.DeepCloneable;

/**
 * Defines 3D material lighting properties.
 */
public class Material implements DeepCloneable, Cloneable
{
	private Vector3 ambient = new Vector3();
	private Vector3 diffuse = new Vector3();
	private Vector3 lightDirection = new Vector3();
	private Vector3 specular = new Vector3();
	private Vector3 emission = new Vector3();
	private float shininess;



	/**
	 * Gets the default material.
	 * @return The default {@link Material}.
	 */
	public static Material getDefault()
	{
		Material material = new Material();
		material.setAmbient(new Vector3(0.1f, 0.1f, 0.1f));
		material.setDiffuse(new Vector3(1, 1, 1));
		// Normalizing (-1, -3, -2), of length √14 ≈ 3.742, gives about (-0.267, -0.802, -0.535).
		material.setLightDirection(new Vector3(-1, -3, -2).normalized().duplicate());
		material.setSpecular(new Vector3(1, 1, 1));
		material.setShininess(45);
		material.setEmission(new Vector3(0, 0, 0));
		return material;
	}

	protected Object cloneObject()
	{
		try
		{
			// clone() copies field references, so the copy shares the Vector3 instances. Every
			// accessor duplicates on get and set, so neither side can change a shared vector
			// through them.
			return (Material)clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// Material implements Cloneable, so this only wraps the checked exception that clone()
			// declares.
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public final Object deepClone()
	{
		return cloneObject();
	}
	/**
	 * Gets the ambient color.
	 */

	public final Vector3 getAmbient()
	{
		Vector3 $result_Vector3;
		{
			$result_Vector3 = ambient.duplicate();
		}
		return $result_Vector3;
	}

	/**
	 * Sets the material shininess.
	 */

	public final void setShininess(float value)
	{
		shininess = value;
	}

	/**
	 * Sets the ambient color.
	 */

	public final void setAmbient(Vector3 value)
	{
		// Setters store copies and getters return copies, so callers never hold the stored
		// vectors.
		ambient = value.duplicate();
	}

	/**
	 * Gets the light direction.
	 */

	public final Vector3 getLightDirection()
	{
		Vector3 $result_Vector3;
		{
			$result_Vector3 = lightDirection.duplicate();
		}
		return $result_Vector3;
	}

	/**
	 * Sets the light direction.
	 */

	public final void setLightDirection(Vector3 value)
	{
		lightDirection = value.duplicate();
	}

	/**
	 * Gets the diffuse color.
	 */

	public final Vector3 getDiffuse()
	{
		Vector3 $result_Vector3;
		{
			$result_Vector3 = diffuse.duplicate();
		}
		return $result_Vector3;
	}

	/**
	 * Sets the diffuse color.
	 */

	public final void setDiffuse(Vector3 value)
	{
		diffuse = value.duplicate();
	}

	/**
	 * Gets the specular color.
	 */

	public final Vector3 getSpecular()
	{
		Vector3 $result_Vector3;
		{
			$result_Vector3 = specular.duplicate();
		}
		return $result_Vector3;
	}

	/**
	 * Sets the specular color.
	 */

	public final void setSpecular(Vector3 value)
	{
		specular = value.duplicate();
	}

	/**
	 * Gets the material shininess.
	 */

	public final float getShininess()
	{
		float $result_float;
		{
			$result_float = shininess;
		}
		return $result_float;
	}

	/**
	 * Sets the emission color.
	 */

	public final void setEmission(Vector3 value)
	{
		emission = value.duplicate();
	}

	/**
	 * Normalizes the light direction vector.
	 * @return This {@link Material}.
	 */
	public final Material normalizeLightDirection()
	{
		// Returns this so the call can be chained.
		setLightDirection(getLightDirection().normalized().duplicate());
		return this;
	}
}
