/*
 * Names the registers the parser tells apart from identifiers when it reads a plain a = b move.
 */
package registers;

import java.util.List;

public class Registers {
	public static final List<String> riscVregs = List.of("a2", "a3", "a4", "a5", "a6", "a7",
			"s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10", "s11",
			"t0", "t1", "t2", "t3", "t4", "t5");
}
