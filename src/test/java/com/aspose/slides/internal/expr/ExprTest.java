/*
 * Checks that a ReferenceRewriter walks an expression tree through blocks, if nodes, assignments
 * and call arguments, and prefixes "this." to the target of each call whose target name is in its
 * list. Other targets and plain field accesses are left alone. It also checks that a FunctionCall
 * does nothing at construction and calls its resolver only from emitCall, handing the resolved
 * operand to the push callback. The helpers build the nodes and render them back to dotted text
 * for string comparison.
 */
package com.aspose.slides.internal.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.ast.AssignmentNode;
import com.aspose.slides.internal.ast.BlockNode;
import com.aspose.slides.internal.ast.CallNode;
import com.aspose.slides.internal.ast.ExpressionNode;
import com.aspose.slides.internal.ast.FieldNameNode;
import com.aspose.slides.internal.ast.IdentifierNode;
import com.aspose.slides.internal.ast.IfNode;
import com.aspose.slides.internal.ast.MemberAccessNode;
import com.aspose.slides.internal.ast.Operand;
import java.util.ArrayList;
import org.junit.Test;

public class ExprTest {
    /**
     * The node constructors take the library's own List type, so varargs are copied into one.
     */
    private static List<ExpressionNode> list(ExpressionNode... nodes) {
        List<ExpressionNode> list = new List<>();
        for (ExpressionNode node : nodes) list.addItem(node);
        return list;
    }

    /** name.call(args) */
    private static MemberAccessNode call(String target, String call, ExpressionNode... args) {
        // The MemberAccessNode constructor takes the member first and the target second, the
        // reverse of the written form.
        return new MemberAccessNode(new CallNode(call, list(args)), new IdentifierNode(target));
    }

    /**
     * Renders recursively, and any node that is not a member access, identifier or field name is
     * cast to CallNode. Arguments are joined with no separator, so the output reads cleanly only
     * for zero or one argument; for example, call("shape", "width") renders as "shape.width()".
     */
    private static String text(ExpressionNode node) {
        if (node instanceof MemberAccessNode) return text(((MemberAccessNode) node).getTarget()) + "." + text(((MemberAccessNode) node).getMember());
        if (node instanceof IdentifierNode) return ((IdentifierNode) node).getName();
        if (node instanceof FieldNameNode) return ((FieldNameNode) node).getName();
        StringBuilder args = new StringBuilder(((CallNode) node).getName() + "(");
        for (int i = 0; i < ((CallNode) node).getArguments().size(); i++) args.append(text(((CallNode) node).getArguments().get_Item(i)));
        return args + ")";
    }

    @Test
    public void listedNamesCalledOnAreReadFromThisDownToCallArguments() {
        List<String> names = new List<>();
        names.addItem("shape");
        // The argument is itself a call on a listed name, so the rewrite must reach into call
        // arguments as well as the outer target.
        MemberAccessNode resize = call("shape", "resize", call("shape", "width"));
        MemberAccessNode other = call("other", "resize");
        // A field access on a listed name, not a call; the expected result shows that only calls
        // are rewritten.
        MemberAccessNode field = new MemberAccessNode(new FieldNameNode("width"), new IdentifierNode("shape"));
        // The calls sit inside an if and an assignment within a block, so the visitor has to
        // descend through each of these node kinds.
        ExpressionNode program = new BlockNode(list(new IfNode(new IdentifierNode("c"), new AssignmentNode(field, resize), other)));
        program.accept(new ReferenceRewriter(names));
        assertEquals("this.shape.resize(this.shape.width())", text(resize));
        // "other" is not in the list, so its call keeps a bare target.
        assertEquals("other.resize()", text(other));
        assertEquals("shape.width", text(field));
    }

    @Test
    public void namesAreKeptByReference() {
        List<String> names = new List<>();
        // The rewriter is built before the name is added, yet the call is still rewritten, so the
        // list is read when visiting rather than at construction.
        ReferenceRewriter rewriter = new ReferenceRewriter(names);
        names.addItem("s");
        MemberAccessNode node = call("s", "f");
        node.accept(rewriter);
        assertEquals("this.s.f()", text(node));
    }

    @Test
    public void functionIsResolvedByNameWhenEmittedAndItsOperandPushed() {
        java.util.List<Object> seen = new ArrayList<>();
        Operand result = new Operand() { };
        Operand[] args = {new Operand() { }};
        // The resolver receives the function name, a context and the argument operands, and
        // returns the operand to push.
        FunctionCall call = new FunctionCall(null, "max", null, (name, context, a) -> {
            seen.add(name);
            seen.add(a);
            return result;
        });
        // Construction alone must not call the resolver.
        assertEquals(0, seen.size());
        assertSame(result, call.emitCall(seen::add, null, args));
        // The order shows that the resolver runs first, with the name and the same args array, and
        // only then is its result pushed.
        assertEquals(java.util.Arrays.asList("max", args, result), seen);
    }
}
