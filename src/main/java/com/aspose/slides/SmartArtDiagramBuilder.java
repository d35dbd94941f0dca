/*
 * Converts a legacy diagram group read from binary records into a GroupShape with a diagram data
 * model. convertDiagramGroup adds a child shape for each child record in state 3 or 8, copies the
 * group's name, alternative text and record references, then hashes child names to resolve the
 * triples in record 1284 into ConnectorLink entries; a group that yields no links is removed from
 * its parent. copyGroupItems appends the group's sketch records to the converter target and each
 * node's shape records to its timeline context, remapping timeline property values along the way.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.hashing.HashUtil;
import com.aspose.slides.internal.odf.ConnectorLink;
import com.aspose.slides.internal.odf.RelationTable;
import com.aspose.slides.internal.binaryrecords.ArrayRecord;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.records.BinaryRecord;
import com.aspose.slides.internal.records.BytesRecord;
import com.aspose.slides.internal.records.NumericRecord;
import com.aspose.slides.internal.records.RecordContainer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

public class SmartArtDiagramBuilder extends ShapeConverterBase {
    /**
     * Does nothing when the group's sketch context holds no record container; otherwise every
     * group record is appended to the target's container in source order.
     */
    static void copyGroupItems(LegacyDiagramConverter nodes) {
        final RecordContainer sourceRecord = nodes.getDiagram().getGroupShape().getSketchContext().getRecordContainer();
        if (sourceRecord != null) {
            final RecordContainer targetRecord = nodes.getTarget().getRecordContainer();
            final IGenericEnumerator<BinaryRecord> iterator = sourceRecord.getRecords().iterator();
            try {
                while (iterator.hasNext()) {
                    final BinaryRecord record = iterator.next();
                    targetRecord.getRecords().add(record);
                }
            } finally {
                // Enumerators are disposed in finally when they implement IDisposable, so an
                // exception mid-copy still releases them; the same pattern repeats below.
                if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                    iterator.dispose();
                }
            }
            // Requires at least one node, and the first must be a ShapeAnimationState. Its
            // property is forced to 75 and any pending item is dropped from its items; when the
            // loop below reaches it again, 75 matches neither 20 nor 0, so it stays 75.
            final AudioShapeInfo timeLine = TypeHelper.cast(nodes.getNodes().get_Item(0), ShapeAnimationState.class).getTimelineContext();
            timeLine.getProperties().setValue(75);
            if (timeLine.getPendingItem() != null)
                timeLine.getItems().removeItem(timeLine.getPendingItem());
            final List.Enumerator<ShapeSerializerBase> enumerator = nodes.getNodes().iterator();
            try {
                while (enumerator.hasNext()) {
                    final ShapeAnimationState animation = (ShapeAnimationState) enumerator.next();
                    final AudioShapeInfo timelineContext = animation.getTimelineContext();
                    if (timelineContext != null) {
                        // Order matters: 20 becomes 32 before the zero test, so only values that
                        // were 0 to begin with fall through to the lookup below.
                        if (timelineContext.getProperties().getValue() == 20) {
                            timelineContext.getProperties().setValue(32);
                        }
                        if (timelineContext.getProperties().getValue() == 0) {
                            // The group's record 1280 chooses the replacement: 4 gives 8, 6 gives
                            // 23, and any other value, or a missing record, leaves 0. The lookup
                            // is repeated for each node.
                            final NumericRecord numericRecord = TypeHelper.cast(sourceRecord.getRecords().getRecordById(1280), NumericRecord.class);
                            if (numericRecord != null) {
                                switch ((int) numericRecord.getValue()) {

                                    case 4:
                                        timelineContext.getProperties().setValue(8);
                                        break;
                                    case 6:
                                        timelineContext.getProperties().setValue(23);
                                        break;


                                }
                            }
                        }
                        // A node whose shape has no record container keeps its timeline records
                        // unchanged; otherwise the shape's records are appended to the timeline
                        // context's container.
                        final RecordContainer itemsSource = animation.getShape().getSketchContext().getRecordContainer();
                        if (itemsSource != null) {
                            final RecordContainer itemsTarget = animation.getTimelineContext().getRecordContainer();
                            final IGenericEnumerator<BinaryRecord> items = itemsSource.getRecords().iterator();
                            try {
                                while (items.hasNext()) {
                                    final BinaryRecord item = items.next();
                                    itemsTarget.getRecords().add(item);
                                }
                            } finally {
                                if (TypeHelper.isInstance(items, IDisposable.class)) {
                                    items.dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
    }

    static void convertDiagramGroup(ShapeRecord shape) {
        // The handler must be a LegacyDiagramGroupContext or the cast throws.
        final LegacyDiagramGroupContext ctx = (LegacyDiagramGroupContext) shape.getHandler();
        final LegacyDiagram diagram = ctx.getLegacyDiagram();
        // createTransform is called separately for the diagram and for the group shape, both from
        // the same transform source.
        diagram.setDiagramTransform(GroupTransformHelper.createTransform(ctx.getTransformSource()));
        diagram.getDataModel().setId(shape.getShapeId());
        ShapeRecordHelper.attachRecord(shape);
        final GroupShape shapeGroup = diagram.getGroupShape();
        shapeGroup.setShapeCollection(diagram.getShapeCollection());
        shapeGroup.setGroupTransform(GroupTransformHelper.createTransform(ctx.getTransformSource()));
        final List.Enumerator<ShapeRecord> childNodes = ctx.getChildRecords().iterator();
        try {
            while (childNodes.hasNext()) {
                final ShapeRecord childNode = childNodes.next();
                final Shape groupedShape;
                // State 3 children get a shape loaded by AutoShapeHelper with both record holder
                // and container, plus the pending item when the data is AudioShapeInfo; state 8
                // children get an auto shape formatted as a connector with only the record holder.
                // Children in any other state add no shape and so take no part in the name hashing
                // below.
                if (childNode.getState() == 3) {
                    groupedShape = ((ShapeCollection) shapeGroup.getShapes()).addShape();
                    childNode.getHandler().bindTo(groupedShape);
                    AutoShapeHelper.loadAutoShape(childNode);
                    groupedShape.getSketchContext().setRecordHolder(childNode.getData().getRecordHolder());
                    groupedShape.getSketchContext().setRecordContainer(childNode.getData().getRecordContainer());
                    if (TypeHelper.isOfType(childNode.getData(), AudioShapeInfo.class)) {
                        groupedShape.getSketchContext().setPendingItem(((AudioShapeInfo) childNode.getData()).getPendingItem());
                    }

                } else if (childNode.getState() == 8) {
                    groupedShape = ((ShapeCollection) shapeGroup.getShapes()).addAutoShape();
                    childNode.getHandler().bindTo(groupedShape);
                    ConnectorFormatter.applyFormatting(childNode);
                    groupedShape.getSketchContext().setRecordHolder(childNode.getData().getRecordHolder());
                }
            }
        } finally {
            if (TypeHelper.isInstance(childNodes, IDisposable.class)) {
                childNodes.dispose();
            }
        }
        final RecordContainer sourceRecord = shape.getData().getRecordContainer();
        shapeGroup.getShapeProperties().setId(shape.getShapeId());
        // A name is set only from a non-empty record 896, whereas record 897 sets alternative text
        // even when its bytes are empty.
        final BytesRecord xmlData = TypeHelper.cast(shape.getData().getRecordHolder().getRecords().getRecordById(896), BytesRecord.class);
        if (xmlData != null) {
            if (xmlData.getBytes().length > 0) {
                shapeGroup.setName(ShapeExporter2.decodeString(xmlData.getBytes()));
            }
        }
        final BytesRecord descrData = TypeHelper.cast(shape.getData().getRecordHolder().getRecords().getRecordById(897), BytesRecord.class);
        if (descrData != null) {
            shapeGroup.setAlternativeText(ShapeExporter2.decodeString(descrData.getBytes()));
        }
        shapeGroup.getSketchContext().setRecordContainer(sourceRecord);
        shapeGroup.getSketchContext().setRecordHolder(shape.getData().getRecordHolder());
        // Maps a hash of each child shape's name to that shape's id
        final Dictionary<Long, Long> nameIdPair = new Dictionary<Long, Long>();
        final IGenericEnumerator<IShape> shapesEnumerator = shapeGroup.getShapes().iterator();
        try {
            while (shapesEnumerator.hasNext()) {
                final Shape current = (Shape) shapesEnumerator.next();
                // Each hash is taken over the normalized name's default-encoding bytes in reverse
                // order; names that encode to no bytes are skipped. When two shapes share a hash,
                // the first one enumerated keeps it, so with two children of the same name, links
                // resolve to the earlier shape's id.
                final byte[] bytes = Encoding.getDefault().getBytes(StringUtil.normalize(current.getName()));
                if (bytes.length > 0) {
                    ArrayBase.reverse(ArrayBase.wrapArray(bytes));
                    final long hash = HashUtil.computeHash(bytes);
                    if (!nameIdPair.containsKey(hash)) {
                        nameIdPair.addItem(hash, (long) current.getShapeIdHolder().getId());
                    }
                }
            }
        } finally {
            if (TypeHelper.isInstance(shapesEnumerator, IDisposable.class)) {
                shapesEnumerator.dispose();
            }
        }
        final RelationTable dataModel = new RelationTable();
        dataModel.setExtType(2);
        // Each element holds the source, destination and connector name hashes as three 32-bit values
        final ArrayRecord arrayRecord = TypeHelper.cast(sourceRecord.getRecords().getRecordById(1284), ArrayRecord.class);
        // Only the low 16 bits of the count are used, so a count of 65537 runs one iteration. Each
        // value read at offsets 0, 4 and 8 is masked to the range 0 to 4294967295 before the key
        // lookup.
        for (int i = 0; i < (arrayRecord.getCount() & 65535); i++) {
            final byte[] element = arrayRecord.getElementBytes(i);
            final long firstId = BinaryUtil.readUInt32(element, 0) & 4294967295L;
            final long secondId = BinaryUtil.readUInt32(element, 4) & 4294967295L;
            final long thirdId = BinaryUtil.readUInt32(element, 8) & 4294967295L;
            // A link is built only when both source and destination hashes name a known child;
            // other triples are skipped silently. The connector is not kept in a local, and the
            // emptiness check below reads dataModel.getRelations().
            if (nameIdPair.containsKey(firstId) && nameIdPair.containsKey(secondId)) {
                final ConnectorLink cxnRel = dataModel.getRelFactory().createConnector();
                cxnRel.setExtType(2);
                // Ids are written as "#_s" followed by the shape id as text, so shape id 12
                // becomes "#_s12".
                cxnRel.setIdSrc(StringUtil.concat("#_s", UInt32Helper.toStringValue(nameIdPair.get_Item(firstId))));
                cxnRel.setIdDest(StringUtil.concat("#_s", UInt32Helper.toStringValue(nameIdPair.get_Item(secondId))));
                // A third hash of 0 means no connector shape; a non-zero hash that matches no
                // child likewise leaves the connector id unset.
                if ((thirdId & 4294967295L) > 0L && nameIdPair.containsKey(thirdId)) {
                    cxnRel.setIdCntr(StringUtil.concat("#_s", UInt32Helper.toStringValue(nameIdPair.get_Item(thirdId))));
                }
            }
        }
        // With no links the diagram is removed from the parent's shapes and receives no relation
        // table; otherwise the table built here is attached.
        if (dataModel.getRelations() == null || dataModel.getRelations().length < 1) {
            shape.getShapes().remove(diagram);
            return;
        }
        diagram.getDataModel().setRelationTable(dataModel);
    }
}
