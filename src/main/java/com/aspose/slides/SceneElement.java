/*
 * Base of the scene tree built from layout definition data. create maps each data object to its
 * scene element type, sets its context, parent and source, appends it to the parent's children and
 * recurses into container data. After the tree is built, processTree runs prepare top-down,
 * findNode and findByName search it, and buildNode lets subclasses turn elements into layout nodes
 * for a branch. Children live in a lazily made ElementList, and parent links let lookups climb the
 * tree.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.AlgorithmElementData;
import com.aspose.slides.internal.odf.ChooseElementData;
import com.aspose.slides.internal.odf.ConstraintElementData;
import com.aspose.slides.internal.odf.ConstraintsElementData;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.ForEachElementData;
import com.aspose.slides.internal.odf.LayoutNodeElementData;
import com.aspose.slides.internal.odf.LayoutVariablePropertySetData;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.NumericRuleData;
import com.aspose.slides.internal.odf.PresentationOf;
import com.aspose.slides.internal.odf.RuleListElementData;
import com.aspose.slides.internal.odf.ShapeElementData;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Types;

public abstract class SceneElement {
    /**
     * Context, parent and source are set by create after construction, and parent is set again by
     * addChild; subclass constructors do not fill them.
     */
    private PresentationContext context;
    private ElementList children;
    private SceneElement parent;
    private ElementBase source;

    SceneElement() {
    }

    /**
     * Type checks run in order and the first match wins. Data of any unlisted type returns null,
     * and then nothing is attached or recursed into.
     */
    public static SceneElement create(PresentationContext context, ElementBase ele, SceneElement parent) {
        SceneElement sceneElement = null;
        if (TypeHelper.isInstance(ele, LayoutNodeElementData.class)) {
            sceneElement = new GroupElement(context, (LayoutNodeElementData) ele);
        } else if (TypeHelper.isInstance(ele, ForEachElementData.class)) {
            sceneElement = new LayoutTreeChildrenNode(context, (ForEachElementData) ele);
        } else if (TypeHelper.isInstance(ele, AlgorithmElementData.class)) {
            // If LayoutEngineBase.create returns null, the data is skipped like an unknown type.
            sceneElement = LayoutEngineBase.create((AlgorithmElementData) ele);
        } else if (TypeHelper.isInstance(ele, PresentationOf.class)) {
            sceneElement = new ArgumentElement((PresentationOf) ele);
        } else if (TypeHelper.isInstance(ele, ShapeElementData.class)) {
            sceneElement = new LayoutNodeInfo((ShapeElementData) ele);
        } else if (TypeHelper.isInstance(ele, ConstraintsElementData.class)) {
            sceneElement = new LayoutTreeConstraintsNode((ConstraintsElementData) ele);
        } else if (TypeHelper.isInstance(ele, ChooseElementData.class)) {
            sceneElement = new ChooseElement(context, (ChooseElementData) ele);
        } else if (TypeHelper.isInstance(ele, LayoutVariablePropertySetData.class)) {
            sceneElement = new NameElement((LayoutVariablePropertySetData) ele);
        } else if (TypeHelper.isInstance(ele, RuleListElementData.class)) {
            sceneElement = new RuleListElement((RuleListElementData) ele);
        } else if (TypeHelper.isInstance(ele, NumericRuleData.class)) {
            sceneElement = new AttrEntry((NumericRuleData) ele);
        } else if (TypeHelper.isInstance(ele, ConstraintElementData.class)) {
            sceneElement = new LayoutRule((ConstraintElementData) ele);
        }

        if (sceneElement != null) {
            sceneElement.context = context;
            sceneElement.parent = parent;
            sceneElement.source = ele;
            // Appending here keeps children in source order; a null parent makes a root element.
            if (parent != null) {
                parent.getChildren().add(sceneElement);
            }

            // Build the child elements of container data recursively.
            if (TypeHelper.isInstance(ele, LayoutNodeElementData.class)) {
                // Layout-node and for-each children are unwrapped with getValueAsExtends before
                // recursion, while rule lists and constraint sets pass their items directly.
                // Children of unknown types come back null and are dropped.
                AnimationChildNode[] namedValues = ((LayoutNodeElementData) ele).getChildren();
                int length = namedValues.length;
                for (int i = 0; i < length; ++i) {
                    AnimationChildNode namedValue = namedValues[i];
                    create(context, namedValue.getValueAsExtends(), sceneElement);
                }
            } else if (TypeHelper.isInstance(ele, ForEachElementData.class)) {
                AnimationChildNode[] namedValues = ((ForEachElementData) ele).getChildren();
                int length = namedValues.length;

                for (int i = 0; i < length; ++i) {
                    AnimationChildNode namedValue = namedValues[i];
                    create(context, namedValue.getValueAsExtends(), sceneElement);
                }
            } else if (TypeHelper.isInstance(ele, RuleListElementData.class)) {
                NumericRuleData[] numericRuleDatas = ((RuleListElementData) ele).getRuleArray();
                int length = numericRuleDatas.length;
                for (int i = 0; i < length; ++i) {
                    NumericRuleData numericRuleData = numericRuleDatas[i];
                    create(context, numericRuleData, sceneElement);
                }
            } else if (TypeHelper.isInstance(ele, ConstraintsElementData.class)) {
                ConstraintElementData[] constraintElementDatas = ((ConstraintsElementData) ele).getConstraints();
                int length = constraintElementDatas.length;

                for (int i = 0; i < length; ++i) {
                    ConstraintElementData constraintElementData = constraintElementDatas[i];
                    create(context, constraintElementData, sceneElement);
                }
            }
        }

        return sceneElement;
    }

    /**
     * False by default, so findNode does not descend into an element's children unless a subclass
     * returns true.
     */
    protected boolean canSearchChildren() {
        return false;
    }

    /**
     * No-op hook that processTree calls on each element before its children.
     */
    protected void prepare() {
    }

    /**
     * Created on first call, so every element returns a list rather than null.
     */
    public final ElementList getChildren() {
        if (this.children == null) {
            this.children = new ElementList();
        }

        return this.children;
    }

    public final PresentationContext getContext() {
        return this.context;
    }

    /**
     * Pre-order: an element's prepare runs before any child's, so a child is prepared after its
     * parent.
     */
    public final void processTree() {
        prepare();
        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = getChildren().iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement element = sceneElementIGenericEnumerator.next();
                element.processTree();
            }

        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }
    }

    protected final ElementBase getSource() {
        return this.source;
    }

    /**
     * Rebuilds an element from this element's source under parent; create appends it to parent's
     * children and builds its subtree. The source must be a type create handles, otherwise create
     * returns null and setting parent throws NullPointerException.
     */
    public final SceneElement addChild(SceneElement parent) {
        SceneElement child = create(getContext(), this.source, parent);
        child.parent = parent;
        return child;
    }

    /**
     * Checks all direct children of element before recursing depth-first into each child in order,
     * and element itself is never compared. Example: if child A holds X named n and the next child
     * B is named n, B is returned rather than X. Returns null when nothing matches.
     */
    public final SceneElement findByName(SceneElement element, String name) {
        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = element.getChildren().iterator();

        SceneElement node;
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement child = sceneElementIGenericEnumerator.next();
                if (StringHelper.areEqual(child.getName(), name)) {
                    node = child;
                    return node;
                }
            }
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }

        sceneElementIGenericEnumerator = element.getChildren().iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement child = sceneElementIGenericEnumerator.next();
                node = findByName(child, name);
                if (node != null) {
                    return node;
                }
            }

            return null;
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }
    }

    /**
     * Starts from the parent, not this element, and returns the nearest ancestor that is an
     * instance of clazz, or null after passing the root.
     */
    public final <T extends SceneElement> T findAncestor(Class<T> clazz) {
        SceneElement parent;
        for (parent = getParent(); parent != null && !TypeHelper.isInstance(parent, clazz); parent = parent.getParent()) {
        }

        return parent != null && TypeHelper.isInstance(parent, clazz) ? (T) parent : null;
    }

    /**
     * First returns any direct match in the search scope, in order. Only when there is none does
     * it recurse into scope elements whose canSearchChildren is true, using their own scope with
     * the same branch and node. Returns the first hit or null.
     */
    public final <T extends SceneElement> T findNode(Class<T> clazz, LayoutBranch branch, LayoutNode node) {
        ElementList searchScope = getSearchScope(branch, node);
        IGenericEnumerator<SceneElement> sceneElementIGenericEnumerator = searchScope.iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement sceneElement = sceneElementIGenericEnumerator.next();
                if (TypeHelper.isInstance(sceneElement, clazz)) {
                    return (T) sceneElement;
                }
            }
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }

        sceneElementIGenericEnumerator = searchScope.iterator();
        try {
            while (sceneElementIGenericEnumerator.hasNext()) {
                SceneElement sceneElement = sceneElementIGenericEnumerator.next();
                if (sceneElement.canSearchChildren()) {
                    T child = sceneElement.findNode(clazz, branch, node);
                    if (child != null) {
                        return child;
                    }
                }
            }

            return null;
        } finally {
            if (TypeHelper.isAssignable(sceneElementIGenericEnumerator, IDisposable.class)) {
                sceneElementIGenericEnumerator.dispose();
            }
        }
    }

    /**
     * Default scope is the child list; overrides can choose elements by branch and node, and
     * findNode then searches those.
     */
    public ElementList getSearchScope(LayoutBranch branch, LayoutNode node) {
        return getChildren();
    }

    /**
     * GroupElement overrides this; findByName and toString read it.
     */
    public String getName() {
        return StringHelper.empty;
    }

    /**
     * Does nothing by default, so element types without an override add no layout node when
     * GroupElement.buildNode calls them.
     */
    public void buildNode(LayoutNode node, LayoutBranch branch) {
    }

    @Override
    public String toString() {
        // Output is the runtime type name followed by the name in parentheses.
        return StringHelper.format("{0} ({1})", Types.typeOf(this).getName(), this.getName());
    }

    public final SceneElement getParent() {
        return this.parent;
    }
}
