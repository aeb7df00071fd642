package zenronor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class HLTransitionKind extends AbstractEnumerator {
	/**
	 * The '<em><b>Standard</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc -->
	 * 
	 * The Transition is a standard
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * 
	 * @see #STANDARD_LITERAL
	 * @generated @ordered
	 */
	public static final int STANDARD = 0;

	/**
	 * The '<em><b>Applyrule</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc --> <!-- begin-model-doc -->
	 * 
	 * The Transition is the Places complement
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * 
	 * @see #APPLYRULE_LITERAL
	 * @generated @ordered
	 */
	public static final int APPLYRULE = 1;

	/**
	 * The '<em><b>Fire</b></em>' literal value. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc -->
	 * 
	 * The Transition is the Rule itself
	 * 
	 * 
	 * <!-- end-model-doc -->
	 * 
	 * 
	 * @see #FIRE_LITERAL
	 * @generated @ordered
	 */
	public static final int FIRE = 2;

	/**
	 * The '<em><b>Split</b></em>' literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #SPLIT_LITERAL
	 * @generated @ordered
	 */
	public static final int SPLIT = 3;

	/**
	 * The '<em><b>Standard</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #STANDARD
	 * @generated @ordered
	 */
	public static final HLTransitionKind STANDARD_LITERAL = new HLTransitionKind(
			STANDARD, "Standard", "Standard");

	/**
	 * The '<em><b>Applyrule</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #APPLYRULE
	 * @generated @ordered
	 */
	public static final HLTransitionKind APPLYRULE_LITERAL = new HLTransitionKind(
			APPLYRULE, "Applyrule", "Applyrule");

	/**
	 * The '<em><b>Fire</b></em>' literal object. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 * @see #FIRE
	 * @generated @ordered
	 */
	public static final HLTransitionKind FIRE_LITERAL = new HLTransitionKind(
			FIRE, "Fire", "Fire");

	/**
	 * The '<em><b>Split</b></em>' literal object. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 * @see #SPLIT
	 * @generated @ordered
	 */
	public static final HLTransitionKind SPLIT_LITERAL = new HLTransitionKind(
			SPLIT, "Split", "Split");

	/**
	 * An array of all the '<em><b>HL Transition Kind</b></em>' enumerators.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	private static final HLTransitionKind[] VALUES_ARRAY =

	new HLTransitionKind[] {

	STANDARD_LITERAL,

			APPLYRULE_LITERAL,

			FIRE_LITERAL,

			SPLIT_LITERAL,

	};

	/**
	 * A public read-only list of all the '<em><b>HL Transition Kind</b></em>'
	 * enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>HL Transition Kind</b></em>' literal with the
	 * specified literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLTransitionKind get(String literal) {

		for (int i = 0; i < VALUES_ARRAY.length; ++i) {

			HLTransitionKind result = VALUES_ARRAY[i];

			if (result.toString().equals(literal)) {

				return result;

			}

		}

		return null;

	}

	/**
	 * Returns the '<em><b>HL Transition Kind</b></em>' literal with the
	 * specified name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLTransitionKind getByName(String name) {

		for (int i = 0; i < VALUES_ARRAY.length; ++i) {

			HLTransitionKind result = VALUES_ARRAY[i];

			if (result.getName().equals(name))

				return result;

		}

		return null;

	}

	/**
	 * Returns the '<em><b>HL Transition Kind</b></em>' literal with the
	 * specified integer value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 * @generated
	 */
	public static HLTransitionKind get(int value) {

		switch (value) {

		case STANDARD:

			return STANDARD_LITERAL;

		case APPLYRULE:

			return APPLYRULE_LITERAL;

		case FIRE:

			return FIRE_LITERAL;

		case SPLIT:

			return SPLIT_LITERAL;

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
	private HLTransitionKind(int value, String name, String literal) {
		super(value, name, literal);
	}

}
