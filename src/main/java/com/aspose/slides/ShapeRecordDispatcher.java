/*
 * Imports one shape record. When the record's blob is valid and its state is not 1, ShapeImporter
 * builds the shape, which is then adjusted. If that import returns null, or the blob test fails,
 * the record's state chooses a specialised reader, with ShapeExporter2.readShape for states that
 * have no case.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.CellReference;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

public class ShapeRecordDispatcher
{
	static void processShape(ShapeRecord record)
	{
		if (record.isBlobValid() && record.getState() != 1)
		{
			Shape shape = ShapeImporter.importShape(record);
			if (shape != null)
			{
				GroupShapeContext groupContext = Operators.asType(record.getHandler(), GroupShapeContext.class);
				// When the record belongs to a group context but the imported shape is not a
				// group, each child record of that group is marked not top-level.
				if (groupContext != null && Operators.asType(shape, GroupShape.class) == null)
				{
					List.Enumerator<ShapeRecord> enumerator = groupContext.getChildNodes().iterator();
					try
					{
						while (enumerator.hasNext())
						{
							ShapeRecord shapeRecord = enumerator.next();
							shapeRecord.setTopLevel(false);
						}
					}
					finally
					{
						if (Operators.isAssignable(enumerator, IDisposable.class))
						{
							enumerator.dispose();
						}
					}
				}
				// The frame is captured before the placeholder data update. It is written back
				// only when getFrameForRender().isVisible().hasPositiveSize() does not hold.
				ShapeFrame shapeFrame = shape.getFrameForRender();
				PlaceholderHelper.updatePlaceholderData(record);
				if (!shape.getFrameForRender().isVisible().hasPositiveSize())
				{
					shape.setFrameInternal(shapeFrame);
				}
				GeometryShape geometryShape = Operators.asType(shape, GeometryShape.class);
				// A geometry shape whose setup kind is still -1 gets kind 5.
				if (geometryShape != null && geometryShape.getShapeSetup().getKind() == -1)
				{
					geometryShape.getShapeSetup().setKind(5);
				}
				Shape handlerShape = (Shape)record.getHandler().getShapeObject();
				// The data reference is parsed only when the handler shape's raw frame is visible
				// with positive size. A null reference then returns before shape.onChanged runs.
				if (((ShapeFrame)handlerShape.getRawFrame()).isVisible().hasPositiveSize())
				{
					CellReference cellReference = record.getData();
					if (cellReference == null)
					{
						return;
					}
					handlerShape.setShapeData(ShapeDataParser.parseReference(cellReference));
				}
				shape.onChanged();
				return;
			}
		}
		// Also reached when import returned null, even with a valid blob.
		switch (record.getState())
		{
		case 1:
			ShapeFrameHelper.readShapeProperties(record);
			return;
		case 3:
			AutoShapeHelper.loadAutoShape(record);
			return;
		case 7:
			SmartArtDiagramBuilder.convertDiagramGroup(record);
			return;
		case 8:
			ConnectorFormatter.applyFormatting(record);
			return;
		case 9:
			OleObjectNodeBase.process(record);
			return;
		// States 10, 11 and 12 share the audio-frame import.
		case 10:
		case 11:
		case 12:
			OleAudioFrames.importAudioFrame(record);
			return;
		case 13:
			VideoFrameLinkWriter.updateVideoFrame(record);
			return;
		case 14:
			RecordContentReader.readControl(record);
			return;
		case 15:
			RecordContentReader.readComment(record);
			return;
		case 4:
			LinkRecordProcessor.processLink(record);
			return;
		}
		// Every state without a case, such as 2, 5 or 6, ends here.
		ShapeExporter2.readShape(record);
	}
}
