package zenronor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class HLPlaceType extends AbstractEnumerator {
	/**
	 * The '<em><b>Net</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc -->
	 * 
	 * This value indicates that this place holds a token containing an
	 * EObject
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * 
	 * @see #NET_LITERAL
	 * @generated @ordered
	 */
	public static final int NET = 0;

	/**
	 * The '<em><b>Rule</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc -->
	 * 
	 * This value indicates that this place holds a token containing a
	 * HLTransition
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * 
	 * @see #RULE_LITERAL
	 * @generated @ordered
	 */
	public static final int RULE = 1;

	/**
	 * The '<em><b>Net</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see #NET
	 * @generated @ordered
	 */
	public static final HLPlaceType NET_LITERAL = new HLPlaceType(NET, "Net",
			"Net");

	/**
	 * The '<em><b>Rule</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see #RULE
	 * @generated @ordered
	 */
	public static final HLPlaceType RULE_LITERAL = new HLPlaceType(RULE,
			"Rule", "Rule");

	/**
	 * An array of all the '<em><b>HL Place Type</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	private static final HLPlaceType[] VALUES_ARRAY =

	new HLPlaceType[] {

	NET_LITERAL,

	RULE_LITERAL,

	};

	/**
	 * A public read-only list of all the '<em><b>HL Place Type</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>HL Place Type</b></em>' literal with the specified
	 * literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLPlaceType get(String literal) {

		for (int i = 0; i < VALUES_ARRAY.length; ++i) {

			HLPlaceType result = VALUES_ARRAY[i];

			if (result.toString().equals(literal)) {

				return result;

			}

		}

		return null;

	}

	/**
	 * Returns the '<em><b>HL Place Type</b></em>' literal with the specified
	 * name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLPlaceType getByName(String name) {

		for (int i = 0; i < VALUES_ARRAY.length; ++i) {

			HLPlaceType result = VALUES_ARRAY[i];

			if (result.getName().equals(name))

				return result;

		}

		return null;

	}

	/**
	 * Returns the '<em><b>HL Place Type</b></em>' literal with the specified
	 * integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLPlaceType get(int value) {

		switch (value) {

		case NET:

			return NET_LITERAL;

		case RULE:

			return RULE_LITERAL;

		}

		return null;

	}

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	private HLPlaceType(int value, String name, String literal) {
		super(value, name, literal);
	}

}
