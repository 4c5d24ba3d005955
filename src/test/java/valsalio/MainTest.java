/*
 * Tests the program end to end. main swaps System.in and System.out to feed text to Main.main and
 * capture its output, restoring output in a finally block; input stays replaced. error runs the
 * parser and Interpreter directly, so a failure surfaces as an exception message instead of
 * reaching System.exit, which would end the test run.
 */
package valsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import valsalio.visitor.Interpreter;
import valsalio.visitor.Statistics;

public class MainTest {
	String main(String program, String... args) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(program.getBytes()));
		System.setOut(new PrintStream(printed));
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	String error(String program) {
		try {
			new Parser(program).parse().accept(new Interpreter(false, new Statistics()));
		} catch(RuntimeException e) {
			return e.getMessage();
		}
		// fail always throws, but Java still requires a return after it.
		fail("no error");
		return null;
	}

	@Test
	public void runsTheExample() throws IOException {
		// The example file path is resolved against the working directory.
		assertEquals("120\n240\n-7\n", main(Files.readString(Path.of("examples/fac.sv"))));
	}

	@Test
	public void refusesAGotoToAnotherFunctionsLabel() throws IOException {
		assertEquals("The Sparrow-V program is invalid\nLabel L1 is not defined in function Main\n",
				main("func Main() t0 = 1 print(t0) goto L1 return x func F() L1: return x"));
	}

	@Test
	public void tracesAndCounts() throws IOException {
		// With -v each run instruction prints indented under its function, then the counts: x = t0
		// is the stack store, t1 = x the stack load, and the bracketed store and load the heap
		// ones.
		assertEquals("Main\n    t0 = 4\n    x = t0\n    t1 = x\n    t1 = alloc(t0)\n    [t1 + 0] = t0\n"
				+ "    t2 = [t1 + 0]\n    return x\n"
				+ "Heap loads: 1\nHeap stores: 1\nStack loads: 1\nStack stores: 1\n",
				main("func Main() t0 = 4 x = t0 t1 = x t1 = alloc(t0) [t1 + 0] = t0 t2 = [t1 + 0] return x", "-v"));
	}

	@Test
	public void stopsOnRuntimeErrors() {
		assertEquals("boom", error("func Main() error(\"boom\") return x"));
		// An allocation of 6 fails here, while the trace test allocates 4 without error.
		assertEquals("Error: t1 = alloc(t0)\nWrong integer in Alloc", error("func Main() t0 = 6 t1 = alloc(t0) return x"));
		String f = " return x func F(a) return a";
		assertEquals("Error: t0 = call t0()\nWrong number of arguments in Call", error("func Main() t0 = @F t0 = call t0()" + f));
		assertEquals("Error: t2 = t0 + t1\nWrong argument type in Add", error("func Main() t0 = @F t1 = 1 t2 = t0 + t1" + f));
		// t1 is a register name inside an argument list; unlike the others, this message has no
		// Error: prefix.
		assertEquals("Use of RISC-V register where an identifier is expected", error("func Main() t0 = @F t0 = call t0(t1)" + f));
	}

	@Test
	public void refusesMalformedText() {
		// The second = stands where a name is required, so the parser stops there.
		assertEquals("Expected a name but found =", error("func Main() t0 = = return x"));
	}
}
