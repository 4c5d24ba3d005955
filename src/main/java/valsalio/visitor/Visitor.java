/*
 * Declares one visit overload per node type; each node's accept calls v.visit(this), and Java
 * picks the overload from the node's own class. Adding a method here forces every implementing
 * class, DoNothing included, to add it.
 */
package valsalio.visitor;

import valsalio.*;

public interface Visitor {
	void visit(Program n);
	void visit(Block n);
	void visit(LabelInstr n);
	void visit(Move_Reg_Integer n);
	void visit(Move_Reg_FuncName n);
	void visit(Add n);
	void visit(Subtract n);
	void visit(Multiply n);
	void visit(LessThan n);
	void visit(Load n);
	void visit(Store n);
	void visit(Move_Reg_Reg n);
	void visit(Move_Id_Reg n);
	void visit(Move_Reg_Id n);
	void visit(Alloc n);
	void visit(Print n);
	void visit(ErrorMessage n);
	void visit(Goto n);
	void visit(IfGoto n);
	void visit(Call n);
}
