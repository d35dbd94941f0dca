/*
 * Wraps a constraint record and exposes its fields. It also defines the sort order in which rules
 * are applied. Rules compare first by a priority taken from their type and operator, then by their
 * index among the parent's children. findTargets resolves the nodes a rule writes to, and
 * findRefTargets the nodes it reads from, both through owner.collectByKey. toString prints the
 * type and for fields, plus only those other fields that differ from their defaults.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.BooleanOperator;
import com.aspose.slides.internal.odf.ConstraintRelationship;
import com.aspose.slides.internal.odf.ConstraintType;
import com.aspose.slides.internal.odf.PointType;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;

public class LayoutRule extends SceneElement implements Comparable {
    public LayoutRule(com.aspose.slides.internal.odf.ConstraintElementData source) {
    }

    /**
     * A rule's position in its parent's child list decides ties. A rule without a parent gets 0,
     * so it ties with the parent's first child.
     */
    private int getTieBreak() {
        return getParent() != null ? getParent().getChildren().indexOf(this) : 0;
    }

    private com.aspose.slides.internal.odf.ConstraintElementData getRecord() {
        return (com.aspose.slides.internal.odf.ConstraintElementData) getSource();
    }

    /**
     * A rule whose getFor() passes SmartArtMath.isNumberInRange gets 5 and sorts after all others.
     * Otherwise the operator decides: op 1 gives 0, op 2 gives 1, op 4 gives 2, op 3 gives 3, and
     * any other op gives 0. Example: an op 4 rule (priority 2) sorts before an op 3 rule (priority
     * 3), even if it comes later among the children.
     */
    private static int getPriority(LayoutRule layoutRule) {
        if (SmartArtMath.isNumberInRange(layoutRule.getFor())) {
            return 5;
        } else {
            switch (layoutRule.getOp()) {
                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 3;
                case 4:
                    return 2;
                default:
                    return 0;
            }
        }
    }

    public final int getRefFor() {
        return getRecord().getRefFor();
    }

    public final int getRefType() {
        return getRecord().getRefType();
    }

    public final String getRefForName() {
        return getRecord().getRefForName();
    }

    /*
       Rules sort order:

       1. By operator priority.

       2. Tie break by rule order.

    */
    @Override
    public int compareTo(Object obj) {
        return compareOrder((LayoutRule) obj);
    }

    /**
     * Returns -1, 0 or 1 by explicit comparison. Example: two op 2 rules at child indices 2 and 5
     * both have priority 1, so the tie break compares 2 with 5 and returns -1.
     */
    public final int compareOrder(LayoutRule other) {
        int result = getPriority(this);
        int otherResult = getPriority(other);
        if (result == otherResult) {
            result = this.getTieBreak();
            otherResult = other.getTieBreak();
        }

        if (result < otherResult) {
            return -1;
        } else if (result == otherResult) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * getKind returns the record's for field, and getFor returns the record's type field. The
     * target lookup therefore keys on the record's for, forName and ptType.
     */
    public final List<LayoutNode> findTargets(LayoutNode owner) {
        return owner.collectByKey(getKind(), getForName(), getPtType());
    }

    public final int getRefPtType() {
        return getRecord().getRefPtType();
    }

    public final int getFor() {
        return getRecord().getType();
    }

    public final List<LayoutNode> findRefTargets(LayoutNode owner) {
        return owner.collectByKey(getRefFor(), getRefForName(), getRefPtType());
    }

    /**
     * The stored value is converted with fromSmartArtUnits unless getFor() is 23 or 0, in which
     * case it is returned as stored.
     */
    public final double getVal() {
        double result = getRecord().getVal();
        return (getFor() != 23) && (getFor() != 0) ? SmartArtMath.fromSmartArtUnits(result) : result;
    }

    /**
     * Looks through the reference targets (refFor, refForName, refPtType), not the rule's own
     * targets. Returns null when none are found.
     */
    public final LayoutNode findFirstTarget(LayoutNode owner) {
        List<LayoutNode> nodes = findRefTargets(owner);
        if (nodes.size() > 0) {
            return nodes.get_Item(0);
        } else {
            return null;
        }
    }

    public final int getKind() {
        return getRecord().getFor();
    }

    /**
     * This is the record's fact, not its val. Unlike getVal, it is never converted.
     */
    public final double getRawValue() {
        return getRecord().getFact();
    }

    public final String getForName() {
        return getRecord().getForName();
    }

    public final int getOp() {
        return getRecord().getOp();
    }

    public final int getPtType() {
        return getRecord().getPtType();
    }

    /**
     * An attribute is appended only when it differs from its default: forName when non-empty,
     * ptType when not 1, refType when not 21, refFor when not 1, refForName when non-empty,
     * refPtType when not 1, val when the converted value is non-zero, and op when not 0.
     */
    public String toString() {
        return StringUtil.format("type='{0}' for='{1}'{2}{3}{4}{5}{6}{7}{8}{9}", EnumHelper.getName(ConstraintType.class, getFor()), EnumHelper.getName(ConstraintRelationship.class, getKind()), !"".equals(getForName()) ? StringUtil.format(" forName='{0}'", getForName()) : "", getPtType() != 1 ? StringUtil.format(" ptType='{0}'", EnumHelper.getName(PointType.class, getPtType())) : "", (getRefType() != 21) ? (StringUtil.format(" refType='{0}'", EnumHelper.getName(ConstraintType.class, getRefType()))) : "", (getRefFor() != 1) ? (StringUtil.format(" refFor='{0}'", EnumHelper.getName(ConstraintRelationship.class, getRefFor()))) : "", !"".equals(getRefForName()) ? StringUtil.format(" refForName='{0}'", getRefForName()) : "", (getRefPtType() != 1) ? StringUtil.format(" refPtType='{0}'", EnumHelper.getName(PointType.class, getRefPtType())) : "", (getVal() != 0) ? ((StringUtil.format(" val='{0}'", Double.valueOf(getVal())))) : "", (getOp() != 0) ? (StringUtil.format(" op='{0}'", EnumHelper.getName(BooleanOperator.class, getOp()))) : "");
    }
}
