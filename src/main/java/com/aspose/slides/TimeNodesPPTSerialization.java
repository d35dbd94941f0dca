/*
 * Converts animation timing trees between an odf TimeNodeList and binary build-node records, in
 * both directions. writeTimeNodes and writeTimeNodeChildren walk the list's named children and
 * attach one BuildNode or BuildGroupNode per child under the given parent. Each new node is filled
 * through TimeNodeWriter and the per-behavior writer classes, recursing into sub lists and child
 * lists. writeTimeNodeArray and writeTimeNodeGroups go the other way: they read each record's
 * TimeNodeAtom type and create list children by name through the list's child factory. The shared
 * nodeTypeNames table fixes the case numbers in writeTimeNodeChildren, so its order must match
 * that switch.
 */
package com.aspose.slides;

public class TimeNodesPPTSerialization {
    /**
     * Callback that receives the time property list record of a freshly built "par" node in
     * writeTimeNodeChildren, so a caller can add entries before values, conditions and behavior
     * properties are written.
     */
    public static abstract class WriteTimePropertyListEntry extends com.aspose.slides.ms.System.Delegate {
        /**
         * Called synchronously by writeTimeNodeChildren with newParent.getTimePropertyList(),
         * right after the node's atom and properties are written.
         */
        public abstract void invoke(com.aspose.slides.internal.binaryrecords.TimeRecord arg0);

        /**
         * Runs invoke(arg0) through AsyncHelper by wrapping it in an AsyncAction bound to this
         * delegate, the completion handler and the caller's state; the returned holder is what
         * endInvoke expects.
         */
        public final com.aspose.slides.ms.System.IValueHolder beginInvoke(
                final com.aspose.slides.internal.binaryrecords.TimeRecord arg0,
                com.aspose.slides.ms.System.Invoker eventHandler,
                Object state) {
            return com.aspose.slides.internal.threading.AsyncHelper.beginInvoke(
                    new com.aspose.slides.internal.threading.AsyncAction(this, eventHandler, state) {
                        @Override
                        public void beginInvoke() {
                            WriteTimePropertyListEntry.this.invoke(arg0);
                        }
                    });

        }

        /**
         * Completes a call started by beginInvoke; pass the holder that beginInvoke returned.
         */
        public final void endInvoke(com.aspose.slides.ms.System.IValueHolder v) {
            com.aspose.slides.internal.threading.AsyncHelper.endInvoke(this, v);
        }
    }

    /**
     * The position of each name is its case number in writeTimeNodeChildren (par 0, seq 1, anim 2
     * … video 11); the same strings are passed to the child factory when building list children,
     * so reordering them changes which branch handles each node.
     */
    private final static com.aspose.slides.internal.util.NameIndex nodeTypeNames = new com.aspose.slides.internal.util.NameIndex(
            "par",
            "seq",
            "anim",
            "animClr",
            "animEffect",
            "animMotion",
            "animRot",
            "animScale",
            "set",
            "cmd",
            "audio",
            "video");

    /**
     * Reads the record type used by writeTimeNodeArray and writeTimeNodeGroups; 0 selects the
     * "par" branch there, so a missing atom or missing type both fall back to a parallel node.
     */
    private static int getTimeNodeType(com.aspose.slides.internal.binaryrecords.TimeNodeAtom atom, SlideResourceCache context) {
        // A missing atom is reported as a warning through the slide context rather than an
        // exception, and conversion continues with type 0.
        if (atom == null) {
            context.sendWarning3("TimeNodeAtom is not exists.", 0);
            return 0;
        }

        if (!atom.hasType()) {
            return 0;
        }

        return atom.getType();
    }

    /**
     * Handles a type-3 BuildNode: for each behavior that is present, it creates one child of the
     * matching name and lets that behavior's writer fill it from the node. A node carrying several
     * behaviors yields several sibling children, added in the fixed order anim, animClr,
     * animEffect, animMotion, animRot, animScale, set, cmd; a node with none adds nothing.
     */
    private static void writeAnimationNodes(com.aspose.slides.internal.odf.TimeNodeList list,
                                            com.aspose.slides.internal.binaryrecords.BuildNode node, SlideHolder slide) {
        if (node.getAnimateBehavior() != null) {
            AnimationEffectWriter.populateTimeNode(
                    (com.aspose.slides.internal.odf.AnimateBehavior) list.getChildFactory().create("anim").getValueAsExtends(), node,
                    slide);
        }
        if (node.getColorBehavior() != null) {
            AnimationBehaviorWriter.writeEffectAnimation(
                    (com.aspose.slides.internal.odf.AnimateColorBehavior) list.getChildFactory().create("animClr")
                            .getValueAsExtends(),
                    node, slide);
        }
        if (node.getEffectBehavior() != null) {
            AnimationEffectBehaviorWriter.populateFromBuildNode(
                    (com.aspose.slides.internal.odf.AnimateEffectBehavior) list.getChildFactory()
                            .create("animEffect").getValueAsExtends(),
                    node, slide);
        }
        if (node.getMotionBehavior() != null) {
            AnimationMotionWriter.populateFromBuildNode(
                    (com.aspose.slides.internal.odf.AnimateMotion) list.getChildFactory().create("animMotion")
                            .getValueAsExtends(),
                    node, slide);
        }
        if (node.getRotationBehavior() != null) {
            AnimationRotationWriter.populateFromBuildNode(
                    (com.aspose.slides.internal.odf.AnimateRotation) list.getChildFactory().create("animRot")
                            .getValueAsExtends(),
                    node, slide);
        }
        if (node.getScaleBehavior() != null) {
            AnimationScaleWriter.populateFromBuildNode(
                    (com.aspose.slides.internal.odf.AnimateScaleBehavior) list.getChildFactory().create("animScale")
                            .getValueAsExtends(),
                    node, slide);
        }
        if (node.getSetBehavior() != null) {
            AnimationSetWriter.writeSetBuildNode(
                    (com.aspose.slides.internal.odf.SetBehavior) list.getChildFactory().create("set").getValueAsExtends(), node,
                    slide);
        }
        if (node.getCommandBehavior() != null) {
            AnimationCommonWriter.populateFromBuildNode(
                    (com.aspose.slides.internal.odf.AnimateCommonBehavior) list.getChildFactory().create("cmd")
                            .getValueAsExtends(),
                    node, slide);
        }
    }

    /**
     * Entry point for a non-top-level walk: every child of the list becomes a BuildNode under
     * root, and no property-list callback is supplied.
     */
    public static void writeTimeNodes(com.aspose.slides.internal.odf.TimeNodeList list,
                                      com.aspose.slides.internal.binaryrecords.BuildNode root, BuildContext buildContext) {
        writeTimeNodeChildren(list, root, buildContext, null, false);
    }

    /**
     * Group counterpart of writeAnimationNodes, limited to color, set and command behaviors; any
     * other behavior on the group produces no child here.
     */
    private static void writeCommonAnimations(com.aspose.slides.internal.odf.TimeNodeList list,
                                              com.aspose.slides.internal.binaryrecords.BuildGroupNode node, SlideHolder slide) {
        if (node.getColorBehavior() != null) {
            AnimationBehaviorWriter.writeEffectAnimationSet(
                    (com.aspose.slides.internal.odf.AnimateColorBehavior) list.getChildFactory().create("animClr")
                            .getValueAsExtends(),
                    node, slide);
        }
        if (node.getSetBehavior() != null) {
            AnimationSetWriter.writeSetBuildNodeGroup(
                    (com.aspose.slides.internal.odf.SetBehavior) list.getChildFactory().create("set").getValueAsExtends(), node,
                    slide);
        }
        if (node.getCommandBehavior() != null) {
            AnimationCommonWriter.populateFromBuildGroupNode(
                    (com.aspose.slides.internal.odf.AnimateCommonBehavior) list.getChildFactory().create("cmd")
                            .getValueAsExtends(),
                    node, slide);
        }
    }

    /**
     * Turns every child of list into a binary node appended to parent, dispatching on the child's
     * name through nodeTypeNames. The topLevel flag picks the node class: BuildGroupNode when
     * true, BuildNode otherwise. Only par and seq children of a BuildNode fall through to the
     * recursion on their child list; every other case continues with the next child.
     */
    public static void writeTimeNodeChildren(com.aspose.slides.internal.odf.TimeNodeList list,
                                             final com.aspose.slides.internal.binaryrecords.TimeNodeBase parent,
                                             BuildContext buildContext, WriteTimePropertyListEntry method,
                                             boolean topLevel) {
        // A null list (for example an absent sub or child list) adds nothing to parent.
        if (list == null) {
            return;
        }
        for (com.aspose.slides.internal.odf.AnimationChildNode node : list.getChildren()) {
            final com.aspose.slides.internal.binaryrecords.TimeNodeBase newParent;
            // Sub lists are walked with topLevel true, so their children become BuildGroupNode
            // records; children from writeTimeNodes become BuildNode records.
            if (topLevel) {
                newParent = new com.aspose.slides.internal.binaryrecords.BuildGroupNode();
            } else {
                newParent = new com.aspose.slides.internal.binaryrecords.BuildNode();
            }
            // The node is attached before it is filled, so it stays in parent's children even if a
            // later case throws.
            parent.getChildren().addItem(newParent);
            com.aspose.slides.internal.odf.CommonTimeNodeData data;
            // Any name not matched by a case falls to the default and throws
            // InvalidOperationException.
            switch (nodeTypeNames.indexOf(node.getName())) {
                // "par": writes the atom with type 0, then properties, then the optional callback
                // on the property list, values, start conditions (code 1), end conditions (code 2)
                // and behavior properties, in that order.
                case 0: {
                    com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder) node
                            .getValueAsExtends();
                    data = holder.getCommonTimeNode();
                    TimeNodeWriter.writeTimeNodeAtom(holder.getCommonTimeNode(), newParent, 0);
                    TimeNodeWriter.writeTimeNodeProperties(holder.getCommonTimeNode(), newParent);
                    // The callback sees the property list after writeTimeNodeProperties has run
                    // but before animation values are written.
                    if (method != null) {
                        method.invoke(newParent.getTimePropertyList());
                    }

                    TimeNodeWriter.writeAnimationValues(holder.getCommonTimeNode(), newParent);
                    AnimationNodeWriter.writeAnimations(holder.getCommonTimeNode().getStartCondLst(), newParent, 1,
                            buildContext);
                    AnimationNodeWriter.writeAnimations(holder.getCommonTimeNode().getEndCondLst(), newParent, 2,
                            buildContext);
                    TimeNodeWriter.writeBehaviorProperties(holder.getCommonTimeNode(), newParent);
                    // The sub list is always walked as top level with no callback, so its children
                    // become group nodes.
                    if (holder.getCommonTimeNode().getSubTnLst() != null) {
                        writeTimeNodeChildren(holder.getCommonTimeNode().getSubTnLst(), newParent, buildContext,
                                null, true);
                    }
                    // only build nodes carry child time nodes
                    if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(newParent,
                            com.aspose.slides.internal.binaryrecords.BuildNode.class)) {
                        break;
                    }
                    // A BuildGroupNode skips the child-list recursion below, because that
                    // recursion casts newParent to BuildNode.
                    continue;
                }
                // "seq": writes the atom with type 1 and marks it sequential, then properties,
                // repeat data, next conditions (code 3), previous conditions (code 4) and behavior
                // properties; unlike "par" it writes no start or end conditions here.
                case 1: {
                    com.aspose.slides.internal.odf.TimeNodeSequence seq = (com.aspose.slides.internal.odf.TimeNodeSequence) node
                            .getValueAsExtends();
                    data = seq.getCommonTimeNode();
                    TimeNodeWriter.writeTimeNodeAtom(seq.getCommonTimeNode(), newParent, 1);
                    newParent.getTimeNodeAtom().setSequential(true);
                    TimeNodeWriter.writeTimeNodeProperties(seq.getCommonTimeNode(), newParent);
                    TimeNodeWriter.writeTimeNodeRepeat(seq, newParent);
                    AnimationNodeWriter.writeAnimations(seq.getNextCondLst(), newParent, 3, buildContext);
                    AnimationNodeWriter.writeAnimations(seq.getPrevCondLst(), newParent, 4, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq.getCommonTimeNode(), newParent);
                    if (com.aspose.slides.internal.runtime.Operators.isInstanceOf(newParent,
                            com.aspose.slides.internal.binaryrecords.BuildNode.class)) {
                        break;
                    }
                    continue;
                }
                // Cases 2 to 9 share one pattern: the atom with type 3 from the behavior's common
                // time node, properties, the behavior-specific record, start conditions (1), end
                // conditions (2) and behavior properties. Each ends in continue, so these nodes
                // never recurse into a child list.
                case 2: {
                    com.aspose.slides.internal.odf.AnimateBehavior seq2 = (com.aspose.slides.internal.odf.AnimateBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq2.getBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq2.getBehavior().getCommonTimeNode(), newParent);
                    AnimationEffectWriter.writeTimeNode(seq2, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(seq2.getBehavior().getCommonTimeNode().getStartCondLst(),
                            newParent, 1, buildContext);
                    AnimationNodeWriter.writeAnimations(seq2.getBehavior().getCommonTimeNode().getEndCondLst(),
                            newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq2.getBehavior().getCommonTimeNode(), newParent);
                }
                // Reached after the block ends, skipping the child-list recursion for this node.
                continue;
                case 3: {
                    com.aspose.slides.internal.odf.AnimateColorBehavior seq3 = (com.aspose.slides.internal.odf.AnimateColorBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq3.getBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq3.getBehavior().getCommonTimeNode(), newParent);
                    AnimationBehaviorWriter.writeColorEffect(seq3, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(seq3.getBehavior().getCommonTimeNode().getStartCondLst(),
                            newParent, 1, buildContext);
                    AnimationNodeWriter.writeAnimations(seq3.getBehavior().getCommonTimeNode().getEndCondLst(),
                            newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq3.getBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                case 4: {
                    com.aspose.slides.internal.odf.AnimateEffectBehavior seq4 = (com.aspose.slides.internal.odf.AnimateEffectBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq4.getBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq4.getBehavior().getCommonTimeNode(), newParent);
                    AnimationEffectBehaviorWriter.writeTimeNode(seq4, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(seq4.getBehavior().getCommonTimeNode().getStartCondLst(),
                            newParent, 1, buildContext);
                    AnimationNodeWriter.writeAnimations(seq4.getBehavior().getCommonTimeNode().getEndCondLst(),
                            newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq4.getBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                case 5: {
                    com.aspose.slides.internal.odf.AnimateMotion seq5 = (com.aspose.slides.internal.odf.AnimateMotion) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq5.getCommonBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq5.getCommonBehavior().getCommonTimeNode(), newParent);
                    AnimationMotionWriter.writeTimeNode(seq5, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq5.getCommonBehavior().getCommonTimeNode().getStartCondLst(), newParent, 1,
                            buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq5.getCommonBehavior().getCommonTimeNode().getEndCondLst(), newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq5.getCommonBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                case 6: {
                    com.aspose.slides.internal.odf.AnimateRotation seq6 = (com.aspose.slides.internal.odf.AnimateRotation) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq6.getCommonBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq6.getCommonBehavior().getCommonTimeNode(), newParent);
                    AnimationRotationWriter.writeTimeNode(seq6, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq6.getCommonBehavior().getCommonTimeNode().getStartCondLst(), newParent, 1,
                            buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq6.getCommonBehavior().getCommonTimeNode().getEndCondLst(), newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq6.getCommonBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                case 7: {
                    com.aspose.slides.internal.odf.AnimateScaleBehavior seq7 = (com.aspose.slides.internal.odf.AnimateScaleBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq7.getBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq7.getBehavior().getCommonTimeNode(), newParent);
                    AnimationScaleWriter.writeTimeNode(seq7, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(seq7.getBehavior().getCommonTimeNode().getStartCondLst(),
                            newParent, 1, buildContext);
                    AnimationNodeWriter.writeAnimations(seq7.getBehavior().getCommonTimeNode().getEndCondLst(),
                            newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq7.getBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                case 8: {
                    com.aspose.slides.internal.odf.SetBehavior seq8 = (com.aspose.slides.internal.odf.SetBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq8.getCommonBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq8.getCommonBehavior().getCommonTimeNode(), newParent);
                    AnimationSetWriter.writeSetNode(seq8, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq8.getCommonBehavior().getCommonTimeNode().getStartCondLst(), newParent, 1,
                            buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq8.getCommonBehavior().getCommonTimeNode().getEndCondLst(), newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq8.getCommonBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                // "cmd": the shared behavior pattern, with AnimationCommonWriter writing the
                // command-specific record.
                case 9: {
                    com.aspose.slides.internal.odf.AnimateCommonBehavior seq9 = (com.aspose.slides.internal.odf.AnimateCommonBehavior) node
                            .getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq9.getCommonBehavior().getCommonTimeNode(), newParent, 3);
                    TimeNodeWriter.writeTimeNodeProperties(seq9.getCommonBehavior().getCommonTimeNode(), newParent);
                    AnimationCommonWriter.writeTimeNode(seq9, newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq9.getCommonBehavior().getCommonTimeNode().getStartCondLst(), newParent, 1,
                            buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq9.getCommonBehavior().getCommonTimeNode().getEndCondLst(), newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq9.getCommonBehavior().getCommonTimeNode(), newParent);
                }
                continue;
                // "audio": the atom uses type 4, and the media node's target element is written as
                // the node's target list instead of a behavior record.
                case 10: {
                    com.aspose.slides.internal.odf.MediaNodeNarration
                            seq10 = (com.aspose.slides.internal.odf.MediaNodeNarration) node.getValueAsExtends();
                    TimeNodeWriter.writeTimeNodeAtom(seq10.getMediaNode().getCommonTimeNode(), newParent, 4);
                    TimeNodeWriter.writeTimeNodeProperties(seq10.getMediaNode().getCommonTimeNode(), newParent);
                    TargetListWriter.writeTargetList(seq10.getMediaNode().getTargetElement(), newParent, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq10.getMediaNode().getCommonTimeNode().getStartCondLst(), newParent, 1, buildContext);
                    AnimationNodeWriter.writeAnimations(
                            seq10.getMediaNode().getCommonTimeNode().getEndCondLst(), newParent, 2, buildContext);
                    TimeNodeWriter.writeBehaviorProperties(seq10.getMediaNode().getCommonTimeNode(), newParent);
                }
                continue;
                // "video": no data is read from the list child; the node only receives a bare
                // TimeNodeAtom of type 4 as a child.
                case 11: {
                    com.aspose.slides.internal.binaryrecords.TimeNodeAtom atom = new com.aspose.slides.internal.binaryrecords.TimeNodeAtom();
                    atom.setType(4);
                    newParent.getChildren().addItem(atom);
                    continue;
                }
                // Reached for unknown names.
                default:
                    throw new com.aspose.slides.exceptions.InvalidOperationException();
            }

            // Only par and seq on a BuildNode reach here, with data set by their case; their child
            // time nodes are written beneath newParent as further BuildNode records.
            writeTimeNodes(data.getChildTnLst(), (com.aspose.slides.internal.binaryrecords.BuildNode) newParent,
                    buildContext);
        }
    }

    /**
     * Reverse direction for plain build nodes: each record's atom type picks the list child to
     * create. Types 0 and 1 give par and seq with a fresh id from the slide; type 3 gives behavior
     * children; type 4 gives audio. Any other type throws. A null array is a no-op.
     */
    public static void writeTimeNodeArray(com.aspose.slides.internal.odf.TimeNodeList list,
                                          com.aspose.slides.internal.binaryrecords.BuildNode[] nodes, SlideHolder slide) {
        if (nodes == null) {
            return;
        }

        for (com.aspose.slides.internal.binaryrecords.BuildNode node : nodes) {
            switch (getTimeNodeType(node.getTimeNodeAtom(), slide.getContext())) {
                case 0: {
                    com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder) list
                            .getChildFactory().create("par").getValueAsExtends();
                    // Ids come from slide.nextId(), so each created par or seq takes the next id
                    // in the slide's sequence.
                    holder.getCommonTimeNode().setId(slide.nextId());
                    TimeNodeWriter.applyBehaviorNode(holder.getCommonTimeNode(), holder.getCommonTimeNode().getConditionCreator(),
                            holder.getCommonTimeNode().getTimeNodeAttributes(), node, slide);

                    // When the newly created par is the list's only child and its node type is
                    // still unset (-1), the type is set to 8.
                    if (list.getChildren().length == 1 && holder.getCommonTimeNode().getNodeType() == -1) {
                        holder.getCommonTimeNode().setNodeType((byte) 8);
                    }
                    break;
                }
                case 1: {
                    com.aspose.slides.internal.odf.TimeNodeSequence seq = (com.aspose.slides.internal.odf.TimeNodeSequence) list
                            .getChildFactory().create("seq").getValueAsExtends();
                    seq.getCommonTimeNode().setId(slide.nextId());
                    TimeNodeWriter.applyBehaviorNode(seq.getCommonTimeNode(), seq.getCommonTimeNode().getConditionCreator(),
                            seq.getCommonTimeNode().getTimeNodeAttributes(), node, slide);
                    break;
                }
                case 3: {
                    writeAnimationNodes(list, node, slide);
                    break;
                }
                case 4: {
                    // When the document has no sounds collection the type-4 node is skipped and no
                    // audio child is created.
                    if (slide.getContext().getDocument().getSounds() != null) {
                        MediaNodeWriter.writeBuildNode(
                                (com.aspose.slides.internal.odf.MediaNodeNarration) list.getChildFactory().create("audio")
                                        .getValueAsExtends(),
                                node, slide);
                    }
                    break;
                }
                // Type 2 and any type above 4 are rejected.
                default:
                    throw new com.aspose.slides.exceptions.InvalidOperationException();
            }
        }
    }

    /**
     * Group counterpart of writeTimeNodeArray: par and seq groups are created and then filled by
     * BuildGroupWriter, type 3 goes to writeCommonAnimations, and type 4 becomes audio when the
     * document has sounds. Any other type throws.
     */
    public static void writeTimeNodeGroups(com.aspose.slides.internal.odf.TimeNodeList list,
                                           com.aspose.slides.internal.binaryrecords.BuildGroupNode[] groups, SlideHolder slide) {
        // Null and empty arrays both return before the loop.
        if (groups == null || groups.length == 0) {
            return;
        }

        for (com.aspose.slides.internal.binaryrecords.BuildGroupNode group : groups) {
            com.aspose.slides.internal.odf.CommonTimeNodeData data = null;
            com.aspose.slides.internal.odf.ConditionList.ConditionCreator createCond = null;
            com.aspose.slides.internal.odf.CommonTimeNodeData commonData = null;
            // data and commonData refer to the same common time node; only par and seq set them,
            // and only those two cases reach the writeBuildGroupNode call after the switch.
            switch (getTimeNodeType(group.getTimeNodeAtom(), slide.getContext())) {
                case 0: {
                    com.aspose.slides.internal.odf.TimeNodeHolder holder = (com.aspose.slides.internal.odf.TimeNodeHolder) list
                            .getChildFactory().create("par").getValueAsExtends();
                    data = holder.getCommonTimeNode();
                    createCond = holder.getCommonTimeNode().getConditionCreator();
                    commonData = holder.getCommonTimeNode();
                    break;
                }
                case 1: {
                    com.aspose.slides.internal.odf.TimeNodeSequence seq = (com.aspose.slides.internal.odf.TimeNodeSequence) list
                            .getChildFactory().create("seq").getValueAsExtends();
                    data = seq.getCommonTimeNode();
                    createCond = seq.getCommonTimeNode().getConditionCreator();
                    commonData = seq.getCommonTimeNode();
                    break;
                }

                // Uses continue, not break, so the writeBuildGroupNode call below never sees null
                // data.
                case 3: {
                    writeCommonAnimations(list, group, slide);
                    continue;
                }
                case 4: {
                    if (slide.getContext().getDocument().getSounds() != null) {
                        MediaNodeWriter.writeBuildNodeGroup(
                                (com.aspose.slides.internal.odf.MediaNodeNarration) list.getChildFactory().create("audio")
                                        .getValueAsExtends(),
                                group, slide);
                    }
                    continue;
                }
                default:
                    throw new com.aspose.slides.exceptions.InvalidOperationException();
            }
            // Fills the par or seq created above from the group record, using its condition
            // creator and its time-node attributes.
            BuildGroupWriter.writeBuildGroupNode(data, createCond, commonData.getTimeNodeAttributes(), group, slide);
        }
    }
}
