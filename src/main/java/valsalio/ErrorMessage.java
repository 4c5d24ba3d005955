/*
 * Instruction carrying an error text; the parser stores it without quotes, and toString puts them
 * back.
 */
package valsalio;

import valsalio.visitor.Visitor;

public class ErrorMessage extends Instruction {
	public String msg;

	public ErrorMessage(String msg) {
		this.msg = msg;
	}

	public void accept(Visitor v) {
		v.visit(this);
	}

	public String toString() {
		return "error(\"" + msg + "\")";
	}
}
