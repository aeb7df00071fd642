package calnolia.model;

import org.eclipse.jface.viewers.ICellEditorValidator;

/**
 * Accepts the text of a property cell only if it is an integer; the non-negative instance also
 * refuses numbers below zero (token counts, arc weights).
 */
public class NumberCellEditorValidator implements ICellEditorValidator {

	private static final NumberCellEditorValidator ANY = new NumberCellEditorValidator(false);

	private static final NumberCellEditorValidator NON_NEGATIVE = new NumberCellEditorValidator(true);

	private final boolean nonNegative;

	private NumberCellEditorValidator(boolean nonNegative) {
		this.nonNegative = nonNegative;
	}

	/** Returns the validator for any integer, or for non-negative integers only. */
	public static NumberCellEditorValidator instance(boolean nonNegative) {
		return nonNegative ? NON_NEGATIVE : ANY;
	}

	public String isValid(Object value) {
		try {
			int number = Integer.parseInt(String.valueOf(value).trim());
			if (nonNegative && number < 0) {
				return "The value must not be negative.";
			}
			return null;
		} catch (NumberFormatException e) {
			return "The value must be an integer.";
		}
	}
}
