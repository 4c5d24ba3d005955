/*
 * Turns program text into a Program by recursive descent over a flat token list. The constructor
 * splits the text once, and afterwards pos is the only state: next consumes a token, while peek
 * looks ahead without moving. A program is one or more func blocks, each ending with return and a
 * name; any mismatch throws a RuntimeException naming what was expected and what was found.
 */
package valsalio;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import registers.Registers;

import token.FunctionName;
import token.Identifier;
import token.Label;
import token.Register;

public class Parser {
	static final String NAME = "[\\w.]+", INTEGER = "-?\\d+";
	List<String> tokens = new ArrayList<>();
	int pos;

	public Parser(String text) {
		// Alternatives are tried left to right: a quoted string, a name, a minus joined to digits,
		// else one non-space character. So [t1 + 0] yields [, t1, +, 0 and ], and plain digits
		// come out as name tokens.
		Matcher m = Pattern.compile("\"[^\"]*\"|[\\w.]+|-\\d+|\\S").matcher(text);
		while(m.find()) {
			tokens.add(m.group());
		}
	}

	String peek(int k) {
		// Past the last token it returns the text end of input, which matches no pattern, so
		// running short ends in a parse error quoting it.
		return pos+k < tokens.size() ? tokens.get(pos+k) : "end of input";
	}

	String next(String regex, String expected) {
		String t = peek(0);
		if(!t.matches(regex)) {
			throw new RuntimeException("Expected " + expected + " but found " + t);
		}
		pos++;
		return t;
	}

	void expect(String s) {
		next(Pattern.quote(s), s);
	}

	String name() {
		return next(NAME, "a name");
	}

	int integer() {
		return Integer.parseInt(next(INTEGER, "an integer"));
	}

	Register register() {
		return new Register(name());
	}

	Register inParens() {
		expect("(");
		Register r = register();
		expect(")");
		return r;
	}

	List<Identifier> identifiers() {
		List<Identifier> ids = new ArrayList<>();
		expect("(");
		while(!peek(0).equals(")")) {
			ids.add(new Identifier(name()));
		}
		expect(")");
		return ids;
	}

	public Program parse() {
		List<FunctionDecl> funDecls = new ArrayList<>();
		// The do-while demands at least one function; empty input fails at func with found end of
		// input.
		do {
			expect("func");
			FunctionName f = new FunctionName(name());
			List<Identifier> params = identifiers();
			List<Instruction> instructions = new ArrayList<>();
			while(!peek(0).equals("return")) {
				instructions.add(instruction());
			}
			expect("return");
			funDecls.add(new FunctionDecl(f, params, new Block(instructions, new Identifier(name()))));
		} while(pos < tokens.size());
		return new Program(funDecls);
	}

	Instruction instruction() {
		if(peek(0).equals("[")) {
			expect("[");
			Register base = register();
			expect("+");
			int offset = integer();
			expect("]");
			expect("=");
			return new Store(base, offset, register());
		}
		String a = name();
		if(peek(0).equals(":")) {
			expect(":");
			return new LabelInstr(new Label(a));
		}
		// A keyword counts only when no = follows, so goto = t0 assigns to an identifier named
		// goto; other names without = fail at expect(=).
		if(!peek(0).equals("=")) {
			switch(a) {
			case "goto":
				return new Goto(new Label(name()));
			case "if0":
				Register condition = register();
				expect("goto");
				return new IfGoto(condition, new Label(name()));
			case "print":
				return new Print(inParens());
			case "error":
				expect("(");
				String msg = next("\"[^\"]*\"", "a string");
				expect(")");
				return new ErrorMessage(msg.substring(1, msg.length()-1));
			}
		}
		expect("=");
		Register lhs = new Register(a);
		if(peek(0).equals("@")) {
			expect("@");
			return new Move_Reg_FuncName(lhs, new FunctionName(name()));
		}
		if(peek(0).equals("[")) {
			expect("[");
			Register base = register();
			expect("+");
			int offset = integer();
			expect("]");
			return new Load(lhs, base, offset);
		}
		// This check must precede name(), because digits match NAME too: t0 = 4 would otherwise be
		// a move from identifier 4.
		if(peek(0).matches(INTEGER)) {
			return new Move_Reg_Integer(lhs, integer());
		}
		String b = name();
		if(b.equals("alloc") && peek(0).equals("(")) {
			return new Alloc(lhs, inParens());
		}
		// call needs peek(1) because the callee sits between it and the parenthesis: in t0 = call
		// t0(x), peek(0) is t0 and peek(1) is (.
		if(b.equals("call") && peek(1).equals("(")) {
			return new Call(lhs, register(), identifiers());
		}
		String op = peek(0);
		if(op.matches("[-+*<]")) {
			expect(op);
			Register arg1 = new Register(b), arg2 = register();
			return switch(op) {
			case "+" -> new Add(lhs, arg1, arg2);
			case "-" -> new Subtract(lhs, arg1, arg2);
			case "*" -> new Multiply(lhs, arg1, arg2);
			default -> new LessThan(lhs, arg1, arg2);
			};
		}
		// In a = b only the names tell registers from identifiers.
		if(!Registers.riscVregs.contains(a)) {
			return new Move_Id_Reg(new Identifier(a), new Register(b));
		}
		// With a listed register on the left, t1 = t0 copies between registers while t1 = x reads
		// identifier x.
		if(Registers.riscVregs.contains(b)) {
			return new Move_Reg_Reg(lhs, new Register(b));
		}
		return new Move_Reg_Id(lhs, new Identifier(b));
	}
}
