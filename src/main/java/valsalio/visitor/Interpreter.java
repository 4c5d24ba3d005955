/*
 * Runs a Sparrow-V program by visiting its instructions one by one, but only after a Checker pass
 * finds no errors. Each instruction visit reads operands through the access overloads, writes
 * results through the update overloads, and then advances or resets the pc of the frame on top of
 * the state stack. RISC-V registers live in one register file that every frame shares. Identifiers
 * live in the environment of the current frame. A Call pushes a new frame and runs it to the end
 * through a nested stepUntilReturn, then pops it and hands back the value named by the callee's
 * return identifier. Heap blocks are arrays of Value, addressed by block index plus a byte offset
 * divided by 4.
 */
package valsalio.visitor;

import errors.ErrorReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import registers.Registers;

import valsalio.Add;
import valsalio.Alloc;
import valsalio.Call;
import valsalio.ErrorMessage;
import valsalio.FunctionDecl;
import valsalio.Goto;
import valsalio.IfGoto;
import valsalio.LabelInstr;
import valsalio.LessThan;
import valsalio.Load;
import valsalio.Move_Id_Reg;
import valsalio.Move_Reg_FuncName;
import valsalio.Move_Reg_Id;
import valsalio.Move_Reg_Integer;
import valsalio.Move_Reg_Reg;
import valsalio.Multiply;
import valsalio.Print;
import valsalio.Program;
import valsalio.Store;
import valsalio.Subtract;

import token.FunctionName;
import token.Identifier;
import token.Register;

import value.HeapAddressWithOffset;
import value.IntegerConstant;
import value.Value;

public class Interpreter extends DoNothing {

	/**
	 * When set, prints each instruction before it runs, plus function names on entry and the
	 * return identifier on exit.
	 */
	boolean verbose;
	/**
	 * Counts heap loads and stores and identifier moves; each call parameter also counts as one
	 * stack load and one stack store.
	 */
	Statistics stats;
	/**
	 * Kept so that Call can search the function declarations by name.
	 */
	Program prog;
	
	public Interpreter(boolean verbose, Statistics stats) {
		this.verbose = verbose;
		this.stats = stats;
	}
	
	// Simulated heap memory
	List<Value[]> heap = new ArrayList<>(); 
	
	// All registers in the register file must be variables in Registers.riscVregs
	Map<String,Value> registerFile = new HashMap<>();
	
	/**
	 * The top frame is the function now running; its pc indexes into block.instructions.
	 */
	Stack<LocalState> state = new Stack<>();
	
	/**
	 * Each visit must advance or set pc, or this loop never ends; running past the last
	 * instruction counts as returning from the function.
	 */
	void stepUntilReturn() {
		while(state.peek().pc < state.peek().block.instructions.size()) {
			if(verbose) {
				System.out.println("    " + state.peek().block.instructions.get(state.peek().pc).toString());
			}
			state.peek().block.instructions.get(state.peek().pc).accept(this);
		}
	}
	
	// access to stack
	Value access(Identifier id) {
		// Register names are rejected here so the two namespaces stay apart; an identifier never
		// written in this frame reads as null from the map.
		if(Registers.riscVregs.contains(id.toString())) {
			throw new RuntimeException("Use of RISC-V register where an identifier is expected");
		} else {
			return state.peek().env.get(id.toString());
		}
	}
	
	// access to register file
	Value access(Register r) {
		// Every name in riscVregs is set to 0 before execution starts, so a valid register read is
		// not null.
		if(Registers.riscVregs.contains(r.toString())) {
			return registerFile.get(r.toString());
		} else {
			throw new RuntimeException("Use of an identifier where a RISC-V register is expected");
		}
	}
	
	// update to stack
	void update(Identifier id, Value v) {
		if(Registers.riscVregs.contains(id.toString())) {
			throw new RuntimeException("Use of RISC-V register where an identifier is expected");
		} else {
			// Writes only to the top frame, so caller frames never see the callee's identifiers.
			state.peek().env.put(id.toString(), v);
		}
	}
	
	// update to register file
	void update(Register r, Value v) {
		if(Registers.riscVregs.contains(r.toString())) {
			// The register file is shared by all frames, so a value the callee writes here is
			// still visible to the caller after the return.
			registerFile.put(r.toString(), v);
		} else {
			throw new RuntimeException("Use of an identifier where a RISC-V register is expected");
		}
	}
	
	// Entry point
	public void visit(Program n) {
		prog = n;
		// Validation runs first; if it fails, nothing executes and the report is printed instead.
		ErrorReport report = new ErrorReport();
		Checker v = new Checker(report);
		prog.accept(v);
		if(report.getValid()) {		
			for(String r: Registers.riscVregs) {
				registerFile.put(r, new IntegerConstant(0));
			}
			
			// The first declaration in funDecls is the entry point; it starts with an empty
			// environment at pc 0.
			state.push(new LocalState(n.funDecls.get(0).block, new HashMap<>(), 0));
			if(verbose) {
				System.out.println(n.funDecls.get(0).functionName);
			}
			stepUntilReturn();
			if(verbose) {
				System.out.println("    return " + n.funDecls.get(0).block.return_id);
			}
		} else {
			System.out.println("The Sparrow-V program is invalid");
			System.out.println(report.getErrorMessage());
		}
	}
	
	/**
	 * Labels do nothing at run time; they only mark the targets that Find locates.
	 */
	public void visit(LabelInstr n) {
		state.peek().pc = state.peek().pc+1;
	}
	
	public void visit(Move_Reg_Integer n) {
		update(n.lhs, new IntegerConstant(n.rhs));
		state.peek().pc = state.peek().pc+1;
	}
	
	/**
	 * Stores the FunctionName value itself, which Call later resolves to a declaration.
	 */
	public void visit(Move_Reg_FuncName n) {
		update(n.lhs, n.rhs);
		state.peek().pc = state.peek().pc+1;
	}
	
	public void visit(Add n) {
		Value v1 = access(n.arg1);
		Value v2 = access(n.arg2);
		if(v1 instanceof IntegerConstant && v2 instanceof IntegerConstant) {
			// Java int arithmetic wraps on overflow, so the result stays a 32-bit value.
			int rhs = ((IntegerConstant) v1).i + ((IntegerConstant) v2).i;
			Value v = new IntegerConstant(rhs);
			update(n.lhs, v);
			state.peek().pc = state.peek().pc+1;
		} else if(v1 instanceof HeapAddressWithOffset && v2 instanceof IntegerConstant) {
			Value v = new HeapAddressWithOffset(((HeapAddressWithOffset) v1).heapAddress,
					((HeapAddressWithOffset) v1).offset + ((IntegerConstant) v2).i);
			update(n.lhs, v);
			state.peek().pc = state.peek().pc+1;
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Add");
		}
	}
	
	public void visit(Subtract n) {
		Value v1 = access(n.arg1);
		Value v2 = access(n.arg2);
		if(v1 instanceof IntegerConstant && v2 instanceof IntegerConstant) {
			int rhs = ((IntegerConstant) v1).i - ((IntegerConstant) v2).i;
			Value v = new IntegerConstant(rhs);
			update(n.lhs, v);
			state.peek().pc = state.peek().pc+1;
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Subtract");
		}
	}
	
	public void visit(Multiply n) {
		Value v1 = access(n.arg1);
		Value v2 = access(n.arg2);
		if(v1 instanceof IntegerConstant && v2 instanceof IntegerConstant) {
			int rhs = ((IntegerConstant) v1).i * ((IntegerConstant) v2).i;
			Value v = new IntegerConstant(rhs);
			update(n.lhs, v);
			state.peek().pc = state.peek().pc+1;
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Multiply");
		}
	}
	
	public void visit(LessThan n) {
		Value v1 = access(n.arg1);
		Value v2 = access(n.arg2);
		if(v1 instanceof IntegerConstant && v2 instanceof IntegerConstant) {
			// Produces 1 or 0, the form IfGoto tests, since it jumps on 0.
			int rhs = (((IntegerConstant) v1).i < ((IntegerConstant) v2).i) ? 1 : 0;
			Value v = new IntegerConstant(rhs);
			update(n.lhs, v);
			state.peek().pc = state.peek().pc+1;
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in LessThan");
		}
	}
	
	public void visit(Load n) {
		Value v = access(n.base);
		if(v instanceof HeapAddressWithOffset) {
			HeapAddressWithOffset hawo = (HeapAddressWithOffset) v;
			// The byte offsets are summed and then divided by 4 to pick a slot. For example, base
			// offset 4 plus an instruction offset of 8 gives index 3. An index outside the block
			// throws from the array access.
			Value vr = heap.get(hawo.heapAddress)[ (hawo.offset+n.offset)/4 ];
			update(n.lhs, vr);
			state.peek().pc = state.peek().pc+1;
			stats.addLoadFromHeap();
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Load");
		}
	}
	
	public void visit(Store n) {
		Value vl = access(n.base);
		Value vr = access(n.rhs);
		if(vl instanceof HeapAddressWithOffset) {
			HeapAddressWithOffset hawo = (HeapAddressWithOffset) vl;
			// Uses the same slot computation as Load; any Value may be stored, including addresses
			// and function names.
			heap.get(hawo.heapAddress)[ (hawo.offset+n.offset)/4 ] = vr;			
			state.peek().pc = state.peek().pc+1;
			stats.addStoreToHeap();
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Store");
		}
	}
	
	public void visit(Move_Reg_Reg n) {
		update(n.lhs, access(n.rhs));
		state.peek().pc = state.peek().pc+1;
	}
	
	public void visit(Move_Id_Reg n) {
		update(n.lhs, access(n.rhs));
		state.peek().pc = state.peek().pc+1;
		// Counted as a stack store because identifiers stand for stack slots.
		stats.addStoreToStack();
	}
	
	public void visit(Move_Reg_Id n) {
		update(n.lhs, access(n.rhs));
		state.peek().pc = state.peek().pc+1;
		stats.addLoadFromStack();
	}
	
	public void visit(Alloc n) {
		Value rhs = access(n.size);
		if(rhs instanceof IntegerConstant) {
			int bytesToAllocate = ((IntegerConstant) rhs).i;
			// The size must be a non-negative multiple of 4. Each 4 bytes becomes one zeroed slot,
			// so 12 bytes gives 3 slots.
			if(bytesToAllocate < 0 || bytesToAllocate%4 != 0) {
				throw new RuntimeException("Error: " + n.toString() + "\nWrong integer in Alloc");
			} else {
				int len = bytesToAllocate/4;
				Value[] tuple = new Value[len];
				for(int i=0; i<len; i++) { tuple[i] = new IntegerConstant(0); }
				heap.add(tuple);
				// The address is the new block's index in the list; blocks are never removed here,
				// so earlier addresses stay valid.
				int heapAddress = heap.size()-1;
				Value v = new HeapAddressWithOffset(heapAddress, 0);
				update(n.lhs, v);
				state.peek().pc = state.peek().pc+1;
			}
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Alloc");
		}
	}	
	
	public void visit(Print n) {
		System.out.println(access(n.content).toString());
		state.peek().pc = state.peek().pc+1;
	}
	
	public void visit(ErrorMessage n) {
		throw new RuntimeException(n.msg);
	}
	
	public void visit(Goto n) {
		Find f = new Find(n.label);
		// Find searches only the current function's block, so a jump cannot leave the function;
		// its result becomes the new pc.
		state.peek().block.accept(f);
		state.peek().pc = f.result;
	}

	
	public void visit(IfGoto n) {
		Value rhs = access(n.condition);
		// Jumps only when the condition is integer 0; any other value, including an address, falls
		// through to the next instruction.
		if(rhs instanceof IntegerConstant && ((IntegerConstant) rhs).i==0) {
			Find f = new Find(n.label);
			state.peek().block.accept(f);
			state.peek().pc = f.result;
		} else {
			state.peek().pc = state.peek().pc+1;
		}
	}
	
	public void visit(Call n) {
		Value v = access(n.callee);
		if(v instanceof FunctionName) {
			FunctionName ce = (FunctionName) v;
			
			GetFunctionDecl gfd = new GetFunctionDecl(ce);
			// The declaration is looked up again on every call.
			prog.accept(gfd);
			FunctionDecl fd = gfd.result;
			if(fd==null) {
				throw new RuntimeException("Error: " + n.toString()
							+ "\n       calls the function name " + ce
							+ " which is undefined\n");
			} else {
							
				List<Identifier> formalParameters = fd.formalParameters;				
				List<Value> actualParameters = new ArrayList<>();
				// Arguments are read from the caller's frame before the callee's frame is pushed.
				for(Identifier s: n.args) {
					actualParameters.add(access(s));
				}
				
				if(formalParameters.size() != actualParameters.size()) {
					throw new RuntimeException("Error: " + n.toString()
												+ "\nWrong number of arguments in Call");
				} else {
					Map<String,Value> m = new HashMap<>();
					for(int i=0; i<formalParameters.size(); i++) {
						m.put(formalParameters.get(i).toString(),
								actualParameters.get(i));
						stats.addLoadFromStack();
						stats.addStoreToStack();
					}
					state.push(new LocalState(fd.block,m,0));
						
					if(verbose) {
						System.out.println(fd.functionName);
					}
					// Runs the callee to completion inside this visit, so Java recursion depth
					// grows with the program's call depth.
					stepUntilReturn();
					if(verbose) {
						System.out.println("    return " + fd.block.return_id);
					}
						
					// The return identifier must be read while the callee's frame is still on top;
					// after the pop, the result goes to lhs and the caller's pc moves past the
					// call.
					Value result = access(fd.block.return_id);
					state.pop();
					update(n.lhs, result);
					state.peek().pc = state.peek().pc+1;				
				}
			}
		} else {
			throw new RuntimeException("Error: " + n.toString() + "\nWrong argument type in Call");
		}
	}
}
