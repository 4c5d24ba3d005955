/*
 * Implements every Visitor method with an empty body, so Checker, Find and GetFunctionDecl
 * override only the nodes they need. Because Program and Block do nothing here, a subclass must
 * override them itself to reach any child nodes.
 */
package valsalio.visitor;

import valsalio.*;

public class DoNothing implements Visitor {
	public void visit(Program n) {}
	public void visit(Block n) {}
	public void visit(LabelInstr n) {}
	public void visit(Move_Reg_Integer n) {}
	public void visit(Move_Reg_FuncName n) {}
	public void visit(Add n) {}
	public void visit(Subtract n) {}
	public void visit(Multiply n) {}
	public void visit(LessThan n) {}
	public void visit(Load n) {}
	public void visit(Store n) {}
	public void visit(Move_Reg_Reg n) {}
	public void visit(Move_Id_Reg n) {}
	public void visit(Move_Reg_Id n) {}
	public void visit(Alloc n) {}
	public void visit(Print n) {}
	public void visit(ErrorMessage n) {}
	public void visit(Goto n) {}
	public void visit(IfGoto n) {}
	public void visit(Call n) {}
}
