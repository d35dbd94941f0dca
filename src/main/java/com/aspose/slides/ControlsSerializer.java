/*
 * Moves ActiveX control data between Control objects and an ActiveX XML part. writeControls fills
 * an element with persistence, license, class id and name/value properties, and stores any control
 * binary as its own package part linked by a relationship id. readControls scans for the ActiveX
 * element and copies the same values back. When a relationship id is present, it also loads the
 * bytes of the linked binary part. Both methods wrap their work in the begin/end calls of the base
 * serializer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.ActiveXOcxElement;
import com.aspose.slides.internal.odf.FontOrPictureParser;
import com.aspose.slides.internal.opc.ActiveXBinaryContentType;
import com.aspose.slides.internal.opc.PackageItemBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ClassIdHolder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class ControlsSerializer extends BaseSerializer
{
	public ControlsSerializer(PackagePart2 pptPart, PartRegistry partRegistry)
	{
		super(pptPart, partRegistry);
	}

	public ControlsSerializer(PackagePart2 pptPart, PresentationResources presentationResources)
	{
		super(pptPart, presentationResources);
	}

	final void writeControls(IControl control)
	{
		beginWrite();

		ActiveXOcxElement axc = new ActiveXOcxElement();
		writeControlContent(control, axc);

		if (control.getProperties() != null)
		{
			IGenericEnumerator<String> enumerator = control.getProperties().getNamesOfProperties().iterator();
			// try/finally disposes the enumerator even if adding a property throws.
			try
			{
				while (enumerator.hasNext())
				{
					String node = enumerator.next();
					FontOrPictureParser axcOcxPr = axc.addOcxPrDelegate.create();
					axcOcxPr.setName(node);
					axcOcxPr.setValue(control.getProperties().get_Item(node));
				}
			}
			finally
			{
				if (TypeHelper.isOfType(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
		}

		axc.writeContent(null, getWriter(), "");

		endWrite();
	}

	final void readControls(IControl control)
	{
		beginRead();
		while (getReader().read())
		{
			// Only nodes of type 1 in the ActiveX namespace with the expected local name are
			// handled; the reader skips other nodes.
			if (getReader().getNodeType() == 1
					&& "http://schemas.microsoft.com/office/2006/activeX".equals(getReader().getNamespaceURI())
					&& "".equals(getReader().getLocalName()))
			{
				ActiveXOcxElement axc = new ActiveXOcxElement(getReader());
				{
					// The cast assumes the concrete Control class, and a different IControl
					// implementation would throw.
					Control currentControl = (Control) control;
					ControlGeometry currentControlShapeData = currentControl.getShapeData();
					currentControl.setPersistence(axc.getPersistence());
					currentControl.setClassIdHolder(new ClassIdHolder(axc.getClassId()));
					// Name/value properties are copied only when persistence is 0.
					if (axc.getPersistence() == 0)
					{
						for (FontOrPictureParser axcOcxPr : axc.getOcxPrs())
						{
							control.getProperties().add(axcOcxPr.getName(), axcOcxPr.getValue());
						}
					}
					// The license value is kept in the shape data name, the reverse of
					// writeControlContent.
					currentControlShapeData.setName(axc.getLicense());

					if (axc.getRelId() != null)
					{
						// The relationship id resolves to the binary part; its bytes become the
						// control's ActiveX data and the part is marked dirty.
						PackageItemBase item = getLoadContext().getRelationships().getById(
								axc.getRelId()).getTargetPart();
						currentControl.setActiveXBinary(item.getBytes());
						item.setDirty(true);
					}
				}
			}
		}

		endRead();
	}

	private void writeControlContent(IControl control, ActiveXOcxElement axc)
	{
		Control c = (Control) control;
		ControlGeometry offsets = c.getShapeData();
		axc.setPersistence(c.getPersistence());
		axc.setLicense(offsets.getName());

		if (c.getActiveXControlBinary() != null)
		{
			// Each binary gets a new part name from the save context counter, e.g. index 3 gives
			// activeX3.bin.
			PackagePart2 pkgPartBin = getSaveContext().getPackage().createPart(
					StringUtil.concat("/ppt/activeX/activeX", Int32Helper.toString(getSaveContext().nextActiveXIndex()), ".bin"),
					null, new ActiveXBinaryContentType());
			pkgPartBin.setBytes(c.getActiveXControlBinary());
			{
				// The relationship id written here is what readControls later resolves to reload
				// the binary.
				axc.setRelId(getSaveContext().getRelationships().add(pkgPartBin).getId());
			}
		}
		// The class id is written wrapped in braces.
		axc.setClassId(StringUtil.concatValues("{", control.getClassId(), "}"));
	}
}
