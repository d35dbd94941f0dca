/*
 * Connects a slide's binary records to its object model in both directions. On load, loadSlide
 * runs a fixed chain over one SlideHolder: show settings, records chosen by slide type, timing
 * properties and comment authors, regrouping, background, connector links, tags, shape-id repair,
 * extensions and finally animations. On save, saveSlide writes the header and then
 * applyLayoutSlide, which converts the shape tree (master shapes first for layouts) and runs
 * processAnimations. It then writes the footer, the theme, and a record set holding comments and
 * timing records. processAnimations depends on the added and linked flags that
 * swapPlaceholderPairs sets first and that the index, inheritance and reorder steps then read, so
 * those calls must keep their order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.common.InterruptionCallback;
import com.aspose.slides.internal.fn.ColorConverter;
import com.aspose.slides.internal.fn.PointPair;
import com.aspose.slides.internal.fn.SizeF2;
import com.aspose.slides.internal.fn.Span;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.io.ByteStream;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.binaryrecords.AnimationInfoAtom;
import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.ChartRecord1055;
import com.aspose.slides.internal.binaryrecords.CommentListRecord;
import com.aspose.slides.internal.binaryrecords.CommentRecord;
import com.aspose.slides.internal.binaryrecords.ConnectorList;
import com.aspose.slides.internal.binaryrecords.ConnectorRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.ContainerRecord;
import com.aspose.slides.internal.binaryrecords.DocumentListContainer;
import com.aspose.slides.internal.binaryrecords.DrawingRecord;
import com.aspose.slides.internal.binaryrecords.EntryRecord;
import com.aspose.slides.internal.binaryrecords.FlagRecord;
import com.aspose.slides.internal.binaryrecords.LayoutContainerRecord;
import com.aspose.slides.internal.binaryrecords.NullRecord;
import com.aspose.slides.internal.binaryrecords.OptionRecord;
import com.aspose.slides.internal.binaryrecords.RecordBase;
import com.aspose.slides.internal.binaryrecords.RecordGroup;
import com.aspose.slides.internal.binaryrecords.ShapePropertyRecord;
import com.aspose.slides.internal.binaryrecords.SlideContainerRecord;
import com.aspose.slides.internal.binaryrecords.SlideRecordSet;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.internal.binaryrecords.TimeListRecord;
import com.aspose.slides.internal.binaryrecords.TimeRecordEntry;
import com.aspose.slides.internal.binaryrecords.TimingRecordList;
import com.aspose.slides.internal.binaryrecords.VersionRecord;
import com.aspose.slides.internal.opc.TimingDataReader;
import com.aspose.slides.internal.odf.SlideTimingElement;
import com.aspose.slides.internal.odf.TimingContainer;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.MarkupSettings;
import com.aspose.slides.internal.markup.NativeHolder;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.MathHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemEnvironment;
import com.aspose.slides.ms.System.Xml.XmlInputReader;

/**
 * Only static methods; no state lives in fields. Each load step works on the SlideHolder it is
 * given and each save step on the SlideContext, so values set by one step (added flags, levels,
 * listener set) are what the next step reads.
 */
public class LayoutHelper
{
    
    /**
     * Applies the color-scheme background first, then may overwrite the background type with the
     * marker -1. Returns at once when the slide has no color scheme, so neither step runs then.
     */
    private static void adjustBackgroundType(SlideHolder slide)
    {
        BackgroundHolder rec = slide.getColorScheme();
        if (rec == null)
            return;
        // set color for slide background
        BackgroundApplier.applyBackground(rec);

        BaseSlide backgroundSlide = slide.getSlideObject();
        // Both the background object and the slide atom are needed, because the checks below read
        // the follow-master flag from the atom and the type and fill from the background.
        if (backgroundSlide.getBackground() != null && slide.getSlideAtomRef() != null)
        {
            if (slide.getSlideAtomRef().isFollowMaster())
            {
                backgroundSlide.getBackground().setType((byte) -1);
            }
            // Runs even when the follow-master branch has already set -1; a background of type 1
            // whose fill type is 0 gets the same -1 marker.
            if (backgroundSlide.getBackground().getType() == 1
                    && backgroundSlide.getBackground().getFillFormat().getFillType() == 0)
            {
                backgroundSlide.getBackground().setType((byte) -1);
            }
        }
    }
    
    /**
     * Links placeholders of slide types 4 and 6 to those of a parent context, returning early for
     * any other type. Matching text-like placeholders go by placeholder type and all others by
     * index. A match sets the source animation and adds option 0x301 carrying the parent shape id
     * to the first effect container. For type 4, a placeholder whose index also appears in the
     * parent's trailing placeholder run is matched through that layout placeholder and gets its
     * shape id as a ChartRecord1055 flag. The method throws NullReferenceException if no parent is
     * found.
     */
    private static void applyInheritedPlaceholders(SlideContext slideContext)
    {
        SlideContext parent = null;
        Dictionary<Long, PlaceholderState> layoutPlaceholders = null;
        int slideType = slideContext.getSlideType();
        if (slideType == 4)
        {
            // The id looked up depends on whether the owner is protected; this same context is
            // also the source of the trailing layout placeholders below.
            parent = slideContext.findSlideById(slideContext.isOwnerProtected() ? 2 : 3);
            layoutPlaceholders = new Dictionary<Long, PlaceholderState>();
            // Walks the parent's placeholders from the end and stops at the last first-group entry,
            // so only the trailing run is collected as layout placeholders.
            int pi = parent != null ? parent.getPlaceholders().size() : 0;
            while (pi > 0)
            {
                pi--;
                PlaceholderState effect = parent.getPlaceholders().get_Item(pi);
                if (effect.isFirst())
                    break;
                
                layoutPlaceholders.addItem(effect.getPlaceholder().getIndex(), effect);
            }
            
            // The layout run is collected before this fallback, so even when the parent is
            // replaced by id 0 for being missing or linked, the layout placeholders still come
            // from the first lookup.
            if (parent == null || parent.isLinked())
            {
                parent = slideContext.findSlideById(0);
            }
        }
        else if (slideType == 6)
        {
            parent = slideContext.findSlideById(5);
        }
        else
        {
            return;
        }

        // Reached only for types 4 and 6, after both lookups have failed.
        if (parent == null)
        {
            throw new NullReferenceException("No parent slides found for inheritance from "
                    + ObjectHelper.toDisplayString(slideContext.getSlide()));
        }

        Dictionary<Long, PlaceholderState> masterState = new Dictionary<Long, PlaceholderState>();
        Dictionary<Byte, PlaceholderState> masterTypes = new Dictionary<Byte, PlaceholderState>();
        // Only parent placeholders whose animation state is added take part, so a placeholder
        // hidden by swapPlaceholderPairs cannot be inherited.
        for (PlaceholderState state  : parent.getPlaceholders())
        {
            if (!state.getAnimationState().isAdded())
                continue;

            boolean textPlaceholder = PlaceholderHelper.isTextLikePlaceholder(state.getPlaceholder());
            if (textPlaceholder)
            {
                // For text-like placeholders the last one of a given type wins, because set_Item
                // overwrites earlier entries.
                if (masterTypes.containsKey(state.getPlaceholder().getType()))
                {
                    masterTypes.set_Item(state.getPlaceholder().getType(), state);
                }
                else
                {
                    masterTypes.addItem(state.getPlaceholder().getType(), state);
                }
            }

            // By index the rule differs: a non-text placeholder replaces an earlier entry, while a
            // text-like one never does. Example: text index 0 then picture index 0 leaves the
            // picture; picture then text also leaves the picture.
            if (masterState.containsKey(state.getPlaceholder().getIndex()))
            {
                if (!textPlaceholder)
                    masterState.set_Item(state.getPlaceholder().getIndex(), state);
            }
            else
            {
                masterState.addItem(state.getPlaceholder().getIndex(), state);
            }
        }

        for (PlaceholderState state  : slideContext.getPlaceholders())
        {
            // Only placeholders left at level 0 are linked; levels are set earlier by
            // assignPlaceholderIndexes.
            if (state.getLevel() != 0)
                continue;
            ShapeAnimationState animation = state.getAnimationState();
            Placeholder ph = state.getPlaceholder();
            ChartRecord1055 sa = null;
            // When the layout has a placeholder with this index, the lookup below uses the layout
            // placeholder's type and index instead of the slide's own.
            if (layoutPlaceholders != null && layoutPlaceholders.containsKey(ph.getIndex()))
            {
                PlaceholderState layoutState = layoutPlaceholders.get_Item(ph.getIndex());
                sa = new ChartRecord1055();
                sa.setValue(layoutState.getAnimationState().getShape().getShapeIdValue());
                ph = layoutState.getPlaceholder();
                animation.setSourceAnimation(layoutState.getAnimationState());
                state.setLinked(layoutState.getAnimationState());
            }

            PlaceholderState ps = null;
            // Text-like placeholders are looked up in the type map and others in the index map,
            // matching how the two maps were filled.
            if (PlaceholderHelper.isTextLikePlaceholder(ph))
            {
                ps = masterTypes.containsKey(ph.getType()) ? masterTypes.get_Item(ph.getType()) : null;
            }
            else
            {
                ps = masterState.containsKey(ph.getIndex()) ? masterState.get_Item(ph.getIndex()) : null;
            }

            // The master link overrides the layout source animation set above; the sequence is
            // flagged and the master's shape id is written as option 0x301 into the first effect
            // container.
            if (ps != null)
            {
                animation.setSourceAnimation(ps.getAnimationState());
                long id = ps.getAnimationState().getSequence().getShapeId();
                animation.getSequence().setFlagged(true);
                OptionRecord opt = new OptionRecord(0x301, id);
                animation.getFirstEffectNode().getContainer().addRecord(opt);
            }
            // The layout shape id reaches the property record even when no master placeholder
            // matched.
            if (sa != null)
                animation.getMainSequence2().setFlag(sa);

            // Type 4 placeholders are moved to level -1 after linking, so fillAnimationIndexes
            // later skips them when filling the eight flag slots.
            if (slideContext.getSlideType() == 4)
            {
                state.setLevel(-1);
            }
        }
    }

    //Update links between newly added shapes and existed shape
    private static void connectShapes(SlideHolder slideHolder)
    {
        // Without slide show info there are no connector records, and the method does nothing.
        ContainerBase container = slideHolder.getSlideShowInfo();
        if (container != null)
        {
            for (RecordBase record : container.getItems())
            {
                // Only ConnectorRecord items are used, and only when their shape id names a known
                // top-level node whose object is a Connector.
                ConnectorRecord cr = TypeHelper.castTo(record, ConnectorRecord.class);
                if (cr != null && slideHolder.getRecordsById().containsKey(cr.getShapeId()) &&
                        ((ShapeNode) slideHolder.getRecordsById().get_Item(cr.getShapeId())).isTopLevel())
                {
                    Connector connector = TypeHelper.castTo(
                        ((ShapeNode) slideHolder.getRecordsById().get_Item(cr.getShapeId())).getHandler().getShapeObject(),
                        Connector.class);
                    if (connector == null)
                    {
                        continue;
                    }

                    // The start end is filled only when the connector is not yet connected, the
                    // stored start id is nonzero when read as unsigned 32 bits, and that id is
                    // known on the slide.
                    if (connector.getStartShapeConnectedTo() == null &&
                            (cr.getStartShapeId() & 0xFFFFFFFFL) > 0 && 
                            slideHolder.getRecordsById().containsKey(cr.getStartShapeId()))
                    {
                        ShapeNode node = (ShapeNode) slideHolder.getRecordsById().get_Item(cr.getStartShapeId());
                        // A start node in state 8 or 6 makes continue skip this whole record, so
                        // its end link and reroute are skipped too.
                        if (node.getState() == 8 || node.getState() == 6)
                        {
                            continue;
                        }

                        IShape startShape = TypeHelper.castTo(node.getHandler().getShapeObject(), IShape.class);
                        // Shapes with no connection sites are never connected. The stored site
                        // index is applied only when it lies strictly between 0 and the site
                        // count; e.g. site 3 on a 4-site shape is used, while site 4 or 0 leaves
                        // what connectStart chose.
                        if (startShape != null && startShape.getConnectionSiteCount() > 0)
                        {
                            connector.connectStart(startShape);
                            if (cr.getStartSite() > 0 && cr.getStartSite() < startShape.getConnectionSiteCount())
                                connector.setStartSiteIndex(cr.getStartSite() & 0xFFFFFFFFL);
                        }
                    }

                    // Same rules as for the start end, checked separately, so one end can be
                    // linked while the other stays open.
                    if (connector.getEndShapeConnectedTo() == null &&
                            (cr.getEndShapeId() & 0xFFFFFFFFL) > 0 && 
                            slideHolder.getRecordsById().containsKey(cr.getEndShapeId()))
                    {
                        ShapeNode node = (ShapeNode) slideHolder.getRecordsById().get_Item(cr.getEndShapeId());
                        if (node.getState() == 8 || node.getState() == 6)
                        {
                            continue;
                        }

                        IShape endShape = TypeHelper.castTo(node.getHandler().getShapeObject(), IShape.class);
                        if (endShape != null && endShape.getConnectionSiteCount() > 0)
                        {
                            connector.connectEnd(endShape);
                            if (cr.getEndSite() > 0 && cr.getEndSite() < endShape.getConnectionSiteCount())
                                connector.setEndSiteIndex(cr.getEndSite() & 0xFFFFFFFFL);
                        }
                    }

                    // Reroutes once per matched connector after both ends are handled, whether or
                    // not any link was made.
                    connector.reroute();
                }
            }
        }
    }

    //Create animation placeholder ids for animation flags shapes
    private static void fillAnimationIndexes(SlideContext slideContext)
    {
        // onlyShapes is true only when the context has neither a root binding flag nor a sequence
        // node.
        boolean onlyShapes = (slideContext.getRootBinding() != null || slideContext.getSequenceNode() != null)
                ? false
                : true;
        FlagRecord flag = slideContext.getRootBinding();
        int flagInd = 0;
        for (PlaceholderState state  : slideContext.getPlaceholders())
        {
            // A type code of 0 never adds an animation, and a sort order of -1 excludes it when
            // onlyShapes is set.
            boolean addAnimation = state.getTypeCode() != 0;
            if (state.getSortOrder() == -1 && onlyShapes)
                addAnimation = false;
            
            if (state.getAnimationState().isAdded() && addAnimation)
            {
                state.apply();
                // At most eight type codes are written into the flag values, in placeholder order,
                // and only for level-0 placeholders; later ones are applied but not recorded.
                if (flag != null && flagInd < 8 && state.getLevel() == 0)
                {
                    flag.getValues()[flagInd] = state.getTypeCode();
                    flagInd++;
                }
            }
        }
    }

    /**
     * Writes one shape record per control on the slide, wrapping each with the context's slide
     * object; an empty collection writes nothing.
     */
    private static void addControls(SlideContext slideContext)
    {
        IControlCollection controls = slideContext.getSlide().getControls();
        for (int i = 0; i < controls.size(); i++)
        {
            ShapeWriter.writeShapeRecord(new ControlItem((Control) controls.get_Item(i), slideContext.getSlideObject()));
        }
    }

    /**
     * Keeps only values that are Shape instances and maps each to its shape id; iteration follows
     * the string keys' sorted order, so "10" comes before "9".
     */
    private static Dictionary<IShape, Long> mapShapesById(SortedList<String, ISlideComponent> shapeMap)
    {
        Dictionary<IShape, Long> shapes = new Dictionary<IShape, Long>();
        for (KeyValuePair<String, ISlideComponent> pair  : shapeMap)
        {
            Shape sh = TypeHelper.castTo(pair.getValue(), Shape.class);
            if (sh != null)
            {
                shapes.addItem(sh, sh.getShapeIdValue());
            }
        }

        return shapes;
    }

    //Collect all top level shapes on the slide
    private static SortedList<String, ISlideComponent> collectComponents(SlideHolder slideHolder, boolean wantOffset)
    {
        // The list is sized to the number of top-level records, but collectComponent can add more
        // for legacy diagram children.
        SortedList<String, ISlideComponent> list = new SortedList<String, ISlideComponent>(slideHolder.getRecords().size());
        for (ShapeNode node  : slideHolder.getRecords())
        {
            collectComponent(node, list, wantOffset);
        }

        return list;
    }

    /**
     * Matches each comment record to a presentation author and appends the comment to that author.
     * Returns without work for a null or empty array or a null slide.
     */
    private static void importCommentAuthors(BaseSlide slide, CommentRecord[] authors, Presentation presentation)
    {
        if (authors == null)
            return;
        
        if (authors.length < 1)
            return;

        ISlide slideEntity = (ISlide) slide;
        if (slideEntity == null)
            return;

        //Get authors list from presentation
        ICommentAuthorCollection presentationAuthors = presentation.getCommentAuthors();

        //go through all comments and match authors
        for (CommentRecord commentRecord  : authors)
        {
            ICommentAuthor currentAuthor = null;
            //Match author by name and initials
            ICommentAuthor[] matchResult = presentationAuthors.findByNameAndInitials(commentRecord.getAuthorName(),
                    commentRecord.getAuthorInitials());

            //If we find author with such name and initial in presentation then set it as current
            if (matchResult.length > 0)
            {
                currentAuthor = matchResult[0];
            }
            else
            {
                //If no author with such name or initial do a search by name
                matchResult = presentationAuthors.findByNameAndInitials(commentRecord.getAuthorName(), StringHelper.EMPTY);
                //If we find name we override initials in presentation by initials from file
                if (matchResult.length > 0)
                {
                    currentAuthor = matchResult[0];
                    currentAuthor.setInitials(commentRecord.getAuthorInitials());
                }
                else
                //If there is no such author either by name nor by initials we creates it
                {
                    currentAuthor = presentationAuthors.addAuthor(commentRecord.getAuthorName(),
                            commentRecord.getAuthorInitials());
                }
            }

            //Create import comment from data, stored coordinates are scaled by 8
            Span pos = new Span(commentRecord.getPositionRecord().getLocation().getX() / 8.0F,
                    commentRecord.getPositionRecord().getLocation().getY() / 8.0F);

            ((CommentCollection)currentAuthor.getComments()).appendComment(
                    commentRecord.getAuthorIndex(), slideEntity, pos.getValue(),
                    commentRecord.getPositionRecord().getTimeInfo().getTimestamp());
        }
    }

    /**
     * Copies author, text, initials and index into the record. The location is multiplied by 8 and
     * rounded half-even, e.g. x = 12.5625 gives 100.5, stored as 100, and x = 12.3 gives 98.4,
     * stored as 98.
     */
    private static void exportComment(Comment cmt, CommentRecord rec, ChartWriteContext context)
    {
        rec.setAuthorName(cmt.getAuthor().getName());
        rec.setText(cmt.getText());
        rec.setInitials(cmt.getAuthor().getInitials());
        rec.getPositionRecord().setIndex(cmt.getPositionInfo().getIndex());

        rec.getPositionRecord().setPoint(new PointPair(TypeHelper.castNumber(Double.valueOf(MathHelper.roundHalfEven(cmt.getLocation().getX() * 8.0f)), 14),
                TypeHelper.castNumber(Double.valueOf(MathHelper.roundHalfEven(cmt.getLocation().getY() * 8.0f)), 14)));
        // The id comes from the write context's running counter, so each exported comment record
        // gets a new value.
        rec.getPositionRecord().setId(context.getNextRenderCount());
    }

    /**
     * Called on animation load failures so a partly read main sequence is not kept.
     */
    private static void clearMainSequence(IAnimationTimeLine timeline)
    {
        timeline.getMainSequence().clear();
    }

    /**
     * Walks shapes depth-first, including groups and legacy diagram root groups. The first shape
     * with an id goes to the table; each later shape with the same id goes to shapeList. set_Item
     * then stores the current shape anyway, so the table ends up holding the last shape seen per
     * id. Example: A(5) then B(5) gives table {5: B} and list [B].
     */
    private static void collectShapes(IShapeCollection shapes, SortedList<Long, Shape> shapeTable, List<Shape> shapeList)
    {
        for (IShape shape  : shapes)
        {
            Shape baseShape = (Shape) shape;
            if (!shapeTable.containsKey(baseShape.getShapeIdValue()))
                shapeTable.addItem(baseShape.getShapeIdValue(), baseShape);
            else
                shapeList.addItem(baseShape);
            shapeTable.set_Item(baseShape.getShapeIdValue(), baseShape);
            if (TypeHelper.isInstanceOf(baseShape, GroupShape.class))
            {
                collectShapes(((GroupShape) baseShape).getShapes(), shapeTable, shapeList);
            }

            if (TypeHelper.isInstanceOf(baseShape, LegacyDiagram.class))
            {
                collectShapes(((LegacyDiagram)baseShape).getRootGroup().getShapes(), shapeTable, shapeList);
            }
        }
    }

    /**
     Export all connectors in current sequence to ConnectorList record
     @param helper Shapes group helper

    */
    private static void exportConnectors(ShapesGroupConverter helper)
    {
        // Connector record ids count from 1 in the order of child entries; entries that are not
        // added or not Connectors take no id.
        ConnectorList list = new ConnectorList();
        ChartWriteContext ctx = helper.getSlideContext().getOwner();
        long connectorId = 0;
        for (ShapeSerializerBase item  : helper.getChildEntries())
        {
            ShapeAnimationState entry = (ShapeAnimationState) item;
            if (!entry.isAdded())
                continue;
            Connector shape = TypeHelper.castTo(entry.getShape(), Connector.class);
            if (shape == null)
                continue;
            ConnectorRecord rec = new ConnectorRecord();
            rec.setId(++connectorId);
            rec.setShapeId(entry.getSequence().getShapeId());
            // The start id is written only when the connected shape is in the context's id table,
            // and it is the sequence shape id, not the object's own id.
            if (shape.getStartShapeConnectedTo() != null)
            {
                long shapeId = ((Shape)shape.getStartShapeConnectedTo()).getShapeIdValue();
                if (ctx.getIdTable().containsKey(shapeId))
                    rec.setStartShapeId(((ShapeAnimationState) ctx.getIdTable().get_Item(shapeId)).getSequence().getShapeId());
            }
            
            // A start id of 0 read as unsigned, meaning not connected or not found, stores site
            // -1; otherwise the connector's start site index is stored.
            rec.setStartSite((int)(rec.getStartShapeId() & 0xFFFFFFFFL) == 0 ? -1 : (int)shape.getStartShapeConnectionSiteIndex());
            if (shape.getEndShapeConnectedTo() != null)
            {
                long shapeId = ((Shape)shape.getEndShapeConnectedTo()).getShapeIdValue();
                if (ctx.getIdTable().containsKey(shapeId))
                    rec.setEndShapeId(((ShapeAnimationState) ctx.getIdTable().get_Item(shapeId)).getSequence().getShapeId());
            }
            
            // Same rule for the end: site -1 when no end id was stored.
            rec.setEndSite((int)(rec.getEndShapeId() & 0xFFFFFFFFL) == 0 ? -1 : (int)shape.getEndShapeConnectionSiteIndex());
            list.getItems().addItem(rec);
        }

        // An empty ConnectorList is not written. Otherwise the count is cast to short and the list
        // is appended to the main sequence items.
        if (list.getItems().size() > 0)
        {
            list.setCount((short)list.getItems().size());
            helper.getSlideContext().getMainSequence().getItems().addItem(list);
        }
    }

    /**
     * Checks types in a fixed order: root container, then group converter, then single shape. The
     * first match handles the item, and an item of none of these types is ignored.
     */
    private static void dispatchItem(ShapeSerializerBase component)
    {
        RootContainer root = TypeHelper.castTo(component, RootContainer.class);
        if (root != null)
        {
            RootContainerWriter.writeRoot(root);
            return;
        }

        ShapesGroupConverter helper = TypeHelper.castTo(component, ShapesGroupConverter.class);
        if (helper != null)
        {
            RegroupHelper.applyShapeTransform(helper);
            return;
        }

        ShapeAnimationState animation = TypeHelper.castTo(component, ShapeAnimationState.class);
        if (animation != null)
        {
            ShapeWriter.writeShape(animation);
        }
    }

    private static void collectComponent(ShapeNode node, SortedList<String, ISlideComponent> list, boolean wantOffset)
    {
        // Non-top-level nodes are skipped together with any children, so legacy diagram content
        // below them is never visited.
        if (!node.isTopLevel())
            return;
        //Check for duplicates, specially for grouped shapes
        if (wantOffset && (node.getOffset() & 0xFFFFFFFFL) > 0)
        {
            String entry = ConvertHelper.toInvariantString(node.getOffset(), CultureHelper.getInvariantCulture());
            if (!list.containsKey(entry))
                list.addItem(entry, node.getHandler().getShapeObject());
        }
        else
        {
            String entry = ConvertHelper.toInvariantString(node.getShapeId(), CultureHelper.getInvariantCulture());
            if (!list.containsKey(entry))
                list.addItem(entry, node.getHandler().getShapeObject());
        }

        //Add new shapes to the list
        if (TypeHelper.isInstanceOf(node.getHandler(), LegacyDiagramGroupContext.class))
        {
            for (ShapeNode subNode  : ((LegacyDiagramGroupContext)node.getHandler()).getChildNodes())
            {
                collectComponent(subNode, list, wantOffset);
            }
        }
    }

    /**
     * Order matters: records and themes are read and shapes linked by processSlideType before
     * regrouping, connectors are linked after regrouping, and animations load last, after
     * reindexShapes has repaired duplicate shape ids.
     */
    static void loadSlide(SlideHolder slideHolder)
    {
        applyMasterShowSettings(slideHolder);
        processSlideType(slideHolder);
        applyPresentationProperties(slideHolder);
        RegroupHelper.regroupShapes(slideHolder);
        adjustBackgroundType(slideHolder);
        connectShapes(slideHolder);
        ExportHelper.writeTags(slideHolder.getSlideObject().getCustomData(),
                slideHolder.getSlideProperties());
        reindexShapes(slideHolder);
        SlideExtensionHelper.writeExtensions(slideHolder);
        loadAnimations(slideHolder);
    }

    /**
     * The comment and timing record set is written after the footer and theme, and it reads the
     * listener set that processAnimations stored during applyLayoutSlide.
     */
    static void saveSlide(SlideContext context)
    {
        SlideRecordWriter.writeSlideHeader(context);
        applyLayoutSlide(context);
        SlideRecordWriter.writeSlideFooter(context);
        ThemeHelper.saveTheme(context);
        saveComments(context); 
    }

    private static void exportTimeline(TimingRecordList list, SlideContext context)
    {
        BaseSlide slide = context.getSlide();
        // Nothing is written when there is no slide or timeline, or when both the main and
        // interactive sequences are empty.
        if (slide == null || slide.getTimeline() == null)
            return;
        if (slide.getTimeline().getMainSequence().getCount() == 0 &&
                slide.getTimeline().getInteractiveSequences().getCount() == 0)
            return;

        SlideTimingElement container = context.getSharedContext();
        BuildContext buildList = context.getListenerSet();
        {
            // An entry record and a time list are appended to the given list; time nodes go into
            // the time list and the build list goes into the outer list, both driven by the shared
            // timing element and the listener set.
            TimeRecordEntry entry = new TimeRecordEntry();
            list.getItems().addItem(entry);
            TimeListRecord timeList = new TimeListRecord();
            list.getItems().addItem(timeList);
            TimeNodesWriter.writeTimeNode(container, timeList, buildList);
            AnimationBuildWriter.writeBuildList(container, list, buildList);
        }
    }

    /**
     Applies timings  for all easy shapes animations
     @param group Shape node
     @param slideContext Slide context

    */
    private static void applyEffectTimings(ContainerRecord group, SlideContext slideContext)
    {
        // Starts at item 1, so the first item of each group is never given a timing. Nested
        // containers get the non-audio duration and are recursed into; AudioShapeInfo items get
        // the audio duration.
        for (int i = 1, n = group.getItems().size(); i < n; i++)
        {
            ContainerRecord container = TypeHelper.castTo(group.getItems().get_Item(i), ContainerRecord.class);
            if (container != null)
            {
                container.getShapeInfo().setTiming(slideContext.getTimingDuration(false));
                applyEffectTimings(container, slideContext);
            }
            else
            {
                AudioShapeInfo ai = TypeHelper.castTo(group.getItems().get_Item(i),
                        AudioShapeInfo.class);
                if (ai != null)
                {
                    ai.getShapeInfo().setTiming(slideContext.getTimingDuration(true));
                }
            }
        }
    }

    private static void addVersionTag(DocumentListContainer root, VersionRecord versionInfo)
    {
        // A null version leaves the root unchanged.
        if (versionInfo == null)
        {
            return;
        }

        // Adds a group holding a "___PPT12" text record followed by an entry record that wraps the
        // version record.
        RecordGroup group = new RecordGroup();
        root.getItems().addItem(group);
        
        TextRecord text = new TextRecord("___PPT12", (short) 0);
        group.getItems().addItem(text);
        EntryRecord entry = new EntryRecord();
        group.getItems().addItem(entry);
        entry.getItems().addItem(versionInfo);
    }

    /**
     * Builds a SlideRecordSet under the binding context. It holds the version tag, custom tags,
     * and a "___PPT10" group whose comment list holds this slide's comments, then a NullRecord,
     * then any timing records.
     */
    private static void saveComments(SlideContext context)
    {
        BaseSlide slide = context.getSlide();
        ContainerBase root = context.getBindingContext();
        SlideRecordSet set = new SlideRecordSet();
        // The set is attached before it is filled, so everything added below ends up under the
        // binding context.
        root.addChild(set);
        addVersionTag(set, slide.getRootGroup().getVersionInfo());
        ExportHelper.writeCustomTags(slide.getCustomData(), set);
        RecordGroup outer = new RecordGroup();
        set.getItems().addItem(outer);
        RecordBase text1 = new TextRecord("___PPT10", (short) 0);
        text1.getValue().setValue((short)0);
        outer.getItems().addItem(text1);
        CommentListRecord list = new CommentListRecord();
        outer.getItems().addItem(list);
        list.getValue().setFlag((byte)0);
        list.getValue().setValue((short)0);
        //Do we have comments on the slide
        if (slide != null)
        {
            // Comments are stored per author presentation-wide, so every author's comments are
            // scanned and kept only when their slide is this exact slide object (reference
            // equality).
            IGenericEnumerable<ICommentAuthor> authors = context.getOwner().getPresentation().getCommentAuthors();
            if (authors != null)
            {
                for (ICommentAuthor auth  : authors)
                {
                    for (IComment cmt  : auth.getComments())
                    {
                        Comment cmt2 = (Comment)cmt;
                        if ((Slide)cmt2.getSlide() == slide)
                        {
                            CommentRecord rec = new CommentRecord();
                            list.getItems().addItem(rec);
                            exportComment(cmt2, rec, context.getOwner());
                        }
                    }
                }
            }
        }

        // The NullRecord follows the last comment record; exportTimeline appends its entries after
        // it in the same list.
        RecordBase entry = new NullRecord();
        entry.getValue().setFlag((byte)0);
        entry.getValue().setValue((short)0);
        list.getItems().addItem(entry);
        exportTimeline(list, context);
    }

    /**
     * Reads time nodes and build lists into a TimingContainer and converts them into the slide
     * timeline. When that yields no root node, legacy per-shape animations are converted instead.
     * If neither gives any effects, it reparses timing data packed in the slide container.
     * InvalidOperationException or NotImplementedException adds a warning and clears the main
     * sequence.
     */
    private static void loadAnimations(SlideHolder slideHolder)
    {
        BaseSlide slide = slideHolder.getSlideObject();
        TimingContainer timing;
        try
        {
            timing = new TimingContainer();
            TimeNodesWriter.readTimeNodes(timing, slideHolder);
            AnimationBuildWriter.readBuildList(timing, slideHolder);
            int order = 0;
            // Components are keyed by shape id here; the packed-data path below keys them by
            // offset instead.
            AnimationLoadContext loadContext = new AnimationLoadContext(slideHolder.getPresentationContext(),
                    collectComponents(slideHolder, false));
            TimeLineConverter.readAnimationTimeLine(slide.getTimeline(), timing.getRootTimeNode(), loadContext);
            // The legacy path is taken only when no root time node was read and at least one shape
            // has legacy animation info.
            if (timing.getRootTimeNode() == null && slideHolder.getLegacyAnimations().size() > 0)
            {
                //Order legacy animations, shapes with a repeated order go to the end
                SortedList<Integer, IShape> ordered = new SortedList<Integer, IShape>();
                List<IShape> duplicates = new List<IShape>();
                for (IShape shape : slideHolder.getLegacyAnimations().getKeys())
                {
                    AnimationInfoAtom info = slideHolder.getLegacyAnimations().get_Item(shape).getAnimationInfo();
                    // A second shape with an already used order value is held back, so the sorted
                    // list keeps the first shape per order.
                    if (ordered.containsKey(info.getOrder()))
                    {
                        duplicates.addItem(shape);
                        continue;
                    }
                    ordered.addItem(info.getOrder(), shape);
                }

                int maxOrder = 0;
                for (int key : ordered.getKeys())
                {
                    if (maxOrder < key)
                        maxOrder = key;
                }

                // Held-back shapes get keys after the largest order in encounter order. Example:
                // orders 3, 1, 3 give keys 1 and 3, and the second 3 becomes 4. maxOrder starts at
                // 0, so with only negative orders the duplicates get 1, 2 and so on.
                for (IShape shape : duplicates)
                {
                    maxOrder++;
                    ordered.addItem(maxOrder, shape);
                }

                // Keys are visited in ascending order, and the converter receives a running index
                // starting at 0, not the stored order value.
                for (int key : ordered.getKeys())
                {
                    IShape shape = ordered.get_Item(key);
                    LegacyAnimationConverter.convert(shape, slide.getTimeline(),
                            slideHolder.getLegacyAnimations().get_Item(shape).getAnimationInfo(), order,
                            slideHolder.getPresentationContext());
                    order++;
                }
            }
            else if (slide.getTimeline().getMainSequence().getCount() == 0
                    && slide.getTimeline().getInteractiveSequences().getCount() == 0)
            {
                SlideContainerRecord container = TypeHelper.castTo(slideHolder.getSlideContainer(),
                        SlideContainerRecord.class);
                // The packed data is used only when the container is a SlideContainerRecord
                // holding both timing data and timing info.
                if (container != null && container.getTimingData() != null && container.getTimingInfo() != null)
                {
                    //Fall back to the packed timing data stored with the slide
                    boolean parsed = false;
                    try
                    {
                        // The reader receives an interruption callback, so a requested
                        // interruption can stop decoding through the presentation's token.
                        TimingDataReader reader = new TimingDataReader(new ByteStream(container.getTimingData().getData()),
                                new InterruptionCallback()
                                {
                                    @Override
                                    public void invoke()
                                    {
                                        slideHolder.getPresentationContext().getInterruptionToken()
                                                .throwIfInterruptionRequested();
                                    }

                                    @Override
                                    public String getDelegateId()
                                    {
                                        // The delegate id combines the token's identity hash with
                                        // a fixed method name, so different tokens give different
                                        // ids.
                                        return System.identityHashCode(slideHolder.getPresentationContext()
                                                .getInterruptionToken())
                                                + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                                    }
                                });
                        // A reader without a result leaves parsed false, and the earlier
                        // TimingContainer stays in use.
                        if (reader.getResult() != null)
                        {
                            ByteStream stream = new ByteStream(reader.getResult().getData());
                            XmlInputReader xmlReader = new XmlInputReader(stream);
                            xmlReader.setXmlResolver(null);
                            timing = new TimingContainer(xmlReader);
                            parsed = true;
                        }
                    }
                    catch (RuntimeException e)
                    {
                    }

                    if (parsed)
                    {
                        try
                        {
                            // This pass keys components by offset where nodes have one, since the
                            // packed timing data is read through that mapping.
                            AnimationLoadContext offsetContext = new AnimationLoadContext(
                                    slideHolder.getPresentationContext(), collectComponents(slideHolder, true));
                            TimeLineConverter.readAnimationTimeLine(slide.getTimeline(), timing.getRootTimeNode(),
                                    offsetContext);
                        }
                        catch (RuntimeException e)
                        {
                        }
                    }
                }
            }
        }
        catch (InvalidOperationException | NotImplementedException e)
        {
            // Loading stops here, so the timing settings below are not touched after a failed
            // read.
            slideHolder.getPresentationContext().addWarning("Loading of the animation info failed.", 1);
            ExceptionHandler.handleException(e);
            clearMainSequence(slide.getTimeline());
            return;
        }

        try
        {
            // Copies the build list and child nodes of whichever container was read last, which
            // may be the one parsed from packed data.
            if (timing.getRootTimeNode() != null)
            {
                SlideTimingSettings settings = slide.getTimingSettings();
                settings.setBuildList(timing.getRootTimeNode().getBuildList());
                settings.setChildNodes(timing.getRootTimeNode().getChildNodes());
            }
        }
        catch (InvalidOperationException | NotImplementedException e)
        {
            slideHolder.getPresentationContext().addWarning("Loading of the animation info failed.", 1);
            ExceptionHandler.handleException(e);
            clearMainSequence(slide.getTimeline());
        }
    }

    /**
     * Runs the placeholder passes in a fixed order (swap, assign levels, inherit, build timeline
     * components) and then writes each added effect. Links are applied only after every effect has
     * been written. fillAnimationIndexes and updateEffects run last.
     */
    private static void processAnimations(SlideContext slideContext)
    {
        List<ShapeAnimationState> linked = new List<ShapeAnimationState>();
        swapPlaceholderPairs(slideContext);
        assignPlaceholderIndexes(slideContext);
        applyInheritedPlaceholders(slideContext);
        applyShapeComponents(slideContext);
        // Looked up once and used only for layout slides (type 2), to copy properties from the
        // master's effect for the same shape.
        SlideContext master = slideContext.findSlideById(0);
        for (ShapeAnimationState animation : slideContext.getEffectList())
        {
            // Checked once per effect, so a long slide can be stopped between shapes.
            slideContext.getOwner().getInterruptionToken().throwIfInterruptionRequested();
            if (!animation.isAdded())
                continue;
            // Pending links are collected and applied after the loop, when every effect has been
            // dispatched.
            if (animation.hasPendingLink())
                linked.addItem(animation);
            dispatchItem(animation);
            if (animation.getPlaceholderState() == null)
            {
                // In export mode, effects not tied to a placeholder are registered with the
                // context.
                if (slideContext.isExportMode())
                    slideContext.registerEffect(animation);
                //Layout shapes take their properties from the master copy
                if (slideContext.getSlideType() == 2 && master.getEffectsByShape().containsKey(animation.getShape()))
                {
                    ShapePropertyRecord properties = ((ShapeAnimationState) master.getEffectsByShape()
                            .get_Item(animation.getShape())).getMainSequence2();
                    animation.getMainSequence2().setFlag(properties.getPrimaryProperties());
                    animation.getMainSequence2().setFlag(properties.getSecondaryProperties());
                }
            }
        }

        // Applied in the order the effects appeared in the effect list.
        for (ShapeAnimationState animation : linked)
        {
            animation.applyLink();
        }

        fillAnimationIndexes(slideContext);
        // updateEffects runs after fillAnimationIndexes, so every added effect sees the
        // placeholder data applied there.
        for (ShapeAnimationState animation : slideContext.getEffectList())
        {
            if (!animation.isAdded())
                continue;
            animation.updateEffects();
        }
    }

    /**
     * Maps shapes of added effects by their invariant id string; set_Item keeps the last effect's
     * shape per id. The listener set is stored on the context before the timeline is written, and
     * exportTimeline later reads it back.
     */
    private static void applyShapeComponents(SlideContext slideContext)
    {
        BaseSlide slide = slideContext.getSlide();
        SlideTimingElement timingContainer = slideContext.getSharedContext();
        SortedList<String, ISlideComponent> shapeMap = new SortedList<String, ISlideComponent>();
        for (ShapeAnimationState animation  : slideContext.getEffectList())
        {
            if (!animation.isAdded())
                continue;
            Shape s = animation.getShape();
            if (s != null)
                shapeMap.set_Item(ConvertHelper.toInvariantString(s.getShapeIdValue(), CultureHelper.getInvariantCulture()), s);
        }

        Dictionary<IShape, Long> shapes = mapShapesById(shapeMap);
        slideContext.setListenerSet(new BuildContext(shapes,slideContext.getOwner()));
        // Writes the timeline into the shared timing container that exportTimeline reads during
        // saveComments.
        TimeLineConverter.writeAnimationTimeLine(slide.getTimeline(),slide.getShapes(), timingContainer,slideContext.getListenerSet());
    }

    /**
     * Builds text from default strings, or from the decoded payload when its status is
     * STATUS_PAYLOAD and it is not empty, and joins it with the root path. When cardinal is true
     * it returns without changing the slide. Otherwise it adds a full-slide AutoShape with this
     * text to the root converter and writes it like any other shape.
     */
    private static void addPlaceholderShape(ShapesGroupConverter rootConv)
    {
        SlideContext ctx = rootConv.getSlideContext();
        String[] text = new String[] { null };
        int[] readStatus = new int[] { 0 };
        Integer callCount = 0;
        byte[][] payload = new byte[][] { null };
        String[] lines = null;
        // The payload is returned through a one-element array; readStatus holds the result code
        // compared below.
        readStatus[0] = Presentation.readPayloadVersion((PresentationData)ctx.getOwner().getPresentation().getUserData(), payload);
        byte[] content = payload[0];
        lines = MarkupSettings.getDefaultStrings();

        if (readStatus[0] == BinaryStatus.STATUS_PAYLOAD)
        {
            if (content != null && content.length > 0)
            {
                String data = Presentation.decodeReversedString(content);
                // The decoded text is split on any of the four line-break forms, and empty entries
                // are not removed.
                lines = StringHelper.split(data, new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
            }
        }

        //Check the number of calls and increment if necessary
        ParagraphCounter.getInstance();
        // callCount stays 0 unless the counter reads exactly 1; then it is incremented and
        // callCount takes the new count. An IllegalStateException goes to the handler and leaves
        // callCount at 0.
        if (ParagraphCounter.getCount() == 1)
        {
            try
            {
                ParagraphCounter.getInstance().increment();
                ParagraphCounter.getInstance();
                callCount = ParagraphCounter.getCount();
            }
            catch (IllegalStateException ex)
            {
                ExceptionHandler.handleException(ex);
            }
        }

        boolean evaluation = NativeHolder.getInstance() != null &&
                NativeHolder.getInstance() instanceof MarkupSettings;

        // True when the holder is a MarkupSettings and isEvaluation is false, when the payload
        // status is STATUS_ENCRYPTED, or when callCount is 1.
        boolean cardinal = !MarkupSettings.isEvaluation() && evaluation ||
                readStatus[0] == BinaryStatus.STATUS_ENCRYPTED || callCount.intValue() == 1;
        String path = SystemEnvironment.getRootPath();
        String[] arraystr = lines;
        
        text[0] = StringHelper.joinLines(path, arraystr);
        String plain = text[0];
        if (cardinal)
            return;
        BaseSlide slide = ctx.getSlide();

        // The frame starts at the origin and takes the presentation's full slide width and height.
        AutoShape sh = new AutoShape((ParentContainer)slide.getShapes());
        TextFrame frame = new TextFrame(sh);
        SizeF2 size = ((SlideSize)ctx.getOwner().getPresentation().getSlideSize()).getSizeInfo().toSizeF2();
        sh.setFrame(new ShapeFrame(0.0f, 0.0f, size.getWidth(), size.getHeight(), (byte) 0, (byte) 0, 0.0f));
        sh.setTextFrame(frame);
        frame.getTextFrameFormat().setAnchoringType((byte) 1);
        // assignText runs before the paragraph loop, so each paragraph it creates gets the
        // alignment, spacing, font height, fill color and shadow set below.
        frame.assignText(plain);
        frame.getParagraphs().get_Item(0).getParagraphFormat().setAlignment(1);
        sh.getLineFormat().getFillFormat().setFillType((byte) 0);
        for (IParagraph item  : frame.getParagraphs())
        {
            Paragraph para = (Paragraph) item;
            para.getParagraphFormat().setAlignment(1);
            para.getParagraphFormat().setSpaceWithin(150.0f);
            // Only the first portion of each paragraph is formatted.
            PortionFormat format = ((PortionFormat)para.getPortions().get_Item(0).getPortionFormat());
            format.setFontHeight(32.0f);
            ((FillFormat)format.getFillFormat()).setFillType((byte) 1);
            {
                ((ColorFormat)((FillFormat)format.getFillFormat()).getSolidFillColor()).applyColor(ColorConverter.fromArgb(255, 255, 216, 207).toArgb());
            }

            ((EffectFormat)format.getEffectFormat()).enablePresetShadowEffect();
        }

        frame.getTextFrameFormat().setAutofitType((byte) 2);
        ShapeAnimationState animation = new ShapeAnimationState(sh, rootConv);
        ShapeWriter.writeShape(animation);
        // The option is added after writeShape has built the first effect container, and
        // updateEffects runs last so the option is included.
        animation.getFirstEffectNode().getContainer().addOption(new OptionRecord(0x7f, 14680288L));
        animation.updateEffects();
    }

    /**
     * Repairs duplicate shape ids after loading. It collects every shape, sets the slide's maximum
     * id to one past the largest id (compared as unsigned 32-bit values), then gives each
     * duplicate a new id from getNextShapeId. Example: ids 1, 2, 5, 5 pass 6 to setMaxId and the
     * second 5 is reassigned.
     */
    static void reindexShapes(SlideHolder slideHolder)
    {
        BaseSlide slide = slideHolder.getSlideObject();
        SortedList<Long, Shape> shapeTable = new SortedList<Long, Shape>();
        // The root group is entered first, so a child with the same id as the root counts as a
        // duplicate.
        shapeTable.addItem(slide.rootGroup.getShapeIdValue(), slide.rootGroup);
        List<Shape> shapeList = new List<Shape>();
        collectShapes(slide.rootGroup.getShapes(), shapeTable, shapeList);
        long maxIdx = 0;
        //Locate the maximum index to create first unused id with shape table
        for (long idx  : shapeTable.getKeys())
        {
            // Masking compares ids as unsigned 32-bit values, so a stored -1 counts as 4294967295.
            if ((maxIdx & 0xFFFFFFFFL) < (idx & 0xFFFFFFFFL))
                maxIdx = idx;
        }
        maxIdx = (maxIdx & 0xFFFFFFFFL) + 1;
        slide.setMaxId((maxIdx & 0xFFFFFFFFL), false);
        //Correct duplicate ids
        for (Shape shape  : shapeList)
        {
            shape.assignShapeId(slide.getNextShapeId());
        }

        //Update parent slide
        slide.slideLink.setSlide(slide);
    }

    /**
     * Writes the shape tree for a slide. For layouts, and for type 3 slides that show master
     * shapes and are bound to a LayoutContainerRecord, it converts the master's shapes first and
     * then the layout's own shapes. It then runs pruning, background, animations, controls, the
     * optional strict-mode shape, timings and connectors in that order.
     */
    private static void applyLayoutSlide(SlideContext slideContext)
    {
        //Reset writing index
        ChartWriteContext writeContexxt = slideContext.getOwner();
        // Resets the owner's time offset and makes this slide's drawing record current before any
        // shape is converted.
        writeContexxt.resetTimeOffset();
        DrawingRecord drawingRec = slideContext.getMainSequence().getDrawingRecord();
        writeContexxt.setDrawingContext(drawingRec);
        long valLong = writeContexxt.createRecord();
        // Only the low 16 bits of the new record value are kept; e.g. 0x12345 is stored as 0x2345.
        drawingRec.setValue((int)(valLong & 0xFFFF));

        ShapesGroupConverter helper = slideContext.getSlideObject();
        helper.getGroupRecords().setTimingDuration(slideContext.getTimingDuration(false));

        // Uses non-short-circuit & and |, so every operand, including the cast check, is always
        // evaluated.
        boolean masterWithShapes = slideContext.getSlideType() == 3 & slideContext.getSlide().getShowMasterShapes()
                & TypeHelper.castTo(slideContext.getBindingContext(), LayoutContainerRecord.class) != null;
        boolean layout = slideContext.getSlideType() == 2;
        BaseSlide sourceSlide;
        LayoutSlide slide = null;
        if (masterWithShapes | layout)
        {
            slide = TypeHelper.castTo(slideContext.getSlide(), LayoutSlide.class);
            sourceSlide = (MasterSlide) slide.getMasterSlide();
        }
        else
        {
            sourceSlide = slideContext.getSlide();
        }

        helper.convertChildren(sourceSlide.rootGroup);

        if (slide != null)
        {
            // Placeholder effects are always added; other master shapes stay added only if they
            // were already added and the slide shows master shapes.
            for (ShapeAnimationState animation  : slideContext.getEffectList())
            {
                if (animation.getPlaceholderState() != null)
                {
                    animation.getPlaceholderState().setAdded(true);
                }
                else
                {
                    animation.setAdded(animation.isAdded() & slide.getShowMasterShapes());
                }
            }

            //Translate slide animations
            helper.convertChildren(slide.rootGroup);
        }

        helper.updateEffects();
        //Removes items that are not currently in use
        LayoutSlideSynchronizer.pruneUnusedEntries(slideContext);
        //Set layout slide background
        BackgroundApplier.applySlideBackground(slideContext);

        //Creates animation timeline
        processAnimations(slideContext);

        //Write ActiveX controls of the slide
        addControls(slideContext);

        //Add a full-slide text shape when the owner requires it
        if (slideContext.getOwner().isStrict())
            addPlaceholderShape(helper);
        // Timings are applied to the whole drawing after all shapes, including any strict-mode
        // shape, have been added.
        applyEffectTimings(helper.getDrawing(), slideContext);
        exportConnectors(helper);
    }

    private static void applyMasterShowSettings(SlideHolder slideItem)
    {
        // Without a slide atom there is nothing to copy, and every setting stays unchanged.
        if (slideItem.getSlideAtomRef() == null)
            return;
        //Applies master settings for show background shapes
        if (slideItem.getSlideType() > 1 && slideItem.getSlideType() != 7 && slideItem.getSlideType() != 5)
        {
            slideItem.getSlideObject().setShowMasterShapes(slideItem.getSlideAtomRef().isShowMasterShapes());
        }

        // Only Slide and LayoutSlide objects have their headers and footers visibility copied from
        // the atom.
        if (TypeHelper.castTo(slideItem.getSlideObject(), Slide.class) != null)
        {
            ((Slide)slideItem.getSlideObject()).getHeadersFooters().setVisible(slideItem.getSlideAtomRef().isShowMasterHf());
        }

        if (TypeHelper.castTo(slideItem.getSlideObject(), LayoutSlide.class) != null)
        {
            ((LayoutSlide)slideItem.getSlideObject()).getHeadersFooters().setVisible(slideItem.getSlideAtomRef().isShowMasterHf());
        }
    }

    /**
     Swaps text placeholders beetween master and layout to apply correct slide
     behavior when some shapes are deleted on one of this slides

     @param slideContext Slide context

    */
    private static void swapPlaceholderPairs(SlideContext slideContext)
    {
        // Applies only to slide types 3 and 2, and does nothing for linked contexts. It sets which
        // of each first/second placeholder pair is added, and in layout mode links one to the
        // other.
        if (slideContext.getSlideType() == 3 || 
                slideContext.getSlideType() == 2)
        {
            if (slideContext.isLinked())
                return;

            boolean layoutMode = slideContext.isOwnerProtected();
            int effectCount = slideContext.getPlaceholders().size();
            List<PlaceholderState> firstList = new List<PlaceholderState>();
            List<PlaceholderState> lastList = new List<PlaceholderState>();
            for (int i = 0; i < effectCount; i++)
            {
                PlaceholderState effect = slideContext.getPlaceholders().get_Item(i);
                //All first group, for non layout mode the next is true
                //All second group, for layout mode next is true
                effect.getAnimationState().setAdded(!(effect.isFirst() ^ layoutMode));
                //For text every thing is simple
                if (PlaceholderHelper.isTextPlaceholder(effect.getPlaceholder()))
                {
                    // Text placeholders ignore the mode: only the non-first one is added.
                    effect.getAnimationState().setAdded(!effect.isFirst());
                }

                AutoShape shape = null;
                if ((shape = TypeHelper.castTo(effect.getAnimationState().getShape(), AutoShape.class)) != null)
                {
                    if (shape.getTextFrame() != null)
                    {
                        // getText is called for its effect on the text frame; the returned string
                        // is not used.
                        shape.getTextFrame().getText();
                    }
                }

                //Group according to first flag
                if (effect.isFirst())
                    firstList.addItem(effect);
                else
                    lastList.addItem(effect);
            }

            //Repeat logic for first list
            if (!layoutMode)
            {
                for (PlaceholderState effect  : firstList)
                {
                    if (PlaceholderHelper.isTextPlaceholder(effect.getPlaceholder()))
                    {
                        effect.getAnimationState().setAdded(false);
                        for (PlaceholderState targetEffect  : lastList)
                        {
                            if (effect.getPlaceholder().getType() == targetEffect.getPlaceholder().getType())
                            {
                                targetEffect.getAnimationState().setAdded(true);
                                break;
                            }
                        }
                    }
                    else
                    {
                        for (PlaceholderState targetEffect  : lastList)
                        {
                            if (effect.getPlaceholder().getIndex() == targetEffect.getPlaceholder().getIndex())
                            {
                                effect.getAnimationState().setAdded(false);
                                targetEffect.getAnimationState().setAdded(true);
                                break;
                            }
                        }
                    }
                }
            }
            else
            {
                for (PlaceholderState effect  : firstList)
                {
                    // In layout mode a text match shows the second-group placeholder and links it
                    // to the first. Example: a first title and a second title of the same type
                    // leave only the second added, linked to the first.
                    if (PlaceholderHelper.isTextPlaceholder(effect.getPlaceholder()))
                    {
                        for (PlaceholderState targetEffect  : lastList)
                        {
                            if (targetEffect.getPlaceholder().getType() == effect.getPlaceholder().getType())
                            {
                                effect.getAnimationState().setAdded(false);
                                targetEffect.getAnimationState().setAdded(true);
                                targetEffect.setLinked(effect.getAnimationState());
                                break;
                            }
                        }
                    }
                    else
                    {
                        for (PlaceholderState targetEffect  : lastList)
                        {
                            if (targetEffect.getPlaceholder().getIndex() == effect.getPlaceholder().getIndex())
                            {
                                effect.getAnimationState().setAdded(true);
                                targetEffect.getAnimationState().setAdded(false);
                                effect.setLinked(targetEffect.getAnimationState());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     Detects the type of slide and delegate the work to proper static method
     @param slideHolder The slide holder to be loaded

    */
    private static void processSlideType(SlideHolder slideHolder)
    {
        // Types 0 and 1 use the persist writer, types 5 and 7 the writer without a master, and
        // every other type the full record writer.
        switch (slideHolder.getSlideType())
        {
            case 0:
            case 1:
                SlideRecordWriter.writeSlidePersist(slideHolder);
                break;
            case 5:
            case 7:
                SlideRecordWriter.writeSlideRecordsNoMaster(slideHolder);
                break;
            default:
                SlideRecordWriter.writeSlideRecords(slideHolder);
                break;
        }

        // Themes are loaded and shapes linked after the type-specific records, whichever branch
        // was taken.
        ThemeHelper.loadThemes(slideHolder);
        slideHolder.linkShapes();
    }

    /**
     * Gives each added placeholder a level slot. Placeholder types 4, 5, 6 and 7 prefer slots 2,
     * 4, 3 and 0. Other placeholders prefer slot 0 or 1 by their type code, or have no preference.
     * A free preferred slot is taken in list order; every other placeholder then gets the lowest
     * slot still free.
     */
    private static void assignPlaceholderIndexes(SlideContext slideContext)
    {
        Dictionary<Integer, PlaceholderState> assignedPlaceholders = new Dictionary<Integer, PlaceholderState>();
        List<PlaceholderState> remainList = new List<PlaceholderState>();
        //Sets the placeholder index for all remaining animations
        for (PlaceholderState placeholderState  : slideContext.getPlaceholders())
        {
            // Placeholders hidden by swapPlaceholderPairs get no slot and keep their old level.
            if (!placeholderState.getAnimationState().isAdded())
                continue;

            int searchIndex = -1;

            //find preffer ordinal
            switch (placeholderState.getPlaceholder().getType())
            {
                case 4:
                    searchIndex = 2;
                    break;
                case 5:
                    searchIndex = 4;
                    break;
                case 6:
                    searchIndex = 3;
                    break;
                case 7:
                    searchIndex = 0;
                    break;
                default:
                    break;
            }

            //Additional mapping by the animated shape type code
            int slot = searchIndex;
            if (searchIndex < 0)
            {
                switch (placeholderState.getTypeCode())
                {
                    case 1:
                    case 3:
                    case 13:
                    case 15:
                    case 17:
                        slot = 0;
                        break;
                    case 2:
                    case 4:
                    case 6:
                    case 12:
                    case 14:
                    case 18:
                        slot = 1;
                        break;
                    default:
                        break;
                }
            }

            //Use the preferred slot when it is still free
            if (slot >= 0 && !assignedPlaceholders.containsKey(slot))
            {
                placeholderState.setLevel(slot);
                assignedPlaceholders.addItem(slot, placeholderState);
                continue;
            }

            remainList.addItem(placeholderState);
        }

        //Fix broken slides with more then one placeholder of the same slot by 
        //reassigning all shapes with error
        int searchInd = 0;
        // Example: slots 0 and 2 taken and two waiting placeholders give them 1 and 3; searchInd
        // never moves back, so a skipped slot is not reused.
        for (PlaceholderState state  : remainList)
        {
            //Skip used
            while (assignedPlaceholders.containsKey(searchInd))
                searchInd++;
            state.setLevel(searchInd);
            assignedPlaceholders.addItem(searchInd, state);
            searchInd++;
        }

        //Correct animations order
        if (slideContext.getSlideType() == 2)
        {
            reorderAnimations(slideContext);
        }
    }

    private static void applyPresentationProperties(SlideHolder slideHolder)
    {
        // Copies the timing record's fields onto the slide's root group and imports comment
        // authors from it. An extension record, if present, sets the extension value. Nothing
        // changes when the slide container has no properties set.
        TimeLineBuilder timeLine = slideHolder.getSlideObject().getRootGroup();
        SlideRecordSet timing = slideHolder.getSlideContainer().getSlideProperties();
        if (timing != null)
        {
            if (timing.getTimingRecord() != null)
            {
                timeLine.setDuration(timing.getTimingRecord().getDuration());
                timeLine.setCount(timing.getTimingRecord().getCount());
                timeLine.setType(timing.getTimingRecord().getType());
                timeLine.setFlags(timing.getTimingRecord().getFlags());
                timeLine.setOptions(timing.getTimingRecord().getOptions());
                timeLine.setSpeed(timing.getTimingRecord().getSpeed());
                timeLine.setMode(timing.getTimingRecord().getMode());
                // The CommentRecord array passed here comes from the timing record's getShapeId
                // value.
                importCommentAuthors(slideHolder.getSlideObject(), timing.getTimingRecord().getShapeId(), slideHolder.getPresentationContext().getDefaults());
            }

            if (timing.getExtensionRecord() != null)
            {
                timeLine.setExtension(timing.getExtensionRecord().getValue());
            }
        }
    }

    /**
     * Walks the effect list from the end and moves each added placeholder effect found before the
     * current boundary to that boundary, then shifts the boundary left. Example: [P1, S1, P2, S2]
     * becomes [S1, S2, P1, P2].
     */
    private static void reorderAnimations(SlideContext slideContext)
    {
        //Correct animation order
        int endIndex = slideContext.getEffectList().size() - 1;
        int startIndex = slideContext.getEffectList().size();
        while (startIndex > 0)
        {
            startIndex--;
            ShapeAnimationState animation = slideContext.getEffectList().get_Item(startIndex);
            // An added placeholder effect already at the boundary is not moved, and the boundary
            // stays where it is.
            if (animation.isAdded() && animation.getPlaceholderState() != null && startIndex < endIndex)
            {
                slideContext.getEffectList().removeAt(startIndex);
                slideContext.getEffectList().insertItem(endIndex, animation);
                endIndex--;
            }
        }
    }
}
