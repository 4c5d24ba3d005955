/*
 * Parses all of standard input and runs it with an Interpreter sharing one Statistics object. Any
 * RuntimeException from parsing or running prints its message and exits with status 1; with -v
 * first, the counts print after a normal run.
 */
package valsalio;

import java.io.IOException;

import valsalio.visitor.Interpreter;
import valsalio.visitor.Statistics;

public class Main {
	public static void main(String[] args) throws IOException {
		boolean verbose = args.length > 0 && args[0].equals("-v");
		Statistics stats = new Statistics();
		try {
			new Parser(new String(System.in.readAllBytes())).parse().accept(new Interpreter(verbose, stats));
		} catch(RuntimeException e) {
			System.out.println(e.getMessage());
			System.exit(1);
		}
		if(verbose) {
			System.out.println(stats);
		}
	}
}
