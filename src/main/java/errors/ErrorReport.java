/*
 * Collects error messages in the order they are added; the report is valid only while it holds
 * none, and getErrorMessage joins them with newlines.
 */
package errors;

import java.util.ArrayList;
import java.util.List;

public class ErrorReport {
	List<String> errors = new ArrayList<>();

	public boolean getValid() {
		return errors.isEmpty();
	}

	public String getErrorMessage() {
		return String.join("\n", errors);
	}

	public void addError(String error) {
		errors.add(error);
	}
}
